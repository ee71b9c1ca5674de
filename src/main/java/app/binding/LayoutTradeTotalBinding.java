/*
 * Inflates or wraps layout_trade_total and exposes its root LinearLayout plus thirty required
 * children: image views, nested layouts, two TriangleView widgets, text views and a divider. Both
 * inflate overloads end in bind, which resolves every child by its AppResources id in a fixed
 * order and builds the binding only if all are found. The first lookup that fails breaks out of a
 * labeled block, and the exception names that id, so one missing view is reported at a time. All
 * fields are final and set once by the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.TriangleView;

/**
 * Binding for layout_trade_total, the asset and profit summary included by the trade pages.
 */
public final class LayoutTradeTotalBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is filled by one lookup in bind under the matching snake_case id, e.g.
   * ivCurrencyArrow from iv_currency_arrow.
   */
  @NonNull
  public final ImageView ivCurrencyArrow;

  @NonNull
  public final ImageView ivCurrencyDes;

  @NonNull
  public final ImageView ivDailyQa;

  @NonNull
  public final ImageView ivDailyShare;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPositionLimitTips;

  /**
   * The four LinearLayout fields are nested containers inside the root. Their lookups assign them
   * as LinearLayout, so a different container class with the same id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutAsset;

  @NonNull
  public final LinearLayout layoutPosition;

  @NonNull
  public final LinearLayout positionLimitLayout;

  @NonNull
  public final LinearLayout profitLayout;

  /**
   * Typed as TriangleView, so the layout element with this id must be that class or a subclass of
   * it.
   */
  @NonNull
  public final TriangleView triangleProfit;

  @NonNull
  public final TriangleView triangleView;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableFund;

  @NonNull
  public final TextView tvAvailableFundTitle;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvCurrencyDes;

  @NonNull
  public final TextView tvDailyProfit;

  /**
   * tvNetAsset and tvNetAssets are separate views with separate ids (tv_net_asset and
   * tv_net_assets). Renaming one in the layout does not affect the other.
   */
  @NonNull
  public final TextView tvNetAsset;

  @NonNull
  public final TextView tvNetAssets;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPositionLimit;

  @NonNull
  public final TextView tvPositionLimitLabel;

  @NonNull
  public final TextView tvProfit;

  /**
   * Likewise, tvProfitRate and tvProfitRatio come from tv_profit_rate and tv_profit_ratio, which
   * are two distinct lookups.
   */
  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvProfitRatio;

  @NonNull
  public final TextView tvStockAssets;

  @NonNull
  public final TextView tvStockAssetsTitle;

  @NonNull
  public final TextView tvVentureLevel;

  /**
   * Held as a plain View, so any view class is accepted for view_divider.
   */
  @NonNull
  public final View viewDivider;

  private LayoutTradeTotalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCurrencyArrow, @NonNull ImageView ivCurrencyDes, @NonNull ImageView ivDailyQa, @NonNull ImageView ivDailyShare, @NonNull ImageView ivInfo, @NonNull ImageView ivPositionLimitTips, @NonNull LinearLayout layoutAsset, @NonNull LinearLayout layoutPosition, @NonNull LinearLayout positionLimitLayout, @NonNull LinearLayout profitLayout, @NonNull TriangleView triangleProfit, @NonNull TriangleView triangleView, @NonNull TextView tvAvailable, @NonNull TextView tvAvailableFund, @NonNull TextView tvAvailableFundTitle, @NonNull TextView tvAvailableTitle, @NonNull TextView tvCurrencyDes, @NonNull TextView tvDailyProfit, @NonNull TextView tvNetAsset, @NonNull TextView tvNetAssets, @NonNull TextView tvPeriod, @NonNull TextView tvPositionLimit, @NonNull TextView tvPositionLimitLabel, @NonNull TextView tvProfit, @NonNull TextView tvProfitRate, @NonNull TextView tvProfitRatio, @NonNull TextView tvStockAssets, @NonNull TextView tvStockAssetsTitle, @NonNull TextView tvVentureLevel, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivCurrencyArrow = ivCurrencyArrow;
    this.ivCurrencyDes = ivCurrencyDes;
    this.ivDailyQa = ivDailyQa;
    this.ivDailyShare = ivDailyShare;
    this.ivInfo = ivInfo;
    this.ivPositionLimitTips = ivPositionLimitTips;
    this.layoutAsset = layoutAsset;
    this.layoutPosition = layoutPosition;
    this.positionLimitLayout = positionLimitLayout;
    this.profitLayout = profitLayout;
    this.triangleProfit = triangleProfit;
    this.triangleView = triangleView;
    this.tvAvailable = tvAvailable;
    this.tvAvailableFund = tvAvailableFund;
    this.tvAvailableFundTitle = tvAvailableFundTitle;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvCurrencyDes = tvCurrencyDes;
    this.tvDailyProfit = tvDailyProfit;
    this.tvNetAsset = tvNetAsset;
    this.tvNetAssets = tvNetAssets;
    this.tvPeriod = tvPeriod;
    this.tvPositionLimit = tvPositionLimit;
    this.tvPositionLimitLabel = tvPositionLimitLabel;
    this.tvProfit = tvProfit;
    this.tvProfitRate = tvProfitRate;
    this.tvProfitRatio = tvProfitRatio;
    this.tvStockAssets = tvStockAssets;
    this.tvStockAssetsTitle = tvStockAssetsTitle;
    this.tvVentureLevel = tvVentureLevel;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTradeTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTradeTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent lets the root keep the layout params from the XML. Passing false
    // defers attachment to the explicit addView below.
    View root = inflater.inflate(AppResources.LayoutRes.layout_trade_total, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTradeTotalBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives a break and can be
    // used for the error message.
    int id;
    // Each step sets id, looks the view up and breaks on null. The return at the end of the block
    // is reached only when all lookups succeed.
    missingId: {
      id = AppResources.IdRes.iv_currency_arrow;
      // findChildViewById searches under the root, not the root itself. Its generic result is cast
      // to the declared type, so a wrong view class fails with ClassCastException rather than
      // returning null.
      ImageView ivCurrencyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyArrow == null) {
        break missingId;
      }

      // Example: if iv_currency_arrow is found but iv_currency_des is not, the break leaves id
      // equal to iv_currency_des and the exception names that resource.
      id = AppResources.IdRes.iv_currency_des;
      ImageView ivCurrencyDes = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_daily_qa;
      ImageView ivDailyQa = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyQa == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_daily_share;
      ImageView ivDailyShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyShare == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_position_limit_tips;
      ImageView ivPositionLimitTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionLimitTips == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent only the first one in this
      // sequence is reported.
      id = AppResources.IdRes.layout_asset;
      LinearLayout layoutAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsset == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_position;
      LinearLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = AppResources.IdRes.position_limit_layout;
      LinearLayout positionLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLimitLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.profit_layout;
      LinearLayout profitLayout = ViewBindings.findChildViewById(rootView, id);
      if (profitLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.triangle_profit;
      // Assigning to TriangleView checks the found view's class here, before the binding exists.
      TriangleView triangleProfit = ViewBindings.findChildViewById(rootView, id);
      if (triangleProfit == null) {
        break missingId;
      }

      id = AppResources.IdRes.triangle_view;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_available_fund;
      TextView tvAvailableFund = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableFund == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_available_fund_title;
      TextView tvAvailableFundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableFundTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_available_title;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_currency_des;
      TextView tvCurrencyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_daily_profit;
      TextView tvDailyProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyProfit == null) {
        break missingId;
      }

      // tv_net_asset and tv_net_assets below are looked up independently, so a layout with only
      // one of them still fails at the other.
      id = AppResources.IdRes.tv_net_asset;
      TextView tvNetAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAsset == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_net_assets;
      TextView tvNetAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAssets == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_position_limit;
      TextView tvPositionLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionLimit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_position_limit_label;
      TextView tvPositionLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionLimitLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_profit_rate;
      TextView tvProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_profit_ratio;
      TextView tvProfitRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRatio == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_assets;
      TextView tvStockAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAssets == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_assets_title;
      TextView tvStockAssetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAssetsTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_venture_level;
      TextView tvVentureLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVentureLevel == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means none of the thirty ids was missing.
      id = AppResources.IdRes.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found. A root of
      // another class still passes every lookup and then throws ClassCastException.
      return new LayoutTradeTotalBinding((LinearLayout) rootView, ivCurrencyArrow, ivCurrencyDes, ivDailyQa, ivDailyShare, ivInfo, ivPositionLimitTips, layoutAsset, layoutPosition, positionLimitLayout, profitLayout, triangleProfit, triangleView, tvAvailable, tvAvailableFund, tvAvailableFundTitle, tvAvailableTitle, tvCurrencyDes, tvDailyProfit, tvNetAsset, tvNetAssets, tvPeriod, tvPositionLimit, tvPositionLimitLabel, tvProfit, tvProfitRate, tvProfitRatio, tvStockAssets, tvStockAssetsTitle, tvVentureLevel, viewDivider);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, not a resource exception, so a caller catching it must
    // expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
