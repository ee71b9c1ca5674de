/*
 * Binds layout_trade_indicate, a LinearLayout root with an image, two radio buttons and a
 * RadioGroup. Either inflate overload builds the tree and hands it to bind. bind finds the four
 * children in a fixed order and throws on the first missing one. The group is found by its own ID,
 * separately from the buttons, so nothing in the holder ties the buttons to the group.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout_trade_indicate layout
 * resource file.
 */
public final class TradeIndicateBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final ImageView selectorIcon;

    @androidx.annotation.NonNull
    public final RadioButton dailyOrdersButton;

    @androidx.annotation.NonNull
    public final RadioButton positionButton;

    /**
     * Looked up after both buttons, so if only the group is absent, both buttons are found first
     * and the message names rg_options_trade.
     */
    @androidx.annotation.NonNull
    public final RadioGroup optionsGroup;

    private TradeIndicateBinding(@androidx.annotation.NonNull LinearLayout root,
        @androidx.annotation.NonNull ImageView selectorIcon,
        @androidx.annotation.NonNull RadioButton dailyOrdersButton,
        @androidx.annotation.NonNull RadioButton positionButton,
        @androidx.annotation.NonNull RadioGroup optionsGroup) {
        this.root = root;
        this.selectorIcon = selectorIcon;
        this.dailyOrdersButton = dailyOrdersButton;
        this.positionButton = positionButton;
        this.optionsGroup = optionsGroup;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static TradeIndicateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TradeIndicateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
        @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; the view is attached by hand below so bind
        // gets the inflated LinearLayout itself.
        View root = inflater.inflate(AppResources.LayoutRes.layout_trade_indicate, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TradeIndicateBinding bind(@androidx.annotation.NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookup order is icon, daily-orders button, position button, group; the first null
            // stops the search.
            id = AppResources.IdRes.iv_selector_trade;
            ImageView selectorIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectorIcon == null) {
                break missingId;
            }

            id = AppResources.IdRes.rb_daily_orders;
            RadioButton dailyOrdersButton = ViewBindings.findChildViewById(rootView, id);
            if (dailyOrdersButton == null) {
                break missingId;
            }

            id = AppResources.IdRes.rb_position;
            RadioButton positionButton = ViewBindings.findChildViewById(rootView, id);
            if (positionButton == null) {
                break missingId;
            }

            id = AppResources.IdRes.rg_options_trade;
            RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionsGroup == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a LinearLayout.
            return new TradeIndicateBinding((LinearLayout) rootView, selectorIcon, dailyOrdersButton, positionButton,
                    optionsGroup);
        }
        // id still holds the lookup that failed, for example rb_position when only the icon and
        // first button were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
