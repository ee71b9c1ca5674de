/*
 * Wraps a view tree inflated from the listitem_horizontal_sort_view layout, a LinearLayout root
 * with one required TextView below it, in a typed binding object. Both inflate overloads build the
 * tree and then hand it to bind. bind looks up the child by id and either returns the binding or
 * throws a NullPointerException that names the missing id.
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

public final class HorizontalSortViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView valueText;

    private HorizontalSortViewBinding(@NonNull LinearLayout root, @NonNull TextView valueText) {
        this.root = root;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HorizontalSortViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes are not turned into LayoutParams, and
        // the returned view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorizontalSortViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is always inflated unattached, so the parent only supplies LayoutParams and
        // attaching is done by hand below; with attachToParent true, parent must not be null or
        // addView throws.
        View root = inflater.inflate(AppResources.layout.listitem_horizontal_sort_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorizontalSortViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            id = AppResources.id.tv_value;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new HorizontalSortViewBinding((LinearLayout) rootView, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
