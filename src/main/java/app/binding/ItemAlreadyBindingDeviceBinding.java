/*
 * Wraps a LinearLayout root that must contain one UserCenterItem child with the id
 * layout_already_binding. inflate builds R.layout.item_already_binding_device and delegates to
 * bind. bind either returns a binding with both references set or throws an exception naming the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.UserCenterItem;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlreadyBindingDeviceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    @androidx.annotation.NonNull
    public final UserCenterItem layoutAlreadyBinding;
    /**
     * Private, so only bind creates instances, and it does so after the child is found.
     */
    private ItemAlreadyBindingDeviceBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull UserCenterItem layoutAlreadyBinding) {
        this.root = root;
        this.layoutAlreadyBinding = layoutAlreadyBinding;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ItemAlreadyBindingDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Equivalent to calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemAlreadyBindingDeviceBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the inflated view, not parent, comes back and reaches bind.
        View root = inflater.inflate(R.layout.item_already_binding_device,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemAlreadyBindingDeviceBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        missingId: {
            id = R.id.layout_already_binding;
            // findChildViewById searches below view rather than matching view itself, and its
            // result is cast to UserCenterItem, so a view of another class with this id throws
            // ClassCastException.
            UserCenterItem layoutAlreadyBinding = ViewBindings.findChildViewById(view, id);
            if (layoutAlreadyBinding != null) {
                return new ItemAlreadyBindingDeviceBinding((LinearLayout) view, layoutAlreadyBinding);
            }
        }
        // Only one lookup exists, so reaching this line means layout_already_binding was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
