/*
 * Inflates or wraps the fragment_bind_bank_ach_choose_us_new layout and exposes thirteen child
 * views as typed fields: three plain dot views, two LinearLayout sections and eight TextViews. The
 * inflate overloads inflate without attaching, optionally add the view to a parent, and pass it to
 * bind. bind resolves each id in a fixed order and builds the binding only if all of them are
 * found. Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the fragment_bind_bank_ach_choose_us_new layout.
 */
public final class FragmentBindBankAchChooseUsNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Typed as plain View, so any widget class under iv_reddot1 passes the lookup; the same holds
     * for the other two dot fields.
     */
    @NonNull
    public final View reddot1;

    @NonNull
    public final View reddot2;

    @NonNull
    public final View reddot3;

    /**
     * Holds the view found under ll_micro_deposit; bind rejects a null result, so this field is
     * never null on a built binding.
     */
    @NonNull
    public final LinearLayout microDepositLayout;

    @NonNull
    public final LinearLayout realTimeLayout;

    /**
     * The six tips fields map one-to-one to ids tv_tips1_1 through tv_tips3_2, with the two digits
     * of the field name matching the two numbers in the id.
     */
    @NonNull
    public final TextView tips11Text;

    @NonNull
    public final TextView tips12Text;

    @NonNull
    public final TextView tips21Text;

    @NonNull
    public final TextView tips22Text;

    @NonNull
    public final TextView tips31Text;

    @NonNull
    public final TextView tips32Text;

    @NonNull
    public final TextView topInfoText;

    @NonNull
    public final TextView warningText;

    /**
     * Private, so instances come only from bind, after all thirteen lookups have returned non-null
     * views.
     */
    private FragmentBindBankAchChooseUsNewBinding(@NonNull LinearLayout root,
                                                  @NonNull View reddot1,
                                                  @NonNull View reddot2,
                                                  @NonNull View reddot3,
                                                  @NonNull LinearLayout microDepositLayout,
                                                  @NonNull LinearLayout realTimeLayout,
                                                  @NonNull TextView tips11Text,
                                                  @NonNull TextView tips12Text,
                                                  @NonNull TextView tips21Text,
                                                  @NonNull TextView tips22Text,
                                                  @NonNull TextView tips31Text,
                                                  @NonNull TextView tips32Text,
                                                  @NonNull TextView topInfoText,
                                                  @NonNull TextView warningText) {
        this.root = root;
        this.reddot1 = reddot1;
        this.reddot2 = reddot2;
        this.reddot3 = reddot3;
        this.microDepositLayout = microDepositLayout;
        this.realTimeLayout = realTimeLayout;
        this.tips11Text = tips11Text;
        this.tips12Text = tips12Text;
        this.tips21Text = tips21Text;
        this.tips22Text = tips22Text;
        this.tips31Text = tips31Text;
        this.tips32Text = tips32Text;
        this.topInfoText = topInfoText;
        this.warningText = warningText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBindBankAchChooseUsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBindBankAchChooseUsNewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the inflater its layout parameters while false keeps it unattached,
        // so the manual addView below cannot add the view twice.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_bind_bank_ach_choose_us_new,
                parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBindBankAchChooseUsNewBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out with the id of the first required view that is missing.
        missingId : {
            // The three dot lookups run first; if iv_reddot2 is absent, the method breaks with id
            // equal to iv_reddot2 and none of the later ids are checked.
            id = AppResources.IdRes.iv_reddot1;
            View reddot1 = ViewBindings.findChildViewById(rootView, id);
            if (reddot1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_reddot2;
            View reddot2 = ViewBindings.findChildViewById(rootView, id);
            if (reddot2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_reddot3;
            View reddot3 = ViewBindings.findChildViewById(rootView, id);
            if (reddot3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_micro_deposit;
            // The LinearLayout assignment throws ClassCastException if this id belongs to another view
            // type.
            LinearLayout microDepositLayout = ViewBindings.findChildViewById(rootView, id);
            if (microDepositLayout == null) {
                break missingId;
            }

            // Needs a LinearLayout under ll_real_time; a missing view breaks out, and a view of
            // another type fails at the assignment.
            id = AppResources.IdRes.ll_real_time;
            LinearLayout realTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (realTimeLayout == null) {
                break missingId;
            }

            // The tips lookups run in id order tv_tips1_1, tv_tips1_2, tv_tips2_1 and onward, so
            // when several are missing, the earliest in this order is reported.
            id = AppResources.IdRes.tv_tips1_1;
            TextView tips11Text = ViewBindings.findChildViewById(rootView, id);
            if (tips11Text == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tips1_2;
            TextView tips12Text = ViewBindings.findChildViewById(rootView, id);
            if (tips12Text == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tips2_1;
            TextView tips21Text = ViewBindings.findChildViewById(rootView, id);
            if (tips21Text == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tips2_2;
            TextView tips22Text = ViewBindings.findChildViewById(rootView, id);
            if (tips22Text == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tips3_1;
            TextView tips31Text = ViewBindings.findChildViewById(rootView, id);
            if (tips31Text == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tips3_2;
            TextView tips32Text = ViewBindings.findChildViewById(rootView, id);
            if (tips32Text == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_top_info;
            TextView topInfoText = ViewBindings.findChildViewById(rootView, id);
            if (topInfoText == null) {
                break missingId;
            }

            // Last lookup; passing it means every required child exists and the constructor can be
            // called.
            id = AppResources.IdRes.tv_warning;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            // The root cast runs only after all children are found, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view exception.
            return new FragmentBindBankAchChooseUsNewBinding((LinearLayout) rootView, reddot1,
                    reddot2, reddot3, microDepositLayout, realTimeLayout, tips11Text, tips12Text,
                    tips21Text, tips22Text, tips31Text, tips32Text, topInfoText, warningText);
        }
        // id still holds the value assigned just before the failed check, and getResourceName
        // turns it into package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
