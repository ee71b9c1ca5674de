/*
 * Holds typed references to a row with a check icon and two text views under a RelativeLayout
 * root. Construction goes only through bind, reached directly or via the two inflate methods, and
 * bind resolves the three children in a fixed order before building the instance. The fields are
 * final, so a binding keeps pointing at the same views for its whole lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/** View binding for {@code layout/layout_recommend_stock_checkbox.xml}. */
public final class RecommendStockCheckboxBinding implements ViewBinding {
    @NonNull private final RelativeLayout root;

    @NonNull public final ImageView checkIcon;
    @NonNull public final TextView code;
    @NonNull public final TextView name;

    private RecommendStockCheckboxBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView checkIcon,
            @NonNull TextView code,
            @NonNull TextView name) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.code = code;
        this.name = name;
    }

    @NonNull
    public static RecommendStockCheckboxBinding bind(@NonNull View view) {
        // Lookups run in the order iv_check, tv_code, tv_name; when several IDs are absent only
        // the first missing one is reported, so a layout lacking both iv_check and tv_name names
        // iv_check in the NullPointerException.
        int id = R.id.iv_check;
        ImageView checkIcon = ViewBindings.findChildViewById(view, id);
        if (checkIcon == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_code;
        TextView code = ViewBindings.findChildViewById(view, id);
        if (code == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_name;
        TextView name = ViewBindings.findChildViewById(view, id);
        if (name == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }

        return new RecommendStockCheckboxBinding((RelativeLayout) view, checkIcon, code, name);
    }

    @NonNull
    public static RecommendStockCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes are not resolved against any container,
        // and the view stays detached until the caller adds getRoot() somewhere.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static RecommendStockCheckboxBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_recommend_stock_checkbox, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() { return root; }
}
