/*
 * Holds direct references to the 21 required views of the layout_new_stock_order_content2_us
 * layout, so callers can reach them without their own id lookups. inflate adds that layout's
 * content straight into a caller's parent and then hands the parent itself to bind, so the parent
 * serves as the binding's root. bind looks up each id in a fixed order below the given root and,
 * if all are found, passes them to the private constructor. The first absent id ends binding with
 * a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Unlike a binding that owns its root, an instance created by inflate wraps a container supplied
 * from outside, which may also hold children other than the inflated ones.
 */
public final class NewStockOrderContent2UsBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view; when the instance comes from inflate, this
   * is the parent passed there.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flTotalAmount;

  @NonNull
  public final LinearLayout llMargin1;

  @NonNull
  public final LinearLayout llMargin3;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final TextView tvCashAmount;

  @NonNull
  public final TextView tvCashAmountTip;

  @NonNull
  public final TextView tvCashOccupancy;

  @NonNull
  public final TextView tvFee2;

  @NonNull
  public final TextView tvFee2Tip;

  @NonNull
  public final TextView tvFee3;

  @NonNull
  public final TextView tvFee3Key;

  @NonNull
  public final TextView tvFee3Tip;

  @NonNull
  public final TextView tvFinancingOccupancy;

  @NonNull
  public final TextView tvMarginAmount;

  @NonNull
  public final TextView tvMarginAmountTip;

  @NonNull
  public final TextView tvMarginFee2;

  @NonNull
  public final TextView tvMarginFee2Key;

  @NonNull
  public final TextView tvMarginFee2Tip;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvStatusAll;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private and called only from bind after every lookup has returned non-null, so no field of a
   * constructed instance is null.
   */
  private NewStockOrderContent2UsBinding(@NonNull View rootView,
      @NonNull FrameLayout flTotalAmount, @NonNull LinearLayout llMargin1,
      @NonNull LinearLayout llMargin3, @NonNull LinearLayout llRefund,
      @NonNull TextView tvCashAmount, @NonNull TextView tvCashAmountTip,
      @NonNull TextView tvCashOccupancy, @NonNull TextView tvFee2, @NonNull TextView tvFee2Tip,
      @NonNull TextView tvFee3, @NonNull TextView tvFee3Key, @NonNull TextView tvFee3Tip,
      @NonNull TextView tvFinancingOccupancy, @NonNull TextView tvMarginAmount,
      @NonNull TextView tvMarginAmountTip, @NonNull TextView tvMarginFee2,
      @NonNull TextView tvMarginFee2Key, @NonNull TextView tvMarginFee2Tip,
      @NonNull TextView tvRefund, @NonNull TextView tvStatusAll, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.flTotalAmount = flTotalAmount;
    this.llMargin1 = llMargin1;
    this.llMargin3 = llMargin3;
    this.llRefund = llRefund;
    this.tvCashAmount = tvCashAmount;
    this.tvCashAmountTip = tvCashAmountTip;
    this.tvCashOccupancy = tvCashOccupancy;
    this.tvFee2 = tvFee2;
    this.tvFee2Tip = tvFee2Tip;
    this.tvFee3 = tvFee3;
    this.tvFee3Key = tvFee3Key;
    this.tvFee3Tip = tvFee3Tip;
    this.tvFinancingOccupancy = tvFinancingOccupancy;
    this.tvMarginAmount = tvMarginAmount;
    this.tvMarginAmountTip = tvMarginAmountTip;
    this.tvMarginFee2 = tvMarginFee2;
    this.tvMarginFee2Key = tvMarginFee2Key;
    this.tvMarginFee2Tip = tvMarginFee2Tip;
    this.tvRefund = tvRefund;
    this.tvStatusAll = tvStatusAll;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Returns the view given to bind, which for inflate is the caller's parent rather than a view
   * created from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no variant without a parent and no attach flag: the layout content is always attached
   * to parent, so parent must be a ViewGroup able to take it.
   */
  @NonNull
  public static NewStockOrderContent2UsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so this guard fails fast with the message "parent"
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent when parent is non-null; its return
    // value is dropped because the lookups below run against parent.
    inflater.inflate(R.layout.layout_new_stock_order_content2_us, parent);
    // The lookups cover everything under parent, not only what was just inflated, so if another
    // view under parent already uses one of the 21 ids, bind may return that view instead.
    return bind(parent);
  }

  /**
   * Accepts any view and succeeds only when all 21 ids are found below it. The checks run in the
   * order of the fields, so when several views are missing the message names the earliest one. For
   * example, with tv_fee2 and tv_refund both absent it names tv_fee2, the 8th check, not
   * tv_refund, the 19th.
   */
  @NonNull
  public static NewStockOrderContent2UsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = R.id.fl_total_amount;
      FrameLayout flTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (flTotalAmount == null) {
        break missingId;
      }

      id = R.id.ll_margin_1;
      LinearLayout llMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (llMargin1 == null) {
        break missingId;
      }

      id = R.id.ll_margin_3;
      LinearLayout llMargin3 = ViewBindings.findChildViewById(rootView, id);
      if (llMargin3 == null) {
        break missingId;
      }

      id = R.id.ll_refund;
      LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
      if (llRefund == null) {
        break missingId;
      }

      id = R.id.tv_cash_amount;
      TextView tvCashAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAmount == null) {
        break missingId;
      }

      id = R.id.tv_cash_amount_tip;
      TextView tvCashAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_cash_occupancy;
      TextView tvCashOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOccupancy == null) {
        break missingId;
      }

      id = R.id.tv_fee2;
      TextView tvFee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFee2 == null) {
        break missingId;
      }

      id = R.id.tv_fee2_tip;
      TextView tvFee2Tip = ViewBindings.findChildViewById(rootView, id);
      if (tvFee2Tip == null) {
        break missingId;
      }

      id = R.id.tv_fee3;
      TextView tvFee3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFee3 == null) {
        break missingId;
      }

      id = R.id.tv_fee3_key;
      TextView tvFee3Key = ViewBindings.findChildViewById(rootView, id);
      if (tvFee3Key == null) {
        break missingId;
      }

      id = R.id.tv_fee3_tip;
      TextView tvFee3Tip = ViewBindings.findChildViewById(rootView, id);
      if (tvFee3Tip == null) {
        break missingId;
      }

      id = R.id.tv_financing_occupancy;
      TextView tvFinancingOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancingOccupancy == null) {
        break missingId;
      }

      id = R.id.tv_margin_amount;
      TextView tvMarginAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginAmount == null) {
        break missingId;
      }

      id = R.id.tv_margin_amount_tip;
      TextView tvMarginAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_margin_fee2;
      TextView tvMarginFee2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginFee2 == null) {
        break missingId;
      }

      id = R.id.tv_margin_fee2_key;
      TextView tvMarginFee2Key = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginFee2Key == null) {
        break missingId;
      }

      id = R.id.tv_margin_fee2_tip;
      TextView tvMarginFee2Tip = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginFee2Tip == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_status_all;
      TextView tvStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAll == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null.
      return new NewStockOrderContent2UsBinding(rootView, flTotalAmount, llMargin1, llMargin3,
          llRefund, tvCashAmount, tvCashAmountTip, tvCashOccupancy, tvFee2, tvFee2Tip, tvFee3,
          tvFee3Key, tvFee3Tip, tvFinancingOccupancy, tvMarginAmount, tvMarginAmountTip,
          tvMarginFee2, tvMarginFee2Key, tvMarginFee2Tip, tvRefund, tvStatusAll, tvTotalAmount);
    }
    // id still holds the value set just before the failed lookup, since each id is assigned before
    // its search; getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
