/*
 * Binds the two-button dialog layout: a LinearLayout root that is also the content container, a
 * title area with a close image, login containers, tip text, a divider, and ok and cancel buttons.
 * inflate builds the tree and bind resolves eight child ids in order, throwing with the resource
 * name of the first absent one. contentLayout and getRoot refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TwoPositionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout llTitleContainer;

  @NonNull
  public final RelativeLayout login;

  @NonNull
  public final LinearLayout loginInputContainer;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView tipText;

  /**
   * bind passes the same object as rootView and contentLayout. Otherwise the parameters follow
   * lookup order, with contentLayout placed before tipText as bind produces them.
   */
  private TwoPositionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull View divideLine, @NonNull ImageView imgClose,
      @NonNull RelativeLayout llTitleContainer, @NonNull RelativeLayout login,
      @NonNull LinearLayout loginInputContainer, @NonNull Button okBtn,
      @NonNull LinearLayout contentLayout, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentLayout = contentLayout;
    this.divideLine = divideLine;
    this.imgClose = imgClose;
    this.llTitleContainer = llTitleContainer;
    this.login = login;
    this.loginInputContainer = loginInputContainer;
    this.okBtn = okBtn;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoPositionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoPositionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it; otherwise
    // the parent is used only for the root's layout params.
    View root = inflater.inflate(AppResources.LayoutRes.activity_dialog_2position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoPositionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_title_container;
      RelativeLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      // The login and title containers are both typed RelativeLayout, so a view of another class
      // under either id throws ClassCastException rather than a missing-id error.
      id = AppResources.IdRes.login;
      RelativeLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = AppResources.IdRes.login_input_container;
      LinearLayout loginInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginInputContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The root serves as the content layout, so no lookup is done for it. This cast runs before
      // tv_tip is checked, so a root that is not a LinearLayout throws ClassCastException even
      // when tv_tip is also missing.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new TwoPositionDialogBinding(contentLayout, cancelBtn, divideLine, imgClose,
          llTitleContainer, login, loginInputContainer, okBtn, contentLayout, tipText);
    }
    // Example: if img_close and tv_tip are both missing, the break at img_close fires first and
    // only img_close is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
