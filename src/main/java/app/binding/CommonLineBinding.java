/*
 * Wraps the row layout include_layout_common_line and holds typed references to its image, three
 * text views and bottom line view, so callers skip repeated id lookups. Both inflate overloads end
 * in bind, which checks each required child and builds the binding, so all view lookups and the
 * missing-view failure happen in one place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class CommonLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final View bottomLine;

    private CommonLineBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView leftImage,
            @NonNull TextView errorText, @NonNull TextView leftText, @NonNull TextView rightText,
            @NonNull View bottomLine) {
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.errorText = errorText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.bottomLine = bottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonLineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout attributes are not resolved against any container,
        // and the row stays detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attachment
        // is always false here and done separately below, so bind receives the inflated row itself
        // and not the parent.
        View root = inflater.inflate(R.layout.include_layout_common_line, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLineBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            // Each id is stored before its lookup, so on a break the id names the view that
            // failed. For example, if iv_left is found but tv_error is not, the exception reports
            // the resource name of tv_error, and the later ids are never checked.
            id = R.id.iv_left;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            return new CommonLineBinding((ConstraintLayout) rootView, leftImage, errorText,
                    leftText, rightText, bottomLine);
        }
        // getResourceName turns the numeric id back into its full package:type/name string for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
