/*
 * Binds a header layout whose root is a LinearLayout, exposing three rows (sector name, lead
 * stock, rise/fall rate), their TextViews and a rate icon. inflate builds the view tree without
 * attaching it and hands the root to bind. bind looks up seven children by id in a fixed order and
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id. Every public field is final and non-null once the binding is constructed.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Layout: layout_hk_today_hot_header.xml.
 */
public final class HkTodayHotHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind takes it from the root itself rather than
     * from a child lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView riseFallRateIcon;

    @NonNull
    public final LinearLayout leadStockLayout;

    @NonNull
    public final LinearLayout riseFallRateLayout;

    @NonNull
    public final LinearLayout sectorNameLayout;

    @NonNull
    public final TextView leadStockText;

    @NonNull
    public final TextView riseFallRateText;

    @NonNull
    public final TextView sectorNameText;

    private HkTodayHotHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
            @NonNull ImageView riseFallRateIcon, @NonNull LinearLayout leadStockLayout,
            @NonNull LinearLayout riseFallRateLayout, @NonNull LinearLayout sectorNameLayout,
            @NonNull TextView leadStockText, @NonNull TextView riseFallRateText,
            @NonNull TextView sectorNameText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.riseFallRateIcon = riseFallRateIcon;
        this.leadStockLayout = leadStockLayout;
        this.riseFallRateLayout = riseFallRateLayout;
        this.sectorNameLayout = sectorNameLayout;
        this.leadStockText = leadStockText;
        this.riseFallRateText = riseFallRateText;
        this.sectorNameText = sectorNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HkTodayHotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HkTodayHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root is added only through the
        // explicit addView below. A true flag with a null parent fails there with a
        // NullPointerException.
        View root = inflater.inflate(AppResources.LayoutRes.layout_hk_today_hot_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HkTodayHotHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException
            // before any child lookup. It is the only view not searched for by id.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // Each step stores its id before the lookup, so a break leaves id at the failing view.
            // For example, if the icon is present but ll_lead_stock is absent, the exception names
            // ll_lead_stock and the remaining five are never searched.
            id = AppResources.IdRes.iv_rise_fall_rate;
            ImageView riseFallRateIcon = ViewBindings.findChildViewById(rootView, id);
            if (riseFallRateIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_lead_stock;
            LinearLayout leadStockLayout = ViewBindings.findChildViewById(rootView, id);
            if (leadStockLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_rise_fall_rate;
            LinearLayout riseFallRateLayout = ViewBindings.findChildViewById(rootView, id);
            if (riseFallRateLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_sector_name;
            LinearLayout sectorNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectorNameLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_lead_stock;
            TextView leadStockText = ViewBindings.findChildViewById(rootView, id);
            if (leadStockText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_rise_fall_rate;
            TextView riseFallRateText = ViewBindings.findChildViewById(rootView, id);
            if (riseFallRateText == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_sector_name;
            TextView sectorNameText = ViewBindings.findChildViewById(rootView, id);
            if (sectorNameText == null) {
                break missingId;
            }

            // rootView is cast again here, and it is the same object as rootLayout.
            return new HkTodayHotHeaderBinding((LinearLayout) rootView, rootLayout, riseFallRateIcon,
                    leadStockLayout, riseFallRateLayout, sectorNameLayout, leadStockText,
                    riseFallRateText, sectorNameText);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
