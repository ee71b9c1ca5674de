/*
 * Binds the fragment_common_recycle layout: a RelativeLayout root holding a refresh layout, a
 * RecyclerView, and a tips panel with its own text, button and close icon. inflate builds the view
 * tree and hands it to bind, which casts the root, looks up the six children by ID in a fixed
 * order, and only then calls the private constructor. The root appears twice, as the private root
 * field and as the public container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommonRecycleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The same object as rootLayout. bind fills both from the one root view.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView levelTipsClose;

    @NonNull
    public final ConstraintLayout levelTipsLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView levelTipsText;

    @NonNull
    public final TextView levelTipsButton;

    private FragmentCommonRecycleBinding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout container, @NonNull ImageView levelTipsClose,
            @NonNull ConstraintLayout levelTipsLayout, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView levelTipsText,
            @NonNull TextView levelTipsButton) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.levelTipsClose = levelTipsClose;
        this.levelTipsLayout = levelTipsLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.levelTipsText = levelTipsText;
        this.levelTipsButton = levelTipsButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentCommonRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so nothing is attached and the
        // root gets no parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommonRecycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. parent, when given, only provides layout
        // params, and attaching happens through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_common_recycle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonRecycleBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // findChildViewById never returns the root itself, so the root's own view is taken by
            // casting instead. The cast runs before any lookup, so a root that is not a
            // RelativeLayout throws ClassCastException before any missing ID can be reported.
            RelativeLayout container = (RelativeLayout) rootView;

            id = AppResources.IdRes.iv_level2_tips_close;
            // The generic lookup result is assigned straight to ImageView. A different widget type
            // under this ID throws ClassCastException instead of the missing-view error.
            ImageView levelTipsClose = ViewBindings.findChildViewById(rootView, id);
            if (levelTipsClose == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_level2_tips;
            ConstraintLayout levelTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelTipsLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.IdRes.refreshLayout;
            // SmartRefreshLayout comes from a third-party library, so the layout must declare that
            // exact class, or a subclass, under this ID.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_level2_tips;
            TextView levelTipsText = ViewBindings.findChildViewById(rootView, id);
            if (levelTipsText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_level2_tips_btn;
            TextView levelTipsButton = ViewBindings.findChildViewById(rootView, id);
            if (levelTipsButton == null) {
                break missingId;
            }

            return new FragmentCommonRecycleBinding((RelativeLayout) rootView, container,
                    levelTipsClose, levelTipsLayout, recyclerView, refreshLayout, levelTipsText,
                    levelTipsButton);
        }
        // id is left at the ID whose lookup failed. For example, with layout_level2_tips and
        // recyclerView both absent, the break at layout_level2_tips fires first and only that name
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
