/*
 * Binds the fragment_upgrade_other_info_new layout, a LinearLayout root with three CheckBoxes, one
 * nested LinearLayout and five TextViews, to typed fields. One of those TextViews is stored in
 * btnConfirm. Both inflate overloads finish in bind, which callers can also use directly on a view
 * inflated elsewhere. bind looks up the nine children in a fixed order and throws a
 * NullPointerException naming the first one not found. Only after all nine lookups succeed does it
 * build an instance, and all of its fields are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class UpgradeOtherInfoBinding implements ViewBinding {
    /**
     * Read by getRoot; bind fills it by casting the given view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a TextView because bind looks up R.id.btn_confirm as a TextView.
     */
    @NonNull
    public final TextView btnConfirm;

    /**
     * cbAgree1 to cbAgree3 are bound from ids cb_agree_1 to cb_agree_3 in that order; their
     * checked state is not read here.
     */
    @NonNull
    public final CheckBox cbAgree1;

    @NonNull
    public final CheckBox cbAgree2;

    @NonNull
    public final CheckBox cbAgree3;

    /**
     * Bound from R.id.ll_agree_1 and checked after the three CheckBoxes.
     */
    @NonNull
    public final LinearLayout llAgree1;

    @NonNull
    public final TextView tvStatement;

    @NonNull
    public final TextView tvStatement2;

    @NonNull
    public final TextView tvStatement3;

    @NonNull
    public final TextView tvTag;

    private UpgradeOtherInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
            @NonNull CheckBox cbAgree1, @NonNull CheckBox cbAgree2, @NonNull CheckBox cbAgree3,
            @NonNull LinearLayout llAgree1, @NonNull TextView tvStatement,
            @NonNull TextView tvStatement2, @NonNull TextView tvStatement3, @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cbAgree1 = cbAgree1;
        this.cbAgree2 = cbAgree2;
        this.cbAgree3 = cbAgree3;
        this.llAgree1 = llAgree1;
        this.tvStatement = tvStatement;
        this.tvStatement2 = tvStatement2;
        this.tvStatement3 = tvStatement3;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns this layout's root, which bind needs, instead of the
        // parent.
        View root = inflater.inflate(R.layout.fragment_upgrade_other_info_new, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeOtherInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // btn_confirm is tried first; if it and tv_tag were both missing, the break would
            // leave id at R.id.btn_confirm, so only that name appears in the error.
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cb_agree_1;
            CheckBox cbAgree1 = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree1 == null) {
                break missingId;
            }

            id = R.id.cb_agree_2;
            CheckBox cbAgree2 = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree2 == null) {
                break missingId;
            }

            id = R.id.cb_agree_3;
            CheckBox cbAgree3 = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree3 == null) {
                break missingId;
            }

            id = R.id.ll_agree_1;
            LinearLayout llAgree1 = ViewBindings.findChildViewById(rootView, id);
            if (llAgree1 == null) {
                break missingId;
            }

            id = R.id.tv_statement;
            TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
            if (tvStatement == null) {
                break missingId;
            }

            id = R.id.tv_statement_2;
            TextView tvStatement2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStatement2 == null) {
                break missingId;
            }

            id = R.id.tv_statement_3;
            TextView tvStatement3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStatement3 == null) {
                break missingId;
            }

            // Ninth and last lookup; passing it means every required view exists under the root.
            id = R.id.tv_tag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            // The LinearLayout cast happens only here, after all lookups, so a missing child is
            // reported before a wrong root type.
            return new UpgradeOtherInfoBinding((LinearLayout) rootView, btnConfirm, cbAgree1,
                    cbAgree2, cbAgree3, llAgree1, tvStatement, tvStatement2, tvStatement3, tvTag);
        }
        // getResourceName turns the failing id into its resource name, giving a message such as
        // one ending in id/cb_agree_2 instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
