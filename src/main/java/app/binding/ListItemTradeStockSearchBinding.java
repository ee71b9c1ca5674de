/*
 * Gives a stock-search result row typed access to its content area, add icon and its container,
 * name/code container, market tip view and the code and name texts. inflate builds the row from
 * its layout, optionally adds it to a parent, and always finishes in bind. bind resolves children
 * in a fixed order, stopping at the first absent ID, and only then constructs the holder, so every
 * public field is non-null once an instance exists. The root is kept privately and returned by
 * getRoot.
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

public final class ListItemTradeStockSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout nameCodeLayout;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final TextView stockName;

  /**
   * Receives views bind has already verified; keeping it private means a holder cannot be built
   * with a null child.
   */
  private ListItemTradeStockSearchBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout contentLayout, @NonNull ImageView addIcon,
      @NonNull LinearLayout addLayout, @NonNull LinearLayout nameCodeLayout,
      @NonNull StockMarketTipView marketTip, @NonNull TextView stockCode, @NonNull TextView stockName) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.addIcon = addIcon;
    this.addLayout = addLayout;
    this.nameCodeLayout = nameCodeLayout;
    this.marketTip = marketTip;
    this.stockCode = stockCode;
    this.stockName = stockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemTradeStockSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTradeStockSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters with attachToRoot false; attachment happens
    // through addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_trade_stock_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTradeStockSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so when a null result breaks out of this block, id
    // names exactly that view; for example, a row that has content_view and iv_add but lacks
    // ll_add exits at the third step with id set to ll_add.
    missingId: {
      id = AppResources.IdRes.content_view;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_add;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_add;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_namecode;
      LinearLayout nameCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameCodeLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip;
      // The result is assigned to StockMarketTipView; a view of another class under market_tip
      // fails with ClassCastException rather than reaching the missing-ID path.
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stockcode;
      TextView stockCode = ViewBindings.findChildViewById(rootView, id);
      if (stockCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stockname;
      TextView stockName = ViewBindings.findChildViewById(rootView, id);
      if (stockName == null) {
        break missingId;
      }

      // Casting rootView requires the row layout's top element to be a LinearLayout.
      return new ListItemTradeStockSearchBinding((LinearLayout) rootView, contentLayout, addIcon,
          addLayout, nameCodeLayout, marketTip, stockCode, stockName);
    }
    // Reached only on a failed lookup; getResourceName turns the stored numeric ID into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
