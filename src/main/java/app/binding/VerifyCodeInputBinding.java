/*
 * Binds the verification-code login input layout, a ConstraintLayout holding thirteen required
 * children: username and password fields, reset, down-arrow and more icons, a get-code text, two
 * path lines, a baseline layout, a max-height list, a popup view and a prefix text. inflate
 * creates the tree and calls bind, which resolves the children one after another and builds the
 * binding only when all thirteen exist. The first missing child stops the lookups and raises a
 * NullPointerException naming its resource id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.BaselineLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ListViewWithMaxHeight;
import com.ixsaren.jcstock.view.PathLineView;

public final class VerifyCodeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material library's BaselineLayout, so the base_line_0 view must be of that class.
   */
  @NonNull
  public final BaselineLayout baseLine0;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivDownArrow;

  /**
   * Typed as TextView, not ImageView; the iv_get_verify_code view must be a TextView or a subclass
   * of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivGetVerifyCode;

  @NonNull
  public final ImageView ivResetName;

  @NonNull
  public final ImageView ivResetPassword;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final PathLineView line0;

  @NonNull
  public final PathLineView line1;

  /**
   * Uses the app's ListViewWithMaxHeight type, so the listView id must map to that class.
   */
  @NonNull
  public final ListViewWithMaxHeight listView;

  /**
   * Held only as a plain View, so any view type under the popup_view id binds.
   */
  @NonNull
  public final View popupView;

  @NonNull
  public final TextView tvPrefixnumber;

  /**
   * All thirteen children arrive here already checked non-null by bind; the constructor only
   * stores them.
   */
  private VerifyCodeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaselineLayout baseLine0, @NonNull EditText etPassword,
      @NonNull EditText etUsername, @NonNull ImageView ivDownArrow,
      @NonNull TextView ivGetVerifyCode, @NonNull ImageView ivResetName,
      @NonNull ImageView ivResetPassword, @NonNull ImageView ivShowMore,
      @NonNull PathLineView line0, @NonNull PathLineView line1,
      @NonNull ListViewWithMaxHeight listView, @NonNull View popupView,
      @NonNull TextView tvPrefixnumber) {
    this.rootView = rootView;
    this.baseLine0 = baseLine0;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivDownArrow = ivDownArrow;
    this.ivGetVerifyCode = ivGetVerifyCode;
    this.ivResetName = ivResetName;
    this.ivResetPassword = ivResetPassword;
    this.ivShowMore = ivShowMore;
    this.line0 = line0;
    this.line1 = line1;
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
  public static VerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root; a true attachToParent then adds it and
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_login_input_box_for_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow field order, base line first and prefix text last; when several views are
      // missing, only the earliest in this order is reported.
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

      id = AppResources.IdRes.iv_down_arrow;
      ImageView ivDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_get_verify_code;
      TextView ivGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivGetVerifyCode == null) {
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

      id = AppResources.IdRes.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      // line_0 and line_1 are checked separately, and both must be PathLineView instances.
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

      id = AppResources.IdRes.listView;
      ListViewWithMaxHeight listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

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

      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new VerifyCodeInputBinding((ConstraintLayout) rootView, baseLine0, etPassword,
          etUsername, ivDownArrow, ivGetVerifyCode, ivResetName, ivResetPassword, ivShowMore,
          line0, line1, listView, popupView, tvPrefixnumber);
    }
    // id was last set by the lookup that failed, so the message names that view; if etUsername is
    // null, for example, id holds et_username and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
