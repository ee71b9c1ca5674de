/*
 * Ties an order list item layout to fields for its nine text views: name, price, amounts,
 * statuses, time, and the cancel and change controls. inflate builds the row against an optional
 * parent and calls bind. bind finds each child by id and returns a binding only when all nine
 * exist; otherwise it throws a NullPointerException naming the first missing resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView cancelOrder;

  @NonNull
  public final TextView changeOrder;

  @NonNull
  public final TextView dealAmount;

  @NonNull
  public final TextView dealStatus;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView tradeStatus;

  /**
   * Parameters run cancelOrder, changeOrder, amount and then the rest, not the order the fields
   * are declared in; with nine same-type views, any reordering here must be mirrored in bind's
   * call.
   */
  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelOrder,
      @NonNull TextView changeOrder, @NonNull TextView amount, @NonNull TextView dealAmount,
      @NonNull TextView dealStatus, @NonNull TextView name, @NonNull TextView orderPrice,
      @NonNull TextView orderTime, @NonNull TextView tradeStatus) {
    this.rootView = rootView;
    this.amount = amount;
    this.cancelOrder = cancelOrder;
    this.changeOrder = changeOrder;
    this.dealAmount = dealAmount;
    this.dealStatus = dealStatus;
    this.name = name;
    this.orderPrice = orderPrice;
    this.orderTime = orderTime;
    this.tradeStatus = tradeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attachment is left to the addView branch, and the binding
    // for the root is returned either way.
    View root = inflater.inflate(R.layout.listitem_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its resource name.
    int id;
    missingId: {
      // Each lookup's result is assigned to a TextView, so a layout with another widget type under
      // one of these ids throws ClassCastException at that assignment rather than the missing-view
      // error.
      id = R.id.iv_cancel_order;
      TextView cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.iv_change_order;
      TextView changeOrder = ViewBindings.findChildViewById(rootView, id);
      if (changeOrder == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.tv_deal_amount;
      TextView dealAmount = ViewBindings.findChildViewById(rootView, id);
      if (dealAmount == null) {
        break missingId;
      }

      id = R.id.tv_deal_status;
      TextView dealStatus = ViewBindings.findChildViewById(rootView, id);
      if (dealStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.tv_trade_status;
      TextView tradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tradeStatus == null) {
        break missingId;
      }

      // Argument order follows the constructor signature, not field declaration order.
      return new OrderItemBinding((LinearLayout) rootView, cancelOrder, changeOrder, amount,
          dealAmount, dealStatus, name, orderPrice, orderTime, tradeStatus);
    }
    // id holds the last id tried; for example, if only tv_order_time is absent, the seven lookups
    // before it succeeded and the message names tv_order_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
