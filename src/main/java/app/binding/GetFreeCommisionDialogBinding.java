/*
 * Binds a dialog layout with a LinearLayout root to its three required children, a Button and two
 * ImageViews. It uses the same path as the other bindings: inflate creates the tree, and bind
 * finds each child by id before building the holder, throwing instead when one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GetFreeCommisionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFreeCommisionCard;

  /**
   * Private, so every instance comes from bind with all three views found.
   */
  private GetFreeCommisionDialogBinding(@NonNull LinearLayout root, @NonNull Button btnGet,
      @NonNull ImageView ivClose, @NonNull ImageView ivFreeCommisionCard) {
    this.root = root;
    this.btnGet = btnGet;
    this.ivClose = ivClose;
    this.ivFreeCommisionCard = ivFreeCommisionCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GetFreeCommisionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetFreeCommisionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_get_free_commision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetFreeCommisionDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Children are checked in this order, so with btn_get and iv_close both absent the message
      // names btn_get.
      id = AppResources.IdRes.btn_get;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_free_commision_card;
      ImageView ivFreeCommisionCard = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeCommisionCard == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new GetFreeCommisionDialogBinding((LinearLayout) rootView, btnGet, ivClose,
          ivFreeCommisionCard);
    }
    // Reached only through a break, with id holding the lookup that returned null, for example
    // iv_free_commision_card when the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
