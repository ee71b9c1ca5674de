/*
 * Wraps the activity_trade_password_confirm layout: a LinearLayout root holding an account text, a
 * GridPasswordView, logo and close images, title and login RelativeLayouts, a login input
 * LinearLayout, and merchant and tip texts. The inflate overloads create the tree and hand it to
 * bind. bind checks the nine ids in a fixed order and fails on the first one that is absent. It
 * then throws a NullPointerException naming that id, so callers get either a fully populated
 * binding or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.passwordview.GridPasswordView;

public final class TradePasswordConfirmBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView account;

  /**
   * Typed as GridPasswordView, so a view with the gpv_password id must be of that class.
   */
  @androidx.annotation.NonNull
  public final GridPasswordView passwordView;

  @androidx.annotation.NonNull
  public final ImageView brokerLogo;

  @androidx.annotation.NonNull
  public final ImageView closeImage;

  @androidx.annotation.NonNull
  public final RelativeLayout titleContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout loginLayout;

  @androidx.annotation.NonNull
  public final LinearLayout loginInputContainer;

  @androidx.annotation.NonNull
  public final TextView merchantText;

  @androidx.annotation.NonNull
  public final TextView tipText;

  private TradePasswordConfirmBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView account,
      @androidx.annotation.NonNull GridPasswordView passwordView,
      @androidx.annotation.NonNull ImageView brokerLogo, @androidx.annotation.NonNull ImageView closeImage,
      @androidx.annotation.NonNull RelativeLayout titleContainer,
      @androidx.annotation.NonNull RelativeLayout loginLayout,
      @androidx.annotation.NonNull LinearLayout loginInputContainer,
      @androidx.annotation.NonNull TextView merchantText, @androidx.annotation.NonNull TextView tipText) {
    this.rootView = rootView;
    this.account = account;
    this.passwordView = passwordView;
    this.brokerLogo = brokerLogo;
    this.closeImage = closeImage;
    this.titleContainer = titleContainer;
    this.loginLayout = loginLayout;
    this.loginInputContainer = loginInputContainer;
    this.merchantText = merchantText;
    this.tipText = tipText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TradePasswordConfirmBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TradePasswordConfirmBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is activity_trade_password_confirm. The parent only provides layout
    // params, because the inflater is always told not to attach.
    View root = inflater.inflate(R.layout.activity_trade_password_confirm, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TradePasswordConfirmBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // The ids are checked as account, gpv_password, id_broker_logo, img_close, ll_title_container,
    // login, login_input_container, tv_merchant, tv_tip. Each assigns id before its lookup. If
    // img_close and tv_tip are both missing, the break happens at img_close and only that id is
    // reported.
    missingId: {
      id = R.id.account;
      TextView account = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.gpv_password;
      GridPasswordView passwordView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.id_broker_logo;
      ImageView brokerLogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (brokerLogo == null) {
        break missingId;
      }

      // Reached only when the account, password view and logo lookups have all succeeded.
      id = R.id.img_close;
      ImageView closeImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      RelativeLayout titleContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The view with the login id must be a RelativeLayout. Its LinearLayout input container is
      // looked up separately on the next step.
      id = R.id.login;
      RelativeLayout loginLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_input_container;
      LinearLayout loginInputContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView merchantText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (merchantText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TradePasswordConfirmBinding((LinearLayout) rootView, account, passwordView,
          brokerLogo, closeImage, titleContainer, loginLayout, loginInputContainer, merchantText,
          tipText);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the full
    // resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
