/*
 * Holds typed references to every required view of the market prediction layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each required child by its resource id in a fixed order and stops at the first one
 * that is absent, throwing an exception that names that id. Only when all are found does it call
 * the private constructor, which stores them in final fields. The binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.CustomDigitalClock;
import com.ixsaren.jcstock.view.PagingEnabledLoadThreePagesViewPager;
import com.meg7.widget.CustomShapeImageView;

/**
 * Instances come only from bind, since the constructor is private. Fields map one to one onto the
 * layout's required views, so adding a view means adding a field, a constructor parameter, a
 * lookup in bind and an argument in the final constructor call, all kept in matching order.
 */
public final class MarketPredictBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; it is private, so callers reach it through the
   * ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final Button btFall;

  @NonNull
  public final Button btFlat;

  @NonNull
  public final Button btRise;

  @NonNull
  public final ImageView imExpression;

  @NonNull
  public final TextView indexResultString;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final LinearLayout llMyPredictResult;

  @NonNull
  public final LinearLayout llRiseFlatPredict;

  @NonNull
  public final TextView marketContestRules;

  /**
   * Not looked up by id: bind fills it with the same cast root object it passes as rootView, so it
   * refers to the root layout itself rather than a child.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final CustomShapeImageView myAvatar;

  @NonNull
  public final TextView myPredictResult;

  @NonNull
  public final PagingEnabledLoadThreePagesViewPager pager;

  @NonNull
  public final PieChart predictPiechart;

  @NonNull
  public final TextView predictResult;

  @NonNull
  public final RadioButton rbMonthRankingLabel;

  @NonNull
  public final RadioButton rbQuarterRankingLabel;

  @NonNull
  public final RadioButton rbWeekRankingLabel;

  @NonNull
  public final TextView resultDes;

  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final RelativeLayout rlMyRanking;

  @NonNull
  public final RelativeLayout rlPredictPiechart;

  /**
   * Typed as the pull-to-refresh scroll view class, so the view with this id must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PullToRefreshScrollView scrollView;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvCurrankingMonth;

  @NonNull
  public final TextView tvCurrankingQuarter;

  @NonNull
  public final TextView tvCurrankingWeek;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGreenFall;

  @NonNull
  public final TextView tvGreyFlat;

  @NonNull
  public final TextView tvParticipantsNumber;

  /**
   * Declared as CustomDigitalClock rather than TextView, so the layout view with this id must be
   * of that class, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomDigitalClock tvPredictionEndTime;

  @NonNull
  public final TextView tvRedRise;

  @NonNull
  public final TextView tvTimePredict;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only stores the references and does no lookups or checks, relying on bind to have resolved
   * every argument first.
   */
  private MarketPredictBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull Button btFall, @NonNull Button btFlat,
      @NonNull Button btRise, @NonNull ImageView imExpression, @NonNull TextView indexResultString,
      @NonNull ImageView ivSelector, @NonNull LinearLayout llMyPredictResult,
      @NonNull LinearLayout llRiseFlatPredict, @NonNull TextView marketContestRules,
      @NonNull LinearLayout contentRoot, @NonNull CustomShapeImageView myAvatar,
      @NonNull TextView myPredictResult, @NonNull PagingEnabledLoadThreePagesViewPager pager,
      @NonNull PieChart predictPiechart, @NonNull TextView predictResult,
      @NonNull RadioButton rbMonthRankingLabel, @NonNull RadioButton rbQuarterRankingLabel,
      @NonNull RadioButton rbWeekRankingLabel, @NonNull TextView resultDes, @NonNull RadioGroup rgOptions,
      @NonNull RelativeLayout rlMyRanking, @NonNull RelativeLayout rlPredictPiechart,
      @NonNull PullToRefreshScrollView scrollView, @NonNull TextView tvCoinAmount,
      @NonNull TextView tvCurrankingMonth, @NonNull TextView tvCurrankingQuarter,
      @NonNull TextView tvCurrankingWeek, @NonNull TextView tvEndTime, @NonNull TextView tvGreenFall,
      @NonNull TextView tvGreyFlat, @NonNull TextView tvParticipantsNumber,
      @NonNull CustomDigitalClock tvPredictionEndTime, @NonNull TextView tvRedRise,
      @NonNull TextView tvTimePredict, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.btFall = btFall;
    this.btFlat = btFlat;
    this.btRise = btRise;
    this.imExpression = imExpression;
    this.indexResultString = indexResultString;
    this.ivSelector = ivSelector;
    this.llMyPredictResult = llMyPredictResult;
    this.llRiseFlatPredict = llRiseFlatPredict;
    this.marketContestRules = marketContestRules;
    this.contentRoot = contentRoot;
    this.myAvatar = myAvatar;
    this.myPredictResult = myPredictResult;
    this.pager = pager;
    this.predictPiechart = predictPiechart;
    this.predictResult = predictResult;
    this.rbMonthRankingLabel = rbMonthRankingLabel;
    this.rbQuarterRankingLabel = rbQuarterRankingLabel;
    this.rbWeekRankingLabel = rbWeekRankingLabel;
    this.resultDes = resultDes;
    this.rgOptions = rgOptions;
    this.rlMyRanking = rlMyRanking;
    this.rlPredictPiechart = rlPredictPiechart;
    this.scrollView = scrollView;
    this.tvCoinAmount = tvCoinAmount;
    this.tvCurrankingMonth = tvCurrankingMonth;
    this.tvCurrankingQuarter = tvCurrankingQuarter;
    this.tvCurrankingWeek = tvCurrankingWeek;
    this.tvEndTime = tvEndTime;
    this.tvGreenFall = tvGreenFall;
    this.tvGreyFlat = tvGreyFlat;
    this.tvParticipantsNumber = tvParticipantsNumber;
    this.tvPredictionEndTime = tvPredictionEndTime;
    this.tvRedRise = tvRedRise;
    this.tvTimePredict = tvTimePredict;
    this.tvUsername = tvUsername;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketPredictBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params against, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketPredictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when the caller asks to attach. Supplying parent still lets the
    // inflater build layout params for it, while adding the view by hand below keeps the returned
    // view the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(AppResources.LayoutRes.activity_market_predict, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketPredictBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block is the single exit for every failed lookup: a break skips the return at
    // its end and falls through to the throw after it.
    missingId: {
      id = AppResources.IdRes.bottom_button_layout;
      // findChildViewById looks in the root's children and their descendants, so each view may sit
      // at any depth below the root.
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.bt_fall;
      Button btFall = ViewBindings.findChildViewById(rootView, id);
      if (btFall == null) {
        break missingId;
      }

      id = AppResources.IdRes.bt_flat;
      Button btFlat = ViewBindings.findChildViewById(rootView, id);
      if (btFlat == null) {
        break missingId;
      }

      id = AppResources.IdRes.bt_rise;
      Button btRise = ViewBindings.findChildViewById(rootView, id);
      if (btRise == null) {
        break missingId;
      }

      id = AppResources.IdRes.im_expression;
      ImageView imExpression = ViewBindings.findChildViewById(rootView, id);
      if (imExpression == null) {
        break missingId;
      }

      id = AppResources.IdRes.index_result_string;
      TextView indexResultString = ViewBindings.findChildViewById(rootView, id);
      if (indexResultString == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_my_predict_result;
      LinearLayout llMyPredictResult = ViewBindings.findChildViewById(rootView, id);
      if (llMyPredictResult == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_rise_flat_predict;
      LinearLayout llRiseFlatPredict = ViewBindings.findChildViewById(rootView, id);
      if (llRiseFlatPredict == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_contest_rules;
      TextView marketContestRules = ViewBindings.findChildViewById(rootView, id);
      if (marketContestRules == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, and id is not changed, so a root that is not
      // a LinearLayout fails at this step with a ClassCastException rather than the missing-view
      // exception.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = AppResources.IdRes.my_avatar;
      CustomShapeImageView myAvatar = ViewBindings.findChildViewById(rootView, id);
      if (myAvatar == null) {
        break missingId;
      }

      id = AppResources.IdRes.my_predict_result;
      TextView myPredictResult = ViewBindings.findChildViewById(rootView, id);
      if (myPredictResult == null) {
        break missingId;
      }

      id = AppResources.IdRes.pager;
      PagingEnabledLoadThreePagesViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = AppResources.IdRes.predict_piechart;
      PieChart predictPiechart = ViewBindings.findChildViewById(rootView, id);
      if (predictPiechart == null) {
        break missingId;
      }

      id = AppResources.IdRes.predict_result;
      TextView predictResult = ViewBindings.findChildViewById(rootView, id);
      if (predictResult == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_month_ranking_label;
      RadioButton rbMonthRankingLabel = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthRankingLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_quarter_ranking_label;
      RadioButton rbQuarterRankingLabel = ViewBindings.findChildViewById(rootView, id);
      if (rbQuarterRankingLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_week_ranking_label;
      RadioButton rbWeekRankingLabel = ViewBindings.findChildViewById(rootView, id);
      if (rbWeekRankingLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.result_des;
      TextView resultDes = ViewBindings.findChildViewById(rootView, id);
      if (resultDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.rg_options;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_my_Ranking;
      RelativeLayout rlMyRanking = ViewBindings.findChildViewById(rootView, id);
      if (rlMyRanking == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_predict_piechart;
      RelativeLayout rlPredictPiechart = ViewBindings.findChildViewById(rootView, id);
      if (rlPredictPiechart == null) {
        break missingId;
      }

      id = AppResources.IdRes.scrollView;
      PullToRefreshScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_coin_amount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_curranking_month;
      TextView tvCurrankingMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrankingMonth == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_curranking_quarter;
      TextView tvCurrankingQuarter = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrankingQuarter == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_curranking_week;
      TextView tvCurrankingWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrankingWeek == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_green_fall;
      TextView tvGreenFall = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenFall == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_grey_flat;
      TextView tvGreyFlat = ViewBindings.findChildViewById(rootView, id);
      if (tvGreyFlat == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_participants_number;
      TextView tvParticipantsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsNumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_prediction_end_time;
      CustomDigitalClock tvPredictionEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictionEndTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_red_rise;
      TextView tvRedRise = ViewBindings.findChildViewById(rootView, id);
      if (tvRedRise == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time_predict;
      TextView tvTimePredict = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePredict == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, giving the same object as contentRoot.
      return new MarketPredictBinding((LinearLayout) rootView, bottomButtonLayout, btFall, btFlat,
          btRise, imExpression, indexResultString, ivSelector, llMyPredictResult, llRiseFlatPredict,
          marketContestRules, contentRoot, myAvatar, myPredictResult, pager, predictPiechart,
          predictResult, rbMonthRankingLabel, rbQuarterRankingLabel, rbWeekRankingLabel, resultDes,
          rgOptions, rlMyRanking, rlPredictPiechart, scrollView, tvCoinAmount, tvCurrankingMonth,
          tvCurrankingQuarter, tvCurrankingWeek, tvEndTime, tvGreenFall, tvGreyFlat,
          tvParticipantsNumber, tvPredictionEndTime, tvRedRise, tvTimePredict, tvUsername);
    }
    // Runs only after a break, when id holds the id whose lookup returned null; getResourceName
    // turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, so a missing layout view
    // surfaces as a null failure that names the id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
