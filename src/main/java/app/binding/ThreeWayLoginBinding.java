/*
 * Binds the layout_register_3_way_login layout, rooted in a ConstraintLayout, to seven typed
 * fields: three ImageViews, three TextViews and one plain View. The inflate overloads create the
 * tree and pass its root to bind. bind checks each child id in order and either returns a binding
 * from the private constructor or throws, naming the first id absent. Callers use the fields
 * directly once bind returns, with no further lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeWayLoginBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final ImageView ivQq;

	@NonNull
	public final ImageView ivWeibo;

	@NonNull
	public final ImageView ivWeixin;

	@NonNull
	public final TextView tvDivide;

	@NonNull
	public final TextView tvLoginWithOther0;

	@NonNull
	public final TextView tvLoginWithOther1;

	@NonNull
	public final View vDivide;

	private ThreeWayLoginBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivQq,
			@NonNull ImageView ivWeibo, @NonNull ImageView ivWeixin, @NonNull TextView tvDivide,
			@NonNull TextView tvLoginWithOther0, @NonNull TextView tvLoginWithOther1,
			@NonNull View vDivide) {
		this.root = root;
		this.ivQq = ivQq;
		this.ivWeibo = ivWeibo;
		this.ivWeixin = ivWeixin;
		this.tvDivide = tvDivide;
		this.tvLoginWithOther0 = tvLoginWithOther0;
		this.tvLoginWithOther1 = tvLoginWithOther1;
		this.vDivide = vDivide;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ThreeWayLoginBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates with no parent, so nothing is attached and the root's layout_ attributes get
		// no parent-generated params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ThreeWayLoginBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates unattached so the return value is this layout's root, not the parent.
		// attachToParent true then needs a non-null parent for addView.
		View root = inflater.inflate(R.layout.layout_register_3_way_login, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ThreeWayLoginBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run from iv_qq through v_divide in order, and the first null breaks to the
		// throw. With tv_divide and v_divide both absent, the message names only tv_divide.
		missingId: {
			id = R.id.iv_qq;
			ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
			if (ivQq == null) {
				break missingId;
			}

			id = R.id.iv_weibo;
			ImageView ivWeibo = ViewBindings.findChildViewById(rootView, id);
			if (ivWeibo == null) {
				break missingId;
			}

			id = R.id.iv_weixin;
			ImageView ivWeixin = ViewBindings.findChildViewById(rootView, id);
			if (ivWeixin == null) {
				break missingId;
			}

			id = R.id.tv_divide;
			TextView tvDivide = ViewBindings.findChildViewById(rootView, id);
			if (tvDivide == null) {
				break missingId;
			}

			id = R.id.tv_login_with_other_0;
			TextView tvLoginWithOther0 = ViewBindings.findChildViewById(rootView, id);
			if (tvLoginWithOther0 == null) {
				break missingId;
			}

			id = R.id.tv_login_with_other_1;
			TextView tvLoginWithOther1 = ViewBindings.findChildViewById(rootView, id);
			if (tvLoginWithOther1 == null) {
				break missingId;
			}

			id = R.id.v_divide;
			View vDivide = ViewBindings.findChildViewById(rootView, id);
			if (vDivide == null) {
				break missingId;
			}

			return new ThreeWayLoginBinding((ConstraintLayout) rootView, ivQq, ivWeibo, ivWeixin,
					tvDivide, tvLoginWithOther0, tvLoginWithOther1, vDivide);
		}
		// getResourceName turns the stored id into its full resource name for the message; this
		// runs only after a break.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
