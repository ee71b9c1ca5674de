/*
 * Connects a fast-trade screen layout to typed references for its child views, so callers can use
 * them without repeated ID lookups. Callers either inflate the layout through one of the two
 * inflate methods, which hand the new root to bind, or pass an already inflated root straight to
 * bind. bind looks up every required child by resource ID in a fixed order and stops at the first
 * absent one, throwing with that ID's resource name. Only when all are found does it call the
 * private constructor, which stores each view in a final field. The instance holds no other state,
 * and getRoot returns the layout's root LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.BuySellTabView;
import com.ixsaren.jcstock.view.ShadowLayout;
import com.ixsaren.jcstock.view.TradePlusMinusEditView;

/**
 * Instances exist only through bind, so every public field holds a view found under the same root;
 * the fields are final and never reassigned.
 */
public final class FastTradeBinding implements ViewBinding {
  /**
   * Backs getRoot; bind sets it to the same object as rootLayout, so the two fields always refer
   * to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four Group fields are ConstraintLayout helpers; a Group is not drawn itself but applies
   * visibility and elevation changes to the views it references.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOrderAmount;

  @NonNull
  public final ImageView ivOrderType;

  @NonNull
  public final ImageView ivPriceType;

  @NonNull
  public final ImageView ivToTrade;

  @NonNull
  public final BuySellTabView layoutBuySell;

  @NonNull
  public final ConstraintLayout layoutOrderAmount;

  @NonNull
  public final ShadowLayout layoutShadow;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is identical to the
   * private rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Key and value text views come in five numbered pairs, and bind looks up each one by its own
   * ID.
   */
  @NonNull
  public final TextView tvLine1Key1;

  @NonNull
  public final TextView tvLine1Key2;

  @NonNull
  public final TextView tvLine1Key3;

  @NonNull
  public final TextView tvLine1Key4;

  @NonNull
  public final TextView tvLine1Key5;

  @NonNull
  public final TextView tvLine1Value1;

  @NonNull
  public final TextView tvLine1Value2;

  @NonNull
  public final TextView tvLine1Value3;

  @NonNull
  public final TextView tvLine1Value4;

  @NonNull
  public final TextView tvLine1Value5;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * A plain View rather than a widget subclass, found under the ID v_ordertype_archor; bind only
   * requires that some view carries that ID.
   */
  @NonNull
  public final View ordertypeArchor;

  @NonNull
  public final BubbleLayout viewAmountLayout;

  @NonNull
  public final TradePlusMinusEditView viewOrderAmount;

  @NonNull
  public final TradePlusMinusEditView viewOrderPrice;

