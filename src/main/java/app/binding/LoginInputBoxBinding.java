/*
 * Binds the login input layout: three EditTexts, six ImageViews, three PathLineViews, a
 * BaselineLayout, a ListViewWithMaxHeight, a plain View and a TextView under a ConstraintLayout
 * root. Callers get an instance from inflate, which creates the layout and delegates to bind, or
 * from bind on a view they inflated themselves. Bind resolves all sixteen children by id before
 * constructing the object, so a returned binding never holds a null field. The instance only holds
 * references; it adds no listeners and keeps no other state, so all behaviour of the views is left
 * to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.internal.BaselineLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ListViewWithMaxHeight;
import com.ixsaren.jcstock.view.PathLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginInputBoxBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final BaselineLayout baseLine0;
	@NonNull
	public final EditText etPassword;
	@NonNull
	public final EditText etUsername;
	@NonNull
	public final EditText etValidateCode;
	@NonNull
	public final ImageView ivDownArrow;
	@NonNull
	public final ImageView ivResetName;
	@NonNull
	public final ImageView ivResetPassword;
	@NonNull
	public final ImageView ivSeePassword;
	@NonNull
	public final ImageView ivShowMore;
	@NonNull
	public final ImageView ivValidateCode;
	@NonNull
	public final PathLineView line0;
	@NonNull
	public final PathLineView line1;
	@NonNull
	public final PathLineView line2;
	@NonNull
	public final ListViewWithMaxHeight listView;
	@NonNull
	public final View popupView;
	@NonNull
	public final TextView tvPrefixnumber;

	/**
	 * Private, so the only way to obtain an instance is through bind, which has already checked
	 * every argument for null.
	 */
	private LoginInputBoxBinding(@NonNull ConstraintLayout rootView, @NonNull BaselineLayout baseLine0,
	                             @NonNull EditText etPassword, @NonNull EditText etUsername,
	                             @NonNull EditText etValidateCode, @NonNull ImageView ivDownArrow,
	                             @NonNull ImageView ivResetName, @NonNull ImageView ivResetPassword,
	                             @NonNull ImageView ivSeePassword, @NonNull ImageView ivShowMore,
	                             @NonNull ImageView ivValidateCode, @NonNull PathLineView line0,
	                             @NonNull PathLineView line1, @NonNull PathLineView line2,
	                             @NonNull ListViewWithMaxHeight listView, @NonNull View popupView,
	                             @NonNull TextView tvPrefixnumber) {
		this.rootView = rootView;
		this.baseLine0 = baseLine0;
		this.etPassword = etPassword;
		this.etUsername = etUsername;
		this.etValidateCode = etValidateCode;
		this.ivDownArrow = ivDownArrow;
		this.ivResetName = ivResetName;
		this.ivResetPassword = ivResetPassword;
		this.ivSeePassword = ivSeePassword;
		this.ivShowMore = ivShowMore;
		this.ivValidateCode = ivValidateCode;
		this.line0 = line0;
		this.line1 = line1;
		this.line2 = line2;
		this.listView = listView;
		this.popupView = popupView;
		this.tvPrefixnumber = tvPrefixnumber;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LoginInputBoxBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root gets no layout params from a container until it is
		// added to one later.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LoginInputBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                           boolean attachToParent) {
		// The attach flag is never forwarded to the inflater; adding the root here instead keeps
		// the returned view the layout root and not the parent. With attachToParent true a null
		// parent fails with NullPointerException at addView.
		View root = inflater.inflate(AppResources.LayoutRes.layout_login_input_box, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Looks up each required child in a fixed order and stops at the first one that is absent.
	 * When several ids are missing, only the earliest in this order is reported. Each assignment throws
	 * ClassCastException if the layout gives that id to a different view type.
	 */
	@NonNull
	public static LoginInputBoxBinding bind(@NonNull View rootView) {
		// On leaving the block early, id holds the id of the first view not found.
		int id;
		// The labelled block is left either by return, when every view is found, or by break,
		// which drops through to the exception below; no path returns a partly filled binding.
		missingId:
		{
			// Lookups search the views under rootView for each id, so the same id used in another
			// layout does not interfere.
			id = AppResources.IdRes.base_line_0;
			BaselineLayout baseLine0 = ViewBindings.findChildViewById(rootView, id);
			if (baseLine0 == null) {
				break missingId;
			}

			id = AppResources.IdRes.et_password;
			EditText etPassword = ViewBindings.findChildViewById(rootView, id);
			if (etPassword == null) {
				break missingId;
			}

			id = AppResources.IdRes.et_username;
			EditText etUsername = ViewBindings.findChildViewById(rootView, id);
			if (etUsername == null) {
				break missingId;
			}

			id = AppResources.IdRes.et_validate_code;
			EditText etValidateCode = ViewBindings.findChildViewById(rootView, id);
			if (etValidateCode == null) {
				break missingId;
			}

			id = AppResources.IdRes.iv_down_arrow;
			ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
			if (ivDownArrow == null) {
				break missingId;
			}

			id = AppResources.IdRes.iv_reset_name;
			ImageView ivResetName = ViewBindings.findChildViewById(rootView, id);
			if (ivResetName == null) {
				break missingId;
			}

			id = AppResources.IdRes.iv_reset_password;
			ImageView ivResetPassword = ViewBindings.findChildViewById(rootView, id);
			if (ivResetPassword == null) {
				break missingId;
			}

			id = AppResources.IdRes.iv_see_password;
			ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
			if (ivSeePassword == null) {
				break missingId;
			}

			id = AppResources.IdRes.iv_show_more;
			ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
			if (ivShowMore == null) {
				break missingId;
			}

			id = AppResources.IdRes.iv_validate_code;
			ImageView ivValidateCode = ViewBindings.findChildViewById(rootView, id);
			if (ivValidateCode == null) {
				break missingId;
			}

			id = AppResources.IdRes.line_0;
			PathLineView line0 = ViewBindings.findChildViewById(rootView, id);
			if (line0 == null) {
				break missingId;
			}

			id = AppResources.IdRes.line_1;
			PathLineView line1 = ViewBindings.findChildViewById(rootView, id);
			if (line1 == null) {
				break missingId;
			}

			id = AppResources.IdRes.line_2;
			PathLineView line2 = ViewBindings.findChildViewById(rootView, id);
			if (line2 == null) {
				break missingId;
			}

			// This id is written in camel case in the resource class, unlike the others, and must
			// be changed together with the layout if renamed.
			id = AppResources.IdRes.listView;
			ListViewWithMaxHeight listView = ViewBindings.findChildViewById(rootView, id);
			if (listView == null) {
				break missingId;
			}

			// The local is typed as View, so any view type with this id is accepted and no cast
			// can fail here.
			id = AppResources.IdRes.popup_view;
			View popupView = ViewBindings.findChildViewById(rootView, id);
			if (popupView == null) {
				break missingId;
			}

			id = AppResources.IdRes.tv_prefixnumber;
			TextView tvPrefixnumber = ViewBindings.findChildViewById(rootView, id);
			if (tvPrefixnumber == null) {
				break missingId;
			}

			// Argument order must match the constructor parameter order exactly; several
			// neighbours share a type, so swapping two ImageViews or two EditTexts would compile
			// and bind the wrong widget.
			return new LoginInputBoxBinding((ConstraintLayout) rootView, baseLine0, etPassword, etUsername,
					etValidateCode, ivDownArrow, ivResetName, ivResetPassword, ivSeePassword, ivShowMore,
					ivValidateCode, line0, line1, line2, listView, popupView, tvPrefixnumber);
		}
		// Only the last id assigned before the break is reported; for example, if et_password is
		// absent the message names et_password even when later views are missing too.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
