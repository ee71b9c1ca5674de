package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout `popwindow_layout_stock_list`.
 * A view binding is a class that holds direct references to all views with a valid ID
 * inside a specific layout. You use a view binding in code
 * to avoid using the `findViewById()` method.
 */
public final class StockListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BubbleLayout bubbleLayout;

  /**
   * The field is stockListView but the ID is lv_stock_list1. Renaming the ID in the layout needs
   * this lookup changed too.
   */
  @NonNull
  public final ListView stockListView;

  private StockListPopupBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull ListView stockListView) {
    this.root = rootView;
    this.bubbleLayout = bubbleLayout;
    this.stockListView = stockListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. Attaching is done separately below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_layout_stock_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.IdRes.bubblelayout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_stock_list1;
      ListView stockListView = ViewBindings.findChildViewById(rootView, id);
      if (stockListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after both
      // children were found.
      return new StockListPopupBinding((LinearLayout) rootView, bubbleLayout, stockListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
