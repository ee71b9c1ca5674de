/*
 * Binds the fragment_news_list2022 layout, a RelativeLayout root with a RecyclerView and a
 * SmartRefreshLayout, to typed fields. inflate produces the view and bind casts the root, finds
 * the two children in order and constructs the binding, or throws with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AppResources;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewsList2022Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The same object as rootLayout. bind obtains both from the one root view by a cast.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentNewsList2022Binding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout container, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentNewsList2022Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsList2022Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not given to the inflater. addView attaches afterwards, so a true flag
        // needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_news_list2022, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsList2022Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The root cannot be found by findChildViewById, which searches only below it, so it
            // is cast directly. This cast fails before any child lookup if the root is not a
            // RelativeLayout.
            RelativeLayout container = (RelativeLayout) rootView;

            id = AppResources.IdRes.recyclerView;
            // If recyclerView is absent, the break fires here and refreshLayout is never looked
            // up, so the message names recyclerView even when both are missing.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = AppResources.IdRes.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentNewsList2022Binding((RelativeLayout) rootView, container,
                    recyclerView, refreshLayout);
        }
        // id holds the ID of the lookup that failed, and its resource name becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
