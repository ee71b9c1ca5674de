/*
 * Binds the dialog_hk_stock_purchase layout, a LinearLayout root holding one ImageView, three
 * LinearLayouts and thirteen TextViews. bind checks all seventeen children in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names its id. None of the
 * children is an included layout, so every field is a plain view taken straight from the tree.
 * Both inflate overloads end in bind, and the private constructor only stores what bind found, so
 * every field of a returned binding is non-null and fixed.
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

import com.ixsaren.jcstock.R;

public final class DialogHkStockPurchaseBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot; it is the cast of the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreeProtocol;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final LinearLayout layoutLoan;

  @NonNull
  public final LinearLayout llChangeOrder;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvChangeOrderKey;

  @NonNull
  public final TextView tvChangeOrderValue;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCouponKey;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvLoanMoney;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOccupyName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchaseMethod;

  @NonNull
  public final TextView tvTip;

  /**
   * Takes the root plus the seventeen children in the same order bind finds them. Many arguments
   * share the TextView type, so swapping two at the call would still compile but would store views
   * in the wrong fields; the argument order at the call must follow this list.
   */
  private DialogHkStockPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgreeProtocol, @NonNull LinearLayout layoutCoupon,
      @NonNull LinearLayout layoutLoan, @NonNull LinearLayout llChangeOrder,
      @NonNull TextView tvAmount, @NonNull TextView tvChangeOrderKey,
      @NonNull TextView tvChangeOrderValue, @NonNull TextView tvCode,
      @NonNull TextView tvCouponKey, @NonNull TextView tvCouponMoney,
      @NonNull TextView tvLoanMoney, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvOccupyName, @NonNull TextView tvPrice,
      @NonNull TextView tvPurchaseMethod, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivAgreeProtocol = ivAgreeProtocol;
    this.layoutCoupon = layoutCoupon;
    this.layoutLoan = layoutLoan;
    this.llChangeOrder = llChangeOrder;
    this.tvAmount = tvAmount;
    this.tvChangeOrderKey = tvChangeOrderKey;
    this.tvChangeOrderValue = tvChangeOrderValue;
    this.tvCode = tvCode;
    this.tvCouponKey = tvCouponKey;
    this.tvCouponMoney = tvCouponMoney;
    this.tvLoanMoney = tvLoanMoney;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOccupyName = tvOccupyName;
    this.tvPrice = tvPrice;
    this.tvPurchaseMethod = tvPurchaseMethod;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHkStockPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's own layout attributes get no parent to build params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHkStockPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent only supplies layout params; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_hk_stock_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the root may already be in
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogHkStockPurchaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported when missing.
    int id;
    // Example: if the layout lacks tv_coupon_money, the first nine lookups succeed, id is left at
    // R.id.tv_coupon_money, and the throw names it. Later views such as tv_tip are never checked.
    missingId: {
      id = R.id.iv_agree_protocol;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null instead of throwing when nothing matches.
      ImageView ivAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      LinearLayout layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }

      id = R.id.layout_loan;
      LinearLayout layoutLoan = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoan == null) {
        break missingId;
      }

      id = R.id.ll_change_order;
      LinearLayout llChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llChangeOrder == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_change_order_key;
      TextView tvChangeOrderKey = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOrderKey == null) {
        break missingId;
      }

      id = R.id.tv_change_order_value;
      TextView tvChangeOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOrderValue == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_key;
      TextView tvCouponKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponKey == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_loan_money;
      TextView tvLoanMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanMoney == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_occupy_name;
      TextView tvOccupyName = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupyName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase_method;
      TextView tvPurchaseMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseMethod == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the root cast throws
      // ClassCastException unless the root is a LinearLayout.
      return new DialogHkStockPurchaseBinding((LinearLayout) rootView, ivAgreeProtocol,
          layoutCoupon, layoutLoan, llChangeOrder, tvAmount, tvChangeOrderKey, tvChangeOrderValue,
          tvCode, tvCouponKey, tvCouponMoney, tvLoanMoney, tvMoney, tvName, tvOccupyName, tvPrice,
          tvPurchaseMethod, tvTip);
    }
    // Reached only by a break; getResourceName turns the int id into its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
