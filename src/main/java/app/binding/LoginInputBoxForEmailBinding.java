/*
 * Binds a login input layout and exposes fourteen of its child views as final fields. They are
 * three text inputs (one an AutoCompleteTextView), five image views, three line views, a baseline
 * layout, a list view and a popup view. bind looks each id up under the root in a fixed order,
 * stops at the first one that is absent and reports it by resource name. Only when all are present
 * does it build the binding. Both inflate overloads create the view tree from the layout resource
 * and delegate to bind, so every path to an instance goes through the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class LoginInputBoxForEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaselineLayout baseLine0;

  @NonNull
  public final EditText etPassword;

  /**
   * Declared as AutoCompleteTextView, so bind needs the view with this id to be that class or a
   * subclass.
   */
  @NonNull
  public final AutoCompleteTextView etUsername;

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

  /**
   * Typed as the custom list class, so a plain list view under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final ListViewWithMaxHeight listView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View popupView;

  /**
   * Private, so an instance exists only after bind has found all fourteen views.
   */
  private LoginInputBoxForEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaselineLayout baseLine0, @NonNull EditText etPassword,
      @NonNull AutoCompleteTextView etUsername, @NonNull EditText etValidateCode,
      @NonNull ImageView ivResetName, @NonNull ImageView ivResetPassword,
      @NonNull ImageView ivSeePassword, @NonNull ImageView ivShowMore,
      @NonNull ImageView ivValidateCode, @NonNull PathLineView line0, @NonNull PathLineView line1,
      @NonNull PathLineView line2, @NonNull ListViewWithMaxHeight listView,
      @NonNull View popupView) {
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

  @NonNull
  public static LoginInputBoxForEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInputBoxForEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; inflate is told not to attach, so it returns this
    // layout's root. Attaching happens by hand below, and with attachToParent true a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_login_input_box_for_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInputBoxForEmailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.base_line_0;
      // findChildViewById is generic: a view with this id but of another class throws
      // ClassCastException here, not the missing-view error.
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
      AutoCompleteTextView etUsername = ViewBindings.findChildViewById(rootView, id);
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
      // This resource id is camelCase, so a failure here is reported as id/listView.
      ListViewWithMaxHeight listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.popup_view;
      View popupView = ViewBindings.findChildViewById(rootView, id);
      if (popupView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new LoginInputBoxForEmailBinding((ConstraintLayout) rootView, baseLine0, etPassword,
          etUsername, etValidateCode, ivResetName, ivResetPassword, ivSeePassword, ivShowMore,
          ivValidateCode, line0, line1, line2, listView, popupView);
    }
    // id holds the last id tried, and later lookups never run. For example, if the first thirteen
    // views are found but popup_view is not, id is R.id.popup_view and the message ends with
    // id/popup_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
