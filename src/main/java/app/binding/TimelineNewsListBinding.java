/*
 * Gives typed references to the views of the layout fragment_timeline_news_list: a
 * PullToRefreshExpandableListView and a RelativeLayout under a LinearLayout root. inflate creates
 * the tree and passes its root to bind, or callers call bind on an existing tree. bind finds both
 * children by id and either returns the finished instance or throws, naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineNewsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToRefreshExpandableListView expandablelistview;

    @NonNull
    public final RelativeLayout newListLayout;

    /**
     * Called only from bind, once both children are found, so no field is ever null.
     */
    private TimelineNewsListBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshExpandableListView expandablelistview,
            @NonNull RelativeLayout newListLayout) {
        this.rootView = rootView;
        this.expandablelistview = expandablelistview;
        this.newListLayout = newListLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineNewsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the root; parent only supplies LayoutParams. When attachToParent
     * is true, addView attaches the root, so parent must then be non-null.
     */
    @NonNull
    public static TimelineNewsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.fragment_timeline_news_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No field holds the cast root separately. A root that is not a LinearLayout is caught only by
     * the cast in the constructor call, after both lookups succeed.
     */
    @NonNull
    public static TimelineNewsListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = AppResources.IdRes.expandablelistview;
            PullToRefreshExpandableListView expandablelistview = ViewBindings.findChildViewById(rootView, id);
            if (expandablelistview == null) {
                break missingId;
            }

            id = AppResources.IdRes.new_list_layout;
            RelativeLayout newListLayout = ViewBindings.findChildViewById(rootView, id);
            if (newListLayout == null) {
                break missingId;
            }

            return new TimelineNewsListBinding((LinearLayout) rootView, expandablelistview,
                    newListLayout);
        }
        // id keeps the value it had at the break, so the message names the lookup that failed, in
        // package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
