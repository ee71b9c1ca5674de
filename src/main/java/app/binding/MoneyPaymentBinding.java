/*
 * Wraps the activity_money_payment layout, whose root must be a LinearLayout, in a binding that
 * exposes twenty-five child views as final fields. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass a root that is already inflated
 * straight to bind. bind looks each id up in a fixed order, stops at the first one missing, and
 * throws with that id's resource name; it calls the private constructor only when all twenty-five
 * are found. The fields never change after construction, so a binding stays tied to the one view
 * tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view; the fields are public and final, so callers read them
 * directly but cannot reassign them.
 */
public final class MoneyPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmPayment;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final FrameLayout flChoose;

  @NonNull
  public final ImageView ivAgreeProtocol;

  @NonNull
  public final ImageView ivChooseAlipay;

  @NonNull
  public final ImageView ivChooseWeixin;

  @NonNull
  public final ImageView ivMounth;

  @NonNull
  public final ImageView ivObtainBroker;

  @NonNull
  public final ImageView ivSeason;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llWeixinpay;

  @NonNull
  public final RelativeLayout rlMounth;

  @NonNull
  public final RelativeLayout rlSeason;

  @NonNull
  public final RelativeLayout rlYear;

  @NonNull
  public final TextView tvAgreeProtocol;

  @NonNull
  public final TextView tvGlobal;

  @NonNull
  public final TextView tvGoldMounth;

  @NonNull
  public final TextView tvGoldSeason;

  @NonNull
  public final TextView tvGoldYear;

  @NonNull
  public final TextView tvMainland;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvServicePeriodEnd;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments must arrive in the same order as the field list, and each parameter is a view that
   * bind has already checked for null.
   */
  private MoneyPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirmPayment,
      @NonNull FrameLayout contentView, @NonNull FrameLayout flChoose,
      @NonNull ImageView ivAgreeProtocol, @NonNull ImageView ivChooseAlipay,
      @NonNull ImageView ivChooseWeixin, @NonNull ImageView ivMounth,
      @NonNull ImageView ivObtainBroker, @NonNull ImageView ivSeason, @NonNull ImageView ivYear,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llChoose,
      @NonNull LinearLayout llWeixinpay, @NonNull RelativeLayout rlMounth,
      @NonNull RelativeLayout rlSeason, @NonNull RelativeLayout rlYear,
      @NonNull TextView tvAgreeProtocol, @NonNull TextView tvGlobal, @NonNull TextView tvGoldMounth,
      @NonNull TextView tvGoldSeason, @NonNull TextView tvGoldYear, @NonNull TextView tvMainland,
      @NonNull TextView tvProductName, @NonNull TextView tvServicePeriodEnd,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnConfirmPayment = btnConfirmPayment;
    this.contentView = contentView;
    this.flChoose = flChoose;
    this.ivAgreeProtocol = ivAgreeProtocol;
    this.ivChooseAlipay = ivChooseAlipay;
    this.ivChooseWeixin = ivChooseWeixin;
    this.ivMounth = ivMounth;
    this.ivObtainBroker = ivObtainBroker;
    this.ivSeason = ivSeason;
    this.ivYear = ivYear;
    this.llAlipay = llAlipay;
    this.llChoose = llChoose;
    this.llWeixinpay = llWeixinpay;
    this.rlMounth = rlMounth;
    this.rlSeason = rlSeason;
    this.rlYear = rlYear;
    this.tvAgreeProtocol = tvAgreeProtocol;
    this.tvGlobal = tvGlobal;
    this.tvGoldMounth = tvGoldMounth;
    this.tvGoldSeason = tvGoldSeason;
    this.tvGoldYear = tvGoldYear;
    this.tvMainland = tvMainland;
    this.tvProductName = tvProductName;
    this.tvServicePeriodEnd = tvServicePeriodEnd;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed more narrowly than View, which the
    // ViewBinding contract allows.
    return rootView;
  }

  @NonNull
  public static MoneyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root carries no layout parameters
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself rather
    // than parent; when attaching is asked for, it is done by hand on the next lines.
    View root = inflater.inflate(AppResources.LayoutRes.activity_money_payment, parent, false);
    // Passing attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static MoneyPaymentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the throw below can name it.
    int id;
    // Lookups run in field order, and a null from any of them breaks out of the labelled block
    // before the constructor call.
    missingId: {
      // Each local assumes the view has this type. A view with the right id but another type throws
      // ClassCastException here instead of being reported as missing.
      id = AppResources.IdRes.btn_confirm_payment;
      Button btnConfirmPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPayment == null) {
        break missingId;
      }

      id = AppResources.IdRes.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.fl_choose;
      FrameLayout flChoose = ViewBindings.findChildViewById(rootView, id);
      if (flChoose == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_agree_protocol;
      ImageView ivAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeProtocol == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_choose_alipay;
      ImageView ivChooseAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAlipay == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_choose_weixin;
      ImageView ivChooseWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseWeixin == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_mounth;
      ImageView ivMounth = ViewBindings.findChildViewById(rootView, id);
      if (ivMounth == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_obtain_broker;
      ImageView ivObtainBroker = ViewBindings.findChildViewById(rootView, id);
      if (ivObtainBroker == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_season;
      ImageView ivSeason = ViewBindings.findChildViewById(rootView, id);
      if (ivSeason == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_year;
      ImageView ivYear = ViewBindings.findChildViewById(rootView, id);
      if (ivYear == null) {
        break missingId;
      }

      // Example: if iv_year is found but ll_alipay is not, id is left at ll_alipay, the remaining
      // fourteen lookups never run, and the exception names ll_alipay.
      id = AppResources.IdRes.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_weixinpay;
      LinearLayout llWeixinpay = ViewBindings.findChildViewById(rootView, id);
      if (llWeixinpay == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_mounth;
      RelativeLayout rlMounth = ViewBindings.findChildViewById(rootView, id);
      if (rlMounth == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_season;
      RelativeLayout rlSeason = ViewBindings.findChildViewById(rootView, id);
      if (rlSeason == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_year;
      RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
      if (rlYear == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_agree_protocol;
      TextView tvAgreeProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeProtocol == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_global;
      TextView tvGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvGlobal == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_gold_mounth;
      TextView tvGoldMounth = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldMounth == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_gold_season;
      TextView tvGoldSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldSeason == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_gold_year;
      TextView tvGoldYear = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldYear == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_mainland;
      TextView tvMainland = ViewBindings.findChildViewById(rootView, id);
      if (tvMainland == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_service_period_end;
      TextView tvServicePeriodEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePeriodEnd == null) {
        break missingId;
      }

      // tv_tips is the last check; getting past it means all twenty-five views exist under
      // rootView.
      id = AppResources.IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; passing another root type to bind throws
      // ClassCastException rather than the missing-view error.
      return new MoneyPaymentBinding((LinearLayout) rootView, btnConfirmPayment, contentView,
          flChoose, ivAgreeProtocol, ivChooseAlipay, ivChooseWeixin, ivMounth, ivObtainBroker,
          ivSeason, ivYear, llAlipay, llChoose, llWeixinpay, rlMounth, rlSeason, rlYear,
          tvAgreeProtocol, tvGlobal, tvGoldMounth, tvGoldSeason, tvGoldYear, tvMainland,
          tvProductName, tvServicePeriodEnd, tvTips);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/tv_tips, so the
    // message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks a missing required view, so callers never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
