/*
 * Binds a dialog layout whose root is a RelativeLayout to two required TextViews. inflate builds
 * the view tree without attaching it and adds it to the parent by hand when asked. bind then
 * resolves both children and either returns the holder or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RemoveNewsSimpleDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNointerestHint;

  /**
   * Private, so only bind creates it, and only after both lookups have succeeded.
   */
  private RemoveNewsSimpleDialogBinding(@NonNull RelativeLayout root, @NonNull TextView tvConfirm,
      @NonNull TextView tvNointerestHint) {
    this.root = root;
    this.tvConfirm = tvConfirm;
    this.tvNointerestHint = tvNointerestHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RemoveNewsSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveNewsSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the parent must be non-null for
    // addView below.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_remove_news_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveNewsSimpleDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // tv_confirm is checked first, so if both ids are absent the error names tv_confirm.
      id = AppResources.IdRes.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_nointerest_hint;
      TextView tvNointerestHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNointerestHint == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root changes type. Both children must
      // also be TextViews for the assignments above to succeed.
      return new RemoveNewsSimpleDialogBinding((RelativeLayout) rootView, tvConfirm,
          tvNointerestHint);
    }
    // Only reached through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
