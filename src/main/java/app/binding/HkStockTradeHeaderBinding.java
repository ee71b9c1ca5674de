/*
 * Gives typed access to the views of a trade header layout: a bottom button row plus image and
 * relative-layout children. It follows the same flow as the other bindings. inflate builds the
 * layout and calls bind, and bind checks each id in turn and only then calls the private
 * constructor. A missing child ends bind with a NullPointerException naming that child's id.
 * Beyond the final view references, the class holds nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class HkStockTradeHeaderBinding implements ViewBinding {
  /**
   * The top-level layout, returned by getRoot; unlike the children it needs no lookup, only a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  @NonNull
  public final ImageView ivBuyStock;

  @NonNull
  public final ImageView ivCancelStock;

  @NonNull
  public final ImageView ivIpoStock;

  @NonNull
  public final ImageView ivMoreHot;

  @NonNull
  public final ImageView ivMoreStock;

  @NonNull
  public final ImageView ivSellStock;

  @NonNull
  public final RelativeLayout rlBuyStock;

  @NonNull
  public final RelativeLayout rlCancelStock;

  @NonNull
  public final RelativeLayout rlIpoStock;

  @NonNull
  public final RelativeLayout rlMoreStock;

  @NonNull
  public final RelativeLayout rlSellStock;

  /**
   * Private; instances exist only through bind, after every argument has been checked to be
   * non-null.
   */
  private HkStockTradeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomButtonLayout, @NonNull ImageView ivBuyStock,
      @NonNull ImageView ivCancelStock, @NonNull ImageView ivIpoStock,
      @NonNull ImageView ivMoreHot, @NonNull ImageView ivMoreStock,
      @NonNull ImageView ivSellStock, @NonNull RelativeLayout rlBuyStock,
      @NonNull RelativeLayout rlCancelStock, @NonNull RelativeLayout rlIpoStock,
      @NonNull RelativeLayout rlMoreStock, @NonNull RelativeLayout rlSellStock) {
    this.rootView = rootView;
    this.bottomButtonLayout = bottomButtonLayout;
    this.ivBuyStock = ivBuyStock;
    this.ivCancelStock = ivCancelStock;
    this.ivIpoStock = ivIpoStock;
    this.ivMoreHot = ivMoreHot;
    this.ivMoreStock = ivMoreStock;
    this.ivSellStock = ivSellStock;
    this.rlBuyStock = rlBuyStock;
    this.rlCancelStock = rlCancelStock;
    this.rlIpoStock = rlIpoStock;
    this.rlMoreStock = rlMoreStock;
    this.rlSellStock = rlSellStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkStockTradeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for when there is no parent: inflate with none and do not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkStockTradeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only informs layout parameters, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.header_hk_stock_trade, parent, false);
    if (attachToParent) {
      // Adds the new root to the parent only when requested, and still binds it either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkStockTradeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order and stop at the first null. Because id is assigned just
    // before each search, it always holds the failing id when the block is left. If, say, the
    // first six views exist but iv_sell_stock does not, id ends as R.id.iv_sell_stock.
    missingId: {
      id = R.id.bottom_button_layout;
      LinearLayout bottomButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonLayout == null) {
        break missingId;
      }

      id = R.id.iv_buy_stock;
      ImageView ivBuyStock = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyStock == null) {
        break missingId;
      }

      id = R.id.iv_cancel_stock;
      ImageView ivCancelStock = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelStock == null) {
        break missingId;
      }

      id = R.id.iv_ipo_stock;
      ImageView ivIpoStock = ViewBindings.findChildViewById(rootView, id);
      if (ivIpoStock == null) {
        break missingId;
      }

      id = R.id.iv_more_hot;
      ImageView ivMoreHot = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreHot == null) {
        break missingId;
      }

      id = R.id.iv_more_stock;
      ImageView ivMoreStock = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreStock == null) {
        break missingId;
      }

      id = R.id.iv_sell_stock;
      ImageView ivSellStock = ViewBindings.findChildViewById(rootView, id);
      if (ivSellStock == null) {
        break missingId;
      }

      id = R.id.rl_buy_stock;
      RelativeLayout rlBuyStock = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyStock == null) {
        break missingId;
      }

      id = R.id.rl_cancel_stock;
      RelativeLayout rlCancelStock = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelStock == null) {
        break missingId;
      }

      id = R.id.rl_ipo_stock;
      RelativeLayout rlIpoStock = ViewBindings.findChildViewById(rootView, id);
      if (rlIpoStock == null) {
        break missingId;
      }

      id = R.id.rl_more_stock;
      RelativeLayout rlMoreStock = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreStock == null) {
        break missingId;
      }

      id = R.id.rl_sell_stock;
      RelativeLayout rlSellStock = ViewBindings.findChildViewById(rootView, id);
      if (rlSellStock == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root is cast, and a ClassCastException results if the
      // inflated root is not a LinearLayout.
      return new HkStockTradeHeaderBinding((LinearLayout) rootView, bottomButtonLayout, ivBuyStock,
          ivCancelStock, ivIpoStock, ivMoreHot, ivMoreStock, ivSellStock, rlBuyStock,
          rlCancelStock, rlIpoStock, rlMoreStock, rlSellStock);
    }
    // getResourceName converts the stored int into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
