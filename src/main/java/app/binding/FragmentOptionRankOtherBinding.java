/*
 * Gives typed access to a layout whose LinearLayout root holds a RelativeLayout content area, a
 * nested header layout, a ListView and a text view. bind resolves each id in order and throws a
 * NullPointerException naming the first one that is absent. The header view is turned into its own
 * nested binding. The root is also exposed as contentLayout, the same object getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * 排行“其它”布局绑定。
 * 对应 fragment_option_rank_other.xml
 */
public final class FragmentOptionRankOtherBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout contentView;
    @NonNull
    public final OptionRankHeaderBinding layoutHead;
    /**
     * Typed as ListView. The view at this id must be a ListView or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ListView recyclerView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView tvDelay;

    private FragmentOptionRankOtherBinding(@NonNull LinearLayout rootView,
                                           @NonNull RelativeLayout contentView,
                                           @NonNull OptionRankHeaderBinding layoutHead,
                                           @NonNull ListView recyclerView,
                                           @NonNull LinearLayout contentLayout,
                                           @NonNull TextView tvDelay) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.layoutHead = layoutHead;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.tvDelay = tvDelay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOptionRankOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOptionRankOtherBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Always inflates unattached so the returned view is the layout root, then adds it to the
        // parent only when asked.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_option_rank_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOptionRankOtherBinding bind(@NonNull View rootView) {
        int id = AppResources.IdRes.content_view;
        RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) {
            throw missing(rootView, id);
        }

        id = AppResources.IdRes.layout_head;
        // Found as a plain View first so a missing header reports its own id.
        // OptionRankHeaderBinding.bind then builds the nested binding from this subtree.
        View headView = ViewBindings.findChildViewById(rootView, id);
        if (headView == null) {
            throw missing(rootView, id);
        }
        OptionRankHeaderBinding layoutHead = OptionRankHeaderBinding.bind(headView);

        id = AppResources.IdRes.recyclerView;
        ListView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw missing(rootView, id);
        }

        // The root cannot be found through findChildViewById, which searches only below it, so it
        // is cast directly. A root that is not a LinearLayout fails here, before tv_delay is
        // checked.
        LinearLayout contentLayout = (LinearLayout) rootView;
        id = AppResources.IdRes.tv_delay;
        TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
        if (tvDelay == null) {
            throw missing(rootView, id);
        }

        return new FragmentOptionRankOtherBinding(contentLayout,
                contentView, layoutHead, recyclerView, contentLayout, tvDelay);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        // The message carries the package:type/entry resource name of the id that was not found.
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
