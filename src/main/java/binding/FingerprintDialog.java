/*
 * Inflates the layout AppResources.LayoutRes.activity_buysell_trade2025 and gathers typed
 * references to its named child views, so callers use fields instead of repeated lookups. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up every required
 * ID in a fixed order inside one labeled block and, only when all are found, passes them to the
 * private constructor, which stores them in final fields. The first ID that matches no view stops
 * the lookups, and bind throws a NullPointerException naming that ID's resource, so a partly
 * filled instance is never returned. The view under layout_grid_detail is wrapped in its own
 * GridDetailBinding, and the root RelativeLayout is stored twice, as the private rootView and as
 * the public rootContainer.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.base.view.HandicapView2;
import com.google.android.material.appbar.AppBarLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.hktrade.trade.keyboard.TradeKeyBoard;
import com.ixsaren.jcstock.view.BuySellTabView;
import com.ixsaren.jcstock.view.TradePlusMinusEditView;
import com.ixsaren.jcstock.view.tablayout.JcTabLayout;

import app.binding.GridDetailBinding;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so outside code gets instances only through bind or the inflate overloads. An instance
 * holds nothing beyond the view references fixed at construction.
 */
public final class FingerprintDialog implements ViewBinding {
  /**
   * Private root of the inflated tree, returned by getRoot. It is the same object that
   * rootContainer points to, because bind casts its one rootView argument for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * app_bar_layout is the first ID bind checks, so a layout lacking it fails before any other
   * lookup, and the exception names this ID.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as TextView, so the view under btn_cancel_all may be any TextView subclass, Button
   * included, without a cast failure in bind.
   */
  @NonNull
  public final TextView btnCancelAll;

  @NonNull
  public final FrameLayout commonTitleLayout;

  /**
   * A ConstraintLayout Guideline is a positioning helper that draws nothing. bind still requires
   * it like every other field, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Looked up under the all-lowercase ID handicapview and typed as HandicapView2. If a view with
   * that ID has another class, bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final HandicapView2 handicapView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibTradeSetting;

  @NonNull
  public final ImageView imgValiddateArrow;

  @NonNull
  public final ImageView ivAttachOrder;

  @NonNull
  public final ImageView ivCodeChange;

  @NonNull
  public final ImageView ivFollowPrice;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final ImageView ivOrderprice;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSpread;

  @NonNull
  public final ImageView ivTriggerprice;

  @NonNull
  public final ConstraintLayout layoutAttachOrder;

  @NonNull
  public final ConstraintLayout layoutAttachOrder2;

  @NonNull
  public final ConstraintLayout layoutBuySellDir;

  @NonNull
  public final ConstraintLayout layoutBuysellCount;

  @NonNull
  public final LinearLayout layoutCode;

  /**
   * Holds a nested binding rather than a view. bind finds the view under layout_grid_detail and
   * passes it to GridDetailBinding.bind, so the views inside that section are reached through this
   * object.
   */
  @NonNull
  public final GridDetailBinding layoutGridDetail;

  @NonNull
  public final ConstraintLayout layoutOrderamount;

  @NonNull
  public final ConstraintLayout layoutOrderprice;

  @NonNull
  public final ConstraintLayout layoutPremarket;

  @NonNull
  public final ConstraintLayout layoutRatio;

  @NonNull
  public final ConstraintLayout layoutSpread;

  @NonNull
  public final LinearLayout layoutStocks;

  @NonNull
  public final ConstraintLayout layoutTriggerprice;

  @NonNull
  public final ConstraintLayout layoutValiddate;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * bind only checks that this ViewPager2 exists and sets no adapter on it. Whoever owns this
   * binding must attach one before any page is shown.
   */
  @NonNull
  public final ViewPager2 pager;

  /**
   * Not a child view. bind fills it by casting rootView itself instead of looking up an ID, so no
   * ID check guards it, and it is the same object as the private rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Despite its name, this field is a CoordinatorLayout found under scroll_view. The
   * NestedScrollView is the separate nestedScrollView field, under its own ID.
   */
  @NonNull
  public final CoordinatorLayout scrollView;

  /**
   * bind does not connect this tab layout to pager. Any link between tabs and pages has to be made
   * by the code that uses the binding.
   */
  @NonNull
  public final JcTabLayout slidingTabLayout;

