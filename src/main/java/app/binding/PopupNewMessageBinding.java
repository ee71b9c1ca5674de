/*
 * Binds the popwindow_new_message layout, whose root is a single TextView, so the binding has no
 * child lookups and its one public field is that root itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;

public final class PopupNewMessageBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView messageText;

    private PopupNewMessageBinding(@NonNull TextView rootView, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupNewMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching, when requested, is done by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.popwindow_new_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupNewMessageBinding bind(@NonNull View rootView) {
        // With no lookup that could fail, a null root is the only case checked, and it throws with
        // the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root also serves as messageText, so both fields hold the same TextView; a root of
        // any other type fails this cast.
        TextView messageText = (TextView) rootView;
        return new PopupNewMessageBinding((TextView) rootView, messageText);
    }
}
