/*
 * Binds the daily-orders layout, whose LinearLayout root contains eleven children exposed as
 * public final fields, one of them an included layout. Inflation goes through inflate into bind,
 * which finds each child by id in field order. bind either throws NullPointerException naming the
 * first missing id or builds the binding. The included view is wrapped by calling
 * DateSelectorBinding.bind on it, so callers reach its children through layoutDateSelector rather
 * than through this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.JCListView;

public final class DailyOrdersHkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view; its root is the view found at layout_date_selector.
   */
  @NonNull
  public final DateSelectorBinding layoutDateSelector;

  @NonNull
  public final LinearLayout llTransactionAmount;

  @NonNull
  public final JCListView lvOrderList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContentView;

  @NonNull
  public final PullToRefreshScrollView scrollviewDaily;

  @NonNull
  public final TextView tvEmptyOrder;

  @NonNull
  public final TextView tvTotalBuyAmount;

  @NonNull
  public final TextView tvTotalBuyAmountValue;

  @NonNull
  public final TextView tvTotalSellAmount;

  @NonNull
  public final TextView tvTotalSellAmountValue;

  /**
   * Called only from bind once all eleven children are found and the date selector is bound, so no
   * argument is null.
   */
  private DailyOrdersHkBinding(@NonNull LinearLayout rootView,
      @NonNull DateSelectorBinding layoutDateSelector, @NonNull LinearLayout llTransactionAmount,
      @NonNull JCListView lvOrderList, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlContentView, @NonNull PullToRefreshScrollView scrollviewDaily,
      @NonNull TextView tvEmptyOrder, @NonNull TextView tvTotalBuyAmount,
      @NonNull TextView tvTotalBuyAmountValue, @NonNull TextView tvTotalSellAmount,
      @NonNull TextView tvTotalSellAmountValue) {
    this.rootView = rootView;
    this.layoutDateSelector = layoutDateSelector;
    this.llTransactionAmount = llTransactionAmount;
    this.lvOrderList = lvOrderList;
    this.progressBar = progressBar;
    this.rlContentView = rlContentView;
    this.scrollviewDaily = scrollviewDaily;
    this.tvEmptyOrder = tvEmptyOrder;
    this.tvTotalBuyAmount = tvTotalBuyAmount;
    this.tvTotalBuyAmountValue = tvTotalBuyAmountValue;
    this.tvTotalSellAmount = tvTotalSellAmount;
    this.tvTotalSellAmountValue = tvTotalSellAmountValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyOrdersHkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyOrdersHkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root, which bind needs;
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(AppResources.LayoutRes.activity_daily_orders_hk, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyOrdersHkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_date_selector;
      // The include is looked up as a plain View, because only its presence is checked here before
      // it is handed to the nested bind.
      View layoutDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateSelector == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it raises surfaces
      // ahead of a missing id later in this method.
      DateSelectorBinding binding_layoutDateSelector = DateSelectorBinding.bind(layoutDateSelector);

      id = AppResources.IdRes.ll_transaction_amount;
      LinearLayout llTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_order_list;
      // JCListView and PullToRefreshScrollView are typed like the framework widgets, so the layout
      // must use these classes or their subclasses at these ids.
      JCListView lvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (lvOrderList == null) {
        break missingId;
      }

      id = AppResources.IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_content_view;
      RelativeLayout rlContentView = ViewBindings.findChildViewById(rootView, id);
      if (rlContentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.scrollview_daily;
      PullToRefreshScrollView scrollviewDaily = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDaily == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_empty_order;
      TextView tvEmptyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyOrder == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total_buy_amount;
      TextView tvTotalBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total_buy_amount_value;
      TextView tvTotalBuyAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBuyAmountValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total_sell_amount;
      TextView tvTotalSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_total_sell_amount_value;
      TextView tvTotalSellAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSellAmountValue == null) {
        break missingId;
      }

      // The root cast is deferred to here, so a wrong root class is reported only after every
      // child id resolves.
      return new DailyOrdersHkBinding((LinearLayout) rootView, binding_layoutDateSelector,
          llTransactionAmount, lvOrderList, progressBar, rlContentView, scrollviewDaily,
          tvEmptyOrder, tvTotalBuyAmount, tvTotalBuyAmountValue, tvTotalSellAmount,
          tvTotalSellAmountValue);
    }
    // id still holds the constant set just before the failed lookup; getResourceName turns it into
    // a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
