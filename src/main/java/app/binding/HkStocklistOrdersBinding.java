/*
 * Gives typed access to the views of the activity_hk_stocklist_orders2022 layout: a frame, a
 * JCListView, a pull-to-refresh scroll view, and three included sections, each wrapped in its own
 * binding. inflate builds the tree and calls bind. bind checks each id in order, wraps each
 * include by handing its view to that include's bind method, and throws with the name of the first
 * id it cannot find. The instance keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.JCListView;

public final class HkStocklistOrdersBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    @androidx.annotation.NonNull
    public final FrameLayout contentLayout;
    /**
     * Binding over the include with id layout_delay, built from that view by
     * MarketPromptBinding.bind.
     */
    @androidx.annotation.NonNull
    public final MarketPromptBinding delayLayout;
    /**
     * Binding over the include with id layout_head.
     */
    @androidx.annotation.NonNull
    public final OrderHeaderBinding2 layoutHead;
    /**
     * Binding over the include with id layout_title.
     */
    @androidx.annotation.NonNull
    public final CommonTitle2025Binding titleLayout;
    @androidx.annotation.NonNull
    public final JCListView listView;
    /**
     * Holds the view with id pull_to_refresh_scroll_view.
     */
    @androidx.annotation.NonNull
    public final PullToRefreshScrollView scrollView;

    private HkStocklistOrdersBinding(@androidx.annotation.NonNull LinearLayout root,
        @androidx.annotation.NonNull FrameLayout contentLayout,
        @androidx.annotation.NonNull MarketPromptBinding delayLayout,
        @androidx.annotation.NonNull OrderHeaderBinding2 layoutHead,
        @androidx.annotation.NonNull CommonTitle2025Binding titleLayout,
        @androidx.annotation.NonNull JCListView listView,
        @androidx.annotation.NonNull PullToRefreshScrollView scrollview) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.delayLayout = delayLayout;
        this.layoutHead = layoutHead;
        this.titleLayout = titleLayout;
        this.listView = listView;
        this.scrollView = scrollview;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static HkStocklistOrdersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static HkStocklistOrdersBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false even when a parent is given, so the inflater returns the
        // layout's own root for bind.
        View root = inflater.inflate(AppResources.LayoutRes.activity_hk_stocklist_orders2022, parent, false);
        if (attachToParent) {
            // This line is reached only when attachToParent is true, and then a non-null parent is
            // required, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static HkStocklistOrdersBinding bind(@androidx.annotation.NonNull View root) {
        // Each lookup assigns id first, so the value left at a break identifies the missing child.
        int id;
        // A missing child view leaves the block with its id for the error message.
        missingId: {
            id = AppResources.IdRes.content_view;
            FrameLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_delay;
            View childTop = ViewBindings.findChildViewById(root, id);
            if (childTop == null) {
                break missingId;
            }
            // The include binding is built right away, so a failure inside
            // MarketPromptBinding.bind surfaces before layout_head and the later ids are looked
            // up.
            MarketPromptBinding delayLayout = MarketPromptBinding.bind(childTop);

            id = AppResources.IdRes.layout_head;
            View childTop2 = ViewBindings.findChildViewById(root, id);
            if (childTop2 == null) {
                break missingId;
            }
            OrderHeaderBinding2 layoutHead = OrderHeaderBinding2.bind(childTop2);

            id = AppResources.IdRes.layout_title;
            View childTop3 = ViewBindings.findChildViewById(root, id);
            if (childTop3 == null) {
                break missingId;
            }
            CommonTitle2025Binding titleLayout = CommonTitle2025Binding.bind(childTop3);

            id = AppResources.IdRes.listview;
            JCListView listView = ViewBindings.findChildViewById(root, id);
            if (listView == null) {
                break missingId;
            }

            id = AppResources.IdRes.pull_to_refresh_scroll_view;
            PullToRefreshScrollView scrollView = ViewBindings.findChildViewById(root, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException once all
            // lookups have passed.
            return new HkStocklistOrdersBinding((LinearLayout) root, contentLayout, delayLayout, layoutHead, titleLayout,
                listView, scrollView);
        }
        // For example, a layout without listview passes the first four checks and breaks with id
        // set to listview, so that resource's name appears in the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
