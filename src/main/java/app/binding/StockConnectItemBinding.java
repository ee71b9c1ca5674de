/*
 * Binds a layout with a LinearLayout root and three required text views, giving typed access to
 * each. Both inflate overloads pass the inflated tree to bind. bind looks the views up in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. Here the root is
 * reachable only through getRoot and has no second public field.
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

import com.ixsaren.jcstock.AppResources;

public final class StockConnectItemBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView stockConnectText;

  @NonNull public final TextView stockConnectTipText;

  @NonNull public final TextView stockConnectUnderstandText;

  private StockConnectItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stockConnectText, @NonNull TextView stockConnectTipText,
      @NonNull TextView stockConnectUnderstandText) {
    this.rootView = rootView;
    this.stockConnectText = stockConnectText;
    this.stockConnectTipText = stockConnectTipText;
    this.stockConnectUnderstandText = stockConnectUnderstandText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockConnectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockConnectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attaching happens only through addView below, and only when
    // attachToParent is true. A null parent then fails at addView.
    View root = inflater.inflate(AppResources.LayoutRes.item_sliding_drawer_stock_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockConnectItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The three lookups run in declaration order. If tv_stock_connect_tip alone is missing,
      // tv_stock_connect is found first, then id holds tv_stock_connect_tip and the block is left
      // before tv_stock_connect_understand is checked.
      id = AppResources.IdRes.tv_stock_connect;
      TextView stockConnectText = ViewBindings.findChildViewById(rootView, id);
      if (stockConnectText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_connect_tip;
      TextView stockConnectTipText = ViewBindings.findChildViewById(rootView, id);
      if (stockConnectTipText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_connect_understand;
      TextView stockConnectUnderstandText = ViewBindings.findChildViewById(rootView, id);
      if (stockConnectUnderstandText == null) {
        break missingId;
      }

      // The root cast is deferred until all three text views are found. A root that is not a
      // LinearLayout therefore raises ClassCastException only when every child is present.
      return new StockConnectItemBinding((LinearLayout) rootView, stockConnectText,
          stockConnectTipText, stockConnectUnderstandText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
