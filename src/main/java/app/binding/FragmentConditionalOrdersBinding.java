/*
 * Gives typed access to a layout whose LinearLayout root contains a nested header layout, a
 * RecyclerView, a progress bar, an error area with an image and a text, and a RelativeLayout
 * content area. The inflate overloads build the tree and delegate to bind, which resolves each id
 * in order and throws at the first one that is absent. bind hands the header's subtree to that
 * header's own binding class. The root is exposed twice, through getRoot and as contentLayout, and
 * both are the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * 条件单列表布局绑定。对应 fragment_conditional_orders_2025.xml
 * root: LinearLayout
 */
public final class FragmentConditionalOrdersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding for the included header subtree, built from the view found at header_view,
     * not a plain view reference.
     */
    @NonNull
    public final ConditionalOrdersHeader2Binding headerView;          // header_view
    @NonNull
    public final ImageView ivError;                                   // iv_error
    @NonNull
    public final LinearLayout layoutErr;                              // layout_err
    @NonNull
    public final RecyclerView lvOrderList;                            // lv_order_list
    @NonNull
    public final ProgressBar progressBar;                             // progress_bar
    @NonNull
    public final RelativeLayout rlContentView;                        // rl_content_view
    /**
     * Not looked up by id: it is the root LinearLayout cast directly, so it is identical to what
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout contentLayout;                          // root itself
    @NonNull
    public final TextView tvError;                                    // tv_error

    private FragmentConditionalOrdersBinding(@NonNull LinearLayout rootView,
                                             @NonNull ConditionalOrdersHeader2Binding headerView,
                                             @NonNull ImageView ivError,
                                             @NonNull LinearLayout layoutErr,
                                             @NonNull RecyclerView lvOrderList,
                                             @NonNull ProgressBar progressBar,
                                             @NonNull RelativeLayout rlContentView,
                                             @NonNull LinearLayout contentLayout,
                                             @NonNull TextView tvError) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.ivError = ivError;
        this.layoutErr = layoutErr;
        this.lvOrderList = lvOrderList;
        this.progressBar = progressBar;
        this.rlContentView = rlContentView;
        this.contentLayout = contentLayout;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConditionalOrdersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConditionalOrdersBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                           @Nullable android.view.ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching with attachToRoot true would
        // make inflate return the parent, and bind would then receive the parent instead of this
        // layout's root.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_conditional_orders_2025,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConditionalOrdersBinding bind(@NonNull View rootView) {
        // The header is first found as a generic View so its absence is reported under
        // header_view's own name. It is then given to ConditionalOrdersHeader2Binding.bind, which
        // builds the nested binding from that subtree.
        int id = AppResources.IdRes.header_view;
        View headerViewView = ViewBindings.findChildViewById(rootView, id);
        if (headerViewView == null) {
            throw missing(rootView, id);
        }
        ConditionalOrdersHeader2Binding headerView = ConditionalOrdersHeader2Binding.bind(headerViewView);

        id = AppResources.IdRes.iv_error;
        ImageView ivError = ViewBindings.findChildViewById(rootView, id);
        if (ivError == null) {
            throw missing(rootView, id);
        }

        id = AppResources.IdRes.layout_err;
        LinearLayout layoutErr = ViewBindings.findChildViewById(rootView, id);
        if (layoutErr == null) {
            throw missing(rootView, id);
        }

        id = AppResources.IdRes.lv_order_list;
        RecyclerView lvOrderList = ViewBindings.findChildViewById(rootView, id);
        if (lvOrderList == null) {
            throw missing(rootView, id);
        }

        id = AppResources.IdRes.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw missing(rootView, id);
        }

        id = AppResources.IdRes.rl_content_view;
        RelativeLayout rlContentView = ViewBindings.findChildViewById(rootView, id);
        if (rlContentView == null) {
            throw missing(rootView, id);
        }

        // findChildViewById searches only below the root and never matches the root itself, so the
        // root is taken by a cast instead. This requires the layout root to be a LinearLayout.
        LinearLayout contentLayout = (LinearLayout) rootView;
        id = AppResources.IdRes.tv_error;
        TextView tvError = ViewBindings.findChildViewById(rootView, id);
        if (tvError == null) {
            throw missing(rootView, id);
        }

        return new FragmentConditionalOrdersBinding(contentLayout,
                headerView, ivError, layoutErr, lvOrderList, progressBar,
                rlContentView, contentLayout, tvError);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
