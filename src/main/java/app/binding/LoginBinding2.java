/*
 * Wraps an inflated login layout whose root is an AutoKeyboardConstraintLayout. It exposes
 * fourteen descendant views and one nested header binding as final fields. Both inflate overloads
 * end in bind, and callers may also pass an existing view tree to bind directly. bind looks up
 * each required id in a fixed order and calls the private constructor only when every lookup has
 * succeeded. The first absent id stops the lookups and is reported as a NullPointerException that
 * names that resource, so no instance is built with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.AutoKeyboardConstraintLayout;
import com.base.view.ClearEditText;
import com.base.view.EyeEdittextLayout;
import com.base.view.PromptLayout;
import com.ixsaren.jcstock.AppResources;

public final class LoginBinding2 implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object that was passed to bind and
   * cast there.
   */
  @NonNull
  private final AutoKeyboardConstraintLayout rootLayout;

  @NonNull
  public final ClearEditText emailOrPhoneNumberEdit;

  @NonNull
  public final ClearEditText validateCodeEdit;

  @NonNull
  public final EyeEdittextLayout eyePasswordLayout;

  /**
   * A ConstraintLayout Group. In that library a Group does not lay out children; it applies its
   * visibility to all the views it references at once.
   */
  @NonNull
  public final Group verificationGroup;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView validateCodeImage;

  @NonNull
  public final PromptLayout promptLayout;

  /**
   * This field is a second binding, not a view. It is built over the header view found under
   * layout_top, so the header's own views are reached through topBar's fields.
   */
  @NonNull
  public final LoginHeaderBinding topBar;

  @NonNull
  public final TextView emailOrPhoneNumberText;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView notHaveAccountText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final TextView registerImmediatelyText;

  @NonNull
  public final TextView validateCodeText;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private LoginBinding2(@NonNull AutoKeyboardConstraintLayout rootLayout,
      @NonNull ClearEditText emailOrPhoneNumberEdit, @NonNull ClearEditText validateCodeEdit,
      @NonNull EyeEdittextLayout eyePasswordLayout, @NonNull Group verificationGroup,
      @NonNull ImageView arrowImage, @NonNull ImageView validateCodeImage,
      @NonNull PromptLayout promptLayout, @NonNull LoginHeaderBinding topBar,
      @NonNull TextView emailOrPhoneNumberText, @NonNull TextView forgetPasswordText,
      @NonNull TextView loginText, @NonNull TextView notHaveAccountText,
      @NonNull TextView passwordText, @NonNull TextView registerImmediatelyText,
      @NonNull TextView validateCodeText) {
    this.rootLayout = rootLayout;
    this.emailOrPhoneNumberEdit = emailOrPhoneNumberEdit;
    this.validateCodeEdit = validateCodeEdit;
    this.eyePasswordLayout = eyePasswordLayout;
    this.verificationGroup = verificationGroup;
    this.arrowImage = arrowImage;
    this.validateCodeImage = validateCodeImage;
    this.promptLayout = promptLayout;
    this.topBar = topBar;
    this.emailOrPhoneNumberText = emailOrPhoneNumberText;
    this.forgetPasswordText = forgetPasswordText;
    this.loginText = loginText;
    this.notHaveAccountText = notHaveAccountText;
    this.passwordText = passwordText;
    this.registerImmediatelyText = registerImmediatelyText;
    this.validateCodeText = validateCodeText;
  }

  @Override
  @NonNull
  public AutoKeyboardConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static LoginBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params.
    // The addView below does the attaching, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an AutoKeyboardConstraintLayout, because the constructor call casts it, and
   * every listed id must exist among its descendants.
   */
  @NonNull
  public static LoginBinding2 bind(@NonNull View rootView) {
    // Set before each lookup, so after an early break it holds the id that was not found. For
    // example, if edt_email_or_phone_number resolves but et_validate_code does not, id is left at
    // et_validate_code and the message names that resource.
    int id;
    // Labelled block. Each break skips the return and falls through to the error path, so only the
    // first missing id in this order is reported.
    missingId: {
      id = AppResources.IdRes.edt_email_or_phone_number;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      ClearEditText emailOrPhoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhoneNumberEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_validate_code;
      ClearEditText validateCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.eye_layout_password;
      EyeEdittextLayout eyePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (eyePasswordLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_verification;
      Group verificationGroup = ViewBindings.findChildViewById(rootView, id);
      if (verificationGroup == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_validate_code;
      ImageView validateCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_prompt;
      PromptLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_top;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Delegates to the header binding only after the layout_top view itself has been found. A
      // missing layout_top is therefore reported under this layout's own id.
      LoginHeaderBinding binding_topBar = LoginHeaderBinding.bind(topBar);

      id = AppResources.IdRes.tv_email_or_phone_number_str;
      TextView emailOrPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (emailOrPhoneNumberText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_forget_password;
      TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_not_have_an_account;
      TextView notHaveAccountText = ViewBindings.findChildViewById(rootView, id);
      if (notHaveAccountText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_password;
      TextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_register_immediately;
      TextView registerImmediatelyText = ViewBindings.findChildViewById(rootView, id);
      if (registerImmediatelyText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_validate_code;
      TextView validateCodeText = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast of rootView happens here, after the id
      // checks, so a wrong root type shows up as a ClassCastException, not as a missing-id error.
      return new LoginBinding2((AutoKeyboardConstraintLayout) rootView, emailOrPhoneNumberEdit,
          validateCodeEdit, eyePasswordLayout, verificationGroup, arrowImage, validateCodeImage,
          promptLayout, binding_topBar, emailOrPhoneNumberText, forgetPasswordText, loginText,
          notHaveAccountText, passwordText, registerImmediatelyText, validateCodeText);
    }
    // Converts the numeric id into its package-qualified resource name, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
