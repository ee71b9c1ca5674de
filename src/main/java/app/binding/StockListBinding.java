/*
 * Binds the layout_stock_list view tree, a root LinearLayout holding one ListView. The inflate
 * overloads create the tree and pass it to bind. bind looks the ListView up by lv_stock_list1 and
 * throws a NullPointerException naming that ID when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixsaren.jcstock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  /**
   * Found under the layout ID lv_stock_list1, even though the field is named stockList.
   */
  @androidx.annotation.NonNull
  public final ListView stockList;

  private StockListBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull ListView stockList) {
    this.root = root;
    this.stockList = stockList;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static StockListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StockListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters; attaching happens after inflation, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static StockListBinding bind(@androidx.annotation.NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.lv_stock_list1;
      ListView stockList = ViewBindings.findChildViewById(rootView, id);
      if (stockList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new StockListBinding((LinearLayout) rootView, stockList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
