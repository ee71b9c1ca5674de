/*
 * Binds include_layout_order_list_header_top, a ConstraintLayout holding three OrderSelectButton
 * views under osb_1, osb_2 and osb_3. inflate builds the layout without attaching it, optionally
 * adds it to a parent, and passes it to bind. bind looks the three buttons up in the order osb_1,
 * osb_2, osb_3. It returns an instance only when all of them exist; otherwise the first absent one
 * is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.OrderSelectButton;
import com.ixsaren.jcstock.R;

public final class IncludeLayoutOrderListHeaderTopBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout root;

    /**
     * Looked up under osb_1; the pairing of field and ID is set only in bind, so renaming either
     * side requires changing the lookup there.
     */
    @androidx.annotation.NonNull
    public final OrderSelectButton orderSelectButton1;

    @androidx.annotation.NonNull
    public final OrderSelectButton orderSelectButton2;

    @androidx.annotation.NonNull
    public final OrderSelectButton orderSelectButton3;

    private IncludeLayoutOrderListHeaderTopBinding(@androidx.annotation.NonNull ConstraintLayout root,
            @androidx.annotation.NonNull OrderSelectButton orderSelectButton1,
            @androidx.annotation.NonNull OrderSelectButton orderSelectButton2,
            @androidx.annotation.NonNull OrderSelectButton orderSelectButton3) {
        this.root = root;
        this.orderSelectButton1 = orderSelectButton1;
        this.orderSelectButton2 = orderSelectButton2;
        this.orderSelectButton3 = orderSelectButton3;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static IncludeLayoutOrderListHeaderTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches, so bind always receives the layout root. When attachToParent is
     * true, parent must be non-null for addView.
     */
    @androidx.annotation.NonNull
    public static IncludeLayoutOrderListHeaderTopBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_layout_order_list_header_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static IncludeLayoutOrderListHeaderTopBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup result is cast to OrderSelectButton, so a view of another class under
            // one of these IDs throws ClassCastException instead of reaching the missing-ID
            // message.
            id = R.id.osb_1;
            OrderSelectButton orderSelectButton1 = ViewBindings.findChildViewById(rootView, id);
            if (orderSelectButton1 == null) {
                break missingId;
            }

            id = R.id.osb_2;
            OrderSelectButton orderSelectButton2 = ViewBindings.findChildViewById(rootView, id);
            if (orderSelectButton2 == null) {
                break missingId;
            }

            id = R.id.osb_3;
            OrderSelectButton orderSelectButton3 = ViewBindings.findChildViewById(rootView, id);
            if (orderSelectButton3 == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three buttons are found, so a
            // missing button is reported before a wrong root type.
            return new IncludeLayoutOrderListHeaderTopBinding((ConstraintLayout) rootView, 
                    orderSelectButton1, orderSelectButton2, orderSelectButton3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
