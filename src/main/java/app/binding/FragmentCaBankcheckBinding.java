/*
 * Binds the bank-check fragment layout: a scroll container, three edit fields, an agreement
 * checkbox with its text, the ivQa1 and ivQa2 TextViews and the btLogin TextView. Creation runs
 * through inflate, which builds the fragment_ca_bankcheck tree, and into bind. bind looks up the
 * nine child views by id and either returns a binding or throws, naming the first absent view. The
 * root is private and reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.OverScrollableScrollView;

public final class FragmentCaBankcheckBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btLogin;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final EditText etBankName;

    @NonNull
    public final EditText etBankPhoneno;

    @NonNull
    public final EditText etBankcode;

    /**
     * ivQa1 and ivQa2 are typed as TextView. Assigning the found view to a TextView variable in
     * bind throws ClassCastException if the layout puts another view type under those ids.
     */
    @NonNull
    public final TextView ivQa1;

    @NonNull
    public final TextView ivQa2;

    @NonNull
    public final OverScrollableScrollView scroll;

    @NonNull
    public final TextView tvAgree;

    private FragmentCaBankcheckBinding(@NonNull LinearLayout rootView, @NonNull TextView btLogin,
            @NonNull CheckBox cbAgree, @NonNull EditText etBankName, @NonNull EditText etBankPhoneno,
            @NonNull EditText etBankcode, @NonNull TextView ivQa1, @NonNull TextView ivQa2,
            @NonNull OverScrollableScrollView scroll, @NonNull TextView tvAgree) {
        this.rootView = rootView;
        this.btLogin = btLogin;
        this.cbAgree = cbAgree;
        this.etBankName = etBankName;
        this.etBankPhoneno = etBankPhoneno;
        this.etBankcode = etBankcode;
        this.ivQa1 = ivQa1;
        this.ivQa2 = ivQa2;
        this.scroll = scroll;
        this.tvAgree = tvAgree;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCaBankcheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCaBankcheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent is used only for LayoutParams during inflation; the root is attached by addView,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_ca_bankcheck, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCaBankcheckBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so after a break it holds the id that was missing.
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId: {
            // Lookup order is bt_login, cb_agree, et_bank_name, et_bank_phoneno, et_bankcode,
            // iv_qa1, iv_qa2, scroll, tv_agree. Only the first gap is reported: with et_bankcode
            // and tv_agree both absent, the message names et_bankcode.
            id = AppResources.IdRes.bt_login;
            TextView btLogin = ViewBindings.findChildViewById(rootView, id);
            if (btLogin == null) {
                break missingId;
            }

            id = AppResources.IdRes.cb_agree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = AppResources.IdRes.et_bank_name;
            EditText etBankName = ViewBindings.findChildViewById(rootView, id);
            if (etBankName == null) {
                break missingId;
            }

            id = AppResources.IdRes.et_bank_phoneno;
            EditText etBankPhoneno = ViewBindings.findChildViewById(rootView, id);
            if (etBankPhoneno == null) {
                break missingId;
            }

            id = AppResources.IdRes.et_bankcode;
            EditText etBankcode = ViewBindings.findChildViewById(rootView, id);
            if (etBankcode == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_qa1;
            TextView ivQa1 = ViewBindings.findChildViewById(rootView, id);
            if (ivQa1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_qa2;
            TextView ivQa2 = ViewBindings.findChildViewById(rootView, id);
            if (ivQa2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.scroll;
            // Any view of the project's OverScrollableScrollView type, or a subclass of it, found
            // under the scroll id satisfies this step.
            OverScrollableScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_agree;
            TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine lookups succeed, so a root of
            // another type fails here with ClassCastException.
            return new FragmentCaBankcheckBinding((LinearLayout) rootView, btLogin, cbAgree, etBankName,
                    etBankPhoneno, etBankcode, ivQa1, ivQa2, scroll, tvAgree);
        }
        // The numeric id is converted to its resource name so the NullPointerException message
        // says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
