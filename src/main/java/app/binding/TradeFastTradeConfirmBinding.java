/*
 * Binds the fast trade confirmation layout: a LinearLayout root with eighteen required children,
 * namely one CheckBox, two ImageViews, four LinearLayouts and eleven TextViews. bind resolves
 * every one of them and throws on the first that is missing, so code that fills the view can write
 * to any field without null checks. The two inflate methods only create the view tree and pass it
 * to bind, and getRoot hands back the same root for adding to a container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

/** View binding for {@code layout/layout_trade_fast_trade_confirm.xml}. */
public final class TradeFastTradeConfirmBinding implements ViewBinding {
    /**
     * The view handed to bind and returned by getRoot; it is a different object from
     * contentLayout, which is a descendant found by ID.
     */
    @NonNull private final LinearLayout root;

    /**
     * Every public view field is final and set once in the constructor, so replacing a view in the
     * tree after binding leaves the field pointing at the old view.
     */
    @NonNull public final CheckBox agreeCheckBox;
    @NonNull public final ImageView backIcon;
    @NonNull public final ImageView closeIcon;
    /**
     * These containers are typed LinearLayout, so changing their element type in the layout
     * requires changing these declarations and the matching locals in bind, or the assignment in
     * bind fails with ClassCastException.
     */
    @NonNull public final LinearLayout checkLayout;
    @NonNull public final LinearLayout orderAmountLayout;
    @NonNull public final LinearLayout premarketLayout;
    /**
     * contentLayout comes from the ID rootView, not from the root itself; findChildViewById
     * searches only below the view passed in, so a layout whose outermost LinearLayout carried
     * that ID and had no such descendant would fail in bind.
     */
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final TextView code;
    @NonNull public final TextView confirm;
    @NonNull public final TextView count;
    @NonNull public final TextView name;
    @NonNull public final TextView orderAmount;
    @NonNull public final TextView orderType;
    @NonNull public final TextView premarket;
    @NonNull public final TextView price;
    @NonNull public final TextView tip;
    @NonNull public final TextView title;
    @NonNull public final TextView tradingDirection;

    /**
     * The parameter order must match the argument order in bind exactly; eleven parameters share
     * the type TextView, so swapping two of them still compiles but wires the wrong views to the
     * fields.
     */
    private TradeFastTradeConfirmBinding(
            @NonNull LinearLayout root,
            @NonNull CheckBox agreeCheckBox,
            @NonNull ImageView backIcon,
            @NonNull ImageView closeIcon,
            @NonNull LinearLayout checkLayout,
            @NonNull LinearLayout orderAmountLayout,
            @NonNull LinearLayout premarketLayout,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView code,
            @NonNull TextView confirm,
            @NonNull TextView count,
            @NonNull TextView name,
            @NonNull TextView orderAmount,
            @NonNull TextView orderType,
            @NonNull TextView premarket,
            @NonNull TextView price,
            @NonNull TextView tip,
            @NonNull TextView title,
            @NonNull TextView tradingDirection) {
        this.root = root;
        this.agreeCheckBox = agreeCheckBox;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.checkLayout = checkLayout;
        this.orderAmountLayout = orderAmountLayout;
        this.premarketLayout = premarketLayout;
        this.contentLayout = contentLayout;
        this.code = code;
        this.confirm = confirm;
        this.count = count;
        this.name = name;
        this.orderAmount = orderAmount;
        this.orderType = orderType;
        this.premarket = premarket;
        this.price = price;
        this.tip = tip;
        this.title = title;
        this.tradingDirection = tradingDirection;
    }

    @NonNull
    public static TradeFastTradeConfirmBinding bind(@NonNull View view) {
        // The eighteen lookups follow the ID names in alphabetical order, which is also the field
        // order; the first absent ID stops binding, so a layout missing both tv_price and tv_tip
        // reports only tv_price.
        int id = R.id.cb_agree;
        CheckBox agreeCheckBox = ViewBindings.findChildViewById(view, id);
        if (agreeCheckBox == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.iv_back;
        ImageView backIcon = ViewBindings.findChildViewById(view, id);
        if (backIcon == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.iv_close;
        ImageView closeIcon = ViewBindings.findChildViewById(view, id);
        if (closeIcon == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.layout_check;
        LinearLayout checkLayout = ViewBindings.findChildViewById(view, id);
        if (checkLayout == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.layout_order_amount;
        LinearLayout orderAmountLayout = ViewBindings.findChildViewById(view, id);
        if (orderAmountLayout == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.layout_premarket;
        LinearLayout premarketLayout = ViewBindings.findChildViewById(view, id);
        if (premarketLayout == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        // Whatever view carries this ID must be a LinearLayout, because the generic lookup result
        // is cast to the local's type on assignment.
        id = R.id.rootView;
        LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_code;
        TextView code = ViewBindings.findChildViewById(view, id);
        if (code == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        // tv_confirm is looked up as a TextView, so any TextView subclass under this ID, such as a
        // Button, also satisfies the binding.
        id = R.id.tv_confirm;
        TextView confirm = ViewBindings.findChildViewById(view, id);
        if (confirm == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_count;
        TextView count = ViewBindings.findChildViewById(view, id);
        if (count == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_name;
        TextView name = ViewBindings.findChildViewById(view, id);
        if (name == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_order_amount;
        TextView orderAmount = ViewBindings.findChildViewById(view, id);
        if (orderAmount == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_order_type;
        TextView orderType = ViewBindings.findChildViewById(view, id);
        if (orderType == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_premarket;
        TextView premarket = ViewBindings.findChildViewById(view, id);
        if (premarket == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_price;
        TextView price = ViewBindings.findChildViewById(view, id);
        if (price == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_tip;
        TextView tip = ViewBindings.findChildViewById(view, id);
        if (tip == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_title;
        TextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
        id = R.id.tv_trading_direction;
        TextView tradingDirection = ViewBindings.findChildViewById(view, id);
        if (tradingDirection == null) { String missingId = view.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }

        // The cast of view to LinearLayout happens only here, so a root of another type fails with
        // ClassCastException after all eighteen children have been found.
        return new TradeFastTradeConfirmBinding((LinearLayout) view, agreeCheckBox, backIcon,
                closeIcon, checkLayout, orderAmountLayout, premarketLayout, contentLayout, code,
                confirm, count, name, orderAmount, orderType, premarket, price, tip, title,
                tradingDirection);
    }

    @NonNull
    public static TradeFastTradeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the returned root has no parent and the
        // caller must add getRoot() to a container itself.
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static TradeFastTradeConfirmBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_trade_fast_trade_confirm, parent, false);
        // addView runs only when attachToParent is true; in that case a null parent throws
        // NullPointerException before bind runs.
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() { return root; }
}
