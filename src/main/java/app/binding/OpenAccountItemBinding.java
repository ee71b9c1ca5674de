/*
 * Binds the open_account_item row. inflate builds the view tree, and bind finds a text view and a
 * plain View by id, then keeps them with the root LinearLayout in a holder of final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

// Source: res/layout/open_account_item.xml
public final class OpenAccountItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView listItem;

    /**
     * Typed as plain View, so any view class with the v_line id passes the lookup.
     */
    @NonNull
    public final View vLine;

    private OpenAccountItemBinding(@NonNull LinearLayout rootView, @NonNull TextView listItem,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.listItem = listItem;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenAccountItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView below attaches when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(AppResources.LayoutRes.open_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenAccountItemBinding bind(@NonNull View rootView) {
        // After a break, id holds the first missing lookup: tv_list_item if the text view is
        // absent, otherwise v_line.
        int id;
        missingId: {
            id = AppResources.IdRes.tv_list_item;
            TextView listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            id = AppResources.IdRes.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new OpenAccountItemBinding((LinearLayout) rootView, listItem, vLine);
        }
        // Turns the kept id into its resource name for the exception text.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
