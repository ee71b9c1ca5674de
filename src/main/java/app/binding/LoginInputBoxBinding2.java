/*
 * Binds the securities-account login input box layout to typed view references. Either inflate
 * method creates the layout and passes its root to bind. bind looks up fourteen child views by id,
 * stops at the first one that is missing, and otherwise hands all of them to the private
 * constructor together with the root. Callers then read the public final fields and getRoot(). The
 * binding keeps no state beyond these references, which are fixed at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.BaselineLayout;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.ListViewWithMaxHeight;
import com.ixsaren.jcstock.view.PathLineView;

public final class LoginInputBoxBinding2 implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the root to ConstraintLayout, so a layout whose root is
   * another class fails there with ClassCastException, but only after every child lookup has
   * succeeded.
   */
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

  /**
   * Typed only as View, so bind accepts any view class under popup_view, and callers must cast to
   * reach subclass methods.
   */
  @NonNull
  public final View popupView;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling it.
   */
  private LoginInputBoxBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BaselineLayout baseLine0, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull EditText etValidateCode, @NonNull ImageView ivResetName,
      @NonNull ImageView ivResetPassword, @NonNull ImageView ivSeePassword,
      @NonNull ImageView ivShowMore, @NonNull ImageView ivValidateCode,
      @NonNull PathLineView line0, @NonNull PathLineView line1, @NonNull PathLineView line2,
      @NonNull ListViewWithMaxHeight listView, @NonNull View popupView) {
    this.rootView = rootView;
    this.baseLine0 = baseLine0;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.etValidateCode = etValidateCode;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere until the caller adds it.
   */
  @NonNull
  public static LoginInputBoxBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputBoxBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies layout params for the
    // root during inflation, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_login_input_box_for_securities_account, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputBoxBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress, so after a break it identifies the first
    // view that was not found.
    int id;
    // Every null result breaks out of this block, so reaching its end means all fourteen views
    // exist. Lookups run in the order written, so if both et_password and listView are absent, the
    // error names et_password.
    missingId: {
      id = R.id.base_line_0;
      // The result type is inferred from the variable. A view that has this id but a different
      // class throws ClassCastException here instead of breaking.
      BaselineLayout baseLine0 = ViewBindings.findChildViewById(rootView, id);
      if (baseLine0 == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_validate_code;
      EditText etValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (etValidateCode == null) {
        break missingId;
      }

      id = R.id.iv_reset_name;
      ImageView ivResetName = ViewBindings.findChildViewById(rootView, id);
      if (ivResetName == null) {
        break missingId;
      }

      id = R.id.iv_reset_password;
      ImageView ivResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPassword == null) {
        break missingId;
      }

      id = R.id.iv_see_password;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.iv_validate_code;
      ImageView ivValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (ivValidateCode == null) {
        break missingId;
      }

      id = R.id.line_0;
      PathLineView line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line_1;
      PathLineView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      PathLineView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListViewWithMaxHeight listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.popup_view;
      View popupView = ViewBindings.findChildViewById(rootView, id);
      if (popupView == null) {
        break missingId;
      }

      return new LoginInputBoxBinding2((ConstraintLayout) rootView, baseLine0, etPassword,
          etUsername, etValidateCode, ivResetName, ivResetPassword, ivSeePassword, ivShowMore,
          ivValidateCode, line0, line1, line2, listView, popupView);
    }
    // getResourceName returns the package-qualified name, in package:id/entry form, for the id
    // that broke the block. That name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
