/*
 * Gives typed access to a layout whose ConstraintLayout root holds an EditText and a TextView.
 * inflate builds the view tree and passes its root to bind. bind looks up each child by id and
 * either returns a binding holding both or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CountEditTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView tvInput;

    private CountEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
            @NonNull TextView tvInput) {
        this.rootView = rootView;
        this.editText = editText;
        this.tvInput = tvInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CountEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CountEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is left to
        // the check below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.layout_count_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CountEditTextBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the id that failed. If
        // both views are missing, the edittext id is the one reported.
        missingId: {
            id = AppResources.IdRes.edittext;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_input;
            TextView tvInput = ViewBindings.findChildViewById(rootView, id);
            if (tvInput == null) {
                break missingId;
            }

            return new CountEditTextBinding((ConstraintLayout) rootView, editText, tvInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
