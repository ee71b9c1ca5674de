/*
 * Binds a LinearLayout root to twenty required children: three ImageViews, five LinearLayouts and
 * twelve TextViews. Both inflate overloads end in bind, which resolves each id in declaration
 * order and reaches the private constructor only once all twenty are found. If one is missing, the
 * lookups stop there and a NullPointerException names that id by resource name; a root that is not
 * a LinearLayout fails the final cast instead. Every field is public, final and non-null, set once
 * and never reassigned.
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

/**
 * Binding class for layout {@link AppResources.LayoutRes#item_new_stock_detail_head}.
 */
public final class StockDetailHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivMargin;

  /**
   * llMargin and llMarginView are two distinct views with separate ids, and both are required.
   */
  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llChangeorderView;

  @NonNull
  public final LinearLayout llCouponView;

  @NonNull
  public final LinearLayout llMargin;

  @NonNull
  public final LinearLayout llMarginView;

  @NonNull
  public final TextView tvChangeOrder;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPurchaseAccount;

  @NonNull
  public final TextView tvPurchaseInstructions;

  @NonNull
  public final TextView tvPurchaseTypeAmount;

  @NonNull
  public final TextView tvPurchaseTypeAmountDes;

  @NonNull
  public final TextView tvPurchaseTypeName;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockMarker;

  @NonNull
  public final TextView tvStockName;

  /**
   * Private, so instances come only from bind. The parameter order must match the argument order
   * in bind, because many parameters share the TextView type and a swap would still compile.
   */
  private StockDetailHeadBinding(@NonNull LinearLayout root, @NonNull ImageView ivCash,
      @NonNull ImageView ivCoupon, @NonNull ImageView ivMargin, @NonNull LinearLayout llCash,
      @NonNull LinearLayout llChangeorderView, @NonNull LinearLayout llCouponView,
      @NonNull LinearLayout llMargin, @NonNull LinearLayout llMarginView,
      @NonNull TextView tvChangeOrder, @NonNull TextView tvCoupon, @NonNull TextView tvMaxAmount,
      @NonNull TextView tvPercent, @NonNull TextView tvPurchaseAccount,
      @NonNull TextView tvPurchaseInstructions, @NonNull TextView tvPurchaseTypeAmount,
      @NonNull TextView tvPurchaseTypeAmountDes, @NonNull TextView tvPurchaseTypeName,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockMarker, @NonNull TextView tvStockName) {
    this.root = root;
    this.ivCash = ivCash;
    this.ivCoupon = ivCoupon;
    this.ivMargin = ivMargin;
    this.llCash = llCash;
    this.llChangeorderView = llChangeorderView;
    this.llCouponView = llCouponView;
    this.llMargin = llMargin;
    this.llMarginView = llMarginView;
    this.tvChangeOrder = tvChangeOrder;
    this.tvCoupon = tvCoupon;
    this.tvMaxAmount = tvMaxAmount;
    this.tvPercent = tvPercent;
    this.tvPurchaseAccount = tvPurchaseAccount;
    this.tvPurchaseInstructions = tvPurchaseInstructions;
    this.tvPurchaseTypeAmount = tvPurchaseTypeAmount;
    this.tvPurchaseTypeAmountDes = tvPurchaseTypeAmountDes;
    this.tvPurchaseTypeName = tvPurchaseTypeName;
    this.tvStockCode = tvStockCode;
    this.tvStockMarker = tvStockMarker;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a hierarchy when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater's attach argument is fixed at false and
    // attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_new_stock_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDetailHeadBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing view. With the
    // three ImageViews and ll_cash present but ll_changeorder_view missing, the message names
    // ll_changeorder_view and the remaining fifteen lookups are skipped.
    missingId: {
      id = AppResources.IdRes.iv_cash;
      ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
      if (ivCash == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      // ImageViews are looked up first, so a layout missing both iv_margin and any TextView
      // reports iv_margin.
      id = AppResources.IdRes.iv_margin;
      ImageView ivMargin = ViewBindings.findChildViewById(rootView, id);
      if (ivMargin == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_cash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_changeorder_view;
      LinearLayout llChangeorderView = ViewBindings.findChildViewById(rootView, id);
      if (llChangeorderView == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_coupon_view;
      LinearLayout llCouponView = ViewBindings.findChildViewById(rootView, id);
      if (llCouponView == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_margin;
      LinearLayout llMargin = ViewBindings.findChildViewById(rootView, id);
      if (llMargin == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_margin_view;
      LinearLayout llMarginView = ViewBindings.findChildViewById(rootView, id);
      if (llMarginView == null) {
        break missingId;
      }

      // tv_change_order is a TextView separate from the ll_changeorder_view container found
      // earlier. The two ids differ in spelling, so each must be declared in the layout exactly as
      // written.
      id = AppResources.IdRes.tv_change_order;
      TextView tvChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_max_amount;
      TextView tvMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_purchase_account;
      TextView tvPurchaseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAccount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_purchase_instructions;
      TextView tvPurchaseInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseInstructions == null) {
        break missingId;
      }

      // tv_purchase_type_amount and tv_purchase_type_amount_des are separate ids. Both must exist,
      // and the order here decides which is reported if both are missing.
      id = AppResources.IdRes.tv_purchase_type_amount;
      TextView tvPurchaseTypeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTypeAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_purchase_type_amount_des;
      TextView tvPurchaseTypeAmountDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTypeAmountDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_purchase_type_name;
      TextView tvPurchaseTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTypeName == null) {
        break missingId;
      }

      // A missing tv_stock_code, tv_stock_marker or tv_stock_name is reported only after every
      // earlier id has resolved, since these three are checked last.
      id = AppResources.IdRes.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_marker;
      TextView tvStockMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvStockMarker == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no id of its own; the cast throws
      // ClassCastException if it is not a LinearLayout.
      return new StockDetailHeadBinding((LinearLayout) rootView, ivCash, ivCoupon, ivMargin,
          llCash, llChangeorderView, llCouponView, llMargin, llMarginView, tvChangeOrder, tvCoupon,
          tvMaxAmount, tvPercent, tvPurchaseAccount, tvPurchaseInstructions, tvPurchaseTypeAmount,
          tvPurchaseTypeAmountDes, tvPurchaseTypeName, tvStockCode, tvStockMarker, tvStockName);
    }
    // Reached only by a break. getResourceName expands the numeric id into its full resource name
    // for the message, and NullPointerException is the type thrown for every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
