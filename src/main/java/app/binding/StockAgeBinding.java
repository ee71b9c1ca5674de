/*
 * Binds a LinearLayout root and its single ListView child. The inflate overloads build a tree and
 * pass it to bind, and bind can also take a tree built elsewhere. With one child there is no
 * labelled block: a failed lookup throws at once, and a successful one builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class StockAgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ListView listView;

    private StockAgeBinding(@NonNull LinearLayout root, @NonNull ListView listView) {
        this.root = root;
        this.listView = listView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StockAgeBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockAgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the root, not the parent, comes back; attachToParent then needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_stock_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockAgeBinding bind(@NonNull View rootView) {
        int id = R.id.listView;
        ListView listView = ViewBindings.findChildViewById(rootView, id);
        if (listView == null) {
            // The NullPointerException message carries the full resource name of the listView id,
            // so the error shows which lookup failed.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs after the lookup, so a root that is not a LinearLayout fails here only
        // when the ListView was found.
        return new StockAgeBinding((LinearLayout) rootView, listView);
    }
}
