/*
 * Binds a LinearLayout root to five children: three TextViews, an AppCompatTextView and a
 * StockMarketTipView. The inflate overloads delegate to bind. bind resolves the children in the
 * order code, name, price, price rate, market tip and throws on the first absent one, naming its
 * ID. The holder's fields are fixed once it is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixsaren.jcstock.view.StockMarketTipView;

/**
 * View binding for the item_hk_stock_order_list layout.
 */
public final class HkStockOrderItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;

  /**
   * Field order, constructor parameter order and lookup order all differ. The constructor assigns
   * by name, so when one of them changes only the constructor signature and the argument list at
   * the end of bind have to match.
   */
  @androidx.annotation.NonNull
  public final StockMarketTipView marketTip;

  @androidx.annotation.NonNull
  public final TextView tvCode;

  @androidx.annotation.NonNull
  public final TextView tvName;

  @androidx.annotation.NonNull
  public final TextView tvPrice;

  @androidx.annotation.NonNull
  public final AppCompatTextView tvPriceRate;

  /**
   * Private and reached only from bind, after all five lookups have succeeded.
   */
  private HkStockOrderItemBinding(@androidx.annotation.NonNull LinearLayout rootLayout,
      @androidx.annotation.NonNull TextView tvCode, @androidx.annotation.NonNull TextView tvName,
      @androidx.annotation.NonNull TextView tvPrice,
      @androidx.annotation.NonNull AppCompatTextView tvPriceRate,
      @androidx.annotation.NonNull StockMarketTipView marketTip) {
    this.rootLayout = rootLayout;
    this.marketTip = marketTip;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceRate = tvPriceRate;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @androidx.annotation.NonNull
  public static HkStockOrderItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HkStockOrderItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind receives the item root and not the
    // parent. The parent only supplies layout params.
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.item_hk_stock_order_list, parent, false);
    // Passing true together with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HkStockOrderItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up every required child view; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      id = com.ixsaren.jcstock.AppResources.IdRes.layoutliststockorder_item_tv_code;
      TextView tvCode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layoutliststockorder_item_tv_name;
      TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layoutliststockorder_item_tv_price;
      TextView tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.layoutliststockorder_item_tv_pricerate;
      // The view under this ID must be an AppCompatTextView or a subclass; a plain TextView fails
      // this assignment.
      AppCompatTextView tvPriceRate = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRate == null) {
        break missingId;
      }

      id = com.ixsaren.jcstock.AppResources.IdRes.market_tip;
      // The view under this ID must be a StockMarketTipView or a subclass, or the assignment throws.
      StockMarketTipView marketTip = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, and only
      // once all five children have been found.
      return new HkStockOrderItemBinding((LinearLayout) rootView, tvCode, tvName, tvPrice,
          tvPriceRate, marketTip);
    }
    // If layoutliststockorder_item_tv_price is absent, the break happens with id set to that
    // value, the two later lookups never run, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
