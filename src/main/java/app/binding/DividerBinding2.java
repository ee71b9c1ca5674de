/*
 * Wraps the divider layout, whose root has no child views to look up, so bind only null-checks the
 * root and stores it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;

public final class DividerBinding2 implements ViewBinding {
    /**
     * Typed as plain View, so any root widget the divider layout declares is accepted without a
     * cast.
     */
    @NonNull
    private final View rootView;

    private DividerBinding2(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DividerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DividerBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DividerBinding2 bind(@NonNull View rootView) {
        // @NonNull is only an annotation and enforces nothing at runtime. This check makes a null
        // root fail at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DividerBinding2(rootView);
    }
}
