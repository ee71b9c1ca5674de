/*
 * Wraps the banner stock-list layout in typed fields. inflate builds the tree from
 * layout_banner_fragment_stock_list and passes it to bind. bind treats the root itself as the
 * container, then requires a RelativeLayout market index container and a RecyclerView among its
 * children. If either is absent, it throws with that view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view, because bind assigns it from the cast root rather
   * than from an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout marketIndexContainer;

  @NonNull
  public final RecyclerView recycleView;

  private BannerStockListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout marketIndexContainer,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.container = container;
    this.marketIndexContainer = marketIndexContainer;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Any attaching is done explicitly below, so the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(AppResources.LayoutRes.layout_banner_fragment_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerStockListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view exception.
      LinearLayout container = (LinearLayout) rootView;

      id = AppResources.IdRes.market_index_container;
      RelativeLayout marketIndexContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketIndexContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new BannerStockListBinding((LinearLayout) rootView, container, marketIndexContainer,
          recycleView);
    }
    // Reached only through a break, at which point id holds whichever of the two ids was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
