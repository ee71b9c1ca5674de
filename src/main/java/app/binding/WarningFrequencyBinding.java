/*
 * Binds a LinearLayout root with seven required children: two LinearLayouts, two ImageViews and
 * three TextViews. The inflate overloads inflate a fresh tree and hand it to bind, and bind can
 * also take a tree already inflated. bind checks the children one by one in a fixed order and
 * builds the binding only if all seven are found. The first missing one ends the call with a
 * NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class WarningFrequencyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Its id is frequency_tips_only, without the ll_ prefix that the field name and the other
     * LinearLayout id (ll_frequency_tips_day) carry.
     */
    @NonNull
    public final LinearLayout llFrequencyTipsOnly;

    @NonNull
    public final ImageView ivFrequencyTipsDay;

    @NonNull
    public final ImageView ivFrequencyTipsOnly;

    @NonNull
    public final LinearLayout llFrequencyTipsDay;

    @NonNull
    public final TextView tvFrequencyTipsDay;

    @NonNull
    public final TextView tvFrequencyTipsOnly;

    @NonNull
    public final TextView tvTipsDescribe;

    private WarningFrequencyBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout llFrequencyTipsOnly, @NonNull ImageView ivFrequencyTipsDay,
            @NonNull ImageView ivFrequencyTipsOnly, @NonNull LinearLayout llFrequencyTipsDay,
            @NonNull TextView tvFrequencyTipsDay, @NonNull TextView tvFrequencyTipsOnly,
            @NonNull TextView tvTipsDescribe) {
        this.root = root;
        this.llFrequencyTipsOnly = llFrequencyTipsOnly;
        this.ivFrequencyTipsDay = ivFrequencyTipsDay;
        this.ivFrequencyTipsOnly = ivFrequencyTipsOnly;
        this.llFrequencyTipsDay = llFrequencyTipsDay;
        this.tvFrequencyTipsDay = tvFrequencyTipsDay;
        this.tvFrequencyTipsOnly = tvFrequencyTipsOnly;
        this.tvTipsDescribe = tvTipsDescribe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WarningFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WarningFrequencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the root; parent only supplies layout
        // params, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_warning_frequency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WarningFrequencyBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, id holds its resource id.
        int id;
        missingId: {
            // The lookup order mixes the day and only children, and this order, not the field
            // order, decides which id the error reports when several are missing.
            id = R.id.frequency_tips_only;
            LinearLayout llFrequencyTipsOnly = ViewBindings.findChildViewById(rootView, id);
            if (llFrequencyTipsOnly == null) {
                break missingId;
            }

            id = R.id.iv_frequency_tips_day;
            ImageView ivFrequencyTipsDay = ViewBindings.findChildViewById(rootView, id);
            if (ivFrequencyTipsDay == null) {
                break missingId;
            }

            id = R.id.iv_frequency_tips_only;
            ImageView ivFrequencyTipsOnly = ViewBindings.findChildViewById(rootView, id);
            if (ivFrequencyTipsOnly == null) {
                break missingId;
            }

            id = R.id.ll_frequency_tips_day;
            LinearLayout llFrequencyTipsDay = ViewBindings.findChildViewById(rootView, id);
            if (llFrequencyTipsDay == null) {
                break missingId;
            }

            id = R.id.tv_frequency_tips_day;
            TextView tvFrequencyTipsDay = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequencyTipsDay == null) {
                break missingId;
            }

            id = R.id.tv_frequency_tips_only;
            TextView tvFrequencyTipsOnly = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequencyTipsOnly == null) {
                break missingId;
            }

            id = R.id.tv_tips_describe;
            TextView tvTipsDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsDescribe == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only now, after all seven children exist; the
            // constructor's argument order matches the field order, not the lookup order.
            return new WarningFrequencyBinding((LinearLayout) rootView, llFrequencyTipsOnly,
                    ivFrequencyTipsDay, ivFrequencyTipsOnly, llFrequencyTipsDay, tvFrequencyTipsDay,
                    tvFrequencyTipsOnly, tvTipsDescribe);
        }
        // Reached only through a break. If ll_frequency_tips_day is absent, for example, id names
        // it, and the three TextView ids after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
