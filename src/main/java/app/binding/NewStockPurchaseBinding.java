/*
 * Gives typed access to the views of the new stock purchase details layout: a confirm TextView, a
 * content layout, a list, and an included tips section wrapped in its own binding. inflate builds
 * the tree and hands its root to bind. bind looks up the four ids in order and throws with the
 * first missing one's name; otherwise it returns an instance that holds the found views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class NewStockPurchaseBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    /**
     * A TextView, found by id btn_ok, that callers use as the confirm control.
     */
    @androidx.annotation.NonNull
    public final TextView confirmButton;
    @androidx.annotation.NonNull
    public final RelativeLayout contentLayout;
    /**
     * Holds the ListView with id lv_purchase_amount.
     */
    @androidx.annotation.NonNull
    public final ListView purchaseList;
    /**
     * Holds the include's binding, not the include's view; the view itself is reachable through
     * this binding.
     */
    @androidx.annotation.NonNull
    public final IncludeLayoutTipBinding tipsLayout;

    private NewStockPurchaseBinding(@androidx.annotation.NonNull LinearLayout root,
        @androidx.annotation.NonNull TextView confirmButton,
        @androidx.annotation.NonNull RelativeLayout contentLayout,
        @androidx.annotation.NonNull ListView purchaseList,
        @androidx.annotation.NonNull IncludeLayoutTipBinding tipsLayout) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.purchaseList = purchaseList;
        this.tipsLayout = tipsLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static NewStockPurchaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root is inflated standalone.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static NewStockPurchaseBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot is always false here, so bind receives the layout root even when a parent
        // is supplied. The parent only shapes the root's layout params.
        View root = inflater.inflate(AppResources.LayoutRes.activity_new_stock_purchase_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static NewStockPurchaseBinding bind(@androidx.annotation.NonNull View root) {
        int id;
        // A missing child view leaves the block with its id for the error message.
        missingId: {
            // id is updated before every lookup, so a break leaves the missing child's id in
            // place.
            id = AppResources.IdRes.btn_ok;
            TextView confirmButton = ViewBindings.findChildViewById(root, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = AppResources.IdRes.content_view;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.lv_purchase_amount;
            ListView purchaseList = ViewBindings.findChildViewById(root, id);
            if (purchaseList == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_tips;
            // Only the include's presence is checked here. Its inner views are bound by
            // IncludeLayoutTipBinding.bind just below.
            View tipsLayout = ViewBindings.findChildViewById(root, id);
            if (tipsLayout == null) {
                break missingId;
            }
            IncludeLayoutTipBinding tipsBinding = IncludeLayoutTipBinding.bind(tipsLayout);

            // root must be a LinearLayout; otherwise the cast throws ClassCastException after all
            // four checks have passed.
            return new NewStockPurchaseBinding((LinearLayout) root, confirmButton, contentLayout, purchaseList,
                tipsBinding);
        }
        // For example, if lv_purchase_amount is absent, btn_ok and content_view pass, id holds
        // lv_purchase_amount, and its resource name ends the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
