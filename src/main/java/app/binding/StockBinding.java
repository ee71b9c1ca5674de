/*
 * Gives typed access to the views of the stock screen layout: a divider view, two row layouts, a
 * paging view pager and five text labels. inflate builds the tree and passes its root to bind.
 * bind looks up the nine ids in a fixed order, stops at the first one it cannot find, and throws
 * with that id's resource name. When all are present, it returns an instance that holds every
 * view, with getRoot returning the root it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.PagingEnabledViewPager;

public final class StockBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    /**
     * Typed only as View, so any kind of view with id line satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final View line;
    @androidx.annotation.NonNull
    public final LinearLayout buySellLayout;
    /**
     * Holds the LinearLayout with id ll_trend_handicap; buySellLayout holds the one with id
     * ll_buy_sell.
     */
    @androidx.annotation.NonNull
    public final LinearLayout trendHandicapLayout;
    /**
     * Holds the PagingEnabledViewPager with id pager.
     */
    @androidx.annotation.NonNull
    public final PagingEnabledViewPager pager;
    @androidx.annotation.NonNull
    public final TextView buyText;
    @androidx.annotation.NonNull
    public final TextView followText;
    @androidx.annotation.NonNull
    public final TextView handicapText;
    @androidx.annotation.NonNull
    public final TextView sellText;
    @androidx.annotation.NonNull
    public final TextView trendText;

    /**
     * Private, so bind is the only caller, and it calls only after all nine lookups have
     * succeeded.
     */
    private StockBinding(@androidx.annotation.NonNull LinearLayout root,
        @androidx.annotation.NonNull View line,
        @androidx.annotation.NonNull LinearLayout buySellLayout,
        @androidx.annotation.NonNull LinearLayout trendHandicapLayout,
        @androidx.annotation.NonNull PagingEnabledViewPager pager,
        @androidx.annotation.NonNull TextView buyText,
        @androidx.annotation.NonNull TextView followText,
        @androidx.annotation.NonNull TextView handicapText,
        @androidx.annotation.NonNull TextView sellText,
        @androidx.annotation.NonNull TextView trendText) {
        this.root = root;
        this.line = line;
        this.buySellLayout = buySellLayout;
        this.trendHandicapLayout = trendHandicapLayout;
        this.pager = pager;
        this.buyText = buyText;
        this.followText = followText;
        this.handicapText = handicapText;
        this.sellText = sellText;
        this.trendText = trendText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static StockBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates standalone: no parent, so no parent layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static StockBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false, so the return value is the layout root that bind expects,
        // even with a parent given.
        View root = inflater.inflate(AppResources.LayoutRes.activity_stock, parent, false);
        if (attachToParent) {
            // Reached only for attachToParent true, which then needs a non-null parent or throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static StockBinding bind(@androidx.annotation.NonNull View root) {
        int id;
        // A missing child view leaves the block with its id for the error message.
        missingId: {
            id = AppResources.IdRes.line;
            // id is set before each lookup, so after a break it names the view that was missing.
            View line = ViewBindings.findChildViewById(root, id);
            if (line == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_buy_sell;
            LinearLayout buySellLayout = ViewBindings.findChildViewById(root, id);
            if (buySellLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_trend_handicap;
            LinearLayout trendHandicapLayout = ViewBindings.findChildViewById(root, id);
            if (trendHandicapLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.pager;
            // The found view is returned as a PagingEnabledViewPager, so the view with id pager
            // must be of that type.
            PagingEnabledViewPager pager = ViewBindings.findChildViewById(root, id);
            if (pager == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_buy;
            TextView buyText = ViewBindings.findChildViewById(root, id);
            if (buyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_follow;
            TextView followText = ViewBindings.findChildViewById(root, id);
            if (followText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_handicap;
            TextView handicapText = ViewBindings.findChildViewById(root, id);
            if (handicapText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_sell;
            TextView sellText = ViewBindings.findChildViewById(root, id);
            if (sellText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_trend;
            TextView trendText = ViewBindings.findChildViewById(root, id);
            if (trendText == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException after every
            // lookup has passed.
            return new StockBinding((LinearLayout) root, line, buySellLayout, trendHandicapLayout, pager, buyText,
                followText, handicapText, sellText, trendText);
        }
        // For example, a layout without tv_handicap passes the first six lookups and breaks with
        // id set to tv_handicap, so that resource's name ends the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
