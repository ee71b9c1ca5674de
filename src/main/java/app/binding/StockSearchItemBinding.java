/*
 * Binds a search-result row: a LinearLayout root holding an ImageView, a nested LinearLayout, a
 * StockMarketTipView and a TextView. inflate inflates AppResources.LayoutRes.listitem_stock_search
 * and routes the root through bind. bind searches the root's descendants for each id and builds
 * the binding through the private constructor only when all four are found. As a result, the
 * public fields are never null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class StockSearchItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivAdd;

  @androidx.annotation.NonNull
  public final LinearLayout llAdd;

  /**
   * Typed as StockMarketTipView, so bind requires the view at IdRes.market_tip to be that class or
   * a subclass. The generic lookup casts it on assignment.
   */
  @androidx.annotation.NonNull
  public final StockMarketTipView marketTip;

  @androidx.annotation.NonNull
  public final TextView tvStocknamecode;

  private StockSearchItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivAdd, @androidx.annotation.NonNull LinearLayout llAdd,
      @androidx.annotation.NonNull StockMarketTipView marketTip,
      @androidx.annotation.NonNull TextView tvStocknamecode) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llAdd = llAdd;
    this.marketTip = marketTip;
    this.tvStocknamecode = tvStocknamecode;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static StockSearchItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StockSearchItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_stock_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static StockSearchItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run iv_add, ll_add, market_tip, tv_stocknamecode. If iv_add and ll_add are found but
    // market_tip is absent, the block is left with id set to IdRes.market_tip.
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

      id = AppResources.IdRes.market_tip;
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stocknamecode;
      TextView tvStocknamecode = ViewBindings.findChildViewById(rootView, id);
      if (tvStocknamecode == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new StockSearchItemBinding((LinearLayout) rootView, ivAdd, llAdd, marketTip,
          tvStocknamecode);
    }
    // Converts the id that failed into its resource name; an id the resources cannot resolve makes
    // this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