  /**
   * This field and tradeKeyboardViewBackup come from two different IDs, trade_keyboard_view and
   * trade_keyboard_view_backup. bind requires both, so a layout carrying only one of them fails to
   * bind.
   */
  @NonNull
  public final TradeKeyBoard tradeKeyboardView;

  @NonNull
  public final TradeKeyBoard tradeKeyboardViewBackup;

  @NonNull
  public final TextView tvAttachOrder;

  @NonNull
  public final TextView tvAttachOrderPrice;

  @NonNull
  public final TextView tvAttachOrderValue;

  @NonNull
  public final TextView tvCode;

  /**
   * Declared as AppCompatTextView, so the view under tv_dir must be that class or a subclass. The
   * TextView-typed fields accept any TextView, AppCompatTextView included.
   */
  @NonNull
  public final AppCompatTextView tvDir;

  @NonNull
  public final TextView tvFollowPrice;

  @NonNull
  public final TextView tvLine1Key1;

  @NonNull
  public final TextView tvLine1Key2;

  @NonNull
  public final TextView tvLine1Key3;

  @NonNull
  public final TextView tvLine1Value1;

  @NonNull
  public final TextView tvLine1Value2;

  @NonNull
  public final TextView tvLine1Value3;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final AppCompatTextView tvOrderType;

  @NonNull
  public final TextView tvOrderTypeValue;

  @NonNull
  public final TextView tvOrderamount;

  @NonNull
  public final TextView tvOrderprice;

  @NonNull
  public final AppCompatTextView tvOrderpriceMinchangeunit;

  @NonNull
  public final TextView tvPremarket;

  @NonNull
  public final TextView tvPremarketValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPricePercent;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRatioMinchangeunit;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvSpreadMinchangeunit;

  @NonNull
  public final TextView tvTriggerprice;

  @NonNull
  public final AppCompatTextView tvTriggerpriceMinchangeunit;

  @NonNull
  public final TextView tvValiddate;

  @NonNull
  public final TextView tvValiddateValue;

  @NonNull
  public final TextView tvVenture;

