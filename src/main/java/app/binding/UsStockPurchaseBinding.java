/*
 * Turns the dialog_us_stock_purchase layout, rooted in a LinearLayout, into an object holding
 * thirteen typed child views: one ImageView, two LinearLayouts and ten TextViews. Either inflate
 * overload inflates that layout and passes its root to bind, and bind can also be called on a view
 * inflated elsewhere. bind looks the children up in field order and either returns a binding with
 * every field set or throws naming the first id it could not find. The object keeps only
 * references and never changes them after construction.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UsStockPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreeProtocol;

  @NonNull
  public final LinearLayout llMarginPercent;

  @NonNull
  public final LinearLayout llPlacingProtocol;

  @NonNull
  public final TextView strFee1;

  @NonNull
  public final TextView strFee2;

  @NonNull
  public final TextView strFee2Key;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMarginPercent;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOccupyMoney;

  @NonNull
  public final TextView tvOccupyName;

  @NonNull
  public final TextView tvPurchaseMethod;

  @NonNull
  public final TextView tvTip;

  /**
   * Fourteen positional arguments, the root then the thirteen children in field order; ten of them
   * are TextViews, so swapping two would still compile and silently bind the wrong views.
   */
  private UsStockPurchaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgreeProtocol,
      @NonNull LinearLayout llMarginPercent, @NonNull LinearLayout llPlacingProtocol,
      @NonNull TextView strFee1, @NonNull TextView strFee2, @NonNull TextView strFee2Key,
      @NonNull TextView tvAmount, @NonNull TextView tvMarginPercent, @NonNull TextView tvMoney,
      @NonNull TextView tvOccupyMoney, @NonNull TextView tvOccupyName,
      @NonNull TextView tvPurchaseMethod, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivAgreeProtocol = ivAgreeProtocol;
    this.llMarginPercent = llMarginPercent;
    this.llPlacingProtocol = llPlacingProtocol;
    this.strFee1 = strFee1;
    this.strFee2 = strFee2;
    this.strFee2Key = strFee2Key;
    this.tvAmount = tvAmount;
    this.tvMarginPercent = tvMarginPercent;
    this.tvMoney = tvMoney;
    this.tvOccupyMoney = tvOccupyMoney;
    this.tvOccupyName = tvOccupyName;
    this.tvPurchaseMethod = tvPurchaseMethod;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsStockPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot build layout parameters and the root's layout_
    // attributes in the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsStockPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only shapes layout parameters; the addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_us_stock_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsStockPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Thirteen lookups follow in field order, each assigning id first so the code after the
      // block knows which one failed.
      id = AppResources.IdRes.iv_agree_protocol;
      ImageView ivAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeProtocol == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_margin_percent;
      LinearLayout llMarginPercent = ViewBindings.findChildViewById(rootView, id);
      if (llMarginPercent == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_placing_protocol;
      LinearLayout llPlacingProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llPlacingProtocol == null) {
        break missingId;
      }

      // Lookups stop at the first gap, so with both str_fee1 and str_fee2 absent the exception
      // names only str_fee1.
      id = AppResources.IdRes.str_fee1;
      TextView strFee1 = ViewBindings.findChildViewById(rootView, id);
      if (strFee1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.str_fee2;
      TextView strFee2 = ViewBindings.findChildViewById(rootView, id);
      if (strFee2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.str_fee2_key;
      TextView strFee2Key = ViewBindings.findChildViewById(rootView, id);
      if (strFee2Key == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_margin_percent;
      TextView tvMarginPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginPercent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_occupy_money;
      TextView tvOccupyMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupyMoney == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_occupy_name;
      TextView tvOccupyName = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupyName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_purchase_method;
      TextView tvPurchaseMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseMethod == null) {
        break missingId;
      }

      // tv_tip is the last lookup; reaching past it means every child was found.
      id = AppResources.IdRes.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast to LinearLayout is done only after all thirteen children are found, so a root of
      // another type fails here with ClassCastException.
      return new UsStockPurchaseBinding((LinearLayout) rootView, ivAgreeProtocol, llMarginPercent,
          llPlacingProtocol, strFee1, strFee2, strFee2Key, tvAmount, tvMarginPercent, tvMoney,
          tvOccupyMoney, tvOccupyName, tvPurchaseMethod, tvTip);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
