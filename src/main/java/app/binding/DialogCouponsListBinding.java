/*
 * Wraps the dialog_coupons_list layout and exposes its image, list, confirm text and two bottom
 * views as typed fields under a ConstraintLayout root. The inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the five children one after another and builds the
 * binding only when all are found. The first absent one stops the search and is reported by
 * resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of dialog_coupons_list. */
public final class DialogCouponsListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;
  @NonNull public final ImageView imgNotUse;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView confirmText;
  @NonNull public final View bottomView;
  @NonNull public final View bottomZeroView;

  private DialogCouponsListBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgNotUse,
      @NonNull RecyclerView recyclerView, @NonNull TextView confirmText, @NonNull View bottomView,
      @NonNull View bottomZeroView) {
    this.root = root;
    this.imgNotUse = imgNotUse;
    this.recyclerView = recyclerView;
    this.confirmText = confirmText;
    this.bottomView = bottomView;
    this.bottomZeroView = bottomZeroView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogCouponsListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so that addView below does the
    // attaching and bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_coupons_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponsListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and only the first missing id is reported, so a layout lacking
      // both img_not_use and tv_confirm names only img_not_use.
      id = AppResources.IdRes.img_not_use;
      ImageView imgNotUse = ViewBindings.findChildViewById(rootView, id);
      if (imgNotUse == null) {
        break missingId;
      }

      id = AppResources.IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom_zero;
      View bottomZeroView = ViewBindings.findChildViewById(rootView, id);
      if (bottomZeroView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout's root is another
      // type.
      return new DialogCouponsListBinding((ConstraintLayout) rootView, imgNotUse, recyclerView,
          confirmText, bottomView, bottomZeroView);
    }
    // The message carries the full resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
