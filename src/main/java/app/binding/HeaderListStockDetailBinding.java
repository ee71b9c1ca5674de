/*
 * Binds the header_list_stock_detail layout to typed view references. inflate builds the view tree
 * from that layout resource and passes its root to bind. bind looks up each required child by id,
 * in a fixed order, and packs the results into one immutable holder. Three entries are nested
 * bindings built by the bind methods of other binding classes rather than plain views. Callers
 * either inflate a fresh tree or bind a tree they already hold. On both paths a missing child
 * stops construction with a NullPointerException that names its id, so a holder is returned only
 * when every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.text.GradientTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * or inflate and their references never change afterwards.
 */
public final class HeaderListStockDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * The first view bind looks up, so a tree lacking it reports fl_closelevel2ad no matter what
   * else is missing.
   */
  @NonNull
  public final FrameLayout flCloseLevel2ad;

  @NonNull
  public final ImageView ivKlineSelector;

  @NonNull
  public final ImageView ivLeftMove;

  @NonNull
  public final ImageView ivLevel2TipsClose;

  @NonNull
  public final ImageView ivLevel2TipsIcon;

  @NonNull
  public final ImageView ivQuotes;

  @NonNull
  public final ImageView ivRightMove;

  @NonNull
  public final RelativeLayout klineChart;

  @NonNull
  public final FrameLayout klineChartView;

  /**
   * Holds a nested binding, not a view: bind wraps the included view with
   * LayoutDailyDetailsBinding.bind, and that view's children are reached through this object.
   */
  @NonNull
  public final LayoutDailyDetailsBinding layoutDailyDetails;

  @NonNull
  public final ConstraintLayout layoutLevel2Tips;

  /**
   * Also a nested binding, built by TimelineDetailsBinding.bind from the view found at
   * layout_time_details.
   */
  @NonNull
  public final TimelineDetailsBinding layoutTimeDetails;

  /**
   * A nested binding built by StockBasicInfoBinding.bind from the view at ll_info, not the
   * LinearLayout the prefix might suggest.
   */
  @NonNull
  public final StockBasicInfoBinding llInfo;

  @NonNull
  public final LinearLayout llRgkline;

  @NonNull
  public final LinearLayout llStockInfoTop;

  @NonNull
  public final LinearLayout llTradinghalt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton rbKline;

  @NonNull
  public final RadioButton rbMonthKline;

  @NonNull
  public final RadioButton rbOtherKline;

  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final RadioButton rbWeekKline;

  @NonNull
  public final RadioGroup rgKline;

  @NonNull
  public final RelativeLayout rlLevel2ad;

  @NonNull
  public final ImageView strDelay;

  @NonNull
  public final ImageView strStockConnect;

  @NonNull
  public final ImageView strStockDerivative;

  @NonNull
  public final FrameLayout timeChart;

  /**
   * Typed as the custom GradientTextView, so the layout must declare that class or a subclass at
   * tv_change; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GradientTextView tvChange;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView tvFinancingTip;

  @NonNull
  public final TextView tvLevel2Tips;

  @NonNull
  public final TextView tvLevel2TipsBtn;

  @NonNull
  public final TextView tvLevel2ad;

  @NonNull
  public final ImageView tvMarginTip;

  @NonNull
  public final GradientTextView tvPrice;

  @NonNull
  public final GradientTextView tvRate;

  @NonNull
  public final TextView tvReason;

  /**
   * Typed as plain View, so any view class at v_level2_tips_divide satisfies bind; only its
   * absence fails.
   */
  @NonNull
  public final View vLevel2TipsDivide;

  /**
   * Private so that only bind can create a binding, after all lookups have succeeded; the
   * arguments are stored exactly as given, with no further checks.
   */
  private HeaderListStockDetailBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flCloseLevel2ad, @NonNull ImageView ivKlineSelector,
      @NonNull ImageView ivLeftMove, @NonNull ImageView ivLevel2TipsClose,
      @NonNull ImageView ivLevel2TipsIcon, @NonNull ImageView ivQuotes,
      @NonNull ImageView ivRightMove, @NonNull RelativeLayout klineChart,
      @NonNull FrameLayout klineChartView, @NonNull LayoutDailyDetailsBinding layoutDailyDetails,
      @NonNull ConstraintLayout layoutLevel2Tips,
      @NonNull TimelineDetailsBinding layoutTimeDetails, @NonNull StockBasicInfoBinding llInfo,
      @NonNull LinearLayout llRgkline, @NonNull LinearLayout llStockInfoTop,
      @NonNull LinearLayout llTradinghalt, @NonNull ProgressBar progressBar,
      @NonNull RadioButton rbKline, @NonNull RadioButton rbMonthKline,
      @NonNull RadioButton rbOtherKline, @NonNull RadioButton rbTime,
      @NonNull RadioButton rbWeekKline, @NonNull RadioGroup rgKline,
      @NonNull RelativeLayout rlLevel2ad, @NonNull ImageView strDelay,
      @NonNull ImageView strStockConnect, @NonNull ImageView strStockDerivative,
      @NonNull FrameLayout timeChart, @NonNull GradientTextView tvChange, @NonNull TextView tvDate,
      @NonNull ImageView tvFinancingTip, @NonNull TextView tvLevel2Tips,
      @NonNull TextView tvLevel2TipsBtn, @NonNull TextView tvLevel2ad,
      @NonNull ImageView tvMarginTip, @NonNull GradientTextView tvPrice,
      @NonNull GradientTextView tvRate, @NonNull TextView tvReason,
      @NonNull View vLevel2TipsDivide) {
    this.root = root;
    this.flCloseLevel2ad = flCloseLevel2ad;
    this.ivKlineSelector = ivKlineSelector;
    this.ivLeftMove = ivLeftMove;
    this.ivLevel2TipsClose = ivLevel2TipsClose;
    this.ivLevel2TipsIcon = ivLevel2TipsIcon;
    this.ivQuotes = ivQuotes;
    this.ivRightMove = ivRightMove;
    this.klineChart = klineChart;
    this.klineChartView = klineChartView;
    this.layoutDailyDetails = layoutDailyDetails;
    this.layoutLevel2Tips = layoutLevel2Tips;
    this.layoutTimeDetails = layoutTimeDetails;
    this.llInfo = llInfo;
    this.llRgkline = llRgkline;
    this.llStockInfoTop = llStockInfoTop;
    this.llTradinghalt = llTradinghalt;
    this.progressBar = progressBar;
    this.rbKline = rbKline;
    this.rbMonthKline = rbMonthKline;
    this.rbOtherKline = rbOtherKline;
    this.rbTime = rbTime;
    this.rbWeekKline = rbWeekKline;
    this.rgKline = rgKline;
    this.rlLevel2ad = rlLevel2ad;
    this.strDelay = strDelay;
    this.strStockConnect = strStockConnect;
    this.strStockDerivative = strStockDerivative;
    this.timeChart = timeChart;
    this.tvChange = tvChange;
    this.tvDate = tvDate;
    this.tvFinancingTip = tvFinancingTip;
    this.tvLevel2Tips = tvLevel2Tips;
    this.tvLevel2TipsBtn = tvLevel2TipsBtn;
    this.tvLevel2ad = tvLevel2ad;
    this.tvMarginTip = tvMarginTip;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvReason = tvReason;
    this.vLevel2TipsDivide = vLevel2TipsDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes have no
   * container to produce LayoutParams from.
   */
  @NonNull
  public static HeaderListStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent supplies LayoutParams for the root
    // while the attach step stays explicit below.
    View root = inflater.inflate(AppResources.LayoutRes.header_list_stock_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the root is added as the last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a lookup failure throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts the root of an already inflated header_list_stock_detail tree; a root that is not a
   * LinearLayout fails only at the cast, after all lookups.
   */
  @NonNull
  public static HeaderListStockDetailBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported below.
    int id;
    // Each failed lookup breaks out of this labeled block. Control leaves it normally only through
    // the return, so reaching the code after it means id holds the id of the view that was not
    // found.
    missingId: {
      id = AppResources.IdRes.fl_closelevel2ad;
      // findChildViewById is generic, so the cast to FrameLayout happens at this assignment; a
      // view of another class with this id throws ClassCastException instead of yielding null.
      FrameLayout flCloseLevel2ad = ViewBindings.findChildViewById(rootView, id);
      if (flCloseLevel2ad == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_kline_selector;
      ImageView ivKlineSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivKlineSelector == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_left_move;
      ImageView ivLeftMove = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftMove == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_level2_tips_close;
      ImageView ivLevel2TipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2TipsClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_level2_tips_icon;
      ImageView ivLevel2TipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2TipsIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_quotes;
      ImageView ivQuotes = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotes == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_right_move;
      ImageView ivRightMove = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMove == null) {
        break missingId;
      }

      id = AppResources.IdRes.kline_chart;
      RelativeLayout klineChart = ViewBindings.findChildViewById(rootView, id);
      if (klineChart == null) {
        break missingId;
      }

      id = AppResources.IdRes.kline_chart_view;
      FrameLayout klineChartView = ViewBindings.findChildViewById(rootView, id);
      if (klineChartView == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_daily_details;
      // Looked up as a plain View because only the nested binding needs the included layout's own
      // type.
      View layoutDailyDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDailyDetails == null) {
        break missingId;
      }
      // Any exception from LayoutDailyDetailsBinding.bind leaves this method at once: the later
      // ids are never checked and the report below does not run.
      LayoutDailyDetailsBinding binding_layoutDailyDetails = LayoutDailyDetailsBinding.bind(layoutDailyDetails);

      id = AppResources.IdRes.layout_level2_tips;
      ConstraintLayout layoutLevel2Tips = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel2Tips == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_time_details;
      View layoutTimeDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeDetails == null) {
        break missingId;
      }
      // Same pattern as above: the timeline nested binding is built before any of the views that
      // follow are looked up.
      TimelineDetailsBinding binding_layoutTimeDetails = TimelineDetailsBinding.bind(layoutTimeDetails);

      id = AppResources.IdRes.ll_info;
      View llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }
      // The view at ll_info is handed to StockBasicInfoBinding.bind; the field stores the
      // resulting binding, not this view.
      StockBasicInfoBinding binding_llInfo = StockBasicInfoBinding.bind(llInfo);

      id = AppResources.IdRes.ll_rgkline;
      LinearLayout llRgkline = ViewBindings.findChildViewById(rootView, id);
      if (llRgkline == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_stock_info_top;
      LinearLayout llStockInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (llStockInfoTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_tradinghalt;
      LinearLayout llTradinghalt = ViewBindings.findChildViewById(rootView, id);
      if (llTradinghalt == null) {
        break missingId;
      }

      id = AppResources.IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Each radio button is found by its own id under rootView, independently of the RadioGroup
      // found at rg_kline.
      id = AppResources.IdRes.rb_kline;
      RadioButton rbKline = ViewBindings.findChildViewById(rootView, id);
      if (rbKline == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_month_kline;
      RadioButton rbMonthKline = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthKline == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_other_kline;
      RadioButton rbOtherKline = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherKline == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_time;
      RadioButton rbTime = ViewBindings.findChildViewById(rootView, id);
      if (rbTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_week_kline;
      RadioButton rbWeekKline = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekKline == null) {
        break missingId;
      }

      id = AppResources.IdRes.rg_kline;
      RadioGroup rgKline = ViewBindings.findChildViewById(rootView, id);
      if (rgKline == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_level2ad;
      RelativeLayout rlLevel2ad = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel2ad == null) {
        break missingId;
      }

      id = AppResources.IdRes.str_delay;
      ImageView strDelay = ViewBindings.findChildViewById(rootView, id);
      if (strDelay == null) {
        break missingId;
      }

      id = AppResources.IdRes.str_stock_connect;
      ImageView strStockConnect = ViewBindings.findChildViewById(rootView, id);
      if (strStockConnect == null) {
        break missingId;
      }

      id = AppResources.IdRes.str_stock_derivative;
      ImageView strStockDerivative = ViewBindings.findChildViewById(rootView, id);
      if (strStockDerivative == null) {
        break missingId;
      }

      id = AppResources.IdRes.time_chart;
      FrameLayout timeChart = ViewBindings.findChildViewById(rootView, id);
      if (timeChart == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_change;
      GradientTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_financing_tip;
      ImageView tvFinancingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFinancingTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_level2_tips;
      TextView tvLevel2Tips = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Tips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_level2_tips_btn;
      TextView tvLevel2TipsBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2TipsBtn == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_level2ad;
      TextView tvLevel2ad = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2ad == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_margin_tip;
      ImageView tvMarginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      GradientTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rate;
      GradientTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds does control reach the return that builds the
      // holder.
      id = AppResources.IdRes.v_level2_tips_divide;
      View vLevel2TipsDivide = ViewBindings.findChildViewById(rootView, id);
      if (vLevel2TipsDivide == null) {
        break missingId;
      }

      // The cast of rootView happens only here. For example, a FrameLayout root that has every
      // child still passes each lookup and then fails with ClassCastException on this line.
      return new HeaderListStockDetailBinding((LinearLayout) rootView, flCloseLevel2ad,
          ivKlineSelector, ivLeftMove, ivLevel2TipsClose, ivLevel2TipsIcon, ivQuotes, ivRightMove,
          klineChart, klineChartView, binding_layoutDailyDetails, layoutLevel2Tips,
          binding_layoutTimeDetails, binding_llInfo, llRgkline, llStockInfoTop, llTradinghalt,
          progressBar, rbKline, rbMonthKline, rbOtherKline, rbTime, rbWeekKline, rgKline,
          rlLevel2ad, strDelay, strStockConnect, strStockDerivative, timeChart, tvChange, tvDate,
          tvFinancingTip, tvLevel2Tips, tvLevel2TipsBtn, tvLevel2ad, tvMarginTip, tvPrice, tvRate,
          tvReason, vLevel2TipsDivide);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_date is reported
    // with a name ending in :id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException rather than a dedicated type, so callers that
    // want to handle it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
