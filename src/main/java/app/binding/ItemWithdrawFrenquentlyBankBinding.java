/*
 * Wraps a LinearLayout root holding four required TextViews, found by the ids tv_bankname,
 * tv_card_num, tv_region and tv_user_name, and exposes them as typed final fields. inflate builds
 * R.layout.item_withdraw_frenquently_bank and delegates to bind. bind returns a binding only when
 * all four children are found, and otherwise it throws naming the first one missing.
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

public final class ItemWithdrawFrenquentlyBankBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    @androidx.annotation.NonNull
    public final TextView tvBankname;
    @androidx.annotation.NonNull
    public final TextView tvCardNum;
    @androidx.annotation.NonNull
    public final TextView tvRegion;
    @androidx.annotation.NonNull
    public final TextView tvUserName;
    /**
     * Private, and all four text parameters share one type, so the argument order in bind alone
     * decides which view each field holds.
     */
    private ItemWithdrawFrenquentlyBankBinding(@androidx.annotation.NonNull LinearLayout root, @androidx.annotation.NonNull TextView tvBankname, @androidx.annotation.NonNull TextView tvCardNum, @androidx.annotation.NonNull TextView tvRegion, @androidx.annotation.NonNull TextView tvUserName) {
        this.root = root;
        this.tvBankname = tvBankname;
        this.tvCardNum = tvCardNum;
        this.tvRegion = tvRegion;
        this.tvUserName = tvUserName;
    }

    @androidx.annotation.NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static ItemWithdrawFrenquentlyBankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemWithdrawFrenquentlyBankBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the inflated view, not parent, is returned and handed to bind.
        View root = inflater.inflate(R.layout.item_withdraw_frenquently_bank, parent, false);
        // When this flag is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemWithdrawFrenquentlyBankBinding bind(@androidx.annotation.NonNull View view) {
        int id;
        // Lookups run in the order tv_bankname, tv_card_num, tv_region, tv_user_name, each after
        // setting id; for example, if tv_region is absent, tv_user_name is never searched and the
        // message names tv_region.
        missingId: {
            id = R.id.tv_bankname;
            TextView tvBankname = ViewBindings.findChildViewById(view, id);
            if (tvBankname != null) {
                id = R.id.tv_card_num;
                TextView tvCardNum = ViewBindings.findChildViewById(view, id);
                if (tvCardNum != null) {
                    id = R.id.tv_region;
                    TextView tvRegion = ViewBindings.findChildViewById(view, id);
                    if (tvRegion != null) {
                        id = R.id.tv_user_name;
                        TextView tvUserName = ViewBindings.findChildViewById(view, id);
                        if (tvUserName != null) {
                            // Throws ClassCastException if the view passed in is not a
                            // LinearLayout.
                            return new ItemWithdrawFrenquentlyBankBinding((LinearLayout) view, tvBankname, tvCardNum, tvRegion, tvUserName);
                        }
                    }
                }
            }
        }
        // getResourceName expands the failed id into its full resource name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
