/*
 * Inflates or wraps the dialog_cancellation_order layout and exposes its cancel and ok text views
 * as typed fields. Both inflate overloads end in bind, which looks up each child by id and builds
 * the binding only when every lookup succeeds, so no binding is created with a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the dialog_cancellation_order layout.
 */
public final class DialogCancellationOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView okText;

    /**
     * Private, so bind is the only caller and every argument has already passed its null check.
     */
    private DialogCancellationOrderBinding(@NonNull LinearLayout root,
                                           @NonNull TextView cancelText,
                                           @NonNull TextView okText) {
        this.root = root;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCancellationOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCancellationOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for it, while false stops it
        // attaching; attachment happens below and then needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_cancellation_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCancellationOrderBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first required view that is missing.
        missingId : {
            // Example: if tv_cancel is found and tv_ok is not, id still holds tv_ok at the break,
            // so the exception names tv_ok.
            id = AppResources.IdRes.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_ok;
            TextView okText = ViewBindings.findChildViewById(rootView, id);
            if (okText == null) {
                break missingId;
            }

            return new DialogCancellationOrderBinding((LinearLayout) rootView, cancelText, okText);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
