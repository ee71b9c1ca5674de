/*
 * Gives typed access to the views of a round-cornered progress bar layout with a text label: the
 * root container, two progress layouts, a holder, and the text view. inflate builds the tree and
 * calls bind. bind takes the root itself as the container, looks up the four child ids in order,
 * and throws with the first missing id's name; otherwise it returns an instance that holds the
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class ProgressTextBarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    /**
     * The same object as root, exposed under its own name with a public LinearLayout type.
     */
    @androidx.annotation.NonNull
    public final LinearLayout container;
    @androidx.annotation.NonNull
    public final LinearLayout progressLayout;
    @androidx.annotation.NonNull
    public final RelativeLayout progressHolder;
    /**
     * Holds the view with id layout_secondary_progress, kept apart from progressLayout (id
     * layout_progress).
     */
    @androidx.annotation.NonNull
    public final LinearLayout secondaryProgressLayout;
    @androidx.annotation.NonNull
    public final TextView progressText;

    private ProgressTextBarBinding(@androidx.annotation.NonNull LinearLayout root,
        @androidx.annotation.NonNull LinearLayout container,
        @androidx.annotation.NonNull LinearLayout progressLayout,
        @androidx.annotation.NonNull RelativeLayout progressHolder,
        @androidx.annotation.NonNull LinearLayout secondaryProgressLayout,
        @androidx.annotation.NonNull TextView progressText) {
        this.root = root;
        this.container = container;
        this.progressLayout = progressLayout;
        this.progressHolder = progressHolder;
        this.secondaryProgressLayout = secondaryProgressLayout;
        this.progressText = progressText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ProgressTextBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ProgressTextBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is used only for layout params; attachToRoot is false, so bind gets this
        // layout's own root.
        View root = inflater.inflate(AppResources.LayoutRes.progress_text_round_corner_progress_bar, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, else this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ProgressTextBarBinding bind(@androidx.annotation.NonNull View root) {
        int id;
        // A missing child view leaves the block with its id for the error message.
        missingId: {
            // The root is cast before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any id is checked. The container is the root itself and
            // needs no id check.
            LinearLayout container = (LinearLayout) root;

            // From here, id is set before each lookup so that a break leaves the missing child's
            // id.
            id = AppResources.IdRes.layout_progress;
            LinearLayout progressLayout = ViewBindings.findChildViewById(root, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_progress_holder;
            RelativeLayout progressHolder = ViewBindings.findChildViewById(root, id);
            if (progressHolder == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_secondary_progress;
            LinearLayout secondaryProgressLayout = ViewBindings.findChildViewById(root, id);
            if (secondaryProgressLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_progress;
            TextView progressText = ViewBindings.findChildViewById(root, id);
            if (progressText == null) {
                break missingId;
            }

            // root is cast again and passed as both root and container, so both fields refer to
            // one view.
            return new ProgressTextBarBinding((LinearLayout) root, container, progressLayout, progressHolder,
                secondaryProgressLayout, progressText);
        }
        // For example, if tv_progress is absent, the first three lookups pass, id holds
        // tv_progress, and its resource name ends the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