  /**
   * Private, so the only path to an instance runs through bind, which passes no null arguments.
   */
  private FastTradeBinding(@NonNull LinearLayout rootView, @NonNull Group group1, @NonNull Group group2, @NonNull Group group3,
      @NonNull Group group4, @NonNull ImageView ivClose, @NonNull ImageView ivOrderAmount, @NonNull ImageView ivOrderType,
      @NonNull ImageView ivPriceType, @NonNull ImageView ivToTrade, @NonNull BuySellTabView layoutBuySell,
      @NonNull ConstraintLayout layoutOrderAmount, @NonNull ShadowLayout layoutShadow, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvLine1Key1, @NonNull TextView tvLine1Key2,
      @NonNull TextView tvLine1Key3, @NonNull TextView tvLine1Key4, @NonNull TextView tvLine1Key5,
      @NonNull TextView tvLine1Value1, @NonNull TextView tvLine1Value2, @NonNull TextView tvLine1Value3,
      @NonNull TextView tvLine1Value4, @NonNull TextView tvLine1Value5, @NonNull TextView tvOK,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderType, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalAmount, @NonNull View ordertypeArchor,
      @NonNull BubbleLayout viewAmountLayout, @NonNull TradePlusMinusEditView viewOrderAmount,
      @NonNull TradePlusMinusEditView viewOrderPrice) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.ivClose = ivClose;
    this.ivOrderAmount = ivOrderAmount;
    this.ivOrderType = ivOrderType;
    this.ivPriceType = ivPriceType;
    this.ivToTrade = ivToTrade;
    this.layoutBuySell = layoutBuySell;
    this.layoutOrderAmount = layoutOrderAmount;
    this.layoutShadow = layoutShadow;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvLine1Key1 = tvLine1Key1;
    this.tvLine1Key2 = tvLine1Key2;
    this.tvLine1Key3 = tvLine1Key3;
    this.tvLine1Key4 = tvLine1Key4;
    this.tvLine1Key5 = tvLine1Key5;
    this.tvLine1Value1 = tvLine1Value1;
    this.tvLine1Value2 = tvLine1Value2;
    this.tvLine1Value3 = tvLine1Value3;
    this.tvLine1Value4 = tvLine1Value4;
    this.tvLine1Value5 = tvLine1Value5;
    this.tvOK = tvOK;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderType = tvOrderType;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.ordertypeArchor = ordertypeArchor;
    this.viewAmountLayout = viewAmountLayout;
    this.viewOrderAmount = viewOrderAmount;
    this.viewOrderPrice = viewOrderPrice;
  }

  /**
   * Throws NullPointerException naming the first required ID not found under rootView. Throws
   * ClassCastException if rootView is not a LinearLayout or a found view is not of its declared
   * type.
   */
  @NonNull
  public static FastTradeBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path below, without nested ifs or a flag.
    missingId: {
      // id is written before each lookup, so after a break it still holds the ID that failed. For
      // example, if iv_close and tv_title are both absent, the search stops at iv_close and only
      // that name appears in the message.
      id = AppResources.IdRes.group_1;
      // findChildViewById searches the views inside rootView and returns null when none has the
      // ID.
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_3;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_4;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_orderamount;
      ImageView ivOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_ordertype;
      ImageView ivOrderType = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderType == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_price_type;
      ImageView ivPriceType = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceType == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_totrade;
      ImageView ivToTrade = ViewBindings.findChildViewById(rootView, id);
      if (ivToTrade == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_buysell;
      BuySellTabView layoutBuySell = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuySell == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_orderamount;
      ConstraintLayout layoutOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_shadow;
      ShadowLayout layoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShadow == null) {
        break missingId;
      }

      id = AppResources.IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than the missing-ID message.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = AppResources.IdRes.tv_line1_key4;
      TextView tvLine1Key4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Key4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_key5;
      TextView tvLine1Key5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Key5 == null) {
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

      id = AppResources.IdRes.tv_line1_value4;
      TextView tvLine1Value4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Value4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_line1_value5;
      TextView tvLine1Value5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLine1Value5 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_OK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_orderamount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_ordertype;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_ordertype_archor;
      View ordertypeArchor = ViewBindings.findChildViewById(rootView, id);
      if (ordertypeArchor == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_amount_layout;
      BubbleLayout viewAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAmountLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_orderamount;
      TradePlusMinusEditView viewOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_orderprice;
      TradePlusMinusEditView viewOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderPrice == null) {
        break missingId;
      }

      // rootView is cast again for the private rootView field and also passed as rootLayout, so
      // both hold the same object.
      return new FastTradeBinding((LinearLayout) rootView, group1, group2, group3, group4, ivClose,
          ivOrderAmount, ivOrderType, ivPriceType, ivToTrade, layoutBuySell, layoutOrderAmount,
          layoutShadow, progressBar, rootLayout, tvLine1Key1, tvLine1Key2, tvLine1Key3, tvLine1Key4,
          tvLine1Key5, tvLine1Value1, tvLine1Value2, tvLine1Value3, tvLine1Value4, tvLine1Value5,
          tvOK, tvOrderAmount, tvOrderType, tvPrice, tvTitle, tvTotalAmount, ordertypeArchor,
          viewAmountLayout, viewOrderAmount, viewOrderPrice);
    }
    // Reached only by a break, so id names a lookup that returned null; getResourceName turns the
    // integer into its package-qualified name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form with no parent, so the root is neither attached nor given layout parameters
   * from a parent.
   */
  @NonNull
  public static FastTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FastTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the call returns the layout's own
    // root rather than the parent; a given parent still supplies layout parameters. Attaching
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_trade_fast_trade, parent, false);
    if (attachToParent) {
      // addView appends the root as the parent's last child.
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so its lookups search only this layout's
    // views.
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the root stored at construction, the same object as rootLayout.
    return rootView;
  }
}
