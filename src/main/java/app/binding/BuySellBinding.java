/*
 * Wraps one inflated trade-screen layout and gives callers its child views as typed final fields,
 * so no code has to repeat ID lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required view by resource ID in a fixed order and stops at the first one that is
 * absent. Otherwise it passes all the views in order to the private constructor. The grid-detail
 * region is wrapped in its own nested binding, and the root is exposed both through getRoot and
 * through the rootLayout field.
 */
package app.binding;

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
import androidx.core.widget.NestedScrollView;

import com.base.view.HandicapView2;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.hktrade.trade.keyboard.TradeKeyBoard;
import com.ixsaren.jcstock.view.BuySellTabView;
import com.ixsaren.jcstock.view.TradePlusMinusEditView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind. The fields are final and set once,
 * so a binding keeps pointing at the view objects found at bind time even if the hierarchy is
 * changed later.
 */
public final class BuySellBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind passes the same rootView object here and to
   * rootLayout, so both refer to one view.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HandicapView2 handicapView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView validDateArrow;

  @NonNull
  public final ImageView attachOrderIcon;

  @NonNull
  public final ImageView codeChangeIcon;

  @NonNull
  public final ImageView followPriceIcon;

  @NonNull
  public final ImageView orderTypeIcon;

  @NonNull
  public final ImageView orderPriceIcon;

  @NonNull
  public final ImageView ratioIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView spreadIcon;

  @NonNull
  public final ImageView triggerPriceIcon;

  @NonNull
  public final ConstraintLayout attachOrderLayout;

  @NonNull
  public final ConstraintLayout attachOrderLayout2;

  @NonNull
  public final ConstraintLayout buySellDirLayout;

  @NonNull
  public final ConstraintLayout buySellCountLayout;

  /**
   * codeLayout and stocksLayout are declared as LinearLayout, while the other region containers
   * are ConstraintLayout. If a container's class changes in the layout, its declared type here
   * must change too, or bind throws ClassCastException for it.
   */
  @NonNull
  public final LinearLayout codeLayout;

  /**
   * This is not a view but a second binding, built in bind from the child with ID
   * layout_grid_detail. Its children are reached through gridDetail's own fields, not through
   * fields of this class.
   */
  @NonNull
  public final GridDetailBinding gridDetail;

  @NonNull
  public final ConstraintLayout orderAmountLayout;

  @NonNull
  public final ConstraintLayout orderPriceLayout;

  @NonNull
  public final ConstraintLayout premarketLayout;

  @NonNull
  public final ConstraintLayout ratioLayout;

  @NonNull
  public final ConstraintLayout spreadLayout;

  @NonNull
  public final LinearLayout stocksLayout;

  @NonNull
  public final ConstraintLayout triggerPriceLayout;

  @NonNull
  public final ConstraintLayout validDateLayout;

  /**
   * The same object as root, taken by casting rootView in bind rather than by an ID lookup. It is
   * public, while root is reachable only through getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * keyboardView and keyboardBackupView are separate TradeKeyBoard instances found under separate
   * IDs. bind requires both, so while this class expects them, neither can be removed from the
   * layout.
   */
  @NonNull
  public final TradeKeyBoard keyboardView;

  @NonNull
  public final TradeKeyBoard keyboardBackupView;

  @NonNull
  public final TextView attachOrderText;

  @NonNull
  public final TextView attachOrderPriceText;

  @NonNull
  public final TextView attachOrderValueText;

  @NonNull
  public final TextView codeText;

  /**
   * Declared as AppCompatTextView rather than TextView, like orderTypeText, orderPriceUnitText and
   * triggerPriceUnitText. The view under each of these IDs must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView dirText;

  @NonNull
  public final TextView followPriceText;

  @NonNull
  public final TextView line1Key1Text;

  @NonNull
  public final TextView line1Key2Text;

  @NonNull
  public final TextView line1Key2TagText;

  @NonNull
  public final TextView line1Key3Text;

  @NonNull
  public final TextView line1Value1Text;

  @NonNull
  public final TextView line1Value2Text;

  @NonNull
  public final TextView line1Value3Text;

  @NonNull
  public final TextView okText;

  @NonNull
  public final AppCompatTextView orderTypeText;

  @NonNull
  public final TextView orderTypeValueText;

  @NonNull
  public final TextView orderAmountText;

  @NonNull
  public final TextView orderPriceText;

  @NonNull
  public final AppCompatTextView orderPriceUnitText;

  @NonNull
  public final TextView premarketText;

  @NonNull
  public final TextView premarketValueText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView pricePercentText;

  @NonNull
  public final TextView ratioText;

  @NonNull
  public final TextView ratioUnitText;

  @NonNull
  public final TextView spreadText;

  @NonNull
  public final TextView spreadUnitText;

  @NonNull
  public final TextView triggerPriceText;

  @NonNull
  public final AppCompatTextView triggerPriceUnitText;

  @NonNull
  public final TextView validDateText;

  @NonNull
  public final TextView validDateValueText;

  @NonNull
  public final TextView ventureText;

  @NonNull
  public final TradePlusMinusEditView attachOrderPriceEdit;

  /**
   * bottomView and marginOkView are typed only as View. Any widget class under their IDs satisfies
   * bind; only their absence makes it fail.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final BuySellTabView buySellTab;

  @NonNull
  public final FrameLayout keyboardContainer;

  @NonNull
  public final View marginOkView;

  @NonNull
  public final TradePlusMinusEditView orderAmountEdit;

  @NonNull
  public final TradePlusMinusEditView orderPriceEdit;

  @NonNull
  public final TradePlusMinusEditView ratioEdit;

  @NonNull
  public final TradePlusMinusEditView spreadEdit;

  @NonNull
  public final TradePlusMinusEditView triggerPriceEdit;

  /**
   * The parameter order must match the argument order at the single call in bind. Many
   * neighbouring parameters share a type, so swapping two of them still compiles but wires fields
   * to the wrong views. Adding a view means adding a field, a parameter here, an assignment, a
   * lookup in bind and an argument in the same position.
   */
  private BuySellBinding(@NonNull RelativeLayout root, @NonNull FrameLayout commonTitle,
      @NonNull Guideline guideline, @NonNull HandicapView2 handicapView,
      @NonNull ImageButton backButton, @NonNull ImageView validDateArrow,
      @NonNull ImageView attachOrderIcon, @NonNull ImageView codeChangeIcon,
      @NonNull ImageView followPriceIcon, @NonNull ImageView orderTypeIcon,
      @NonNull ImageView orderPriceIcon, @NonNull ImageView ratioIcon,
      @NonNull ImageView searchIcon, @NonNull ImageView settingIcon, @NonNull ImageView spreadIcon,
      @NonNull ImageView triggerPriceIcon, @NonNull ConstraintLayout attachOrderLayout,
      @NonNull ConstraintLayout attachOrderLayout2, @NonNull ConstraintLayout buySellDirLayout,
      @NonNull ConstraintLayout buySellCountLayout, @NonNull LinearLayout codeLayout,
      @NonNull GridDetailBinding gridDetail, @NonNull ConstraintLayout orderAmountLayout,
      @NonNull ConstraintLayout orderPriceLayout, @NonNull ConstraintLayout premarketLayout,
      @NonNull ConstraintLayout ratioLayout, @NonNull ConstraintLayout spreadLayout,
      @NonNull LinearLayout stocksLayout, @NonNull ConstraintLayout triggerPriceLayout,
      @NonNull ConstraintLayout validDateLayout, @NonNull RelativeLayout rootLayout,
      @NonNull NestedScrollView scrollView, @NonNull TradeKeyBoard keyboardView,
      @NonNull TradeKeyBoard keyboardBackupView, @NonNull TextView attachOrderText,
      @NonNull TextView attachOrderPriceText, @NonNull TextView attachOrderValueText,
      @NonNull TextView codeText, @NonNull AppCompatTextView dirText,
      @NonNull TextView followPriceText, @NonNull TextView line1Key1Text,
      @NonNull TextView line1Key2Text, @NonNull TextView line1Key2TagText,
      @NonNull TextView line1Key3Text, @NonNull TextView line1Value1Text,
      @NonNull TextView line1Value2Text, @NonNull TextView line1Value3Text, @NonNull TextView okText,
      @NonNull AppCompatTextView orderTypeText, @NonNull TextView orderTypeValueText,
      @NonNull TextView orderAmountText, @NonNull TextView orderPriceText,
      @NonNull AppCompatTextView orderPriceUnitText, @NonNull TextView premarketText,
      @NonNull TextView premarketValueText, @NonNull TextView priceText,
      @NonNull TextView pricePercentText, @NonNull TextView ratioText,
      @NonNull TextView ratioUnitText, @NonNull TextView spreadText,
      @NonNull TextView spreadUnitText, @NonNull TextView triggerPriceText,
      @NonNull AppCompatTextView triggerPriceUnitText, @NonNull TextView validDateText,
      @NonNull TextView validDateValueText, @NonNull TextView ventureText,
      @NonNull TradePlusMinusEditView attachOrderPriceEdit, @NonNull View bottomView,
      @NonNull BuySellTabView buySellTab, @NonNull FrameLayout keyboardContainer,
      @NonNull View marginOkView, @NonNull TradePlusMinusEditView orderAmountEdit,
      @NonNull TradePlusMinusEditView orderPriceEdit, @NonNull TradePlusMinusEditView ratioEdit,
      @NonNull TradePlusMinusEditView spreadEdit,
      @NonNull TradePlusMinusEditView triggerPriceEdit) {
    // No argument is checked here. The non-null guarantee comes from bind, which reaches the
    // constructor only after every lookup returned a view.
    this.root = root;
    this.commonTitle = commonTitle;
    this.guideline = guideline;
    this.handicapView = handicapView;
    this.backButton = backButton;
    this.validDateArrow = validDateArrow;
    this.attachOrderIcon = attachOrderIcon;
    this.codeChangeIcon = codeChangeIcon;
    this.followPriceIcon = followPriceIcon;
    this.orderTypeIcon = orderTypeIcon;
    this.orderPriceIcon = orderPriceIcon;
    this.ratioIcon = ratioIcon;
    this.searchIcon = searchIcon;
    this.settingIcon = settingIcon;
    this.spreadIcon = spreadIcon;
    this.triggerPriceIcon = triggerPriceIcon;
    this.attachOrderLayout = attachOrderLayout;
    this.attachOrderLayout2 = attachOrderLayout2;
    this.buySellDirLayout = buySellDirLayout;
    this.buySellCountLayout = buySellCountLayout;
    this.codeLayout = codeLayout;
    this.gridDetail = gridDetail;
    this.orderAmountLayout = orderAmountLayout;
    this.orderPriceLayout = orderPriceLayout;
    this.premarketLayout = premarketLayout;
    this.ratioLayout = ratioLayout;
    this.spreadLayout = spreadLayout;
    this.stocksLayout = stocksLayout;
    this.triggerPriceLayout = triggerPriceLayout;
    this.validDateLayout = validDateLayout;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.keyboardView = keyboardView;
    this.keyboardBackupView = keyboardBackupView;
    this.attachOrderText = attachOrderText;
    this.attachOrderPriceText = attachOrderPriceText;
    this.attachOrderValueText = attachOrderValueText;
    this.codeText = codeText;
    this.dirText = dirText;
    this.followPriceText = followPriceText;
    this.line1Key1Text = line1Key1Text;
    this.line1Key2Text = line1Key2Text;
    this.line1Key2TagText = line1Key2TagText;
    this.line1Key3Text = line1Key3Text;
    this.line1Value1Text = line1Value1Text;
    this.line1Value2Text = line1Value2Text;
    this.line1Value3Text = line1Value3Text;
    this.okText = okText;
    this.orderTypeText = orderTypeText;
    this.orderTypeValueText = orderTypeValueText;
    this.orderAmountText = orderAmountText;
    this.orderPriceText = orderPriceText;
    this.orderPriceUnitText = orderPriceUnitText;
    this.premarketText = premarketText;
    this.premarketValueText = premarketValueText;
    this.priceText = priceText;
    this.pricePercentText = pricePercentText;
    this.ratioText = ratioText;
    this.ratioUnitText = ratioUnitText;
    this.spreadText = spreadText;
    this.spreadUnitText = spreadUnitText;
    this.triggerPriceText = triggerPriceText;
    this.triggerPriceUnitText = triggerPriceUnitText;
    this.validDateText = validDateText;
    this.validDateValueText = validDateValueText;
    this.ventureText = ventureText;
    this.attachOrderPriceEdit = attachOrderPriceEdit;
    this.bottomView = bottomView;
    this.buySellTab = buySellTab;
    this.keyboardContainer = keyboardContainer;
    this.marginOkView = marginOkView;
    this.orderAmountEdit = orderAmountEdit;
    this.orderPriceEdit = orderPriceEdit;
    this.ratioEdit = ratioEdit;
    this.spreadEdit = spreadEdit;
    this.triggerPriceEdit = triggerPriceEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Never null for a binding built by bind, because bind only constructs one after casting a
    // non-null rootView.
    return root;
  }

  /**
   * Inflates without a parent, so the layout's root has no parent to generate its layout
   * parameters and is not attached anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BuySellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false to the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static BuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so inflate returns the layout's own
    // root rather than the parent. bind needs that root, so attaching is done by hand below. The
    // parent is still passed so that layout parameters for the root are generated against it.
    View root = inflater.inflate(AppResources.LayoutRes.activity_buysell_trade2021, parent, false);
    // The root is added only when asked for, and after inflation has fully finished.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If a lookup fails, the exception is thrown while the root is
    // already inside parent, and the caller is left with no binding for a view that is in the
    // hierarchy.
    return bind(root);
  }

  /**
   * Expects the root of this layout, which must be a RelativeLayout. A root of another class gets
   * through the lookups before it but fails with ClassCastException at the rootLayout cast.
   */
  @NonNull
  public static BuySellBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found ends the lookup and its ID is reported.
    int id;
    // A labeled block, not a loop: each null check breaks out to the error code after the block,
    // and the block can only be left normally through its return. The local id always holds the ID
    // of the most recent lookup, which is the missing one when a break fires.
    missingId: {
      // The order of these lookups decides which ID is reported when several views are absent. For
      // example, with tv_code and view_bottom both absent, every lookup through
      // tv_attach_order_value succeeds, id becomes tv_code, its check breaks, and view_bottom is
      // never looked up.
      id = AppResources.IdRes.common_title_id;
      // The assignment checks the class after the lookup, and null passes, so the null check works.
      // A view that exists under this ID but has another type throws ClassCastException here
      // instead of the missing-view error. The same holds for every typed lookup below.
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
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
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_validdate_arrow;
      ImageView validDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (validDateArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_attach_order;
      ImageView attachOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachOrderIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_code_change;
      ImageView codeChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeChangeIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_follow_price;
      ImageView followPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (followPriceIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_order_type;
      ImageView orderTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_orderprice;
      ImageView orderPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_ratio;
      ImageView ratioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratioIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_spread;
      ImageView spreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (spreadIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_triggerprice;
      ImageView triggerPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_attach_order;
      ConstraintLayout attachOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachOrderLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_attach_order2;
      ConstraintLayout attachOrderLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (attachOrderLayout2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_buy_sell_dir;
      ConstraintLayout buySellDirLayout = ViewBindings.findChildViewById(rootView, id);
      if (buySellDirLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_buysell_count;
      ConstraintLayout buySellCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (buySellCountLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_code;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_grid_detail;
      // Looked up as a plain View because only the nested binding needs its children. The view's
      // class is not checked at this point.
      View layoutGridDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutGridDetail == null) {
        break missingId;
      }
      // Runs only after the null check, so GridDetailBinding.bind always receives a non-null view.
      // Nothing here catches what it throws, so any exception from it leaves bind before the later
      // lookups run.
      GridDetailBinding gridDetail = GridDetailBinding.bind(layoutGridDetail);

      id = AppResources.IdRes.layout_orderamount;
      ConstraintLayout orderAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_orderprice;
      ConstraintLayout orderPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_premarket;
      ConstraintLayout premarketLayout = ViewBindings.findChildViewById(rootView, id);
      if (premarketLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_ratio;
      ConstraintLayout ratioLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratioLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_spread;
      ConstraintLayout spreadLayout = ViewBindings.findChildViewById(rootView, id);
      if (spreadLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_stocks;
      LinearLayout stocksLayout = ViewBindings.findChildViewById(rootView, id);
      if (stocksLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_triggerprice;
      ConstraintLayout triggerPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_validdate;
      ConstraintLayout validDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (validDateLayout == null) {
        break missingId;
      }

      // This is not a lookup, so id is not updated. A rootView that is not a RelativeLayout throws
      // ClassCastException here instead of breaking out, so the missing-view message is never
      // built for it.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = AppResources.IdRes.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = AppResources.IdRes.trade_keyboard_view;
      // The keyboard views are required just like the text views. A layout without the backup
      // keyboard under trade_keyboard_view_backup cannot be bound by this class.
      TradeKeyBoard keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = AppResources.IdRes.trade_keyboard_view_backup;
      TradeKeyBoard keyboardBackupView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBackupView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_attach_order;
      TextView attachOrderText = ViewBindings.findChildViewById(rootView, id);
      if (attachOrderText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_attach_order_price;
      TextView attachOrderPriceText = ViewBindings.findChildViewById(rootView, id);
      if (attachOrderPriceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_attach_order_value;
      TextView attachOrderValueText = ViewBindings.findChildViewById(rootView, id);
      if (attachOrderValueText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_dir;
      // Typed as AppCompatTextView, so a view under tv_dir must be that class or a subclass. A
      // plain TextView there fails the assignment even though it would serve as text.
      AppCompatTextView dirText = ViewBindings.findChildViewById(rootView, id);
      if (dirText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_follow_price;
      TextView followPriceText = ViewBindings.findChildViewById(rootView, id);
      if (followPriceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_key1;
      TextView line1Key1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Key1Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_key2;
      TextView line1Key2Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Key2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_key2_tag;
      TextView line1Key2TagText = ViewBindings.findChildViewById(rootView, id);
      if (line1Key2TagText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_key3;
      TextView line1Key3Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Key3Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_value1;
      TextView line1Value1Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Value1Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_value2;
      TextView line1Value2Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Value2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_value3;
      TextView line1Value3Text = ViewBindings.findChildViewById(rootView, id);
      if (line1Value3Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_OK;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_type;
      AppCompatTextView orderTypeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_type_value;
      TextView orderTypeValueText = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeValueText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_orderamount;
      TextView orderAmountText = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_orderprice;
      TextView orderPriceText = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_orderprice_minchangeunit;
      AppCompatTextView orderPriceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceUnitText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_premarket;
      TextView premarketText = ViewBindings.findChildViewById(rootView, id);
      if (premarketText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_premarket_value;
      TextView premarketValueText = ViewBindings.findChildViewById(rootView, id);
      if (premarketValueText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price_percent;
      TextView pricePercentText = ViewBindings.findChildViewById(rootView, id);
      if (pricePercentText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_ratio;
      TextView ratioText = ViewBindings.findChildViewById(rootView, id);
      if (ratioText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_ratio_minchangeunit;
      TextView ratioUnitText = ViewBindings.findChildViewById(rootView, id);
      if (ratioUnitText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_spread;
      TextView spreadText = ViewBindings.findChildViewById(rootView, id);
      if (spreadText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_spread_minchangeunit;
      TextView spreadUnitText = ViewBindings.findChildViewById(rootView, id);
      if (spreadUnitText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_triggerprice;
      TextView triggerPriceText = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_triggerprice_minchangeunit;
      AppCompatTextView triggerPriceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceUnitText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_validdate;
      TextView validDateText = ViewBindings.findChildViewById(rootView, id);
      if (validDateText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_validdate_value;
      TextView validDateValueText = ViewBindings.findChildViewById(rootView, id);
      if (validDateValueText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_venture;
      TextView ventureText = ViewBindings.findChildViewById(rootView, id);
      if (ventureText == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_attach_order_price;
      TradePlusMinusEditView attachOrderPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (attachOrderPriceEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      // Declared as View, so this check only tests whether the view is present. Any widget class
      // under view_bottom passes.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_buysell;
      // BuySellTabView is required here in the same way as the standard widgets. Its class must
      // match exactly or be a subclass for the assignment to succeed.
      BuySellTabView buySellTab = ViewBindings.findChildViewById(rootView, id);
      if (buySellTab == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_keyboard_container;
      FrameLayout keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_margin_ok;
      View marginOkView = ViewBindings.findChildViewById(rootView, id);
      if (marginOkView == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_orderamount;
      TradePlusMinusEditView orderAmountEdit = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_orderprice;
      TradePlusMinusEditView orderPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_ratio;
      TradePlusMinusEditView ratioEdit = ViewBindings.findChildViewById(rootView, id);
      if (ratioEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_spread;
      TradePlusMinusEditView spreadEdit = ViewBindings.findChildViewById(rootView, id);
      if (spreadEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_triggerprice;
      TradePlusMinusEditView triggerPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (triggerPriceEdit == null) {
        break missingId;
      }

      // Reaching this line means each lookup in the block returned a view. Arguments are
      // positional and follow the constructor's parameter order. This cast of rootView and the
      // earlier rootLayout cast yield the same object.
      return new BuySellBinding((RelativeLayout) rootView, commonTitle, guideline, handicapView,
          backButton, validDateArrow, attachOrderIcon, codeChangeIcon, followPriceIcon,
          orderTypeIcon, orderPriceIcon, ratioIcon, searchIcon, settingIcon, spreadIcon,
          triggerPriceIcon, attachOrderLayout, attachOrderLayout2, buySellDirLayout,
          buySellCountLayout, codeLayout, gridDetail, orderAmountLayout, orderPriceLayout,
          premarketLayout, ratioLayout, spreadLayout, stocksLayout, triggerPriceLayout,
          validDateLayout, rootLayout, scrollView, keyboardView, keyboardBackupView, attachOrderText,
          attachOrderPriceText, attachOrderValueText, codeText, dirText, followPriceText,
          line1Key1Text, line1Key2Text, line1Key2TagText, line1Key3Text, line1Value1Text,
          line1Value2Text, line1Value3Text, okText, orderTypeText, orderTypeValueText,
          orderAmountText, orderPriceText, orderPriceUnitText, premarketText, premarketValueText,
          priceText, pricePercentText, ratioText, ratioUnitText, spreadText, spreadUnitText,
          triggerPriceText, triggerPriceUnitText, validDateText, validDateValueText, ventureText,
          attachOrderPriceEdit, bottomView, buySellTab, keyboardContainer, marginOkView,
          orderAmountEdit, orderPriceEdit, ratioEdit, spreadEdit, triggerPriceEdit);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // turns it into the package:type/entry form, for example a name ending in id/tv_code. It
    // throws Resources.NotFoundException itself if rootView's resources have no name for that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not a checked or dedicated exception
    // type. Callers that want to recover from a missing view must catch that type. No binding
    // object exists when this is thrown, because the constructor was never called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
