/*
 * Gives typed access to the views of the commission calculator layout. Either inflate overload
 * inflates the layout and passes the result to bind. bind looks up each required child by id,
 * wraps the title child in its own nested binding, and hands everything to the private
 * constructor. If any lookup fails, bind throws a NullPointerException naming the first id it
 * could not find. A returned instance therefore holds a non-null reference for every view it
 * looked up, and it keeps no state beyond these final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.BuySellTabView;
import com.ixsaren.jcstock.view.TradePlusMinusEditView;

public final class CommissionCalculatorBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BuySellTabView buySellTab;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final ConstraintLayout orderAmountLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * A nested binding for the included title layout, built from the child found under the title id
   * rather than stored as a plain view.
   */
  @NonNull
  public final CommonTitle2025Binding title;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, cast in bind, so callers can reach the top-level layout as a
   * public field as well as through getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvBuySell;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TradePlusMinusEditView viewAmount;

  @NonNull
  public final TradePlusMinusEditView viewPrice;

  /**
   * Private, so bind is the only way to create an instance; it just stores references that bind
   * has already checked for null.
   */
  private CommissionCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull BuySellTabView buySellTab, @NonNull ConstraintLayout codeLayout,
      @NonNull ConstraintLayout orderAmountLayout, @NonNull ConstraintLayout priceLayout,
      @NonNull CommonTitle2025Binding title, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout root, @NonNull NestedScrollView scrollView,
      @NonNull SegmentTabLayout tabLayout, @NonNull TextView tvBuySell,
      @NonNull TextView tvConfirm, @NonNull TextView tvCurrency, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvPrice, @NonNull TextView tvStockCode, @NonNull TextView tvTips,
      @NonNull TradePlusMinusEditView viewAmount, @NonNull TradePlusMinusEditView viewPrice) {
    this.rootView = rootView;
    this.buySellTab = buySellTab;
    this.codeLayout = codeLayout;
    this.orderAmountLayout = orderAmountLayout;
    this.priceLayout = priceLayout;
    this.title = title;
    this.recyclerView = recyclerView;
    this.root = root;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tvBuySell = tvBuySell;
    this.tvConfirm = tvConfirm;
    this.tvCurrency = tvCurrency;
    this.tvOrderAmount = tvOrderAmount;
    this.tvPrice = tvPrice;
    this.tvStockCode = tvStockCode;
    this.tvTips = tvTips;
    this.viewAmount = viewAmount;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, whether it came from inflate or was supplied
    // by the caller.
    return rootView;
  }

  @NonNull
  public static CommissionCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout parameters from, so the root
    // keeps none until someone adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommissionCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. A non-null parent still supplies the root's layout parameters, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_commission_calculator, parent, false);
    if (attachToParent) {
      // Attaches only on request; the binding is built from the inflated root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionCalculatorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id holding the id that was not found.
    // For example, if the first two lookups succeed and the third returns null, the block exits
    // with id equal to R.id.layout_orderamount, and none of the later lookups run.
    missingId: {
      id = R.id.layout_buysell;
      BuySellTabView buySellTab = ViewBindings.findChildViewById(rootView, id);
      if (buySellTab == null) {
        break missingId;
      }

      id = R.id.layout_code;
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.layout_orderamount;
      ConstraintLayout orderAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountLayout == null) {
        break missingId;
      }

      id = R.id.layout_price;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built only after the title view is known to exist; its own child
      // lookups happen inside that class's bind.
      CommonTitle2025Binding binding_title = CommonTitle2025Binding.bind(title);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This field needs no id lookup because it is the root itself. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_buysell;
      TextView tvBuySell = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySell == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_orderamount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_amount;
      TradePlusMinusEditView viewAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewAmount == null) {
        break missingId;
      }

      id = R.id.view_price;
      TradePlusMinusEditView viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the first and eighth arguments are the same
      // object.
      return new CommissionCalculatorBinding((LinearLayout) rootView, buySellTab, codeLayout,
          orderAmountLayout, priceLayout, binding_title, recyclerView, root, scrollView, tabLayout,
          tvBuySell, tvConfirm, tvCurrency, tvOrderAmount, tvPrice, tvStockCode, tvTips, viewAmount,
          viewPrice);
    }
    // Turns the integer id into its full resource name, so the message names the missing view in
    // readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
