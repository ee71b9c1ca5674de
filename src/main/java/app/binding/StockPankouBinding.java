/*
 * Binds a layout whose root is a ScrollView holding two ListViews, one named for buys and one for
 * sells. bind checks the two lists in order and throws naming the first absent id. Otherwise it
 * returns a binding whose scrollView field and getRoot both yield the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class StockPankouBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListView buyList;

  /**
   * Not found by a child lookup: it holds the same ScrollView as rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ListView sellList;

  private StockPankouBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
      @NonNull ListView buyList, @NonNull ListView sellList) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.buyList = buyList;
    this.sellList = sellList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPankouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPankouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_stock_pankou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPankouBinding bind(@NonNull View rootView) {
    // The cast happens before the lookups, so a root of another type fails with ClassCastException
    // even when both lists exist.
    ScrollView scrollView = (ScrollView) rootView;

    // Each required child is looked up in turn; id holds the one reported if it is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.lv_buy_list;
      ListView buyList = ViewBindings.findChildViewById(rootView, id);
      if (buyList == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_sell_list;
      ListView sellList = ViewBindings.findChildViewById(rootView, id);
      if (sellList == null) {
        break missingId;
      }

      // rootView is cast again here, so scrollView and the first constructor argument are the same
      // object.
      return new StockPankouBinding((ScrollView) rootView, scrollView, buyList, sellList);
    }
    // For example, a missing lv_sell_list leaves id at that value, because buyList has already
    // been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
