/*
 * Binds the round-corner progress bar layout: a LinearLayout root holding a RelativeLayout
 * progress holder and two LinearLayouts for primary and secondary progress. inflate builds it from
 * progress_round_corner_progress_bar and passes the root to bind. bind casts the root first, then
 * looks up the three children by ID. If one is missing, it throws with that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class RoundCornerProgressBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; bind passes the one cast root for both fields.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout progress;

    @NonNull
    public final RelativeLayout progressHolder;

    @NonNull
    public final LinearLayout secondaryProgress;

    /**
     * Private and called only from bind. progress and secondaryProgress are both LinearLayout, so
     * the compiler does not catch a swap of their arguments.
     */
    private RoundCornerProgressBarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout, @NonNull LinearLayout progress,
            @NonNull RelativeLayout progressHolder, @NonNull LinearLayout secondaryProgress) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.progress = progress;
        this.progressHolder = progressHolder;
        this.secondaryProgress = secondaryProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundCornerProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundCornerProgressBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than parent; parent still
        // supplies layout parameters.
        View root = inflater.inflate(AppResources.LayoutRes.progress_round_corner_progress_bar, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundCornerProgressBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout throws a
            // ClassCastException before id is ever assigned.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = AppResources.IdRes.layout_progress;
            LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress != null) {
                id = AppResources.IdRes.layout_progress_holder;
                RelativeLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
                if (progressHolder != null) {
                    id = AppResources.IdRes.layout_secondary_progress;
                    LinearLayout secondaryProgress = ViewBindings.findChildViewById(rootView, id);
                    if (secondaryProgress != null) {
                        return new RoundCornerProgressBarBinding((LinearLayout) rootView, rootLayout,
                                progress, progressHolder, secondaryProgress);
                    }
                }
            }
        }
        // Reached when a lookup returned null, with id holding that lookup's ID. For example, if
        // layout_progress exists but the holder does not, id is layout_progress_holder.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
