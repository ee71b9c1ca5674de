/*
 * Maps the activity_warn_top_dialog layout, whose root is a LinearLayout, to typed references for
 * that root and two text views. inflate builds the tree and passes it to bind. bind looks up
 * tv_content and then tv_top_content, and throws naming the first of them that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class ActivityWarnTopDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Same object as root: bind casts rootView once and passes it for both constructor parameters.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTopContent;

    private ActivityWarnTopDialogBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
            @NonNull TextView tvContent, @NonNull TextView tvTopContent) {
        this.root = root;
        this.layout = layout;
        this.tvContent = tvContent;
        this.tvTopContent = tvTopContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWarnTopDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWarnTopDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's root, which bind needs; the view
        // is attached by hand below when attachToParent is set, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_warn_top_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWarnTopDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any ID is checked.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_top_content;
            TextView tvTopContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTopContent == null) {
                break missingId;
            }

            return new ActivityWarnTopDialogBinding((LinearLayout) rootView, layout, tvContent,
                    tvTopContent);
        }
        // id holds the ID whose lookup failed. For example, it is R.id.tv_top_content when
        // tv_content was found but tv_top_content was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
