/*
 * Gives typed, non-null references to the views of the layout fragment_crypto_assessment2, whose
 * root must be a LinearLayout. inflate creates that tree and passes its root to bind; bind can
 * also be called on a tree the caller inflated. bind looks up each required child by id in a fixed
 * order, and either builds the instance through the private constructor with all of them or
 * throws, naming the first id not found. No field is reassigned after construction.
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
import androidx.core.widget.NestedScrollView;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CryptoAssessmentBinding2 implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as layoutRoot, since bind passes the cast root
     * into both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three CheckBoxes, the three check layouts and the three tip TextViews are numbered 1 to
     * 3. bind looks each one up separately, so a layout with only two of a set fails to bind.
     */
    @NonNull
    public final CheckBox cbAgree1;

    @NonNull
    public final CheckBox cbAgree2;

    @NonNull
    public final CheckBox cbAgree3;

    @NonNull
    public final LinearLayout layoutCheck1;

    @NonNull
    public final LinearLayout layoutCheck2;

    @NonNull
    public final LinearLayout layoutCheck3;

    /**
     * Not looked up by id: bind casts the root view into this field.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final TextView tvTip2;

    @NonNull
    public final TextView tvTip3;

    private CryptoAssessmentBinding2(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree1,
            @NonNull CheckBox cbAgree2, @NonNull CheckBox cbAgree3,
            @NonNull LinearLayout layoutCheck1, @NonNull LinearLayout layoutCheck2,
            @NonNull LinearLayout layoutCheck3, @NonNull LinearLayout layoutRoot,
            @NonNull NestedScrollView scrollview, @NonNull TextView tvConfirm,
            @NonNull TextView tvContent, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
            @NonNull TextView tvTip3) {
        this.rootView = rootView;
        this.cbAgree1 = cbAgree1;
        this.cbAgree2 = cbAgree2;
        this.cbAgree3 = cbAgree3;
        this.layoutCheck1 = layoutCheck1;
        this.layoutCheck2 = layoutCheck2;
        this.layoutCheck3 = layoutCheck3;
        this.layoutRoot = layoutRoot;
        this.scrollview = scrollview;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent with attachToParent false. The root is left detached and without
     * parent-derived LayoutParams, and the caller must place it.
     */
    @NonNull
    public static CryptoAssessmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only to build matching LayoutParams; attaching is done
     * afterwards by addView. attachToParent true with a null parent fails at that addView call.
     */
    @NonNull
    public static CryptoAssessmentBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.LayoutRes.fragment_crypto_assessment2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A child whose widget type differs from the declared variable type fails with
     * ClassCastException at its assignment, because findChildViewById takes its return type from
     * the target variable.
     */
    @NonNull
    public static CryptoAssessmentBinding2 bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // id is kept outside the labeled block so that, after a break, it still names the lookup
        // that failed.
        missingId: {
            id = AppResources.IdRes.cb_agree1;
            CheckBox cbAgree1 = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.cb_agree2;
            CheckBox cbAgree2 = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.cb_agree3;
            CheckBox cbAgree3 = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_check1;
            LinearLayout layoutCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheck1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_check2;
            LinearLayout layoutCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheck2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_check3;
            LinearLayout layoutCheck3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheck3 == null) {
                break missingId;
            }

            // Cast after the six checkbox and row lookups. A non-LinearLayout root throws
            // ClassCastException here only if those six were found; otherwise the missing-id error
            // is raised first.
            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = AppResources.IdRes.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tip2;
            TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_tip3;
            TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip3 == null) {
                break missingId;
            }

            // The root is cast a second time for the private field, so getRoot and layoutRoot
            // return the same view.
            return new CryptoAssessmentBinding2((LinearLayout) rootView, cbAgree1, cbAgree2,
                    cbAgree3, layoutCheck1, layoutCheck2, layoutCheck3, layoutRoot, scrollview,
                    tvConfirm, tvContent, tvTip1, tvTip2, tvTip3);
        }
        // Only reached by a break. The numeric id is converted to its package:type/name form, so
        // the message names the missing entry; callers never receive a partly bound object.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
