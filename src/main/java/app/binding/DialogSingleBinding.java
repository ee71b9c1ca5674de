/*
 * Inflates or wraps the dialog_single layout and exposes its alert container, title row, title and
 * content texts and ok button as typed fields. Both inflate overloads finish in bind, which checks
 * the five ids in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the dialog_single layout.
 */
public final class DialogSingleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout alertLayout;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final Button okButton;

    /**
     * Private, so bind is the only caller and every argument has already been checked for null.
     */
    private DialogSingleBinding(@NonNull LinearLayout root, @NonNull LinearLayout alertLayout,
                                @NonNull TextView contentText, @NonNull TextView titleText,
                                @NonNull LinearLayout titleLayout, @NonNull Button okButton) {
        this.root = root;
        this.alertLayout = alertLayout;
        this.contentText = contentText;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.okButton = okButton;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSingleBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only; attachment, if requested, is done below
        // and needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.dialog_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSingleBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first required view that is missing.
        missingId : {
            // Example: with alert_dialog_ll and dialog_content_tv present but dialog_title_tv
            // absent, the break leaves id at dialog_title_tv, and ll_title and ok_btn are never
            // looked up.
            id = AppResources.IdRes.alert_dialog_ll;
            LinearLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
            if (alertLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.dialog_content_tv;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = AppResources.IdRes.dialog_title_tv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_title;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.ok_btn;
            // The Button assignment throws ClassCastException for a view of another type under ok_btn.
            // Only null is reported as missing.
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            // The (LinearLayout) cast runs only after all child lookups succeed, so a wrong root
            // type shows up as ClassCastException rather than a missing-view error.
            return new DialogSingleBinding((LinearLayout) rootView, alertLayout, contentText,
                    titleText, titleLayout, okButton);
        }
        // getResourceName converts the numeric id into package:id/entry form so the exception text
        // names the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
