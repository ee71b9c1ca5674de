/*
 * Binds the views of layout_trade_order_item_bottom, which is inflated straight into a parent the
 * caller supplies rather than under a root of its own. inflate adds the layout's content to that
 * parent and calls bind on it, so the parent becomes the binding's root. The eleven children are
 * then found among the parent's descendants. bind looks up each child by ID in a fixed order and
 * throws NullPointerException naming the first one missing. Otherwise it builds the binding,
 * keeping the root as a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout `layout_trade_order_item_bottom`.
 * A view binding is a class that holds direct references to all views with a valid ID
 * inside a specific layout. You use a view binding in code
 * to avoid using the `findViewById()` method.
 */
public final class TradeOrderBottomBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received, which after inflate is the caller's
   * parent, so no cast is needed or can fail.
   */
  @NonNull
  private final View root;

  @NonNull
  public final ImageView ivBottom4;

  @NonNull
  public final ImageView ivCancelOrder;

  @NonNull
  public final ImageView ivChangeOrder;

  @NonNull
  public final ConstraintLayout llBottomView;

  @NonNull
  public final LinearLayout llCancelOrder;

  @NonNull
  public final LinearLayout llChangeOrder;

  @NonNull
  public final LinearLayout llOrderDetail;

  @NonNull
  public final LinearLayout llStockDetail;

  @NonNull
  public final TextView tvBottom4;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvChangeOrder;

  /**
   * Only bind calls this, after every lookup succeeded. rootView is stored uncast.
   */
  private TradeOrderBottomBinding(@NonNull View rootView, @NonNull ImageView ivBottom4,
      @NonNull ImageView ivCancelOrder, @NonNull ImageView ivChangeOrder,
      @NonNull ConstraintLayout llBottomView, @NonNull LinearLayout llCancelOrder,
      @NonNull LinearLayout llChangeOrder, @NonNull LinearLayout llOrderDetail,
      @NonNull LinearLayout llStockDetail, @NonNull TextView tvBottom4,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvChangeOrder) {
    this.root = rootView;
    this.ivBottom4 = ivBottom4;
    this.ivCancelOrder = ivCancelOrder;
    this.ivChangeOrder = ivChangeOrder;
    this.llBottomView = llBottomView;
    this.llCancelOrder = llCancelOrder;
    this.llChangeOrder = llChangeOrder;
    this.llOrderDetail = llOrderDetail;
    this.llStockDetail = llStockDetail;
    this.tvBottom4 = tvBottom4;
    this.tvCancelOrder = tvCancelOrder;
    this.tvChangeOrder = tvChangeOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the parent given to inflate, not a view created from the layout. Code that moves
    // getRoot() into another container moves that parent with everything else it holds.
    return root;
  }

  @NonNull
  public static TradeOrderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. Without this check, a null parent would inflate the
    // layout unattached and fail later, inside bind, with a less direct message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the inflated content to parent and
    // returns parent. The result is therefore ignored and parent is bound directly.
    inflater.inflate(AppResources.LayoutRes.layout_trade_order_item_bottom, parent);
    // The lookups take the first match in child order. Inflating into the same parent twice and
    // binding again points the fields at the views from the earlier inflation.
    return bind(parent);
  }

  @NonNull
  public static TradeOrderBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the ID just searched. The lookups follow field order, so with
    // iv_bottom_4 present and iv_cancel_order absent, the exception names iv_cancel_order.
    missingId: {
      id = AppResources.IdRes.iv_bottom_4;
      ImageView ivBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_cancel_order;
      ImageView ivCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_change_order;
      ImageView ivChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeOrder == null) {
        break missingId;
      }

      // The lookup is generic, so the assignment casts the found view. A view of another class
      // under ll_bottom_view fails with ClassCastException instead of the missing-view error.
      id = AppResources.IdRes.ll_bottom_view;
      ConstraintLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_cancel_order;
      LinearLayout llCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (llCancelOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_change_order;
      LinearLayout llChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llChangeOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_order_detail;
      LinearLayout llOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetail == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_stock_detail;
      LinearLayout llStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStockDetail == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bottom_4;
      TextView tvBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_change_order;
      TextView tvChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeOrder == null) {
        break missingId;
      }

      // Because rootView is passed uncast, bind accepts any ViewGroup whose children or their
      // descendants carry all eleven IDs.
      return new TradeOrderBottomBinding(rootView, ivBottom4, ivCancelOrder, ivChangeOrder,
          llBottomView, llCancelOrder, llChangeOrder, llOrderDetail, llStockDetail, tvBottom4,
          tvCancelOrder, tvChangeOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
