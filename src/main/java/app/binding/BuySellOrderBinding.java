/*
 * Binds the buy/sell/cancel-order layout: a LinearLayout root holding a FrameLayout content area,
 * a RadioGroup and three radio buttons. The inflate overloads build the view tree and hand it to
 * bind. bind looks up the five required children in a fixed order and returns a binding only when
 * all are found. Otherwise it throws naming the first missing id. The root is exposed twice,
 * through getRoot and as rootLayout, and both refer to one LinearLayout instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class BuySellOrderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout buySellOrderContent;

  @NonNull public final RadioButton rbBuy;

  @NonNull public final RadioButton rbCancelOrder;

  @NonNull public final RadioButton rbSell;

  @NonNull public final RadioGroup rgOperationBuySellOrder;

  /**
   * Holds the same instance as the private rootView, since bind fills both from the same cast.
   */
  @NonNull public final LinearLayout rootLayout;

  private BuySellOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buySellOrderContent, @NonNull RadioButton rbBuy,
      @NonNull RadioButton rbCancelOrder, @NonNull RadioButton rbSell,
      @NonNull RadioGroup rgOperationBuySellOrder, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.buySellOrderContent = buySellOrderContent;
    this.rbBuy = rbBuy;
    this.rbCancelOrder = rbCancelOrder;
    this.rbSell = rbSell;
    this.rgOperationBuySellOrder = rgOperationBuySellOrder;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySellOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySellOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens only through addView when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.activity_buy_sell_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySellOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so it names the first absent view. For example, if rb_buy is
      // absent, buy_sell_order_content has already been found, id holds rb_buy, and the block is
      // left before the last three are checked.
      id = AppResources.IdRes.buy_sell_order_content;
      FrameLayout buySellOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (buySellOrderContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_buy;
      RadioButton rbBuy = ViewBindings.findChildViewById(rootView, id);
      if (rbBuy == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_cancel_order;
      RadioButton rbCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (rbCancelOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_sell;
      RadioButton rbSell = ViewBindings.findChildViewById(rootView, id);
      if (rbSell == null) {
        break missingId;
      }

      id = AppResources.IdRes.rg_operation_buy_sell_order;
      RadioGroup rgOperationBuySellOrder = ViewBindings.findChildViewById(rootView, id);
      if (rgOperationBuySellOrder == null) {
        break missingId;
      }

      // The root cast comes only after all five lookups succeed, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new BuySellOrderBinding((LinearLayout) rootView, buySellOrderContent, rbBuy,
          rbCancelOrder, rbSell, rgOperationBuySellOrder, rootLayout);
    }
    // getResourceName turns the stored int id into its full resource name for the message. An id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
