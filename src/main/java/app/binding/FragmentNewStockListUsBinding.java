/*
 * Binds fragment_new_stock_list_us, whose LinearLayout root is exposed twice: through getRoot and
 * through the layout field. bind takes that root by cast rather than by lookup, then requires
 * contentView, listView and ll_position below it. The instance is built only when all three are
 * found. inflate follows the same path as the other bindings: inflate without attaching,
 * optionally add to a parent, then bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class FragmentNewStockListUsBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    /**
     * The same object as root: bind assigns it from rootView itself, so both references point to
     * one view.
     */
    @androidx.annotation.NonNull
    public final LinearLayout layout;

    @androidx.annotation.NonNull
    public final RelativeLayout contentView;

    @androidx.annotation.NonNull
    public final ListView listView;

    @androidx.annotation.NonNull
    public final LinearLayout llPosition;

    private FragmentNewStockListUsBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull LinearLayout layout,
            @androidx.annotation.NonNull RelativeLayout contentView,
            @androidx.annotation.NonNull ListView listView,
            @androidx.annotation.NonNull LinearLayout llPosition) {
        this.root = root;
        this.layout = layout;
        this.contentView = contentView;
        this.listView = listView;
        this.llPosition = llPosition;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static FragmentNewStockListUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view passed to bind is always the layout root, because inflation never attaches. When
     * attachToParent is true, parent must be non-null for addView.
     */
    @androidx.annotation.NonNull
    public static FragmentNewStockListUsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_stock_list_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentNewStockListUsBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // Taken from rootView directly, since findChildViewById only searches below the root.
            // This field therefore never triggers the missing-ID path, but a root that is not a
            // LinearLayout throws ClassCastException here, before any lookup runs.
            LinearLayout layout = (LinearLayout) rootView;
            id = R.id.contentView;
            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // Reached only after contentView is found, so if both contentView and listView are
            // missing, contentView is the one reported.
            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.ll_position;
            LinearLayout llPosition = ViewBindings.findChildViewById(rootView, id);
            if (llPosition == null) {
                break missingId;
            }

            // rootView is passed as root and, already cast, as layout, so the two fields hold the
            // same reference.
            return new FragmentNewStockListUsBinding((LinearLayout) rootView, layout, contentView,
                    listView, llPosition);
        }
        // getResourceName gives the full name, in the form package:id/entry, e.g.
        // com.ixsaren.jcstock:id/listView.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so every binding that bind does return has all its
        // fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
