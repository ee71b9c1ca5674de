/*
 * Gives typed access to the views of the daily orders layout, so callers need no lookups of their
 * own. Either inflate overload builds the view tree and passes its root to bind. bind finds each
 * required child by id in a fixed order and stops at the first one that is absent; otherwise it
 * returns one binding that holds them all. The binding keeps only these final references, and
 * getRoot returns the same root view that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.jcstock.AppResources;

public final class DailyOrdersBinding2 implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    /**
     * Holds a nested binding built over the included view with id layout_date_selector, not a
     * plain view, so the selector's inner views are reached through it.
     */
    @androidx.annotation.NonNull
    public final DateSelectorBinding dateSelector;
    @androidx.annotation.NonNull
    public final LinearLayout amountLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout contentView;
    /**
     * Holds the view with id scrollview_daily, typed as a pull-to-refresh list.
     */
    @androidx.annotation.NonNull
    public final PullToRefreshListView dailyList;
    @androidx.annotation.NonNull
    public final TextView totalBuyAmount;
    @androidx.annotation.NonNull
    public final TextView totalBuyAmountValue;
    @androidx.annotation.NonNull
    public final TextView totalSellAmount;
    @androidx.annotation.NonNull
    public final TextView totalSellAmountValue;

    /**
     * The constructor is private, so bind is the only way to build an instance. bind passes each
     * argument only after its lookup has returned non-null, which is what makes the NonNull marks
     * hold.
     */
    private DailyOrdersBinding2(@androidx.annotation.NonNull LinearLayout root,
        @androidx.annotation.NonNull DateSelectorBinding dateSelector,
        @androidx.annotation.NonNull LinearLayout amountLayout,
        @androidx.annotation.NonNull RelativeLayout contentView,
        @androidx.annotation.NonNull PullToRefreshListView dailyList,
        @androidx.annotation.NonNull TextView totalBuyAmount,
        @androidx.annotation.NonNull TextView totalBuyAmountValue,
        @androidx.annotation.NonNull TextView totalSellAmount,
        @androidx.annotation.NonNull TextView totalSellAmountValue) {
        this.root = root;
        this.dateSelector = dateSelector;
        this.amountLayout = amountLayout;
        this.contentView = contentView;
        this.dailyList = dailyList;
        this.totalBuyAmount = totalBuyAmount;
        this.totalBuyAmountValue = totalBuyAmountValue;
        this.totalSellAmount = totalSellAmount;
        this.totalSellAmountValue = totalSellAmountValue;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static DailyOrdersBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DailyOrdersBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root, but
        // attachToRoot is always false. Attaching happens below instead, so bind always receives
        // the layout's own root and never the parent.
        View root = inflater.inflate(AppResources.LayoutRes.activity_daily_orders, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static DailyOrdersBinding2 bind(@androidx.annotation.NonNull View root) {
        // id is set before each lookup, so after a break it still names the child that was not
        // found.
        int id;
        // A missing child view leaves the block with its id for the error message.
        missingId: {
            id = AppResources.IdRes.layout_date_selector;
            View childTop = ViewBindings.findChildViewById(root, id);
            if (childTop == null) {
                break missingId;
            }
            // The include is wrapped as soon as it is found, so anything DateSelectorBinding.bind
            // throws reaches the caller before ll_transaction_amount and the later ids are
            // checked.
            DateSelectorBinding dateSelector = DateSelectorBinding.bind(childTop);

            id = AppResources.IdRes.ll_transaction_amount;
            LinearLayout amountLayout = ViewBindings.findChildViewById(root, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.rl_content_view;
            RelativeLayout contentView = ViewBindings.findChildViewById(root, id);
            if (contentView == null) {
                break missingId;
            }

            id = AppResources.IdRes.scrollview_daily;
            PullToRefreshListView dailyList = ViewBindings.findChildViewById(root, id);
            if (dailyList == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_total_buy_amount;
            TextView totalBuyAmount = ViewBindings.findChildViewById(root, id);
            if (totalBuyAmount == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_total_buy_amount_value;
            TextView totalBuyAmountValue = ViewBindings.findChildViewById(root, id);
            if (totalBuyAmountValue == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_total_sell_amount;
            TextView totalSellAmount = ViewBindings.findChildViewById(root, id);
            if (totalSellAmount == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_total_sell_amount_value;
            TextView totalSellAmountValue = ViewBindings.findChildViewById(root, id);
            if (totalSellAmountValue == null) {
                break missingId;
            }

            // The cast requires root to be a LinearLayout. Any other view type throws
            // ClassCastException here, and only after every lookup has passed.
            return new DailyOrdersBinding2((LinearLayout) root, dateSelector, amountLayout, contentView, dailyList,
                totalBuyAmount, totalBuyAmountValue, totalSellAmount, totalSellAmountValue);
        }
        // For example, if tv_total_sell_amount is absent, the first six lookups pass, id still
        // holds tv_total_sell_amount, and the message ends with that resource's full name as
        // getResourceName reports it.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
