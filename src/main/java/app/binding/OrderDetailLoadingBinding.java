/*
 * Binds the order detail loading layout, a LinearLayout root with a no-data layout and a progress
 * bar. bind checks the two children in order and then exposes the root under a second field,
 * containerLayout. Callers can reach the same view through either getRoot or that field.
 * Construction happens only through bind, reached directly or through inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private OrderDetailLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noDataLayout, @NonNull ProgressBar loadingProgress,
      @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.loadingProgress = loadingProgress;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_order_detail_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailLoadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_no_data;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.pb_loading;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // No lookup is made for the container: the root itself fills that field, so it cannot be
      // missing and never sets id.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Both casts of rootView to LinearLayout throw ClassCastException for any other root type,
      // and the earlier cast at containerLayout fails first.
      return new OrderDetailLoadingBinding((LinearLayout) rootView, noDataLayout, loadingProgress,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
