/*
 * Wraps a LinearLayout root holding one required TextView with the id tv_customer_service. inflate
 * builds R.layout.layout_contact_service and hands the root to bind. bind either returns a binding
 * with both references set or throws naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutContactServiceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    @androidx.annotation.NonNull
    public final TextView tvCustomerService;
    /**
     * Private, so instances come only from bind, after the child has been found.
     */
    private LayoutContactServiceBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull TextView tvCustomerService) {
        this.root = root;
        this.tvCustomerService = tvCustomerService;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static LayoutContactServiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LayoutContactServiceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflated view itself is returned, and a non-null parent still
        // provides layout params.
        View root = inflater.inflate(R.layout.layout_contact_service, parent,
                false);
        // parent must be non-null if this flag is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LayoutContactServiceBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        missingId: {
            // findChildViewById searches below view and does not match view itself, so the id must
            // sit on a descendant.
            id = R.id.tv_customer_service;
            TextView tvCustomerService = ViewBindings.findChildViewById(view, id);
            if (tvCustomerService != null) {
                // Throws ClassCastException if the view passed in is not a LinearLayout.
                return new LayoutContactServiceBinding((LinearLayout) view, tvCustomerService);
            }
        }
        // There is only one lookup, so reaching this line means tv_customer_service was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
