/*
 * Binds a LinearLayout root with one Button and three TextViews. The inflate overloads create the
 * tree and pass it to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind looks up the four children in order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class NewStockProtocolUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button btnOk;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvMoretips;

    private NewStockProtocolUsBinding(@NonNull LinearLayout root, @NonNull Button btnOk,
            @NonNull TextView tvAgree, @NonNull TextView tvContent,
            @NonNull TextView tvMoretips) {
        this.root = root;
        this.btnOk = btnOk;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvMoretips = tvMoretips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was passed to bind, not one of the looked-up children.
        return root;
    }

    @NonNull
    public static NewStockProtocolUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewStockProtocolUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the root itself; attaching, when
        // requested, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_new_stock_protocol_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewStockProtocolUsBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, id holds its resource id.
        int id;
        missingId: {
            // The order of these lookups decides which id the error names when several children
            // are missing; btn_ok is checked first.
            id = R.id.btn_ok;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_moretips;
            TextView tvMoretips = ViewBindings.findChildViewById(rootView, id);
            if (tvMoretips == null) {
                break missingId;
            }

            // The LinearLayout cast of the root comes last, so it can fail only once all four
            // children were found.
            return new NewStockProtocolUsBinding((LinearLayout) rootView, btnOk, tvAgree, tvContent,
                    tvMoretips);
        }
        // Reached only through a break, with id still set to the failed lookup's resource, e.g.
        // tv_content if that child is absent, with tv_moretips then unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
