/*
 * Binds the activity_stock_early_warning layout to typed fields, so callers reach its views
 * without searching by id. Both inflate methods build the tree from that layout and pass its root
 * to bind, which can also wrap a tree inflated elsewhere. bind finds each required id below the
 * root in a fixed order and passes the results to the private constructor, so a binding exists
 * only when all thirty views were found. Every field is a direct view reference with no nested
 * binding, and the root must be a LinearLayout. A missing id aborts with a NullPointerException
 * naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockEarlyWarningBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that type, and only after every
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityTitle;

  /**
   * bind looks this view up under id common_title_id, so the field name does not match its id.
   */
  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final EditText etStockDayDownto;

  @NonNull
  public final EditText etStockDayUpto;

  @NonNull
  public final EditText etStockPriceDownto;

  @NonNull
  public final EditText etStockPriceUpto;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivImportantInfo;

  @NonNull
  public final ImageView ivStockDayDownto;

  @NonNull
  public final ImageView ivStockDayUpto;

  @NonNull
  public final ImageView ivStockPriceDownto;

  @NonNull
  public final ImageView ivStockPriceUpto;

  @NonNull
  public final ImageView ivStockWarning;

  @NonNull
  public final LinearLayout llConcern;

  @NonNull
  public final LinearLayout llStockInfo;

  @NonNull
  public final LinearLayout llWarningFrequency;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvFallpercent;

  @NonNull
  public final TextView tvLatestPrice;

  @NonNull
  public final TextView tvLatestRiseFall;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvMoneyType0;

  @NonNull
  public final TextView tvMoneyType1;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvRisepercent;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvWarningFrequency;

  /**
   * Only bind calls the constructor, passing views in field order. It makes no checks of its own
   * because bind has already rejected any missing view.
   */
  private StockEarlyWarningBinding(@NonNull LinearLayout rootView, @NonNull TextView activityTitle,
      @NonNull FrameLayout commonTitle, @NonNull EditText etStockDayDownto,
      @NonNull EditText etStockDayUpto, @NonNull EditText etStockPriceDownto,
      @NonNull EditText etStockPriceUpto, @NonNull ImageButton ibBack,
      @NonNull ImageView ivImportantInfo, @NonNull ImageView ivStockDayDownto,
      @NonNull ImageView ivStockDayUpto, @NonNull ImageView ivStockPriceDownto,
      @NonNull ImageView ivStockPriceUpto, @NonNull ImageView ivStockWarning,
      @NonNull LinearLayout llConcern, @NonNull LinearLayout llStockInfo,
      @NonNull LinearLayout llWarningFrequency, @NonNull ProgressBar progressBar3,
      @NonNull ImageButton refresh, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvFallpercent, @NonNull TextView tvLatestPrice,
      @NonNull TextView tvLatestRiseFall, @NonNull TextView tvLeftLabel,
      @NonNull TextView tvMoneyType0, @NonNull TextView tvMoneyType1,
      @NonNull TextView tvRightLabel, @NonNull TextView tvRisepercent,
      @NonNull TextView tvStockName, @NonNull TextView tvSubtitle,
      @NonNull TextView tvWarningFrequency) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.commonTitle = commonTitle;
    this.etStockDayDownto = etStockDayDownto;
    this.etStockDayUpto = etStockDayUpto;
    this.etStockPriceDownto = etStockPriceDownto;
    this.etStockPriceUpto = etStockPriceUpto;
    this.ibBack = ibBack;
    this.ivImportantInfo = ivImportantInfo;
    this.ivStockDayDownto = ivStockDayDownto;
    this.ivStockDayUpto = ivStockDayUpto;
    this.ivStockPriceDownto = ivStockPriceDownto;
    this.ivStockPriceUpto = ivStockPriceUpto;
    this.ivStockWarning = ivStockWarning;
    this.llConcern = llConcern;
    this.llStockInfo = llStockInfo;
    this.llWarningFrequency = llWarningFrequency;
    this.progressBar3 = progressBar3;
    this.refresh = refresh;
    this.titleBar = titleBar;
    this.tvFallpercent = tvFallpercent;
    this.tvLatestPrice = tvLatestPrice;
    this.tvLatestRiseFall = tvLatestRiseFall;
    this.tvLeftLabel = tvLeftLabel;
    this.tvMoneyType0 = tvMoneyType0;
    this.tvMoneyType1 = tvMoneyType1;
    this.tvRightLabel = tvRightLabel;
    this.tvRisepercent = tvRisepercent;
    this.tvStockName = tvStockName;
    this.tvSubtitle = tvSubtitle;
    this.tvWarningFrequency = tvWarningFrequency;
  }

  /**
   * Returns the LinearLayout root stored by the constructor. After the no-parent inflate, this is
   * the view the caller must place into a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root comes back detached, and its layout_
   * attributes get no parent-based params.
   */
  @NonNull
  public static StockEarlyWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockEarlyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(AppResources.LayoutRes.activity_stock_early_warning, parent, false);
    // Attaching happens here, before bind, so with attachToParent the root stays in the parent
    // even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first missing id ends the search, so fixing one missing view can reveal
   * another further down the list. If the root is not a ViewGroup, findChildViewById finds
   * nothing, so the first id, activity_title, is the one reported.
   */
  @NonNull
  public static StockEarlyWarningBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A new required view needs the same steps: set id, look the view up, break on null, and add
      // a constructor argument in field order.
      id = AppResources.IdRes.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      // A FrameLayout is expected under common_title_id. A view of another type under this id
      // fails the assignment with a ClassCastException rather than reaching the throw below.
      id = AppResources.IdRes.common_title_id;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_stock_day_downto;
      EditText etStockDayDownto = ViewBindings.findChildViewById(rootView, id);
      if (etStockDayDownto == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_stock_day_upto;
      EditText etStockDayUpto = ViewBindings.findChildViewById(rootView, id);
      if (etStockDayUpto == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_stock_price_downto;
      EditText etStockPriceDownto = ViewBindings.findChildViewById(rootView, id);
      if (etStockPriceDownto == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_stock_price_upto;
      EditText etStockPriceUpto = ViewBindings.findChildViewById(rootView, id);
      if (etStockPriceUpto == null) {
        break missingId;
      }

      id = AppResources.IdRes.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_important_info;
      ImageView ivImportantInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivImportantInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_stock_day_downto;
      ImageView ivStockDayDownto = ViewBindings.findChildViewById(rootView, id);
      if (ivStockDayDownto == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_stock_day_upto;
      ImageView ivStockDayUpto = ViewBindings.findChildViewById(rootView, id);
      if (ivStockDayUpto == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_stock_price_downto;
      ImageView ivStockPriceDownto = ViewBindings.findChildViewById(rootView, id);
      if (ivStockPriceDownto == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_stock_price_upto;
      ImageView ivStockPriceUpto = ViewBindings.findChildViewById(rootView, id);
      if (ivStockPriceUpto == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_stock_warning;
      ImageView ivStockWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivStockWarning == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_concern;
      LinearLayout llConcern = ViewBindings.findChildViewById(rootView, id);
      if (llConcern == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_stock_info;
      LinearLayout llStockInfo = ViewBindings.findChildViewById(rootView, id);
      if (llStockInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_warning_frequency;
      LinearLayout llWarningFrequency = ViewBindings.findChildViewById(rootView, id);
      if (llWarningFrequency == null) {
        break missingId;
      }

      id = AppResources.IdRes.progress_bar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = AppResources.IdRes.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_fallpercent;
      TextView tvFallpercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFallpercent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_latest_price;
      TextView tvLatestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_latest_rise_fall;
      TextView tvLatestRiseFall = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestRiseFall == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_left_label;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_money_type_0;
      TextView tvMoneyType0 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType0 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_money_type_1;
      TextView tvMoneyType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyType1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_right_label;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_risepercent;
      TextView tvRisepercent = ViewBindings.findChildViewById(rootView, id);
      if (tvRisepercent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, all thirty child views are present.
      id = AppResources.IdRes.tv_warning_frequency;
      TextView tvWarningFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningFrequency == null) {
        break missingId;
      }

      // Every local is non-null here, and the LinearLayout cast is the only check left, throwing a
      // ClassCastException for another root type.
      return new StockEarlyWarningBinding((LinearLayout) rootView, activityTitle, commonTitle,
          etStockDayDownto, etStockDayUpto, etStockPriceDownto, etStockPriceUpto, ibBack,
          ivImportantInfo, ivStockDayDownto, ivStockDayUpto, ivStockPriceDownto, ivStockPriceUpto,
          ivStockWarning, llConcern, llStockInfo, llWarningFrequency, progressBar3, refresh,
          titleBar, tvFallpercent, tvLatestPrice, tvLatestRiseFall, tvLeftLabel, tvMoneyType0,
          tvMoneyType1, tvRightLabel, tvRisepercent, tvStockName, tvSubtitle, tvWarningFrequency);
    }
    // Reachable only through a break, with id still holding the failed lookup's value.
    // getResourceName gives the full name, for example one ending in id/tv_subtitle when that view
    // is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException carrying that name, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
