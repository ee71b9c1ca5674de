/*
 * Inflates or wraps the activity_buy_sell_order_margin layout and gathers its six required views
 * into one holder with final fields. Both inflate overloads end in bind. bind looks up each id in
 * a fixed order and either returns the filled holder or throws, naming the first id it could not
 * find. The root must be a LinearLayout, and that same object is exposed both through getRoot()
 * and as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.R;

public final class BuySellOrderMarginBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout buySellOrderContent;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvBuyTrade;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvSellTrade;

  private BuySellOrderMarginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout buySellOrderContent, @NonNull ImageButton ibBack,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvBuyTrade,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvSellTrade) {
    this.rootView = rootView;
    this.buySellOrderContent = buySellOrderContent;
    this.ibBack = ibBack;
    this.contentLayout = contentLayout;
    this.tvBuyTrade = tvBuyTrade;
    this.tvCancelOrder = tvCancelOrder;
    this.tvSellTrade = tvSellTrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuySellOrderMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root is not placed in any
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuySellOrderMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the inflated root (not the parent) is
    // what gets bound; the parent, when given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_buy_sell_order_margin, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, so callers
    // asking to attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuySellOrderMarginBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.buy_sell_order_content;
      // findChildViewById searches only beneath rootView, never rootView itself, and returns null
      // for a root that is not a ViewGroup; in that case buy_sell_order_content is the id
      // reported.
      FrameLayout buySellOrderContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buySellOrderContent == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // No lookup is made for contentLayout because it is the root itself; the cast throws
      // ClassCastException here if the layout's root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_buy_trade;
      TextView tvBuyTrade = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTrade == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_sell_trade;
      TextView tvSellTrade = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSellTrade == null) {
        break missingId;
      }

      return new BuySellOrderMarginBinding((LinearLayout) rootView, buySellOrderContent, ibBack,
          contentLayout, tvBuyTrade, tvCancelOrder, tvSellTrade);
    }
    // Reached only through a break, so id holds the first id in lookup order that had no match; if
    // both tv_buy_trade and tv_sell_trade were absent, the message names tv_buy_trade because it
    // is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
