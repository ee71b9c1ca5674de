/*
 * Binds a trading-order list row whose root is a ConstraintLayout, exposing its guidelines, arrow,
 * buy/sell container, text views and bottom view as typed final fields. inflate loads the row
 * layout and hands the result to bind, and bind can also be called directly on a view that is
 * already inflated. bind checks children one by one in a fixed sequence, remembers the ID under
 * test, and throws NullPointerException naming the first missing one, so a holder it returns never
 * has a null field. Several text fields are typed AppCompatTextView, so the views under those IDs
 * must be instances of that class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ListItemTradingOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout buysellLayout;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final TextView oddStock;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView sellOrBuy;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final View bottomView;

  /**
   * Parameter order must match the argument order used in bind; since many parameters share a
   * type, such as code, date and name, swapping one pair would still compile but bind the wrong
   * views.
   */
  private ListItemTradingOrderBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineLeft, @NonNull ImageView arrow,
      @NonNull LinearLayout buysellLayout, @NonNull TextView code, @NonNull TextView date,
      @NonNull TextView name, @NonNull AppCompatTextView number, @NonNull TextView oddStock,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView sellOrBuy,
      @NonNull AppCompatTextView status, @NonNull AppCompatTextView time, @NonNull View bottomView) {
    this.root = root;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.arrow = arrow;
    this.buysellLayout = buysellLayout;
    this.code = code;
    this.date = date;
    this.name = name;
    this.number = number;
    this.oddStock = oddStock;
    this.price = price;
    this.sellOrBuy = sellOrBuy;
    this.status = status;
    this.time = time;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemTradingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // parameters; attaching is left to addView below.
    View root = inflater.inflate(AppResources.LayoutRes.list_item_trading_order_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradingOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Guidelines are looked up like any other child, so a layout that drops either one makes
      // bind fail even though a Guideline is only a positioning helper.
      id = AppResources.IdRes.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_buysell;
      LinearLayout buysellLayout = ViewBindings.findChildViewById(rootView, id);
      if (buysellLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_number;
      // Assigned to AppCompatTextView; a view of a different class under tv_number throws
      // ClassCastException instead of reaching the missing-ID message.
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_odd_stock;
      TextView oddStock = ViewBindings.findChildViewById(rootView, id);
      if (oddStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sell_or_buy;
      AppCompatTextView sellOrBuy = ViewBindings.findChildViewById(rootView, id);
      if (sellOrBuy == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_status;
      AppCompatTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root cast requires the row layout's top element to be a ConstraintLayout.
      return new ListItemTradingOrderBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineLeft, arrow, buysellLayout, code, date, name, number, oddStock, price, sellOrBuy,
          status, time, bottomView);
    }
    // id still holds the last ID tried; for example, if tv_price is the first absent view, the
    // lookups through tv_odd_stock succeed, the price check breaks, and the message names
    // tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
