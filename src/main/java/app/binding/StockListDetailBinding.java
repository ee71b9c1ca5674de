/*
 * Holds the single TextView of the stock list detail layout together with its LinearLayout root.
 * inflate creates the layout and calls bind, which finds tv_stock_detail or throws a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockListDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvStockDetail;

  /**
   * Called only from bind, after tvStockDetail has been checked for null.
   */
  private StockListDetailBinding(@NonNull LinearLayout root, @NonNull TextView tvStockDetail) {
    this.root = root;
    this.tvStockDetail = tvStockDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. Attaching happens on the
    // next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.layout_stock_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_stock_detail;
      TextView tvStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDetail == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new StockListDetailBinding((LinearLayout) rootView, tvStockDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
