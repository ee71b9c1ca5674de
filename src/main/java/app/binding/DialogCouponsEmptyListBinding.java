/*
 * Gives typed, non-null access to the four child views of one layout whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind, which checks each id in turn
 * and throws, naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

/**
 * Instances come only from bind, after all four lookups succeed, and the fields are final, so none
 * of them is ever null.
 */
public final class DialogCouponsEmptyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView imgEmpty;
    @NonNull
    public final TextView tvGetBenefits;
    @NonNull
    public final TextView tvNoCoupon;
    @NonNull
    public final TextView tvNoCouponContent;

    private DialogCouponsEmptyListBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView imgEmpty, @NonNull TextView tvGetBenefits,
            @NonNull TextView tvNoCoupon, @NonNull TextView tvNoCouponContent) {
        this.root = root;
        this.imgEmpty = imgEmpty;
        this.tvGetBenefits = tvGetBenefits;
        this.tvNoCoupon = tvNoCoupon;
        this.tvNoCouponContent = tvNoCouponContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCouponsEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches afterwards, so the returned view is the layout
     * root rather than parent. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static DialogCouponsEmptyListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutRes.dialog_coupons_empty_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks img_empty first, then the three text views, in that order. An instance is built only
     * after all of them are found, and rootView must be a ConstraintLayout or the cast on return
     * throws ClassCastException.
     */
    @NonNull
    public static DialogCouponsEmptyListBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            id = IdRes.img_empty;
            ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imgEmpty == null) {
                break missingId;
            }

            id = IdRes.tv_get_benefits;
            TextView tvGetBenefits = ViewBindings.findChildViewById(rootView, id);
            if (tvGetBenefits == null) {
                break missingId;
            }

            id = IdRes.tv_no_coupon;
            TextView tvNoCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCoupon == null) {
                break missingId;
            }

            id = IdRes.tv_no_coupon_content;
            TextView tvNoCouponContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoCouponContent == null) {
                break missingId;
            }

            return new DialogCouponsEmptyListBinding((ConstraintLayout) rootView, imgEmpty,
                    tvGetBenefits, tvNoCoupon, tvNoCouponContent);
        }
        // id is left at the lookup that failed. For example, if tv_no_coupon is absent, img_empty
        // and tv_get_benefits were already found, tv_no_coupon_content is never checked, and
        // tv_no_coupon's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
