/*
 * Binds the layout_new_stock_order_status layout's views to typed fields for callers that fill in
 * order details. inflate creates the view tree from the layout and hands it to bind, and bind can
 * also be called directly on an existing tree. bind finds twenty descendants by id in a fixed
 * order, and returns a binding only when every one is present. A missing view stops the lookups
 * and raises a NullPointerException carrying that view's resource name. The binding only holds
 * references, so setting text, images or visibility on these views is left to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewStockOrderStatusBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the passed view to LinearLayout to
   * fill it.
   */
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * ivStep1 to ivStep3, tvStep1 to tvStep3 and the matching Time text views form three numbered
   * sets that bind looks up one after another.
   */
  @androidx.annotation.NonNull
  public final ImageView ivStep1;

  @androidx.annotation.NonNull
  public final ImageView ivStep2;

  @androidx.annotation.NonNull
  public final ImageView ivStep3;

  /**
   * This field has a project view type rather than a platform widget, so callers get its own
   * methods without casting.
   */
  @androidx.annotation.NonNull
  public final StockMarketTipView marketTip;

  @androidx.annotation.NonNull
  public final TextView tvBtn;

  @androidx.annotation.NonNull
  public final TextView tvBtnChangeOrder;

  @androidx.annotation.NonNull
  public final TextView tvCode;

  @androidx.annotation.NonNull
  public final TextView tvMarket;

  @androidx.annotation.NonNull
  public final TextView tvName;

  @androidx.annotation.NonNull
  public final TextView tvOrderStatus;

  @androidx.annotation.NonNull
  public final TextView tvStep1;

  @androidx.annotation.NonNull
  public final TextView tvStep1Time;

  @androidx.annotation.NonNull
  public final TextView tvStep2;

  @androidx.annotation.NonNull
  public final TextView tvStep2Time;

  @androidx.annotation.NonNull
  public final TextView tvStep3;

  @androidx.annotation.NonNull
  public final TextView tvStep3Time;

  /**
   * vStep1to2 and vStep2to3 are typed only as View, so callers get only View methods on them
   * unless they cast.
   */
  @androidx.annotation.NonNull
  public final View vStep1to2;

  @androidx.annotation.NonNull
  public final View vStep2to3;

  /**
   * Private, so every instance comes from bind with all twenty views already found.
   */
  private NewStockOrderStatusBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ConstraintLayout constraintLayout,
      @androidx.annotation.NonNull ImageView ivStep1, @androidx.annotation.NonNull ImageView ivStep2,
      @androidx.annotation.NonNull ImageView ivStep3,
      @androidx.annotation.NonNull StockMarketTipView marketTip,
      @androidx.annotation.NonNull TextView tvBtn, @androidx.annotation.NonNull TextView tvBtnChangeOrder,
      @androidx.annotation.NonNull TextView tvCode, @androidx.annotation.NonNull TextView tvMarket,
      @androidx.annotation.NonNull TextView tvName, @androidx.annotation.NonNull TextView tvOrderStatus,
      @androidx.annotation.NonNull TextView tvStep1, @androidx.annotation.NonNull TextView tvStep1Time,
      @androidx.annotation.NonNull TextView tvStep2, @androidx.annotation.NonNull TextView tvStep2Time,
      @androidx.annotation.NonNull TextView tvStep3, @androidx.annotation.NonNull TextView tvStep3Time,
      @androidx.annotation.NonNull View vStep1to2, @androidx.annotation.NonNull View vStep2to3) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.marketTip = marketTip;
    this.tvBtn = tvBtn;
    this.tvBtnChangeOrder = tvBtnChangeOrder;
    this.tvCode = tvCode;
    this.tvMarket = tvMarket;
    this.tvName = tvName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvStep1 = tvStep1;
    this.tvStep1Time = tvStep1Time;
    this.tvStep2 = tvStep2;
    this.tvStep2Time = tvStep2Time;
    this.tvStep3 = tvStep3;
    this.tvStep3Time = tvStep3Time;
    this.vStep1to2 = vStep1to2;
    this.vStep2to3 = vStep2to3;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NewStockOrderStatusBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static NewStockOrderStatusBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params for the root during inflation. Attaching is done only by
    // the addView below.
    View root = inflater.inflate(AppResources.LayoutRes.layout_new_stock_order_status, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static NewStockOrderStatusBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    // A lookup that returns null breaks out of this block straight to the throw, skipping every
    // later lookup. If only tv_step2_time were missing, the twelve lookups before it would run and
    // succeed, and the error would then name tv_step2_time.
    missingId: {
      id = AppResources.IdRes.constraintlayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_step1;
      // findChildViewById searches below rootView's direct children, not rootView itself, and
      // returns null when nothing matches.
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_step2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_step3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip;
      // The generic lookup is cast to StockMarketTipView at this assignment. A view with this id
      // but of another class therefore throws ClassCastException here instead of yielding null.
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // The resource id is spelled tv_btn_changeorder, while the field is tvBtnChangeOrder. Search
      // for the id spelling when tracing this view in layout files.
      id = AppResources.IdRes.tv_btn_changeorder;
      TextView tvBtnChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnChangeOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_step1_time;
      TextView tvStep1Time = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Time == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_step2_time;
      TextView tvStep2Time = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Time == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_step3_time;
      TextView tvStep3Time = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Time == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_step1to2;
      View vStep1to2 = ViewBindings.findChildViewById(rootView, id);
      if (vStep1to2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_step2to3;
      View vStep2to3 = ViewBindings.findChildViewById(rootView, id);
      if (vStep2to3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new NewStockOrderStatusBinding((LinearLayout) rootView, constraintLayout, ivStep1,
          ivStep2, ivStep3, marketTip, tvBtn, tvBtnChangeOrder, tvCode, tvMarket, tvName,
          tvOrderStatus, tvStep1, tvStep1Time, tvStep2, tvStep2Time, tvStep3, tvStep3Time, vStep1to2,
          vStep2to3);
    }
    // Resolves the id left by the failing lookup into its package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
