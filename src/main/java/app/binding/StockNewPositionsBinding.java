/*
 * Binds a stock positions adapter layout: a ConstraintLayout root with four LinearLayout sections
 * and a plain top view. bind looks up the five ids in a fixed order and builds the binding only
 * when all are present, so the public fields are never null. A missing view ends the lookup with a
 * NullPointerException carrying its resource name. inflate creates the root from the layout
 * resource and can attach it to a parent before binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockNewPositionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final LinearLayout tradeLayout;

  /**
   * Typed as a plain View, so any view class under view_top is accepted and no cast can fail for
   * this field.
   */
  @NonNull
  public final View topView;

  private StockNewPositionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout historyLayout, @NonNull LinearLayout orderLayout,
      @NonNull LinearLayout positionLayout, @NonNull LinearLayout tradeLayout,
      @NonNull View topView) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
    this.orderLayout = orderLayout;
    this.positionLayout = positionLayout;
    this.tradeLayout = tradeLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockNewPositionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockNewPositionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the root take layout parameters matching
    // the parent's type without being added to it yet.
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_stock_new_positions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockNewPositionsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_history;
      // The four LinearLayout lookups differ only in their id. Each id must name a LinearLayout,
      // or that assignment throws ClassCastException.
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_order;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_position;
      LinearLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_trade;
      LinearLayout tradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tradeLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Only the root cast remains after the lookups: a root that is not a ConstraintLayout fails
      // here with ClassCastException even though every child was found.
      return new StockNewPositionsBinding((ConstraintLayout) rootView, historyLayout, orderLayout,
          positionLayout, tradeLayout, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
