/*
 * Holds typed references to the views of the listitem_hot_industry layout: a LinearLayout root
 * with a lead-stock row, a market tip, rate texts and a sector name. Callers either use an inflate
 * overload, which ends in bind, or call bind on a view that is already inflated. bind looks up six
 * child ids in a fixed order and builds the instance only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing resource, so each child field is checked
 * non-null before construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class HotIndustryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout leadStockLayout;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView leadStockName;

  @NonNull
  public final TextView leadStockRate;

  @NonNull
  public final AppCompatTextView rateText;

  @NonNull
  public final TextView sectorName;

  /**
   * Private, so instances come only from bind, which has already checked every child view.
   */
  private HotIndustryBinding(@NonNull LinearLayout root, @NonNull LinearLayout leadStockLayout,
      @NonNull StockMarketTipView marketTip, @NonNull TextView leadStockName,
      @NonNull TextView leadStockRate, @NonNull AppCompatTextView rateText,
      @NonNull TextView sectorName) {
    this.root = root;
    this.leadStockLayout = leadStockLayout;
    this.marketTip = marketTip;
    this.leadStockName = leadStockName;
    this.leadStockRate = leadStockRate;
    this.rateText = rateText;
    this.sectorName = sectorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HotIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root instead of parent, while
    // parent still supplies layout params; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_hot_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotIndustryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if ll_lead_stock is found but market_tip is not, id holds market_tip when the break
    // runs, and the exception names that resource.
    missingId: {
      id = AppResources.IdRes.ll_lead_stock;
      LinearLayout leadStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadStockLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip;
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_lead_stock_name;
      TextView leadStockName = ViewBindings.findChildViewById(rootView, id);
      if (leadStockName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_lead_stock_rate;
      TextView leadStockRate = ViewBindings.findChildViewById(rootView, id);
      if (leadStockRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rate;
      AppCompatTextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sector_name;
      TextView sectorName = ViewBindings.findChildViewById(rootView, id);
      if (sectorName == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new HotIndustryBinding((LinearLayout) rootView, leadStockLayout, marketTip,
          leadStockName, leadStockRate, rateText, sectorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
