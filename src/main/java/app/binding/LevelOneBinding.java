/*
 * Turns the layout_level_one layout into typed references to its views. Both inflate methods build
 * the tree and hand its root to bind. bind looks up twelve children by id in a fixed order,
 * breaking out at the first absent one so its resource name can go into a NullPointerException.
 * The root is exposed twice, through getRoot and through the public container field, and both hold
 * the same object. A binding keeps no state beyond these view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class LevelOneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llBuyOne;

    /**
     * Not found by id: bind fills it by casting the root itself, so it is the same LinearLayout
     * that getRoot returns and it can never be the view reported as missing.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout llLiangbi;

    @NonNull
    public final LinearLayout llSellOne;

    @NonNull
    public final LinearLayout llUpdateLevelOne;

    @NonNull
    public final TextView tvBuyPrice;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvHigh;

    @NonNull
    public final TextView tvLiangbi;

    @NonNull
    public final TextView tvLow;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvSellPrice;

    @NonNull
    public final TextView tvUpdateLevelOne;

    /**
     * Private, so the only way to get an instance is through bind, after every lookup has
     * succeeded.
     */
    private LevelOneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBuyOne,
        @NonNull LinearLayout container, @NonNull LinearLayout llLiangbi,
        @NonNull LinearLayout llSellOne, @NonNull LinearLayout llUpdateLevelOne,
        @NonNull TextView tvBuyPrice, @NonNull TextView tvExchange, @NonNull TextView tvHigh,
        @NonNull TextView tvLiangbi, @NonNull TextView tvLow, @NonNull TextView tvOpen,
        @NonNull TextView tvSellPrice, @NonNull TextView tvUpdateLevelOne) {
        this.rootView = rootView;
        this.llBuyOne = llBuyOne;
        this.container = container;
        this.llLiangbi = llLiangbi;
        this.llSellOne = llSellOne;
        this.llUpdateLevelOne = llUpdateLevelOne;
        this.tvBuyPrice = tvBuyPrice;
        this.tvExchange = tvExchange;
        this.tvHigh = tvHigh;
        this.tvLiangbi = tvLiangbi;
        this.tvLow = tvLow;
        this.tvOpen = tvOpen;
        this.tvSellPrice = tvSellPrice;
        this.tvUpdateLevelOne = tvUpdateLevelOne;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LevelOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Passes false so that inflate returns the inflated root rather than the parent. A
        // non-null parent still supplies layout params, and attaching happens in the next step.
        View root = inflater.inflate(AppResources.LayoutRes.layout_level_one, parent, false);
        // A true attachToParent with a null parent makes this addView call throw
        // NullPointerException, so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelOneBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run in order: ll_buy_one, the root cast, then ll_liangbi through
        // tv_update_level_one. Only the first absent view is reported. Example: if ll_buy_one and
        // ll_liangbi exist but ll_sell_one does not, id holds ll_sell_one at the break and the
        // later views are never searched.
        missingId: {
            id = AppResources.IdRes.ll_buy_one;
            LinearLayout llBuyOne = ViewBindings.findChildViewById(rootView, id);
            if (llBuyOne == null) {
                break missingId;
            }

            // No id is set for this step because it looks nothing up. A root that is not a
            // LinearLayout throws ClassCastException here and never reaches the missing-view
            // message.
            LinearLayout container = (LinearLayout) rootView;

            id = AppResources.IdRes.ll_liangbi;
            LinearLayout llLiangbi = ViewBindings.findChildViewById(rootView, id);
            if (llLiangbi == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_sell_one;
            LinearLayout llSellOne = ViewBindings.findChildViewById(rootView, id);
            if (llSellOne == null) {
                break missingId;
            }

            id = AppResources.IdRes.ll_update_level_one;
            LinearLayout llUpdateLevelOne = ViewBindings.findChildViewById(rootView, id);
            if (llUpdateLevelOne == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_buy_price;
            TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyPrice == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_exchange;
            TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
            if (tvExchange == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_high;
            TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
            if (tvHigh == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_liangbi;
            TextView tvLiangbi = ViewBindings.findChildViewById(rootView, id);
            if (tvLiangbi == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_low;
            TextView tvLow = ViewBindings.findChildViewById(rootView, id);
            if (tvLow == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_sell_price;
            TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSellPrice == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_update_level_one;
            TextView tvUpdateLevelOne = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateLevelOne == null) {
                break missingId;
            }

            // Casts rootView again for the private root field, so rootView and container refer to
            // the same object.
            return new LevelOneBinding((LinearLayout) rootView, llBuyOne, container, llLiangbi,
                llSellOne, llUpdateLevelOne, tvBuyPrice, tvExchange, tvHigh, tvLiangbi, tvLow,
                tvOpen, tvSellPrice, tvUpdateLevelOne);
        }
        // Runs only after a break, when id still holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
