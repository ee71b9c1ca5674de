/*
 * Wraps the inflated list_item_coupon_list view tree and keeps direct references to its eight
 * required children, so callers read fields instead of searching by ID. Either inflate overload
 * builds the tree and hands it to bind. bind can also be called alone on a view inflated
 * elsewhere. It finds each child in a fixed order and either builds the holder or throws. Every
 * reference is final and set once in the private constructor, so one instance stays tied to one
 * view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the list_item_coupon_list layout
 * resource file.
 */
public final class CouponListItemBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
     * plain View.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final Guideline guideline1;

    @androidx.annotation.NonNull
    public final Guideline guideline2;

    @androidx.annotation.NonNull
    public final ImageView selectIcon;

    @androidx.annotation.NonNull
    public final ConstraintLayout itemLayout;

    @androidx.annotation.NonNull
    public final TextView currencyText;

    @androidx.annotation.NonNull
    public final TextView dateText;

    @androidx.annotation.NonNull
    public final TextView nameText;

    @androidx.annotation.NonNull
    public final TextView priceText;

    /**
     * Only bind calls this, and only after every lookup returned non-null, which is what makes
     * each field's non-null annotation hold.
     */
    private CouponListItemBinding(@androidx.annotation.NonNull LinearLayout root,
        @androidx.annotation.NonNull Guideline guideline1,
        @androidx.annotation.NonNull Guideline guideline2,
        @androidx.annotation.NonNull ImageView selectIcon,
        @androidx.annotation.NonNull ConstraintLayout itemLayout,
        @androidx.annotation.NonNull TextView currencyText,
        @androidx.annotation.NonNull TextView dateText,
        @androidx.annotation.NonNull TextView nameText,
        @androidx.annotation.NonNull TextView priceText) {
        this.root = root;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.selectIcon = selectIcon;
        this.itemLayout = itemLayout;
        this.currencyText = currencyText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static CouponListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent and no attach, so the result gets no layout parameters from a container and
        // the caller must add getRoot to one itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static CouponListItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build matching layout parameters; attach
        // is left false here so the inflater returns this layout's own root, and attaching is done
        // by hand below.
        View root = inflater.inflate(AppResources.LayoutRes.list_item_coupon_list, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null or this
            // call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static CouponListItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // id is reassigned before each lookup, so when a break leaves the block it still holds the
        // ID that failed; if tv_date is absent, id equals AppResources.IdRes.tv_date and its name
        // goes into the message.
        missingId: {
            id = AppResources.IdRes.guideline1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.iv_select;
            ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_item;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_currency;
            TextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a LinearLayout; any other root type
            // fails here with a ClassCastException.
            return new CouponListItemBinding((LinearLayout) rootView, guideline1, guideline2, selectIcon, itemLayout,
                    currencyText, dateText, nameText, priceText);
        }
        // Turns the numeric ID into its package:type/entry name so the exception names the missing
        // view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
