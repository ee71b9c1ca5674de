/*
 * Binds the layout_stock_view_new_list layout, whose root is a SmartRefreshLayout. The layout
 * nests four sub-layouts, each with its own binding class. bind finds each sub-layout's top view
 * by id and passes it to that class's bind, so a returned binding gives typed access to the whole
 * tree. It also finds a RecyclerView. The first lookup that fails, in this file or inside a nested
 * bind, throws a NullPointerException and stops the rest.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StockViewNewListBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final SmartRefreshLayout root;

  /**
   * The four fields below hold binding objects rather than views. Reach a sub-layout's view
   * through that binding's getRoot.
   */
  @androidx.annotation.NonNull
  public final StockBuySellGearBinding layoutBuyAndSellGear;

  @androidx.annotation.NonNull
  public final StockDetailsItemBinding layoutDetails;

  @androidx.annotation.NonNull
  public final AdapterMarketPromptBinding layoutPrompt2;

  @androidx.annotation.NonNull
  public final LayoutAdapterStockChartBinding layoutStockChart;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLayout refers to the same object as root; bind fills both from rootView.
   */
  @androidx.annotation.NonNull
  public final SmartRefreshLayout refreshLayout;

  private StockViewNewListBinding(@androidx.annotation.NonNull SmartRefreshLayout root,
      @androidx.annotation.NonNull StockBuySellGearBinding layoutBuyAndSellGear,
      @androidx.annotation.NonNull StockDetailsItemBinding layoutDetails,
      @androidx.annotation.NonNull AdapterMarketPromptBinding layoutPrompt2,
      @androidx.annotation.NonNull LayoutAdapterStockChartBinding layoutStockChart,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.layoutBuyAndSellGear = layoutBuyAndSellGear;
    this.layoutDetails = layoutDetails;
    this.layoutPrompt2 = layoutPrompt2;
    this.layoutStockChart = layoutStockChart;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static StockViewNewListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static StockViewNewListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(AppResources.LayoutRes.layout_stock_view_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static StockViewNewListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    // A null lookup breaks to the throw after this block. The nested bind calls run in between, so
    // a sub-layout missing one of its own views throws from inside that call, naming an id from
    // the sub-layout rather than from this list.
    missingId: {
      id = AppResources.IdRes.layout_buy_and_sell_gear;
      View layoutBuyAndSellGear = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyAndSellGear == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding, which checks its own descendants
      // immediately, before layout_details is even looked up.
      StockBuySellGearBinding binding_layoutBuyAndSellGear = StockBuySellGearBinding.bind(layoutBuyAndSellGear);

      id = AppResources.IdRes.layout_details;
      View layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }
      StockDetailsItemBinding binding_layoutDetails = StockDetailsItemBinding.bind(layoutDetails);

      id = AppResources.IdRes.layout_prompt2;
      View layoutPrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrompt2 == null) {
        break missingId;
      }
      AdapterMarketPromptBinding binding_layoutPrompt2 = AdapterMarketPromptBinding.bind(layoutPrompt2);

      id = AppResources.IdRes.layout_stock_chart;
      View layoutStockChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStockChart == null) {
        break missingId;
      }
      LayoutAdapterStockChartBinding binding_layoutStockChart = LayoutAdapterStockChartBinding.bind(layoutStockChart);

      id = AppResources.IdRes.recycler_view;
      // The recycler_view lookup searches only below rootView's children; it does not check
      // rootView itself.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Not looked up by id, because findChildViewById never tests rootView itself. The root view
      // is reused under this name instead.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Both the root and refreshLayout come from the same cast. A root that is not a
      // SmartRefreshLayout throws ClassCastException at the cast above.
      return new StockViewNewListBinding((SmartRefreshLayout) rootView, binding_layoutBuyAndSellGear,
          binding_layoutDetails, binding_layoutPrompt2, binding_layoutStockChart, recyclerView,
          refreshLayout);
    }
    // Names the outer id whose lookup returned null. Failures inside a nested bind throw their own
    // message before reaching here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
