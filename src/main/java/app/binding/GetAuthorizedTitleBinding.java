/*
 * Gives typed access to the two required children of the dialog_get_authorized_title layout, an
 * ImageView and a TextView. Inflating always ends in bind. bind looks up btn_cancel and then
 * dialog_title, and throws a NullPointerException naming the first absent id, so a returned
 * binding holds both views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class GetAuthorizedTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final TextView dialogTitle;

    private GetAuthorizedTitleBinding(@NonNull RelativeLayout root, @NonNull ImageView btnCancel,
            @NonNull TextView dialogTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static GetAuthorizedTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GetAuthorizedTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the new view, not the parent, is returned.
        // Passing attachToParent as true needs a non-null parent for the addView below.
        View view = inflater.inflate(R.layout.dialog_get_authorized_title, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static GetAuthorizedTitleBinding bind(@NonNull View view) {
        // Tracks the id currently being looked up, so the exception after the block names it.
        int id;
        // Any missing view breaks out of this block to the exception below.
        missingId: {
            id = R.id.btn_cancel;
            ImageView btnCancel = ViewBindings.findChildViewById(view, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(view, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // The view passed in becomes the root and must be a RelativeLayout, or this cast
            // throws.
            return new GetAuthorizedTitleBinding((RelativeLayout) view, btnCancel, dialogTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
