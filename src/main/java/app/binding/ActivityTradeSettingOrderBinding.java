/*
 * Keeps typed references to the views of the activity_trade_setting_order layout: seventeen
 * UserCenterItem rows, five LinearLayout sections and an included title wrapped in its own
 * TitleBinding. Both inflate overloads build the tree and pass it to bind. bind looks up all
 * twenty-three children in the order the fields are declared, wraps the title view with
 * TitleBinding.bind, and only then calls the private constructor. The first id that is not found
 * stops the search and is named in a NullPointerException. Every field is final, so a binding
 * refers to exactly one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.UserCenterItem;

public final class ActivityTradeSettingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seventeen UserCenterItem fields hold the rows found under the item_ ids; all of them must
   * be present for a binding to exist.
   */
  @NonNull
  public final UserCenterItem itemCcBuy;

  @NonNull
  public final UserCenterItem itemCcSell;

  @NonNull
  public final UserCenterItem itemFillHk;

  @NonNull
  public final UserCenterItem itemFillHkWarrent;

  @NonNull
  public final UserCenterItem itemFillUs;

  @NonNull
  public final UserCenterItem itemFillUsOption;

  @NonNull
  public final UserCenterItem itemHkBuy;

  @NonNull
  public final UserCenterItem itemHkSell;

  @NonNull
  public final UserCenterItem itemHkTakeProfit;

  @NonNull
  public final UserCenterItem itemOrdertypeAttachorder;

  @NonNull
  public final UserCenterItem itemOrdertypeCc;

  @NonNull
  public final UserCenterItem itemOrdertypeHk;

  @NonNull
  public final UserCenterItem itemOrdertypeUs;

  @NonNull
  public final UserCenterItem itemOrdertypeUsOption;

  @NonNull
  public final UserCenterItem itemUsBuy;

  @NonNull
  public final UserCenterItem itemUsSell;

  @NonNull
  public final UserCenterItem itemUsTakeProfit;

  /**
   * The five LinearLayout fields hold the containers found under the layout_ ids. Their children
   * are not bound here, so callers reach those children through these containers.
   */
  @NonNull
  public final LinearLayout layoutCcFillPrice;

  @NonNull
  public final LinearLayout layoutCcOrderType;

  @NonNull
  public final LinearLayout layoutFillPrice;

  @NonNull
  public final LinearLayout layoutFillQty;

  @NonNull
  public final LinearLayout layoutOrderType;

  /**
   * Holds the binding built by TitleBinding.bind for the included title, not the raw included
   * view, so the title's own children are reached through it.
   */
  @NonNull
  public final TitleBinding layoutTitle;

  /**
   * Seventeen parameters share the UserCenterItem type, so swapping two arguments in the call
   * inside bind still compiles and silently binds rows to the wrong fields. The argument order
   * there must follow this parameter list.
   */
  private ActivityTradeSettingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull UserCenterItem itemCcBuy, @NonNull UserCenterItem itemCcSell,
      @NonNull UserCenterItem itemFillHk, @NonNull UserCenterItem itemFillHkWarrent,
      @NonNull UserCenterItem itemFillUs, @NonNull UserCenterItem itemFillUsOption,
      @NonNull UserCenterItem itemHkBuy, @NonNull UserCenterItem itemHkSell,
      @NonNull UserCenterItem itemHkTakeProfit, @NonNull UserCenterItem itemOrdertypeAttachorder,
      @NonNull UserCenterItem itemOrdertypeCc, @NonNull UserCenterItem itemOrdertypeHk,
      @NonNull UserCenterItem itemOrdertypeUs, @NonNull UserCenterItem itemOrdertypeUsOption,
      @NonNull UserCenterItem itemUsBuy, @NonNull UserCenterItem itemUsSell,
      @NonNull UserCenterItem itemUsTakeProfit, @NonNull LinearLayout layoutCcFillPrice,
      @NonNull LinearLayout layoutCcOrderType, @NonNull LinearLayout layoutFillPrice,
      @NonNull LinearLayout layoutFillQty, @NonNull LinearLayout layoutOrderType,
      @NonNull TitleBinding layoutTitle) {
    this.rootView = rootView;
    this.itemCcBuy = itemCcBuy;
    this.itemCcSell = itemCcSell;
    this.itemFillHk = itemFillHk;
    this.itemFillHkWarrent = itemFillHkWarrent;
    this.itemFillUs = itemFillUs;
    this.itemFillUsOption = itemFillUsOption;
    this.itemHkBuy = itemHkBuy;
    this.itemHkSell = itemHkSell;
    this.itemHkTakeProfit = itemHkTakeProfit;
    this.itemOrdertypeAttachorder = itemOrdertypeAttachorder;
    this.itemOrdertypeCc = itemOrdertypeCc;
    this.itemOrdertypeHk = itemOrdertypeHk;
    this.itemOrdertypeUs = itemOrdertypeUs;
    this.itemOrdertypeUsOption = itemOrdertypeUsOption;
    this.itemUsBuy = itemUsBuy;
    this.itemUsSell = itemUsSell;
    this.itemUsTakeProfit = itemUsTakeProfit;
    this.layoutCcFillPrice = layoutCcFillPrice;
    this.layoutCcOrderType = layoutCcOrderType;
    this.layoutFillPrice = layoutFillPrice;
    this.layoutFillQty = layoutFillQty;
    this.layoutOrderType = layoutOrderType;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeSettingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeSettingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout params without
    // adding the view. Attaching happens only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(AppResources.LayoutRes.activity_trade_setting_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeSettingOrderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order. A view that is missing near the end is reported only
      // after all earlier ids have been found, and any later ids are not checked.
      id = AppResources.IdRes.item_cc_buy;
      // findChildViewById searches the descendants of rootView, so these ids must be inside the
      // layout root.
      UserCenterItem itemCcBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemCcBuy == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_cc_sell;
      UserCenterItem itemCcSell = ViewBindings.findChildViewById(rootView, id);
      if (itemCcSell == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_fill_hk;
      UserCenterItem itemFillHk = ViewBindings.findChildViewById(rootView, id);
      if (itemFillHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_fill_hk_warrent;
      UserCenterItem itemFillHkWarrent = ViewBindings.findChildViewById(rootView, id);
      if (itemFillHkWarrent == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_fill_us;
      UserCenterItem itemFillUs = ViewBindings.findChildViewById(rootView, id);
      if (itemFillUs == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_fill_us_option;
      UserCenterItem itemFillUsOption = ViewBindings.findChildViewById(rootView, id);
      if (itemFillUsOption == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_hk_buy;
      UserCenterItem itemHkBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemHkBuy == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_hk_sell;
      UserCenterItem itemHkSell = ViewBindings.findChildViewById(rootView, id);
      if (itemHkSell == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_hk_take_profit;
      UserCenterItem itemHkTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (itemHkTakeProfit == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_ordertype_attachorder;
      UserCenterItem itemOrdertypeAttachorder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdertypeAttachorder == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_ordertype_cc;
      UserCenterItem itemOrdertypeCc = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdertypeCc == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_ordertype_hk;
      UserCenterItem itemOrdertypeHk = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdertypeHk == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_ordertype_us;
      UserCenterItem itemOrdertypeUs = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdertypeUs == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_ordertype_us_option;
      UserCenterItem itemOrdertypeUsOption = ViewBindings.findChildViewById(rootView, id);
      if (itemOrdertypeUsOption == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_us_buy;
      UserCenterItem itemUsBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemUsBuy == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_us_sell;
      UserCenterItem itemUsSell = ViewBindings.findChildViewById(rootView, id);
      if (itemUsSell == null) {
        break missingId;
      }

      id = AppResources.IdRes.item_us_take_profit;
      UserCenterItem itemUsTakeProfit = ViewBindings.findChildViewById(rootView, id);
      if (itemUsTakeProfit == null) {
        break missingId;
      }

      // Example: if all seventeen item_ rows are found but layout_cc_fill_price is absent, id
      // holds layout_cc_fill_price at the break. The exception names it, and layout_cc_order_type
      // through layout_title are never searched.
      id = AppResources.IdRes.layout_cc_fill_price;
      LinearLayout layoutCcFillPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutCcFillPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_cc_order_type;
      LinearLayout layoutCcOrderType = ViewBindings.findChildViewById(rootView, id);
      if (layoutCcOrderType == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_fill_price;
      LinearLayout layoutFillPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutFillPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_fill_qty;
      LinearLayout layoutFillQty = ViewBindings.findChildViewById(rootView, id);
      if (layoutFillQty == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_order_type;
      LinearLayout layoutOrderType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderType == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_title;
      // The included title is fetched as a plain View and then wrapped. Any failure inside
      // TitleBinding.bind propagates from here, after every other view of this layout has
      // been found.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs only after the title view itself has been found, so a missing layout_title is
      // reported by name below rather than failing inside TitleBinding.bind.
      TitleBinding binding_layoutTitle = TitleBinding.bind(layoutTitle);

      // The cast needs the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException after every child was found.
      return new ActivityTradeSettingOrderBinding((LinearLayout) rootView, itemCcBuy, itemCcSell,
          itemFillHk, itemFillHkWarrent, itemFillUs, itemFillUsOption, itemHkBuy, itemHkSell,
          itemHkTakeProfit, itemOrdertypeAttachorder, itemOrdertypeCc, itemOrdertypeHk,
          itemOrdertypeUs, itemOrdertypeUsOption, itemUsBuy, itemUsSell, itemUsTakeProfit,
          layoutCcFillPrice, layoutCcOrderType, layoutFillPrice, layoutFillQty, layoutOrderType,
          binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
