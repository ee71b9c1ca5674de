/*
 * Connects the views of a layout with a LinearLayout root to typed final fields for twenty-two
 * child views, plus a field that refers to the root again. Both inflate overloads end in bind.
 * Bind looks up each child by id in a fixed order, and on the first one it cannot find it throws
 * with that id's resource name. When all are found, it passes them to the private constructor. The
 * resulting object is immutable and holds no state besides these references.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind can create instances, and it does so only after every child lookup has succeeded, so
 * each public field is non-null as its annotation says.
 */
public final class TradeFastPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClosePosition;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout layoutErr;

  @NonNull
  public final ConstraintLayout layoutPosition;

  @NonNull
  public final ShadowLayout layoutShadow;

  /**
   * This holds the same object as rootView, cast again in bind, and is not looked up by id, so
   * rootLayout and getRoot() always return the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Most values here come in pairs, such as tvCostPrice with tvCostPriceDes, each with its own id;
   * bind needs both views of every pair.
   */
  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvCostPriceDes;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvDailyDes;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvMarketValueDes;

  @NonNull
  public final TextView tvShares;

  @NonNull
  public final TextView tvSharesDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalDes;

  /**
   * These are plain View children, so any view type under their ids satisfies the lookup; unlike
   * the typed fields, they cannot fail with a ClassCastException.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewTopDivide;

  /**
   * rootView and rootLayout receive the same reference from bind, which keeps the two fields
   * identical.
   */
  private TradeFastPositionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClosePosition, @NonNull ImageView ivError,
      @NonNull LinearLayout layoutErr, @NonNull ConstraintLayout layoutPosition,
      @NonNull ShadowLayout layoutShadow, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvCostPrice, @NonNull TextView tvCostPriceDes, @NonNull TextView tvDaily,
      @NonNull TextView tvDailyDes, @NonNull TextView tvError, @NonNull TextView tvMarketValue,
      @NonNull TextView tvMarketValueDes, @NonNull TextView tvShares, @NonNull TextView tvSharesDes,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal, @NonNull TextView tvTotalDes,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewTopDivide) {
    this.rootView = rootView;
    this.ivClosePosition = ivClosePosition;
    this.ivError = ivError;
    this.layoutErr = layoutErr;
    this.layoutPosition = layoutPosition;
    this.layoutShadow = layoutShadow;
    this.rootLayout = rootLayout;
    this.tvCostPrice = tvCostPrice;
    this.tvCostPriceDes = tvCostPriceDes;
    this.tvDaily = tvDaily;
    this.tvDailyDes = tvDailyDes;
    this.tvError = tvError;
    this.tvMarketValue = tvMarketValue;
    this.tvMarketValueDes = tvMarketValueDes;
    this.tvShares = tvShares;
    this.tvSharesDes = tvSharesDes;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvTotalDes = tvTotalDes;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewTopDivide = viewTopDivide;
  }

  /**
   * The narrowed LinearLayout return type lets callers use layout methods on the root without
   * casting it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeFastPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeFastPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root while still taking layout params
    // from a non-null parent; the root is attached only by the addView call below.
    View root = inflater.inflate(AppResources.LayoutRes.layout_trade_fast_position, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it without any
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeFastPositionBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id.
    int id;
    // A break from any lookup below skips the return and leaves id set to the first id that has no
    // view; the order of the steps therefore decides which missing view is reported.
    missingId: {
      id = AppResources.IdRes.iv_close_position;
      ImageView ivClosePosition = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePosition == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_err;
      LinearLayout layoutErr = ViewBindings.findChildViewById(rootView, id);
      if (layoutErr == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_position;
      ConstraintLayout layoutPosition = ViewBindings.findChildViewById(rootView, id);
      if (layoutPosition == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_shadow;
      ShadowLayout layoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadow == null) {
        break missingId;
      }

      // Unlike the other fields, this one comes from a cast of the root rather than a lookup, so a
      // root that is not a LinearLayout throws ClassCastException here before the tv_ and view_
      // lookups that follow are run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_cost_price;
      TextView tvCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_cost_price_des;
      TextView tvCostPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPriceDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_daily;
      TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_daily_des;
      TextView tvDailyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_market_value;
      TextView tvMarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_market_value_des;
      TextView tvMarketValueDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketValueDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_shares;
      TextView tvShares = ViewBindings.findChildViewById(rootView, id);
      if (tvShares == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_shares_des;
      TextView tvSharesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSharesDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total_des;
      TextView tvTotalDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDes == null) {
        break missingId;
      }

      // For example, if all views through tvTotalDes exist but view_line_1 does not, id holds
      // view_line_1's value after the break, and viewLine2 through viewTopDivide are never looked
      // up.
      id = AppResources.IdRes.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_top_divide;
      View viewTopDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewTopDivide == null) {
        break missingId;
      }

      // The first argument repeats the cast already done for rootLayout, so both constructor
      // arguments refer to the same root view.
      return new TradeFastPositionBinding((LinearLayout) rootView, ivClosePosition, ivError,
          layoutErr, layoutPosition, layoutShadow, rootLayout, tvCostPrice, tvCostPriceDes, tvDaily,
          tvDailyDes, tvError, tvMarketValue, tvMarketValueDes, tvShares, tvSharesDes, tvTitle,
          tvTotal, tvTotalDes, viewLine1, viewLine2, viewLine3, viewLine4, viewTopDivide);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message reads
    // something like id/view_line_1 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
