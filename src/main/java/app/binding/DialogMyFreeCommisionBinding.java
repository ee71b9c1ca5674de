/*
 * Wraps the dialog_my_free_commision layout, whose root is a LinearLayout, and exposes its two
 * image views as typed fields. Inflation hands the root to bind, which finds iv_close and then
 * iv_free_commision_tag. It returns a binding only if both exist; otherwise it throws a
 * NullPointerException carrying the absent id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding of dialog_my_free_commision. */
public final class DialogMyFreeCommisionBinding implements ViewBinding {
  @NonNull private final LinearLayout root;
  @NonNull public final ImageView closeIcon;
  @NonNull public final ImageView freeCommisionTag;

  private DialogMyFreeCommisionBinding(@NonNull LinearLayout root, @NonNull ImageView closeIcon,
      @NonNull ImageView freeCommisionTag) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.freeCommisionTag = freeCommisionTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMyFreeCommisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyFreeCommisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens in the next step, and passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_my_free_commision, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyFreeCommisionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If iv_close is missing, iv_free_commision_tag is never looked up, so only the first gap is
      // reported.
      id = AppResources.IdRes.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_free_commision_tag;
      ImageView freeCommisionTag = ViewBindings.findChildViewById(rootView, id);
      if (freeCommisionTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class makes this cast throw
      // ClassCastException.
      return new DialogMyFreeCommisionBinding((LinearLayout) rootView, closeIcon, freeCommisionTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
