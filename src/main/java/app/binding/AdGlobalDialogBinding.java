/*
 * Wraps the inflated ad dialog layout, a RelativeLayout root holding two image views, and exposes
 * those views as final fields. Callers create it through inflate, which inflates the layout
 * resource and hands the root to bind, or they call bind directly on a root inflated elsewhere.
 * bind looks up each child by id and constructs the instance only when every lookup succeeds, so
 * the public fields are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdGlobalDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView cancelView;

  private AdGlobalDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView cancelView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdGlobalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdGlobalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout parameters for the root.
    // Attaching is done by hand below, which keeps the returned view the inflated root rather than
    // the parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_ad_global_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdGlobalDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.IdRes.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_cancel;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      return new AdGlobalDialogBinding((RelativeLayout) rootView, imageView, cancelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
