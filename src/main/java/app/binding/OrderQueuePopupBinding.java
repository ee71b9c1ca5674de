/*
 * Binds the order queue popup content: a BubbleLayout and a ListViewWithMaxHeight, both below a
 * LinearLayout root. inflate builds the tree from its layout and passes the root to bind. bind
 * looks up both children by ID and builds the binding only when both exist; otherwise it throws,
 * naming the first missing ID. getRoot returns that LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ListViewWithMaxHeight;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderQueuePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final ListViewWithMaxHeight lvStockList1;

  private OrderQueuePopupBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull ListViewWithMaxHeight lvStockList1) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.lvStockList1 = lvStockList1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderQueuePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes of the layout's root produce no layout params, so
    // the root comes back without any.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderQueuePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches the view. addView below attaches it
    // only when asked and then requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_layout_order_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderQueuePopupBinding bind(@NonNull View rootView) {
    // Every lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // The bubble layout is checked first, so if both views are missing the error names
      // bubblelayout.
      id = AppResources.IdRes.bubblelayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_stock_list1;
      ListViewWithMaxHeight lvStockList1 = ViewBindings.findChildViewById(rootView, id);
      if (lvStockList1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new OrderQueuePopupBinding((LinearLayout) rootView, bubbleLayout, lvStockList1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
