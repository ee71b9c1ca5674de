/*
 * Gives typed access to a layout whose LinearLayout root holds an error image and text, a retry
 * area, a nested header layout, a JCListView and a PullToRefreshScrollView. The inflate overloads
 * delegate to bind, which resolves six ids in a fixed order and throws at the first one missing. A
 * constructed binding therefore has every field set. The header's subtree gets its own binding
 * through OrderHeaderBinding2.bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.JCListView;

/**
 * 股票列表订单布局绑定。对应 fragment_stocklist_orders.xml
 * root: LinearLayout
 */
public final class FragmentStocklistOrdersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView errorviewImage;                    // errorview_image
    @NonNull
    public final TextView errorviewText;                      // errorview_text
    /**
     * Holds a nested binding, not a view. Its root is the view at layout_head, and its fields come
     * from OrderHeaderBinding2.bind.
     */
    @NonNull
    public final OrderHeaderBinding2 layoutHead;             // layout_head
    @NonNull
    public final JCListView listview;                         // listview
    /**
     * Typed as PullToRefreshScrollView, so the layout must declare that class at this id, or
     * binding fails with ClassCastException.
     */
    @NonNull
    public final PullToRefreshScrollView pullToRefreshScrollView; // pull_to_refresh_scroll_view
    @NonNull
    public final RelativeLayout retryReload;                  // retry_reload

    private FragmentStocklistOrdersBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView errorviewImage,
                                           @NonNull TextView errorviewText,
                                           @NonNull OrderHeaderBinding2 layoutHead,
                                           @NonNull JCListView listview,
                                           @NonNull PullToRefreshScrollView pullToRefreshScrollView,
                                           @NonNull RelativeLayout retryReload) {
        this.rootView = rootView;
        this.errorviewImage = errorviewImage;
        this.errorviewText = errorviewText;
        this.layoutHead = layoutHead;
        this.listview = listview;
        this.pullToRefreshScrollView = pullToRefreshScrollView;
        this.retryReload = retryReload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStocklistOrdersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStocklistOrdersBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                         @Nullable android.view.ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is fixed at false so inflate returns this layout's root, which bind needs.
        // The parent, if any, only provides layout parameters, and addView attaches the root when
        // requested.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_stocklist_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStocklistOrdersBinding bind(@NonNull View rootView) {
        // Lookups search below rootView only and run in field order. For example, a layout missing
        // both listview and retry_reload reports listview, the earlier one.
        int id = AppResources.IdRes.errorview_image;
        ImageView errorviewImage = ViewBindings.findChildViewById(rootView, id);
        if (errorviewImage == null) {
            throw missing(rootView, id);
        }

        id = AppResources.IdRes.errorview_text;
        TextView errorviewText = ViewBindings.findChildViewById(rootView, id);
        if (errorviewText == null) {
            throw missing(rootView, id);
        }

        id = AppResources.IdRes.layout_head;
        // The header is found as a generic View so its absence is reported under layout_head's
        // name before the nested binding is attempted.
        View headView = ViewBindings.findChildViewById(rootView, id);
        if (headView == null) {
            throw missing(rootView, id);
        }
        OrderHeaderBinding2 layoutHead = OrderHeaderBinding2.bind(headView);

        id = AppResources.IdRes.listview;
        JCListView listview = ViewBindings.findChildViewById(rootView, id);
        if (listview == null) {
            throw missing(rootView, id);
        }

        id = AppResources.IdRes.pull_to_refresh_scroll_view;
        PullToRefreshScrollView pullToRefreshScrollView = ViewBindings.findChildViewById(rootView, id);
        if (pullToRefreshScrollView == null) {
            throw missing(rootView, id);
        }

        id = AppResources.IdRes.retry_reload;
        RelativeLayout retryReload = ViewBindings.findChildViewById(rootView, id);
        if (retryReload == null) {
            throw missing(rootView, id);
        }

        // The cast requires a LinearLayout root, and it runs only after all six lookups succeed.
        return new FragmentStocklistOrdersBinding((LinearLayout) rootView,
                errorviewImage, errorviewText, layoutHead, listview,
                pullToRefreshScrollView, retryReload);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        // Returned, not thrown, so call sites read as throw statements that the compiler treats as
        // ending the branch.
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
