/*
 * Maps the dialog_label_sliding_drawer layout, rooted at a LinearLayout, to a content container, a
 * spacer view and a list. inflate builds the tree and delegates to bind. bind looks up
 * layout_content, layout_space and listView in that order, and throws a NullPointerException
 * naming the first one absent from the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class DialogLabelSlidingDrawerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout layoutContent;

    /**
     * Typed as plain View, so a view of any type with ID layout_space satisfies its lookup.
     */
    @NonNull
    public final View layoutSpace;

    /**
     * Looked up under ID listView, written in camel case unlike the other IDs in this layout.
     */
    @NonNull
    public final ListView listView;

    private DialogLabelSlidingDrawerBinding(@NonNull LinearLayout root,
            @NonNull RelativeLayout layoutContent, @NonNull View layoutSpace,
            @NonNull ListView listView) {
        this.root = root;
        this.layoutContent = layoutContent;
        this.layoutSpace = layoutSpace;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogLabelSlidingDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLabelSlidingDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root that bind casts; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_label_sliding_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLabelSlidingDrawerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_content;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_space;
            View layoutSpace = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpace == null) {
                break missingId;
            }

            // Checked last, so when several views are missing the message names the earliest in
            // this order. For example, it names layout_content rather than listView.
            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Reached only after all three lookups returned non-null; the cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new DialogLabelSlidingDrawerBinding((LinearLayout) rootView, layoutContent,
                    layoutSpace, listView);
        }
        // Converts the failed ID to its resource name so the exception text identifies which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
