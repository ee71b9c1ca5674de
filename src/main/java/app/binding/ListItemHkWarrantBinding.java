/*
 * Binds one list row layout to typed references for its root and the thirteen child views found by
 * id. The inflate overloads build the tree from a layout resource and pass the root to bind. bind
 * searches below the root for each id in a fixed order, stops at the first one absent and throws.
 * Otherwise it passes every view to the private constructor. container needs no lookup because it
 * is the root itself, so container and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class ListItemHkWarrantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView itemEntRatio;

  @NonNull
  public final TextView itemImplyVolatility;

  @NonNull
  public final TextView itemLastPx;

  @NonNull
  public final TextView itemLeverRatio;

  @NonNull
  public final TextView itemMaturityDay;

  @NonNull
  public final TextView itemOutstandingRatio;

  @NonNull
  public final TextView itemPremium;

  @NonNull
  public final TextView itemRiseAndFallRate;

  @NonNull
  public final CHScrollView itemScroll;

  @NonNull
  public final TextView itemTotalVolumeTrade;

  /**
   * This is the same object as root, since bind fills both from rootView, so it is never a
   * separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  /**
   * Receives the root twice, as root and as container; only bind calls it, once all lookups have
   * succeeded.
   */
  private ListItemHkWarrantBinding(@NonNull LinearLayout root, @NonNull TextView itemEntRatio,
      @NonNull TextView itemImplyVolatility, @NonNull TextView itemLastPx,
      @NonNull TextView itemLeverRatio, @NonNull TextView itemMaturityDay,
      @NonNull TextView itemOutstandingRatio, @NonNull TextView itemPremium,
      @NonNull TextView itemRiseAndFallRate, @NonNull CHScrollView itemScroll,
      @NonNull TextView itemTotalVolumeTrade, @NonNull LinearLayout container,
      @NonNull StockMarketTipView marketTip, @NonNull TextView tvCode, @NonNull TextView tvName) {
    this.root = root;
    this.itemEntRatio = itemEntRatio;
    this.itemImplyVolatility = itemImplyVolatility;
    this.itemLastPx = itemLastPx;
    this.itemLeverRatio = itemLeverRatio;
    this.itemMaturityDay = itemMaturityDay;
    this.itemOutstandingRatio = itemOutstandingRatio;
    this.itemPremium = itemPremium;
    this.itemRiseAndFallRate = itemRiseAndFallRate;
    this.itemScroll = itemScroll;
    this.itemTotalVolumeTrade = itemTotalVolumeTrade;
    this.container = container;
    this.marketTip = marketTip;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemHkWarrantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHkWarrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never does the attach here, so the call returns the new root rather than the
    // parent. When attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_hk_warrant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHkWarrantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = AppResources.IdRes.item_entRatio;
      TextView itemEntRatio = ViewBindings.findChildViewById(rootView, id);
      if (itemEntRatio == null) {
        break missingId;
      }

      // The field itemImplyVolatility is filled from the id constant item_implyolatility as
      // spelled here.
      id = AppResources.IdRes.item_implyolatility;
      TextView itemImplyVolatility = ViewBindings.findChildViewById(rootView, id);
      if (itemImplyVolatility == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_lastPx;
      TextView itemLastPx = ViewBindings.findChildViewById(rootView, id);
      if (itemLastPx == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_leverRatio;
      TextView itemLeverRatio = ViewBindings.findChildViewById(rootView, id);
      if (itemLeverRatio == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_maturityDay;
      TextView itemMaturityDay = ViewBindings.findChildViewById(rootView, id);
      if (itemMaturityDay == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_outstandingRatio;
      TextView itemOutstandingRatio = ViewBindings.findChildViewById(rootView, id);
      if (itemOutstandingRatio == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_premium;
      TextView itemPremium = ViewBindings.findChildViewById(rootView, id);
      if (itemPremium == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_riseAndFallRate;
      TextView itemRiseAndFallRate = ViewBindings.findChildViewById(rootView, id);
      if (itemRiseAndFallRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_scroll;
      // The generic result is cast to CHScrollView at this assignment. A view with this id but of
      // another class therefore throws ClassCastException instead of breaking out with a
      // missing-view error.
      CHScrollView itemScroll = ViewBindings.findChildViewById(rootView, id);
      if (itemScroll == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_totalVolumeTrade;
      TextView itemTotalVolumeTrade = ViewBindings.findChildViewById(rootView, id);
      if (itemTotalVolumeTrade == null) {
        break missingId;
      }

      // No lookup is made here, because the root itself serves as container. The cast throws
      // ClassCastException at this point, before market_tip is searched, if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = AppResources.IdRes.market_tip;
      // findChildViewById searches only the views below rootView, so this id on the root itself
      // would not count.
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ListItemHkWarrantBinding((LinearLayout) rootView, itemEntRatio,
          itemImplyVolatility, itemLastPx, itemLeverRatio, itemMaturityDay, itemOutstandingRatio,
          itemPremium, itemRiseAndFallRate, itemScroll, itemTotalVolumeTrade, container, marketTip,
          tvCode, tvName);
    }
    // Reached only through a break. For example, if the first ten lookups succeed and market_tip
    // is absent, id holds market_tip, and tv_code and tv_name are not searched even if they are
    // also absent. getResourceName turns that id into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
