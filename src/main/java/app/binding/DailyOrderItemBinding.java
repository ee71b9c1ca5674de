/*
 * Holds typed references to the child views of one order row whose root is a LinearLayout, so
 * callers reach the row's buttons, icons, containers, a StockMarketTipView and its text fields
 * without repeated lookups. The inflate overloads turn the row layout into a view tree and pass it
 * to bind. bind finds every required child by id and only then calls the private constructor, so
 * no instance can exist with a null field. Callers either inflate a new row or call bind on a view
 * already inflated from the same layout, then use getRoot as the view to show. A tree lacking any
 * required id makes bind throw rather than return a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.StockMarketTipView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All view fields are public and final, set once in the constructor, so callers read them directly
 * and none can be replaced after bind.
 */
public final class DailyOrderItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnMinus;

  @NonNull
  public final FrameLayout btnPlus;

  @NonNull
  public final ImageView ivCancelOrder;

  @NonNull
  public final ImageView ivChangeOrder;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final ConstraintLayout llBottomView;

  @NonNull
  public final LinearLayout llCancelOrder;

  @NonNull
  public final LinearLayout llChangeOrder;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final LinearLayout llStockDetail;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final ConstraintLayout llView3;

  @NonNull
  public final LinearLayout llView4;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvChangeOrder;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStopOut;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTradeFlag;

  /**
   * Reached only from bind after all twenty-seven lookups have succeeded; arguments arrive in the
   * same order as the lookups.
   */
  private DailyOrderItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnMinus,
      @NonNull FrameLayout btnPlus, @NonNull ImageView ivCancelOrder,
      @NonNull ImageView ivChangeOrder, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutStatus, @NonNull ConstraintLayout llBottomView,
      @NonNull LinearLayout llCancelOrder, @NonNull LinearLayout llChangeOrder,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayout llOrderDetail,
      @NonNull LinearLayout llStockDetail, @NonNull LinearLayout llView1,
      @NonNull LinearLayout llView2, @NonNull ConstraintLayout llView3,
      @NonNull LinearLayout llView4, @NonNull StockMarketTipView marketTip,
      @NonNull TextView tvAmount, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvChangeOrder, @NonNull TextView tvCode,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvStopOut, @NonNull TextView tvTime, @NonNull TextView tvTradeFlag) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.ivCancelOrder = ivCancelOrder;
    this.ivChangeOrder = ivChangeOrder;
    this.ivStatus = ivStatus;
    this.layoutStatus = layoutStatus;
    this.llBottomView = llBottomView;
    this.llCancelOrder = llCancelOrder;
    this.llChangeOrder = llChangeOrder;
    this.llContent = llContent;
    this.llOrderDetail = llOrderDetail;
    this.llStockDetail = llStockDetail;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.llView3 = llView3;
    this.llView4 = llView4;
    this.marketTip = marketTip;
    this.tvAmount = tvAmount;
    this.tvCancelOrder = tvCancelOrder;
    this.tvChangeOrder = tvChangeOrder;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvStopOut = tvStopOut;
    this.tvTime = tvTime;
    this.tvTradeFlag = tvTradeFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToRoot stays false because LayoutInflater
    // would otherwise return the parent instead of the row, and bind needs the row's own root.
    View root = inflater.inflate(R.layout.listitem_daily_order2021, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned binding on the row; attachToParent true with a null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this row layout: each lookup searches the tree under it, and the
   * final cast needs a LinearLayout. Lookups run in field order and stop at the first one that
   * fails.
   */
  @NonNull
  public static DailyOrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, id still names the view that
      // was not found.
      id = R.id.btn_minus;
      FrameLayout btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      FrameLayout btnPlus = ViewBindings.findChildViewById(rootView, id);
      // Example: if btn_minus is found but btn_plus is not, the block exits here with id equal to
      // R.id.btn_plus, and the message names btn_plus even if later views are also absent.
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.iv_cancel_order;
      ImageView ivCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelOrder == null) {
        break missingId;
      }

      id = R.id.iv_change_order;
      ImageView ivChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeOrder == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      ConstraintLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.ll_cancel_order;
      LinearLayout llCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (llCancelOrder == null) {
        break missingId;
      }

      id = R.id.ll_change_order;
      LinearLayout llChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llChangeOrder == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_order_detail;
      LinearLayout llOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_stock_detail;
      LinearLayout llStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStockDetail == null) {
        break missingId;
      }

      id = R.id.ll_view_1;
      LinearLayout llView1 = ViewBindings.findChildViewById(rootView, id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view_2;
      LinearLayout llView2 = ViewBindings.findChildViewById(rootView, id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.ll_view_3;
      ConstraintLayout llView3 = ViewBindings.findChildViewById(rootView, id);
      if (llView3 == null) {
        break missingId;
      }

      id = R.id.ll_view_4;
      LinearLayout llView4 = ViewBindings.findChildViewById(rootView, id);
      if (llView4 == null) {
        break missingId;
      }

      id = R.id.market_tip;
      // The lookup's generic result is cast to the custom view class on assignment; a view of
      // another class under this id throws ClassCastException instead of taking the missing-view
      // path.
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_change_order;
      TextView tvChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOrder == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // Declared as AppCompatTextView, so the view under tv_name must be that class or a subclass,
      // or the assignment throws ClassCastException.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_stop_out;
      TextView tvStopOut = ViewBindings.findChildViewById(rootView, id);
      if (tvStopOut == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trade_flag;
      TextView tvTradeFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeFlag == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout, even though all children were found.
      return new DailyOrderItemBinding((LinearLayout) rootView, btnMinus, btnPlus, ivCancelOrder,
          ivChangeOrder, ivStatus, layoutStatus, llBottomView, llCancelOrder, llChangeOrder,
          llContent, llOrderDetail, llStockDetail, llView1, llView2, llView3, llView4, marketTip,
          tvAmount, tvCancelOrder, tvChangeOrder, tvCode, tvName, tvPrice, tvStatus, tvStopOut,
          tvTime, tvTradeFlag);
    }
    // Turns the numeric id left by the break into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches this failure must catch that type; only
    // the first missing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
