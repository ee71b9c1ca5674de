/*
 * Holds typed references to the daily order header layout: a LinearLayout root, a RelativeLayout
 * and a TextView found by id. inflate turns the layout resource into views and delegates to bind,
 * which is also the entry point for a root inflated elsewhere. The fields are final and set once
 * in the private constructor, so the binding stays tied to the views it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DailyOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rankOrderingLayout;

  @NonNull
  public final TextView orderAndActualText;

  private DailyOrderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rankOrderingLayout, @NonNull TextView orderAndActualText) {
    this.rootView = rootView;
    this.rankOrderingLayout = rankOrderingLayout;
    this.orderAndActualText = orderAndActualText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_daily_order_header, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException. The one-argument inflate always passes false, so it never reaches
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyOrderHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.IdRes.rl_rank_ordering;
      RelativeLayout rankOrderingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankOrderingLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_and_actual;
      TextView orderAndActualText = ViewBindings.findChildViewById(rootView, id);
      if (orderAndActualText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a LinearLayout,
      // even after both children were found.
      return new DailyOrderHeaderBinding((LinearLayout) rootView, rankOrderingLayout,
          orderAndActualText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
