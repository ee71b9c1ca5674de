/*
 * Wraps an inflated trade confirmation popup layout and holds typed references to its checkbox,
 * row containers and text fields. The static inflate methods create the view tree and then hand
 * its root to bind. bind looks up each required child by resource id in a fixed order and stops at
 * the first one it cannot find. When every child is found, bind builds the binding through the
 * private constructor. When one is missing, bind throws with that id's resource name, so callers
 * never receive a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so each public field refers to a view that was found in the
 * tree the binding was built from.
 */
public final class TradeConfirmPopupBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; bind passes the same object here and to rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout layoutAttachOrder;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutNormalOrder;

  @NonNull
  public final LinearLayout layoutNormalOrder2;

  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final LinearLayout layoutPremarket;

  @NonNull
  public final LinearLayout layoutTermofvalidity;

  @NonNull
  public final LinearLayout llConditionnalOrder;

  /**
   * Not a looked-up child: bind fills this with the root view itself cast to LinearLayout, so it
   * is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAttachOrderPrice;

  @NonNull
  public final TextView tvAttachOrderPriceTips;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMaturity;

  @NonNull
  public final TextView tvOrderPriceKey;

  @NonNull
  public final TextView tvPremarket;

  @NonNull
  public final TextView tvPriceTips;

  @NonNull
  public final TextView tvStockAmount;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockNum;

  @NonNull
  public final TextView tvStockNumTips;

  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final TextView tvStrike;

  @NonNull
  public final TextView tvTakeProfitPriceKey;

  @NonNull
  public final TextView tvTermofvalidity;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTradeType;

  @NonNull
  public final TextView tvTriggerCondition;

  @NonNull
  public final TextView tvWarningText;

  @NonNull
  public final TextView tvWay;

  /**
   * Private so that bind is the only caller, and bind calls it only after every lookup has
   * succeeded; the constructor itself only stores the references and checks nothing.
   */
  private TradeConfirmPopupBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout layoutAttachOrder, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutNormalOrder, @NonNull LinearLayout layoutNormalOrder2,
      @NonNull LinearLayout layoutOption, @NonNull LinearLayout layoutPremarket,
      @NonNull LinearLayout layoutTermofvalidity, @NonNull LinearLayout llConditionnalOrder,
      @NonNull LinearLayout rootLayout,
      @NonNull TextView tvAttachOrderPrice, @NonNull TextView tvAttachOrderPriceTips,
      @NonNull TextView tvConfirm, @NonNull TextView tvMaturity, @NonNull TextView tvOrderPriceKey,
      @NonNull TextView tvPremarket, @NonNull TextView tvPriceTips, @NonNull TextView tvStockAmount,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockName, @NonNull TextView tvStockNum,
      @NonNull TextView tvStockNumTips, @NonNull TextView tvStockPrice,
      @NonNull TextView tvStrike, @NonNull TextView tvTakeProfitPriceKey,
      @NonNull TextView tvTermofvalidity, @NonNull TextView tvTip, @NonNull TextView tvTradeType,
      @NonNull TextView tvTriggerCondition, @NonNull TextView tvWarningText,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.layoutAttachOrder = layoutAttachOrder;
    this.layoutCheck = layoutCheck;
    this.layoutNormalOrder = layoutNormalOrder;
    this.layoutNormalOrder2 = layoutNormalOrder2;
    this.layoutOption = layoutOption;
    this.layoutPremarket = layoutPremarket;
    this.layoutTermofvalidity = layoutTermofvalidity;
    this.llConditionnalOrder = llConditionnalOrder;
    this.rootLayout = rootLayout;
    this.tvAttachOrderPrice = tvAttachOrderPrice;
    this.tvAttachOrderPriceTips = tvAttachOrderPriceTips;
    this.tvConfirm = tvConfirm;
    this.tvMaturity = tvMaturity;
    this.tvOrderPriceKey = tvOrderPriceKey;
    this.tvPremarket = tvPremarket;
    this.tvPriceTips = tvPriceTips;
    this.tvStockAmount = tvStockAmount;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvStockNum = tvStockNum;
    this.tvStockNumTips = tvStockNumTips;
    this.tvStockPrice = tvStockPrice;
    this.tvStrike = tvStrike;
    this.tvTakeProfitPriceKey = tvTakeProfitPriceKey;
    this.tvTermofvalidity = tvTermofvalidity;
    this.tvTip = tvTip;
    this.tvTradeType = tvTradeType;
    this.tvTriggerCondition = tvTriggerCondition;
    this.tvWarningText = tvWarningText;
    this.tvWay = tvWay;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed more narrowly than the View the
   * interface asks for.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters from the layout file are not
   * resolved against any container, and the result is left detached for the caller to place, for
   * example as popup content.
   */
  @NonNull
  public static TradeConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeConfirmPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is left false here; with true, LayoutInflater would return the parent rather than the
    // inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(AppResources.LayoutRes.layout_trade_confirm_popupwindow, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached, so the lookups
    // are the same in both cases.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required child that is missing, and fails with a
   * cast error if the root is not a LinearLayout.
   */
  @NonNull
  public static TradeConfirmPopupBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw after it; a full pass
    // returns from inside the block, so the code after the block runs only on failure.
    missingId: {
      // The lookup order decides which id is reported: if both cb_agree and tv_way were absent, id
      // would still hold cb_agree when the break happens, and only that name would appear in the
      // message.
      id = AppResources.IdRes.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_attach_order;
      LinearLayout layoutAttachOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_normal_order;
      LinearLayout layoutNormalOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_normal_order2;
      LinearLayout layoutNormalOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalOrder2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_premarket;
      LinearLayout layoutPremarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremarket == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_termofvalidity;
      LinearLayout layoutTermofvalidity = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermofvalidity == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_conditionnal_order;
      LinearLayout llConditionnalOrder = ViewBindings.findChildViewById(rootView, id);
      if (llConditionnalOrder == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so no id is set and there is no break
      // here; a root of another type fails at this cast rather than with the missing-view message.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_attach_order_price;
      TextView tvAttachOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachOrderPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_attach_order_price_tips;
      TextView tvAttachOrderPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachOrderPriceTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_maturity;
      TextView tvMaturity = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturity == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_price_key;
      TextView tvOrderPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPriceKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_premarket;
      TextView tvPremarket = ViewBindings.findChildViewById(rootView, id);
      if (tvPremarket == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price_tips;
      TextView tvPriceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_amount;
      TextView tvStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_num;
      TextView tvStockNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNum == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_num_tips;
      TextView tvStockNumTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNumTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_price;
      TextView tvStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_strike;
      TextView tvStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvStrike == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_take_profit_price_key;
      TextView tvTakeProfitPriceKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeProfitPriceKey == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_termofvalidity;
      TextView tvTermofvalidity = ViewBindings.findChildViewById(rootView, id);
      if (tvTermofvalidity == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_trade_type;
      TextView tvTradeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeType == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_trigger_condition;
      TextView tvTriggerCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerCondition == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_warning_text;
      TextView tvWarningText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the private root returned by getRoot and once as the
      // public rootLayout field.
      return new TradeConfirmPopupBinding(rootLayout, cbAgree, layoutAttachOrder,
          layoutCheck, layoutNormalOrder, layoutNormalOrder2, layoutOption, layoutPremarket,
          layoutTermofvalidity, llConditionnalOrder, rootLayout, tvAttachOrderPrice,
          tvAttachOrderPriceTips, tvConfirm, tvMaturity, tvOrderPriceKey, tvPremarket,
          tvPriceTips, tvStockAmount, tvStockCode, tvStockName, tvStockNum, tvStockNumTips,
          tvStockPrice, tvStrike, tvTakeProfitPriceKey, tvTermofvalidity, tvTip, tvTradeType,
          tvTriggerCondition, tvWarningText, tvWay);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_way is reported by
    // its full resource name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that a layout lacking a required view fails here, when the
    // binding is built, rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
