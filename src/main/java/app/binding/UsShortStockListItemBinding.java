/*
 * Gives typed access to a list item layout rooted in a LinearLayout with eleven required children.
 * These are five inner LinearLayouts, a StockMarketTipView, four TextViews and an
 * AppCompatTextView. Several ids (header, ll_rise_fall_rate, market_tip, tv_code, tv_name) are the
 * same constants OptionStockListItemBinding looks up, but they are searched within this root only.
 * bind checks each child in turn, and only a full set reaches the private constructor. So every
 * field of a returned binding is non-null.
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

public final class UsShortStockListItemBinding implements ViewBinding {
  /**
   * Private, returned by getRoot, and stored after bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout llApplyforShortStock;

  @NonNull
  public final LinearLayout llPop;

  @NonNull
  public final LinearLayout llRiseFallRate;

  @NonNull
  public final LinearLayout llStockview;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLastprice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  /**
   * Typed as AppCompatTextView while the other text fields are TextView. bind's lookup therefore
   * requires the view with this id to be an AppCompatTextView, or a ClassCastException follows.
   */
  @NonNull
  public final AppCompatTextView tvRiseFallRate;

  /**
   * Private, so instances come only from bind, which has verified all twelve arguments.
   */
  private UsShortStockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header, @NonNull LinearLayout llApplyforShortStock, @NonNull LinearLayout llPop,
      @NonNull LinearLayout llRiseFallRate, @NonNull LinearLayout llStockview,
      @NonNull StockMarketTipView marketTip, @NonNull TextView tvCode, @NonNull TextView tvLastprice,
      @NonNull TextView tvName, @NonNull TextView tvRate, @NonNull AppCompatTextView tvRiseFallRate) {
    this.rootView = rootView;
    this.header = header;
    this.llApplyforShortStock = llApplyforShortStock;
    this.llPop = llPop;
    this.llRiseFallRate = llRiseFallRate;
    this.llStockview = llStockview;
    this.marketTip = marketTip;
    this.tvCode = tvCode;
    this.tvLastprice = tvLastprice;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvRiseFallRate = tvRiseFallRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsShortStockListItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its value survives the break and names the failed lookup.
    int id;
    missingId: {
      id = AppResources.IdRes.header;
      // findChildViewById searches the children of rootView, not other item roots. The same id in
      // another list item therefore resolves to that item's own view.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_applyfor_short_stock;
      LinearLayout llApplyforShortStock = ViewBindings.findChildViewById(rootView, id);
      if (llApplyforShortStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_pop;
      LinearLayout llPop = ViewBindings.findChildViewById(rootView, id);
      if (llPop == null) {
        break missingId;
      }

      // Shares its id with the rise-fall container in OptionStockListItemBinding. This binding
      // additionally holds tvRiseFallRate, which is looked up separately below.
      id = AppResources.IdRes.ll_rise_fall_rate;
      LinearLayout llRiseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (llRiseFallRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_stockview;
      LinearLayout llStockview = ViewBindings.findChildViewById(rootView, id);
      if (llStockview == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip;
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_lastprice;
      TextView tvLastprice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastprice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rise_fall_rate;
      // The eleventh and last lookup. If it succeeds, every child has been found and construction
      // follows.
      AppCompatTextView tvRiseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseFallRate == null) {
        break missingId;
      }

      // Throws ClassCastException if bind was given a root that is not a LinearLayout.
      return new UsShortStockListItemBinding((LinearLayout) rootView, header, llApplyforShortStock,
          llPop, llRiseFallRate, llStockview, marketTip, tvCode, tvLastprice, tvName, tvRate,
          tvRiseFallRate);
    }
    // For example, if the first five lookups succeed and market_tip is absent, id holds
    // market_tip's id. The message then ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UsShortStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent layout parameters. The caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsShortStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resource = AppResources.LayoutRes.item_us_short_stock_list;
    // Attach is passed as false so the inflater returns the item root. A true value would make it
    // return parent, and bind would then search the wrong view.
    View root = inflater.inflate(resource, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null. Since the root is added before bind,
      // a missing child leaves it in parent while the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }
}
