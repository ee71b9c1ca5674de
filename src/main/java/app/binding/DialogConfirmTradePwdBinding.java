/*
 * Wraps the views of layout dialog_confirm_trade_pwd so callers reach each child as a typed field
 * instead of searching the tree themselves. Both inflate methods end in bind, and a caller holding
 * an already inflated view can call bind directly. bind looks up sixteen required children in a
 * fixed order and only then calls the private constructor, so every public field is non-null once
 * an instance exists. The first child that cannot be found stops the lookup, and an exception
 * naming that child's resource is thrown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class DialogConfirmTradePwdBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed through getRoot; bind casts the passed view to
   * LinearLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView account;

  /**
   * Both EditText fields hold live views, so reading their text gives whatever the user has typed
   * at that moment.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final EditText brokerVerifyCode;

  @NonNull
  public final ImageView brokerLogo;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView resetPasswordImage;

  @NonNull
  public final ImageView verifyCodeImage;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final LinearLayout verifyCodeContainer;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final LinearLayout loginInputContainer;

  @NonNull
  public final TextView merchant;

  @NonNull
  public final TextView numberError;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tradersPassword;

  @NonNull
  public final TextView verifyCodeText;

  /**
   * Private so that bind is the only way in: an instance cannot exist unless every lookup
   * succeeded.
   */
  private DialogConfirmTradePwdBinding(@NonNull LinearLayout root, @NonNull TextView account,
      @NonNull EditText password, @NonNull EditText brokerVerifyCode, @NonNull ImageView brokerLogo,
      @NonNull ImageView closeImage, @NonNull ImageView resetPasswordImage,
      @NonNull ImageView verifyCodeImage, @NonNull RelativeLayout titleContainer,
      @NonNull LinearLayout verifyCodeContainer, @NonNull RelativeLayout login,
      @NonNull LinearLayout loginInputContainer, @NonNull TextView merchant,
      @NonNull TextView numberError, @NonNull TextView ok, @NonNull TextView tradersPassword,
      @NonNull TextView verifyCodeText) {
    this.root = root;
    this.account = account;
    this.password = password;
    this.brokerVerifyCode = brokerVerifyCode;
    this.brokerLogo = brokerLogo;
    this.closeImage = closeImage;
    this.resetPasswordImage = resetPasswordImage;
    this.verifyCodeImage = verifyCodeImage;
    this.titleContainer = titleContainer;
    this.verifyCodeContainer = verifyCodeContainer;
    this.login = login;
    this.loginInputContainer = loginInputContainer;
    this.merchant = merchant;
    this.numberError = numberError;
    this.ok = ok;
    this.tradersPassword = tradersPassword;
    this.verifyCodeText = verifyCodeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes have no parent to produce
   * LayoutParams from; use the three-argument form when the hosting container is known.
   */
  @NonNull
  public static DialogConfirmTradePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmTradePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater can use parent only to build the root's
    // LayoutParams; attaching, if requested, is done by the next step instead.
    View root = inflater.inflate(R.layout.dialog_confirm_trade_pwd, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmTradePwdBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      // Each id is stored before its lookup; for example, if account is found but
      // editText_password is not, id still holds R.id.editText_password when the error message is
      // built.
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.editText_password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.et_verifycode_brokelogin;
      EditText brokerVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (brokerVerifyCode == null) {
        break missingId;
      }

      id = R.id.id_broker_logo;
      ImageView brokerLogo = ViewBindings.findChildViewById(rootView, id);
      if (brokerLogo == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_reset_password;
      ImageView resetPasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordImage == null) {
        break missingId;
      }

      id = R.id.iv_verifycode;
      ImageView verifyCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeImage == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.ll_verifycode;
      LinearLayout verifyCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeContainer == null) {
        break missingId;
      }

      id = R.id.login;
      RelativeLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_input_container;
      LinearLayout loginInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView merchant = ViewBindings.findChildViewById(rootView, id);
      if (merchant == null) {
        break missingId;
      }

      id = R.id.tv_number_error;
      TextView numberError = ViewBindings.findChildViewById(rootView, id);
      if (numberError == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_traders_password;
      TextView tradersPassword = ViewBindings.findChildViewById(rootView, id);
      if (tradersPassword == null) {
        break missingId;
      }

      id = R.id.tv_verifycode;
      TextView verifyCodeText = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views, which matches the non-null
      // contract on every field.
      return new DialogConfirmTradePwdBinding((LinearLayout) rootView, account, password,
          brokerVerifyCode, brokerLogo, closeImage, resetPasswordImage, verifyCodeImage,
          titleContainer, verifyCodeContainer, login, loginInputContainer, merchant, numberError,
          ok, tradersPassword, verifyCodeText);
    }
    // Converts the failing numeric id into its resource name for the message; getResourceName
    // itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
