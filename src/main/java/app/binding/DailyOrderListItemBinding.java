/*
 * Binds the daily order list item layout, a LinearLayout root holding a StockMarketTipView and
 * seven TextViews, to typed fields. inflate creates the layout and calls bind. bind looks up each
 * child by id in field order and either builds the holder through the private constructor or
 * throws a NullPointerException naming the first id it could not find. Every field of a returned
 * holder is therefore non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DailyOrderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The custom view is held with its concrete type, so callers can use its own methods without a
   * cast.
   */
  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDealAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTradeFlag;

  /**
   * Only bind calls this, after checking all eight children for null.
   */
  private DailyOrderListItemBinding(@NonNull LinearLayout root,
      @NonNull StockMarketTipView marketTip, @NonNull TextView tvAmount,
      @NonNull TextView tvDealAmount, @NonNull TextView tvName, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvTradeFlag) {
    this.root = root;
    this.marketTip = marketTip;
    this.tvAmount = tvAmount;
    this.tvDealAmount = tvDealAmount;
    this.tvName = tvName;
    this.tvOrderPrice = tvOrderPrice;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTradeFlag = tvTradeFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DailyOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root. Attaching, if asked for, is done
    // separately by addView, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_daily_order, parent, false);
    // Requires a non-null parent when true; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyOrderListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // market_tip is checked first, so if it and other ids are missing, the error names
      // market_tip.
      id = AppResources.IdRes.market_tip;
      // This type ties the layout to StockMarketTipView. Using another view class under market_tip
      // throws ClassCastException here.
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_deal_amount;
      TextView tvDealAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDealAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_trade_flag;
      TextView tvTradeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFlag == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, after all the child lookups
      // have passed.
      return new DailyOrderListItemBinding((LinearLayout) rootView, marketTip, tvAmount,
          tvDealAmount, tvName, tvOrderPrice, tvStatus, tvTime, tvTradeFlag);
    }
    // id holds the lookup that broke out; its resource name is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
