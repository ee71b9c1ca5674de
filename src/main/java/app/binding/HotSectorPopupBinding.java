/*
 * Gives typed references to the two views of the hot_sector_popup layout: a BubbleLayout and a
 * JCPopListView under a LinearLayout root. inflate creates the tree and passes its root to bind.
 * bind finds both children by id and either builds the instance or throws, naming the id it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.JCPopListView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotSectorPopupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BubbleLayout bubbleLayout;

    @NonNull
    public final JCPopListView lvGroup;

    /**
     * Only bind calls this, after both children have been found, so neither field is ever null.
     */
    private HotSectorPopupBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleLayout bubbleLayout, @NonNull JCPopListView lvGroup) {
        this.rootView = rootView;
        this.bubbleLayout = bubbleLayout;
        this.lvGroup = lvGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HotSectorPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; parent only supplies LayoutParams. When
     * attachToParent is true, addView attaches the root and parent must be non-null.
     */
    @NonNull
    public static HotSectorPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.hot_sector_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This binding has no field for the root, so the LinearLayout cast happens only in the
     * constructor call. A root of another type passes both lookups and fails there with
     * ClassCastException.
     */
    @NonNull
    public static HotSectorPopupBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = AppResources.IdRes.bubblelayout;
            BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
            if (bubbleLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.lvGroup;
            JCPopListView lvGroup = ViewBindings.findChildViewById(rootView, id);
            if (lvGroup == null) {
                break missingId;
            }

            return new HotSectorPopupBinding((LinearLayout) rootView, bubbleLayout, lvGroup);
        }
        // id still holds the last id tried, so the message names the child that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
