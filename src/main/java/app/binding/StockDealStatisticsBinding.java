/*
 * Wraps one stock deal statistics item, whose LinearLayout root holds a ConstraintLayout detail
 * block, two AppCompatTextViews and a custom three-color percent view. bind finds the four
 * children by id in declaration order, and the first absent one ends the search with a
 * NullPointerException naming that id. Otherwise it returns a binding whose fields all point into
 * the given root. inflate produces the root from the item layout resource and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.Percent3ColorView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockDealStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout stockDetailLayout;

  /**
   * percentText and priceText share a type, so only their ids keep them apart. Swapping the ids in
   * bind would bind each field to the other's view without any error.
   */
  @NonNull
  public final AppCompatTextView percentText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final Percent3ColorView threeColorView;

  private StockDealStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout stockDetailLayout, @NonNull AppCompatTextView percentText,
      @NonNull AppCompatTextView priceText, @NonNull Percent3ColorView threeColorView) {
    this.rootView = rootView;
    this.stockDetailLayout = stockDetailLayout;
    this.percentText = percentText;
    this.priceText = priceText;
    this.threeColorView = threeColorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDealStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDealStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.item_stock_deal_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDealStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.IdRes.ll_stock_detail;
      // The view under ll_stock_detail must be a ConstraintLayout, or this assignment throws
      // ClassCastException before the null check runs.
      ConstraintLayout stockDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockDetailLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_percent;
      AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_3_color;
      // Percent3ColorView is checked last. When several views are missing, the error names the
      // earliest one in this order, not this one.
      Percent3ColorView threeColorView = ViewBindings.findChildViewById(rootView, id);
      if (threeColorView == null) {
        break missingId;
      }

      return new StockDealStatisticsBinding((LinearLayout) rootView, stockDetailLayout,
          percentText, priceText, threeColorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
