/*
 * Wraps the position-list layout and resolves ten child views into final fields, among them a
 * HorizontalScrollView, a RecyclerView, a ProgressBar and a SortingTextView. Both inflate
 * overloads end in bind. bind searches the root for each ID in a fixed order and builds an
 * instance only when every one is found; otherwise it throws with the name of the first missing
 * ID. The root must be a LinearLayout, and no state is held beyond the references captured at
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.AppResources;

/**
 * fragment_hk_position_list_2025 布局的视图绑定类。
 */
public final class HkPositionListBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it so the caller can place
     * the whole layout, for example as a fragment's view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalScrollView hsvHeader;
    @NonNull
    public final ImageView ivError;
    @NonNull
    public final LinearLayout layoutErr;
    @NonNull
    public final FrameLayout layoutHeader1;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llHeaderContent;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final SortingTextView tvHeaderFixed;

    /**
     * Private, so instances come only from bind, after each argument has been checked for null.
     */
    private HkPositionListBinding(
            @NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView hsvHeader,
            @NonNull ImageView ivError,
            @NonNull LinearLayout layoutErr,
            @NonNull FrameLayout layoutHeader1,
            @NonNull LinearLayout llHeader,
            @NonNull LinearLayout llHeaderContent,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvError,
            @NonNull SortingTextView tvHeaderFixed
    ) {
        this.rootView = rootView;
        this.hsvHeader = hsvHeader;
        this.ivError = ivError;
        this.layoutErr = layoutErr;
        this.layoutHeader1 = layoutHeader1;
        this.llHeader = llHeader;
        this.llHeaderContent = llHeaderContent;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tvError = tvError;
        this.tvHeaderFixed = tvHeaderFixed;
    }

    /**
     * 绑定布局视图
     *
     * @param rootView 根视图
     * @return 构造的 Binding 实例
     */
    @NonNull
    public static HkPositionListBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so when a lookup returns null it still names
        // the failing view for the error path below. Example: if layout_header1 is absent,
        // hsv_header, iv_error and layout_err are found, the fourth check fails, and the exception
        // names layout_header1. The order of these checks decides which ID is reported when
        // several views are missing.
        int id = AppResources.IdRes.hsv_header;
        HorizontalScrollView hsvHeader = ViewBindings.findChildViewById(rootView, id);
        if (hsvHeader != null) {
            id = AppResources.IdRes.iv_error;
            ImageView ivError = ViewBindings.findChildViewById(rootView, id);
            if (ivError != null) {
                id = AppResources.IdRes.layout_err;
                LinearLayout layoutErr = ViewBindings.findChildViewById(rootView, id);
                if (layoutErr != null) {
                    id = AppResources.IdRes.layout_header1;
                    FrameLayout layoutHeader1 = ViewBindings.findChildViewById(rootView, id);
                    if (layoutHeader1 != null) {
                        id = AppResources.IdRes.ll_header;
                        LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
                        if (llHeader != null) {
                            id = AppResources.IdRes.ll_header_content;
                            LinearLayout llHeaderContent = ViewBindings.findChildViewById(rootView, id);
                            if (llHeaderContent != null) {
                                id = AppResources.IdRes.progress_bar;
                                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                if (progressBar != null) {
                                    id = AppResources.IdRes.recycler_view;
                                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                    if (recyclerView != null) {
                                        id = AppResources.IdRes.tv_error;
                                        TextView tvError = ViewBindings.findChildViewById(rootView, id);
                                        if (tvError != null) {
                                            id = AppResources.IdRes.tv_header_fixed;
                                            SortingTextView tvHeaderFixed = ViewBindings.findChildViewById(rootView, id);
                                            // Reaching here means all ten lookups succeeded; the
                                            // cast of the root below throws ClassCastException if
                                            // the layout's top element is not a LinearLayout.
                                            if (tvHeaderFixed != null) {
                                                // 所有视图都存在，构造绑定类
                                                return new HkPositionListBinding(
                                                        (LinearLayout) rootView, hsvHeader, ivError, layoutErr,
                                                        layoutHeader1, llHeader, llHeaderContent,
                                                        progressBar, recyclerView, tvError, tvHeaderFixed);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // 缺失的视图
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when one of the nested checks failed; the message carries the resource name
        // of the failing id rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HkPositionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is created detached and without layout
        // params from any container.
        return inflate(inflater, null, false);
    }

    /**
     * 以指定的布局填充器创建绑定类
     *
     * @param inflater         布局填充器
     * @param parent           父容器
     * @param attachToParent   添加到父容器标识
     * @return 构造的 Binding 实例
     */
    @NonNull
    public static HkPositionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; a given parent only supplies layout params, and attaching
        // is done explicitly below.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_hk_position_list_2025, parent, false);
        if (attachToParent) {
            // Although parent is marked nullable, attachToParent true with a null parent throws
            // NullPointerException at this call.
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child is reported only after the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