  /**
   * One of six TradePlusMinusEditView fields, each bound from its own view_ ID. A view of another
   * class under any of those IDs makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final TradePlusMinusEditView viewAttachOrderPrice;

  /**
   * Typed as plain View, like viewMarginOk, so any view class under view_bottom satisfies bind.
   * Only its presence is enforced.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final BuySellTabView viewBuysell;

  @NonNull
  public final FrameLayout viewKeyboardContainer;

  @NonNull
  public final View viewMarginOk;

  @NonNull
  public final TradePlusMinusEditView viewOrderamount;

  @NonNull
  public final TradePlusMinusEditView viewOrderprice;

  @NonNull
  public final TradePlusMinusEditView viewRatio;

  @NonNull
  public final TradePlusMinusEditView viewSpread;

  @NonNull
  public final TradePlusMinusEditView viewTriggerprice;

  /**
   * Only stores the references it receives and checks nothing. Every argument is already non-null,
   * because bind breaks out before this call whenever a lookup returns null.
   */
  private FingerprintDialog(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView btnCancelAll, @NonNull FrameLayout commonTitleLayout,
      @NonNull Guideline guideline, @NonNull HandicapView2 handicapView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibTradeSetting,
      @NonNull ImageView imgValiddateArrow, @NonNull ImageView ivAttachOrder,
      @NonNull ImageView ivCodeChange, @NonNull ImageView ivFollowPrice,
      @NonNull ImageView ivOrderType, @NonNull ImageView ivOrderprice, @NonNull ImageView ivRatio,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSetting, @NonNull ImageView ivSpread,
      @NonNull ImageView ivTriggerprice, @NonNull ConstraintLayout layoutAttachOrder,
      @NonNull ConstraintLayout layoutAttachOrder2, @NonNull ConstraintLayout layoutBuySellDir,
      @NonNull ConstraintLayout layoutBuysellCount, @NonNull LinearLayout layoutCode,
      @NonNull GridDetailBinding layoutGridDetail, @NonNull ConstraintLayout layoutOrderamount,
      @NonNull ConstraintLayout layoutOrderprice, @NonNull ConstraintLayout layoutPremarket,
      @NonNull ConstraintLayout layoutRatio, @NonNull ConstraintLayout layoutSpread,
      @NonNull LinearLayout layoutStocks, @NonNull ConstraintLayout layoutTriggerprice,
      @NonNull ConstraintLayout layoutValiddate, @NonNull NestedScrollView nestedScrollView,
      @NonNull ViewPager2 pager, @NonNull RelativeLayout rootContainer,
      @NonNull CoordinatorLayout scrollView, @NonNull JcTabLayout slidingTabLayout,
      @NonNull TradeKeyBoard tradeKeyboardView,
      @NonNull TradeKeyBoard tradeKeyboardViewBackup, @NonNull TextView tvAttachOrder,
      @NonNull TextView tvAttachOrderPrice, @NonNull TextView tvAttachOrderValue,
      @NonNull TextView tvCode, @NonNull AppCompatTextView tvDir, @NonNull TextView tvFollowPrice,
      @NonNull TextView tvLine1Key1, @NonNull TextView tvLine1Key2, @NonNull TextView tvLine1Key3,
      @NonNull TextView tvLine1Value1, @NonNull TextView tvLine1Value2,
      @NonNull TextView tvLine1Value3, @NonNull TextView tvOK,
      @NonNull AppCompatTextView tvOrderType, @NonNull TextView tvOrderTypeValue,
      @NonNull TextView tvOrderamount, @NonNull TextView tvOrderprice,
      @NonNull AppCompatTextView tvOrderpriceMinchangeunit, @NonNull TextView tvPremarket,
      @NonNull TextView tvPremarketValue, @NonNull TextView tvPrice,
      @NonNull TextView tvPricePercent, @NonNull TextView tvRatio,
      @NonNull TextView tvRatioMinchangeunit, @NonNull TextView tvSpread,
      @NonNull TextView tvSpreadMinchangeunit, @NonNull TextView tvTriggerprice,
      @NonNull AppCompatTextView tvTriggerpriceMinchangeunit, @NonNull TextView tvValiddate,
      @NonNull TextView tvValiddateValue, @NonNull TextView tvVenture,
      @NonNull TradePlusMinusEditView viewAttachOrderPrice, @NonNull View viewBottom,
      @NonNull BuySellTabView viewBuysell, @NonNull FrameLayout viewKeyboardContainer,
      @NonNull View viewMarginOk, @NonNull TradePlusMinusEditView viewOrderamount,
      @NonNull TradePlusMinusEditView viewOrderprice, @NonNull TradePlusMinusEditView viewRatio,
      @NonNull TradePlusMinusEditView viewSpread,
      @NonNull TradePlusMinusEditView viewTriggerprice) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnCancelAll = btnCancelAll;
    this.commonTitleLayout = commonTitleLayout;
    this.guideline = guideline;
    this.handicapView = handicapView;
    this.ibBack = ibBack;
    this.ibTradeSetting = ibTradeSetting;
    this.imgValiddateArrow = imgValiddateArrow;
    this.ivAttachOrder = ivAttachOrder;
    this.ivCodeChange = ivCodeChange;
    this.ivFollowPrice = ivFollowPrice;
    this.ivOrderType = ivOrderType;
    this.ivOrderprice = ivOrderprice;
    this.ivRatio = ivRatio;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivSpread = ivSpread;
    this.ivTriggerprice = ivTriggerprice;
    this.layoutAttachOrder = layoutAttachOrder;
    this.layoutAttachOrder2 = layoutAttachOrder2;
    this.layoutBuySellDir = layoutBuySellDir;
    this.layoutBuysellCount = layoutBuysellCount;
    this.layoutCode = layoutCode;
    this.layoutGridDetail = layoutGridDetail;
    this.layoutOrderamount = layoutOrderamount;
    this.layoutOrderprice = layoutOrderprice;
    this.layoutPremarket = layoutPremarket;
    this.layoutRatio = layoutRatio;
    this.layoutSpread = layoutSpread;
    this.layoutStocks = layoutStocks;
    this.layoutTriggerprice = layoutTriggerprice;
    this.layoutValiddate = layoutValiddate;
    this.nestedScrollView = nestedScrollView;
    this.pager = pager;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.slidingTabLayout = slidingTabLayout;
    this.tradeKeyboardView = tradeKeyboardView;
    this.tradeKeyboardViewBackup = tradeKeyboardViewBackup;
    this.tvAttachOrder = tvAttachOrder;
    this.tvAttachOrderPrice = tvAttachOrderPrice;
    this.tvAttachOrderValue = tvAttachOrderValue;
    this.tvCode = tvCode;
    this.tvDir = tvDir;
    this.tvFollowPrice = tvFollowPrice;
    this.tvLine1Key1 = tvLine1Key1;
    this.tvLine1Key2 = tvLine1Key2;
    this.tvLine1Key3 = tvLine1Key3;
    this.tvLine1Value1 = tvLine1Value1;
    this.tvLine1Value2 = tvLine1Value2;
    this.tvLine1Value3 = tvLine1Value3;
    this.tvOK = tvOK;
    this.tvOrderType = tvOrderType;
    this.tvOrderTypeValue = tvOrderTypeValue;
    this.tvOrderamount = tvOrderamount;
    this.tvOrderprice = tvOrderprice;
    this.tvOrderpriceMinchangeunit = tvOrderpriceMinchangeunit;
    this.tvPremarket = tvPremarket;
    this.tvPremarketValue = tvPremarketValue;
    this.tvPrice = tvPrice;
    this.tvPricePercent = tvPricePercent;
    this.tvRatio = tvRatio;
    this.tvRatioMinchangeunit = tvRatioMinchangeunit;
    this.tvSpread = tvSpread;
    this.tvSpreadMinchangeunit = tvSpreadMinchangeunit;
    this.tvTriggerprice = tvTriggerprice;
    this.tvTriggerpriceMinchangeunit = tvTriggerpriceMinchangeunit;
    this.tvValiddate = tvValiddate;
    this.tvValiddateValue = tvValiddateValue;
    this.tvVenture = tvVenture;
    this.viewAttachOrderPrice = viewAttachOrderPrice;
    this.viewBottom = viewBottom;
    this.viewBuysell = viewBuysell;
    this.viewKeyboardContainer = viewKeyboardContainer;
    this.viewMarginOk = viewMarginOk;
    this.viewOrderamount = viewOrderamount;
    this.viewOrderprice = viewOrderprice;
    this.viewRatio = viewRatio;
    this.viewSpread = viewSpread;
    this.viewTriggerprice = viewTriggerprice;
  }

  /**
   * Returns the RelativeLayout root passed in at construction. The return type narrows the View
   * declared by ViewBinding, so callers get a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout_ attributes have no parent
   * to build LayoutParams from. The caller must still place the root in a container, for example
   * through setContentView, before it appears.
   */
  @NonNull
  public static FingerprintDialog inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent when asked, then binds it. getRoot on the result
   * returns the inflated root, never parent.
   */
  @NonNull
  public static FingerprintDialog inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build LayoutParams that suit parent
    // while still returning the layout's own root. With true, inflate would return parent instead,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(AppResources.LayoutRes.activity_buysell_trade2025, parent, false);
    // With attachToParent true and a null parent, the parent.addView call throws
    // NullPointerException. Callers that attach must therefore pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required ID is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required ID. rootView must itself be a RelativeLayout;
   * otherwise the cast partway through throws ClassCastException after the earlier lookups have
   * succeeded.
   */
  @NonNull
  public static FingerprintDialog bind(@NonNull View rootView) {
    // id is assigned just before each lookup and not afterwards. When a break leaves the block, id
    // still holds the ID that failed, and the code after the block turns it into the error
    // message.
    int id;
    // Labeled block used as a single exit. Each failed lookup breaks out, skipping the return, so
    // control reaches the throw at the end. Lookups run in a fixed order, so with several IDs
    // missing only the first is reported; if tv_code and tv_dir were both absent, the message
    // would name tv_code alone.
    missingId: {
      id = AppResources.IdRes.app_bar_layout;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when none has the ID. Its generic result is cast to the declared type here,
      // so a wrong class fails at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.btn_cancel_all;
      TextView btnCancelAll = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAll == null) {
        break missingId;
      }

      // The ID common_title_id does not match the field it fills, commonTitleLayout. Searching the
      // layout for the field name will not find this view.
      id = AppResources.IdRes.common_title_id;
      FrameLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = AppResources.IdRes.handicapview;
      HandicapView2 handicapView = ViewBindings.findChildViewById(rootView, id);
      if (handicapView == null) {
        break missingId;
      }

      id = AppResources.IdRes.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = AppResources.IdRes.ib_trade_setting;
      ImageButton ibTradeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibTradeSetting == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_validdate_arrow;
      ImageView imgValiddateArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgValiddateArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_attach_order;
      ImageView ivAttachOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivAttachOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_code_change;
      ImageView ivCodeChange = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeChange == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_follow_price;
      ImageView ivFollowPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_order_type;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_orderprice;
      ImageView ivOrderprice = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderprice == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_ratio;
      ImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_spread;
      ImageView ivSpread = ViewBindings.findChildViewById(rootView, id);
      if (ivSpread == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_triggerprice;
      ImageView ivTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (ivTriggerprice == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_attach_order;
      ConstraintLayout layoutAttachOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_attach_order2;
      ConstraintLayout layoutAttachOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachOrder2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_buy_sell_dir;
      ConstraintLayout layoutBuySellDir = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuySellDir == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_buysell_count;
      ConstraintLayout layoutBuysellCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuysellCount == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_code;
      LinearLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_detail;
      // Kept as a plain View because only its presence is checked here. Its inner views are
      // resolved by the nested bind call that follows.
      View layoutGridDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridDetail == null) {
        break missingId;
      }
      // Runs only once layout_grid_detail has been found, since a null result breaks out just
      // above. It also runs before the remaining lookups, so anything it throws stops this bind
      // before they are tried.
      GridDetailBinding binding_layoutGridDetail = GridDetailBinding.bind(layoutGridDetail);

      id = AppResources.IdRes.layout_orderamount;
      ConstraintLayout layoutOrderamount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderamount == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_orderprice;
      ConstraintLayout layoutOrderprice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderprice == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_premarket;
      ConstraintLayout layoutPremarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremarket == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_ratio;
      ConstraintLayout layoutRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatio == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_spread;
      ConstraintLayout layoutSpread = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpread == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_stocks;
      LinearLayout layoutStocks = ViewBindings.findChildViewById(rootView, id);
      if (layoutStocks == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_triggerprice;
      ConstraintLayout layoutTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (layoutTriggerprice == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_validdate;
      ConstraintLayout layoutValiddate = ViewBindings.findChildViewById(rootView, id);
      if (layoutValiddate == null) {
        break missingId;
      }

      id = AppResources.IdRes.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so the result is never null and needs no break. A
      // root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view NullPointerException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = AppResources.IdRes.scroll_view;
      CoordinatorLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.sliding_tab_layout;
      JcTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      // The primary and backup keyboards are looked up one after the other under separate IDs. A
      // missing primary is reported before the backup is even checked.
      id = AppResources.IdRes.trade_keyboard_view;
      TradeKeyBoard tradeKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (tradeKeyboardView == null) {
        break missingId;
      }

      id = AppResources.IdRes.trade_keyboard_view_backup;
      TradeKeyBoard tradeKeyboardViewBackup = ViewBindings.findChildViewById(rootView, id);
      if (tradeKeyboardViewBackup == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_attach_order;
      TextView tvAttachOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_attach_order_price;
      TextView tvAttachOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachOrderPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_attach_order_value;
      TextView tvAttachOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachOrderValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_dir;
      AppCompatTextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_follow_price;
      TextView tvFollowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_key1;
      TextView tvLine1Key1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Key1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_key2;
      TextView tvLine1Key2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Key2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_key3;
      TextView tvLine1Key3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Key3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_value1;
      TextView tvLine1Value1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Value1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_value2;
      TextView tvLine1Value2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Value2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_value3;
      TextView tvLine1Value3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Value3 == null) {
        break missingId;
      }

      // The ID tv_OK is mixed case, and resource IDs are case-sensitive, so a view given tv_ok in
      // the layout would not match this lookup.
      id = AppResources.IdRes.tv_OK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_type;
      AppCompatTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_type_value;
      TextView tvOrderTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypeValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_orderamount;
      TextView tvOrderamount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderamount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_orderprice;
      TextView tvOrderprice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderprice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_orderprice_minchangeunit;
      // Declared as AppCompatTextView, as are tvOrderType and tvTriggerpriceMinchangeunit, while
      // tvRatioMinchangeunit and tvSpreadMinchangeunit are plain TextView. A layout change to the
      // class of a view under one of these IDs must keep it compatible with the type declared
      // here.
      AppCompatTextView tvOrderpriceMinchangeunit = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderpriceMinchangeunit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_premarket;
      TextView tvPremarket = ViewBindings.findChildViewById(rootView, id);
      if (tvPremarket == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_premarket_value;
      TextView tvPremarketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPremarketValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price_percent;
      TextView tvPricePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePercent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_ratio_minchangeunit;
      TextView tvRatioMinchangeunit = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioMinchangeunit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_spread;
      TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_spread_minchangeunit;
      TextView tvSpreadMinchangeunit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpreadMinchangeunit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_triggerprice;
      TextView tvTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerprice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_triggerprice_minchangeunit;
      AppCompatTextView tvTriggerpriceMinchangeunit = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerpriceMinchangeunit == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_validdate;
      TextView tvValiddate = ViewBindings.findChildViewById(rootView, id);
      if (tvValiddate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_validdate_value;
      TextView tvValiddateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValiddateValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_venture;
      TextView tvVenture = ViewBindings.findChildViewById(rootView, id);
      if (tvVenture == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_attach_order_price;
      TradePlusMinusEditView viewAttachOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewAttachOrderPrice == null) {
        break missingId;
      }

      // Plain View type, so bind only checks that something exists under view_bottom and never
      // fails on its class.
      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_buysell;
      BuySellTabView viewBuysell = ViewBindings.findChildViewById(rootView, id);
      if (viewBuysell == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_keyboard_container;
      FrameLayout viewKeyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboardContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_margin_ok;
      View viewMarginOk = ViewBindings.findChildViewById(rootView, id);
      if (viewMarginOk == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_orderamount;
      TradePlusMinusEditView viewOrderamount = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderamount == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_orderprice;
      TradePlusMinusEditView viewOrderprice = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderprice == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_ratio;
      TradePlusMinusEditView viewRatio = ViewBindings.findChildViewById(rootView, id);
      if (viewRatio == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_spread;
      TradePlusMinusEditView viewSpread = ViewBindings.findChildViewById(rootView, id);
      if (viewSpread == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_triggerprice;
      TradePlusMinusEditView viewTriggerprice = ViewBindings.findChildViewById(rootView, id);
      if (viewTriggerprice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument list must follow the constructor's
      // parameter order exactly, because many neighbours share a type and a swapped pair would
      // still compile while wiring fields to the wrong views.
      return new FingerprintDialog((RelativeLayout) rootView, appBarLayout, btnCancelAll, commonTitleLayout, guideline, handicapView, ibBack, ibTradeSetting, imgValiddateArrow, ivAttachOrder, ivCodeChange, ivFollowPrice, ivOrderType, ivOrderprice, ivRatio, ivSearch, ivSetting, ivSpread, ivTriggerprice, layoutAttachOrder, layoutAttachOrder2, layoutBuySellDir, layoutBuysellCount, layoutCode, binding_layoutGridDetail, layoutOrderamount, layoutOrderprice, layoutPremarket, layoutRatio, layoutSpread, layoutStocks, layoutTriggerprice, layoutValiddate, nestedScrollView, pager, rootContainer, scrollView, slidingTabLayout, tradeKeyboardView, tradeKeyboardViewBackup, tvAttachOrder, tvAttachOrderPrice, tvAttachOrderValue, tvCode, tvDir, tvFollowPrice, tvLine1Key1, tvLine1Key2, tvLine1Key3, tvLine1Value1, tvLine1Value2, tvLine1Value3, tvOK, tvOrderType, tvOrderTypeValue, tvOrderamount, tvOrderprice, tvOrderpriceMinchangeunit, tvPremarket, tvPremarketValue, tvPrice, tvPricePercent, tvRatio, tvRatioMinchangeunit, tvSpread, tvSpreadMinchangeunit, tvTriggerprice, tvTriggerpriceMinchangeunit, tvValiddate, tvValiddateValue, tvVenture, viewAttachOrderPrice, viewBottom, viewBuysell, viewKeyboardContainer, viewMarginOk, viewOrderamount, viewOrderprice, viewRatio, viewSpread, viewTriggerprice);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into the full package:type/entry name, and would itself throw Resources.NotFoundException if
    // id were not a valid resource ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partial binding. For a missing
    // tv_code, the message ends with the resource name whose entry part is tv_code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
