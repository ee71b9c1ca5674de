/*
 * Holds typed references to the views of the activity_trade_setting_order_next layout: four
 * RadioGroups, twelve RadioButtons, two inner LinearLayouts, two EditTexts, five TextViews, and an
 * included title wrapped in CommonTitleBinding. inflate builds the layout unattached, can add it
 * to a parent, and passes it to bind. bind resolves all twenty-six ids one after another and
 * throws a NullPointerException naming the first absent one, so every field it looks up is
 * non-null. All references are final and are set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class TradeSettingOrderNextBinding implements ViewBinding {

    /**
     * Top of the layout and the value of getRoot. bind gets it by casting the view it receives, so
     * that view must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * A binding of the included title layout rather than a plain view. bind builds it from the
     * child found under layout_title, so the title's own views are reached through this object.
     */
    @NonNull public final CommonTitleBinding layoutTitle;

    /**
     * Each RadioGroup is listed before the RadioButtons whose names share its prefix. bind fetches
     * them in a different, alphabetical order, and this class never checks that a button actually
     * sits inside a given group.
     */
    @NonNull public final RadioGroup layoutOrderType;
    @NonNull public final RadioButton rbOrdertypeLimit;
    @NonNull public final RadioButton rbOrdertypeMarket;
    @NonNull public final RadioGroup layoutFillPrice;
    @NonNull public final RadioButton rbPriceOffer1;
    @NonNull public final RadioButton rbPriceBid1;
    @NonNull public final RadioButton rbPriceLimit;
    @NonNull public final RadioButton rbPriceMarket;
    @NonNull public final RadioGroup layoutFillQty;
    @NonNull public final RadioButton rbQtyOne;
    @NonNull public final RadioButton rbQtyCustom;
    @NonNull public final RadioButton rbQtyNone;
    /**
     * Required at bind time just like the groups. etShareAmount is a separate field found by its
     * own id, not reached through this layout.
     */
    @NonNull public final LinearLayout layoutQtyCustom;
    @NonNull public final EditText etShareAmount;

    @NonNull public final RadioGroup layoutFillPriceTakeProfit;
    @NonNull public final RadioButton rbTakeProfitPriceOne;
    @NonNull public final RadioButton rbTakeProfitPriceCustom;
    @NonNull public final RadioButton rbTakeProfitPriceNothing;
    @NonNull public final LinearLayout layoutTakeProfitPriceCustom;
    @NonNull public final EditText etTakeProfitPriceAmount;
    @NonNull public final TextView tvTakeProfitPriceAmount;
    @NonNull public final TextView tvPercentage; // 百分比
    @NonNull public final TextView tvTakeProfitPriceTick;

    @NonNull public final TextView tvShareAmountKey;
    @NonNull public final TextView tvBottomTips;

    /**
     * Private, so only bind creates instances. The twenty-seven parameters are stored as given,
     * and their positions must match the call at the end of bind.
     */
    private TradeSettingOrderNextBinding(
            @NonNull LinearLayout root,
            @NonNull CommonTitleBinding layoutTitle,
            @NonNull RadioGroup layoutOrderType,
            @NonNull RadioButton rbOrdertypeLimit,
            @NonNull RadioButton rbOrdertypeMarket,
            @NonNull RadioGroup layoutFillPrice,
            @NonNull RadioButton rbPriceOffer1,
            @NonNull RadioButton rbPriceBid1,
            @NonNull RadioButton rbPriceLimit,
            @NonNull RadioButton rbPriceMarket,
            @NonNull RadioGroup layoutFillQty,
            @NonNull RadioButton rbQtyOne,
            @NonNull RadioButton rbQtyCustom,
            @NonNull RadioButton rbQtyNone,
            @NonNull LinearLayout layoutQtyCustom,
            @NonNull EditText etShareAmount,
            @NonNull RadioGroup layoutFillPriceTakeProfit,
            @NonNull RadioButton rbTakeProfitPriceOne,
            @NonNull RadioButton rbTakeProfitPriceCustom,
            @NonNull RadioButton rbTakeProfitPriceNothing,
            @NonNull LinearLayout layoutTakeProfitPriceCustom,
            @NonNull EditText etTakeProfitPriceAmount,
            @NonNull TextView tvTakeProfitPriceAmount,
            @NonNull TextView tvPercentage,
            @NonNull TextView tvTakeProfitPriceTick,
            @NonNull TextView tvShareAmountKey,
            @NonNull TextView tvBottomTips) {
        // Only assignments: no view is read or changed, so construction has no effect on the
        // layout.
        this.root = root;
        this.layoutTitle = layoutTitle;
        this.layoutOrderType = layoutOrderType;
        this.rbOrdertypeLimit = rbOrdertypeLimit;
        this.rbOrdertypeMarket = rbOrdertypeMarket;
        this.layoutFillPrice = layoutFillPrice;
        this.rbPriceOffer1 = rbPriceOffer1;
        this.rbPriceBid1 = rbPriceBid1;
        this.rbPriceLimit = rbPriceLimit;
        this.rbPriceMarket = rbPriceMarket;
        this.layoutFillQty = layoutFillQty;
        this.rbQtyOne = rbQtyOne;
        this.rbQtyCustom = rbQtyCustom;
        this.rbQtyNone = rbQtyNone;
        this.layoutQtyCustom = layoutQtyCustom;
        this.etShareAmount = etShareAmount;
        this.layoutFillPriceTakeProfit = layoutFillPriceTakeProfit;
        this.rbTakeProfitPriceOne = rbTakeProfitPriceOne;
        this.rbTakeProfitPriceCustom = rbTakeProfitPriceCustom;
        this.rbTakeProfitPriceNothing = rbTakeProfitPriceNothing;
        this.layoutTakeProfitPriceCustom = layoutTakeProfitPriceCustom;
        this.etTakeProfitPriceAmount = etTakeProfitPriceAmount;
        this.tvTakeProfitPriceAmount = tvTakeProfitPriceAmount;
        this.tvPercentage = tvPercentage;
        this.tvTakeProfitPriceTick = tvTakeProfitPriceTick;
        this.tvShareAmountKey = tvShareAmountKey;
        this.tvBottomTips = tvBottomTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TradeSettingOrderNextBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout parameters are not resolved against any container,
        // and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TradeSettingOrderNextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false because the inflater would otherwise return the parent, while
        // bind must receive the inflated LinearLayout itself. A given parent still supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.activity_trade_setting_order_next, parent, false);
        if (attachToParent) {
            // Adding to the parent happens by hand here, so passing attachToParent as true
            // requires a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TradeSettingOrderNextBinding bind(@NonNull View view) {
        // Each lookup assigns the id inside its argument list, so by the time a null is seen, this
        // variable already names the missing view.
        int id;

        // Lookups follow the alphabetical order of the id names, not the field order. The first
        // failure ends bind, so if et_share_amount and tv_percentage were both absent, only
        // et_share_amount would be reported.
        EditText etShareAmount = ViewBindings.findChildViewById(view,
                id = R.id.et_share_amount);
        if (etShareAmount == null) {
            // The message turns the id into its package:type/entry form through getResourceName,
            // and the string is built only on failure.
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        EditText etTakeProfitPriceAmount = ViewBindings.findChildViewById(view,
                id = R.id.et_take_profit_price_amount);
        if (etTakeProfitPriceAmount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        // Groups and buttons are each fetched from the whole view tree, so a button is accepted
        // wherever it sits in the layout, not only inside its matching group.
        RadioGroup layoutFillPrice = ViewBindings.findChildViewById(view,
                id = R.id.layout_fill_price);
        if (layoutFillPrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioGroup layoutFillPriceTakeProfit = ViewBindings.findChildViewById(view,
                id = R.id.layout_fill_price_take_profit);
        if (layoutFillPriceTakeProfit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioGroup layoutFillQty = ViewBindings.findChildViewById(view,
                id = R.id.layout_fill_qty);
        if (layoutFillQty == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioGroup layoutOrderType = ViewBindings.findChildViewById(view,
                id = R.id.layout_order_type);
        if (layoutOrderType == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        LinearLayout layoutQtyCustom = ViewBindings.findChildViewById(view,
                id = R.id.layout_qty_custom);
        if (layoutQtyCustom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        LinearLayout layoutTakeProfitPriceCustom = ViewBindings.findChildViewById(view,
                id = R.id.layout_take_profit_price_custom);
        if (layoutTakeProfitPriceCustom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        // The included title is fetched as a plain View because only its root is needed here. A
        // missing layout_title throws before CommonTitleBinding is called.
        View layoutTitleView = ViewBindings.findChildViewById(view, id = R.id.layout_title);
        if (layoutTitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }
        // CommonTitleBinding.bind resolves the title's children, and any exception it raises
        // leaves this method here, after all the earlier lookups have passed.
        CommonTitleBinding layoutTitle = CommonTitleBinding.bind(layoutTitleView);

        // The radio buttons follow, again sorted by id name rather than by group. For example,
        // rb_price_bid1 is checked before rb_price_offer1, although its field is declared later.
        RadioButton rbOrdertypeLimit = ViewBindings.findChildViewById(view,
                id = R.id.rb_ordertype_limit);
        if (rbOrdertypeLimit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioButton rbOrdertypeMarket = ViewBindings.findChildViewById(view,
                id = R.id.rb_ordertype_market);
        if (rbOrdertypeMarket == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioButton rbPriceBid1 = ViewBindings.findChildViewById(view,
                id = R.id.rb_price_bid1);
        if (rbPriceBid1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioButton rbPriceLimit = ViewBindings.findChildViewById(view,
                id = R.id.rb_price_limit);
        if (rbPriceLimit == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioButton rbPriceMarket = ViewBindings.findChildViewById(view,
                id = R.id.rb_price_market);
        if (rbPriceMarket == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioButton rbPriceOffer1 = ViewBindings.findChildViewById(view,
                id = R.id.rb_price_offer1);
        if (rbPriceOffer1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioButton rbQtyCustom = ViewBindings.findChildViewById(view,
                id = R.id.rb_qty_custom);
        if (rbQtyCustom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioButton rbQtyNone = ViewBindings.findChildViewById(view,
                id = R.id.rb_qty_none);
        if (rbQtyNone == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        // rb_qty_one is checked after rb_qty_custom and rb_qty_none, only because of name order.
        RadioButton rbQtyOne = ViewBindings.findChildViewById(view,
                id = R.id.rb_qty_one);
        if (rbQtyOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioButton rbTakeProfitPriceCustom = ViewBindings.findChildViewById(view,
                id = R.id.rb_take_profit_price_custom);
        if (rbTakeProfitPriceCustom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        // rb_take_profit_price_nothing comes before rb_take_profit_price_one for the same
        // name-order reason, and all three take-profit buttons are required.
        RadioButton rbTakeProfitPriceNothing = ViewBindings.findChildViewById(view,
                id = R.id.rb_take_profit_price_nothing);
        if (rbTakeProfitPriceNothing == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        RadioButton rbTakeProfitPriceOne = ViewBindings.findChildViewById(view,
                id = R.id.rb_take_profit_price_one);
        if (rbTakeProfitPriceOne == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        // The text views come last, so a missing one is reported only when every edit text, group,
        // layout and button above was found.
        TextView tvBottomTips = ViewBindings.findChildViewById(view,
                id = R.id.tv_bottom_tips);
        if (tvBottomTips == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        TextView tvPercentage = ViewBindings.findChildViewById(view,
                id = R.id.tv_percentage);
        if (tvPercentage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        TextView tvShareAmountKey = ViewBindings.findChildViewById(view,
                id = R.id.tv_share_amount_key);
        if (tvShareAmountKey == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        TextView tvTakeProfitPriceAmount = ViewBindings.findChildViewById(view,
                id = R.id.tv_take_profit_price_amount);
        if (tvTakeProfitPriceAmount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        // tv_take_profit_price_tick is the last lookup. Passing it means all twenty-six ids
        // resolved and construction can go ahead.
        TextView tvTakeProfitPriceTick = ViewBindings.findChildViewById(view,
                id = R.id.tv_take_profit_price_tick);
        if (tvTakeProfitPriceTick == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(id));
        }

        // Arguments must follow the constructor's parameter order, which differs from the lookup
        // order above. Many share a type, so swapping rbQtyOne and rbQtyNone would still compile
        // but bind each field to the other button. The cast throws ClassCastException if the view
        // is not a LinearLayout.
        return new TradeSettingOrderNextBinding(
                (LinearLayout) view,
                layoutTitle,
                layoutOrderType,
                rbOrdertypeLimit,
                rbOrdertypeMarket,
                layoutFillPrice,
                rbPriceOffer1,
                rbPriceBid1,
                rbPriceLimit,
                rbPriceMarket,
                layoutFillQty,
                rbQtyOne,
                rbQtyCustom,
                rbQtyNone,
                layoutQtyCustom,
                etShareAmount,
                layoutFillPriceTakeProfit,
                rbTakeProfitPriceOne,
                rbTakeProfitPriceCustom,
                rbTakeProfitPriceNothing,
                layoutTakeProfitPriceCustom,
                etTakeProfitPriceAmount,
                tvTakeProfitPriceAmount,
                tvPercentage,
                tvTakeProfitPriceTick,
                tvShareAmountKey,
                tvBottomTips);
    }
}
