/*
 * Binds an order-details block whose views are inflated directly into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's views to the parent, then bind
 * treats that parent as the root and looks up eleven children by id. These are a share icon, a
 * margin-percent row, and text views for amount, margin percent, order type, price, status and
 * time, the last three each with a key label. bind returns a binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Layout: layout_new_stock_order_content1.xml.
 */
public final class NewStockOrderContent1Binding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever parent the layout was inflated into, not a
     * view of the binding's own.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final LinearLayout marginPercentLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView marginPercentText;

    @NonNull
    public final TextView orderTypeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceKeyText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView statusKeyText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView timeKeyText;

    private NewStockOrderContent1Binding(@NonNull View rootView, @NonNull ImageView shareIcon,
            @NonNull LinearLayout marginPercentLayout, @NonNull TextView amountText,
            @NonNull TextView marginPercentText, @NonNull TextView orderTypeText,
            @NonNull TextView priceText, @NonNull TextView priceKeyText,
            @NonNull TextView statusText, @NonNull TextView statusKeyText, @NonNull TextView timeText,
            @NonNull TextView timeKeyText) {
        this.rootView = rootView;
        this.shareIcon = shareIcon;
        this.marginPercentLayout = marginPercentLayout;
        this.amountText = amountText;
        this.marginPercentText = marginPercentText;
        this.orderTypeText = orderTypeText;
        this.priceText = priceText;
        this.priceKeyText = priceKeyText;
        this.statusText = statusText;
        this.statusKeyText = statusKeyText;
        this.timeText = timeText;
        this.timeKeyText = timeKeyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings there is no overload without a parent, since the views are always
     * inflated into one.
     */
    @NonNull
    public static NewStockOrderContent1Binding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here, before the
        // inflater is touched, with a NullPointerException whose message is just "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, so no addView is needed.
        // Calling this twice on the same parent adds a second set of views.
        inflater.inflate(AppResources.LayoutRes.layout_new_stock_order_content1, parent);
        // bind searches the whole parent, so the binding's root is the caller's own container.
        return bind(parent);
    }

    @NonNull
    public static NewStockOrderContent1Binding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was missing. For example, with img_share found but ll_margin_percent absent, the
        // message names ll_margin_percent.
        int id;
        missingId: {
            id = AppResources.IdRes.img_share;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_margin_percent;
            LinearLayout marginPercentLayout = ViewBindings.findChildViewById(rootView, id);
            if (marginPercentLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_margin_percent;
            TextView marginPercentText = ViewBindings.findChildViewById(rootView, id);
            if (marginPercentText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_order_type;
            TextView orderTypeText = ViewBindings.findChildViewById(rootView, id);
            if (orderTypeText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_price_key;
            TextView priceKeyText = ViewBindings.findChildViewById(rootView, id);
            if (priceKeyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_status;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_status_key;
            TextView statusKeyText = ViewBindings.findChildViewById(rootView, id);
            if (statusKeyText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_time;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_time_key;
            TextView timeKeyText = ViewBindings.findChildViewById(rootView, id);
            if (timeKeyText == null) {
                break missingId;
            }

            // No cast is needed because the root is kept as a plain View, so any parent type is
            // accepted.
            return new NewStockOrderContent1Binding(rootView, shareIcon, marginPercentLayout,
                    amountText, marginPercentText, orderTypeText, priceText, priceKeyText, statusText,
                    statusKeyText, timeText, timeKeyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
