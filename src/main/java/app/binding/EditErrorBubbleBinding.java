/*
 * Gives typed access to a bubble layout's root BubbleLayout and its one content text view. inflate
 * builds the layout from popwindow_editview_error_bubble and hands the root to bind. bind looks up
 * tv_content and throws with that ID's name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;
import com.ixsaren.jcstock.AppResources;

/**
 * 泡泡
 */
public final class EditErrorBubbleBinding implements ViewBinding {
    @NonNull
    private final BubbleLayout rootView;

    @NonNull
    public final TextView content;

    /**
     * The same instance as rootView, exposed publicly; bind passes the one cast root for both.
     */
    @NonNull
    public final BubbleLayout rootView2;

    private EditErrorBubbleBinding(@NonNull BubbleLayout rootView, @NonNull TextView content,
            @NonNull BubbleLayout rootView2) {
        this.rootView = rootView;
        this.content = content;
        this.rootView2 = rootView2;
    }

    @Override
    @NonNull
    public BubbleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditErrorBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditErrorBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the bubble root itself. If attachToParent
        // is true, the root is added below, which requires a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.popwindow_editview_error_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditErrorBubbleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppResources.IdRes.tv_content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                // The root is cast, not looked up, so a root that is not a BubbleLayout fails here
                // with a ClassCastException.
                BubbleLayout rootView2 = (BubbleLayout) rootView;

                return new EditErrorBubbleBinding((BubbleLayout) rootView, content, rootView2);
            }
        }
        // Reached only when tv_content is absent, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
