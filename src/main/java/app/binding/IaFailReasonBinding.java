package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/**
 * Binding for activity_ia_fail_reason. Its root doubles as rootLayout, so both fields refer to the
 * same LinearLayout.
 */
public final class IaFailReasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout rootLayout;

    private IaFailReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
                                @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new instance of activity_ia_fail_reason.
     *
     * @param inflater The LayoutInflater used to inflate the desired layout.
     */
    @NonNull
    public static IaFailReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of activity_ia_fail_reason.
     *
     * @param inflater  The LayoutInflater used to inflate the desired layout.
     * @param parent    Optional view to be the parent of the generated hierarchy (if
     *                  <em>attachToParent</em> is true).
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent view. If false, parent is only used to create
     *                       the layout params for the root view.
     */
    @NonNull
    public static IaFailReasonBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate: parent only supplies layout params here. attachToParent true requires
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_ia_fail_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IaFailReasonBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to report its resource name.
        int id;
        // Only iv_close is searched for, so it is the only ID the failure message can ever report.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            // rootLayout is not looked up; the root itself is used. A layout whose root is not a
            // LinearLayout fails with ClassCastException here.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new IaFailReasonBinding((LinearLayout) rootView, ivClose, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
