/*
 * Wraps the view tree of the listitem_stock_search_new layout and exposes its add icon and
 * container, name-code container, StockMarketTipView and two text views as typed fields. The
 * inflate overloads create the tree and pass it to bind. bind resolves the six children in
 * declaration order and returns a binding only if each lookup succeeds; the first missing ID ends
 * the search and is reported by name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class StockSearchItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llNamecode;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView tvStockcode;

  @NonNull
  public final TextView tvStockname;

  private StockSearchItemBinding2(@NonNull LinearLayout root, @NonNull ImageView ivAdd,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llNamecode,
      @NonNull StockMarketTipView marketTip, @NonNull TextView tvStockcode,
      @NonNull TextView tvStockname) {
    this.root = root;
    this.ivAdd = ivAdd;
    this.llAdd = llAdd;
    this.llNamecode = llNamecode;
    this.marketTip = marketTip;
    this.tvStockcode = tvStockcode;
    this.tvStockname = tvStockname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockSearchItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockSearchItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. Attaching is done separately below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_stock_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockSearchItemBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the single error path after it, with id
    // still set to the failing ID.
    missingId: {
      id = AppResources.IdRes.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_namecode;
      LinearLayout llNamecode = ViewBindings.findChildViewById(rootView, id);
      if (llNamecode == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip;
      // findChildViewById is generic, so this assignment casts to StockMarketTipView. A view with
      // this ID of another class raises ClassCastException instead of the missing-view error.
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stockcode;
      TextView tvStockcode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockcode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stockname;
      TextView tvStockname = ViewBindings.findChildViewById(rootView, id);
      if (tvStockname == null) {
        break missingId;
      }

      // All six children exist here; the root cast requires a LinearLayout root.
      return new StockSearchItemBinding2((LinearLayout) rootView, ivAdd, llAdd, llNamecode,
          marketTip, tvStockcode, tvStockname);
    }
    // Example: a layout without tv_stockcode passes the first four lookups and breaks with id
    // equal to tv_stockcode, so the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
