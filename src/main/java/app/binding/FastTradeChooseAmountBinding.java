/*
 * Wraps a view tree inflated from the popupwindow_fasttrade_choose_amount layout and holds direct
 * references to its bubble view, two LinearLayout groups and eight TextViews. Either inflate
 * overload builds the tree and passes the root to bind. bind looks up each required child by id in
 * a fixed order and throws a NullPointerException naming the first one that is absent. The
 * constructor is private, so bind is the only way an instance is made, and every field is non-null
 * once it exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ShadowBubbleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FastTradeChooseAmountBinding implements ViewBinding {
    /**
     * The RelativeLayout root returned by getRoot; bind fills it by casting the view it is given.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShadowBubbleView bubbleLayout;

    @NonNull
    public final LinearLayout layoutBuy;

    @NonNull
    public final LinearLayout layoutSell;

    /**
     * tvBuy1 to tvBuy4 come from ids tv_buy_1 to tv_buy_4 and are checked in that order; tvSell1
     * to tvSell4 follow the same pattern after them.
     */
    @NonNull
    public final TextView tvBuy1;

    @NonNull
    public final TextView tvBuy2;

    @NonNull
    public final TextView tvBuy3;

    @NonNull
    public final TextView tvBuy4;

    @NonNull
    public final TextView tvSell1;

    @NonNull
    public final TextView tvSell2;

    @NonNull
    public final TextView tvSell3;

    @NonNull
    public final TextView tvSell4;

    private FastTradeChooseAmountBinding(@NonNull RelativeLayout rootView,
            @NonNull ShadowBubbleView bubbleLayout, @NonNull LinearLayout layoutBuy,
            @NonNull LinearLayout layoutSell, @NonNull TextView tvBuy1, @NonNull TextView tvBuy2,
            @NonNull TextView tvBuy3, @NonNull TextView tvBuy4, @NonNull TextView tvSell1,
            @NonNull TextView tvSell2, @NonNull TextView tvSell3, @NonNull TextView tvSell4) {
        this.rootView = rootView;
        this.bubbleLayout = bubbleLayout;
        this.layoutBuy = layoutBuy;
        this.layoutSell = layoutSell;
        this.tvBuy1 = tvBuy1;
        this.tvBuy2 = tvBuy2;
        this.tvBuy3 = tvBuy3;
        this.tvBuy4 = tvBuy4;
        this.tvSell1 = tvSell1;
        this.tvSell2 = tvSell2;
        this.tvSell3 = tvSell3;
        this.tvSell4 = tvSell4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastTradeChooseAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not turned into layout params;
        // use the three-argument form when the container is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastTradeChooseAmountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot false, so a given parent only supplies layout
        // params for the root. Attaching is done by the explicit addView below, which keeps the
        // returned view the inflated root itself.
        View root = inflater.inflate(AppResources.LayoutRes.popupwindow_fasttrade_choose_amount, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FastTradeChooseAmountBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by its resource name.
        int id;
        // Every failed lookup breaks out of this labelled block to the throw below; control
        // reaches the return inside it only when all eleven lookups succeed.
        missingId: {
            id = AppResources.IdRes.bubblelayout;
            // findChildViewById searches beneath rootView and returns null rather than throwing
            // when the id is absent.
            ShadowBubbleView bubbleLayout = ViewBindings.findChildViewById(rootView, id);
            if (bubbleLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_buy;
            LinearLayout layoutBuy = ViewBindings.findChildViewById(rootView, id);
            if (layoutBuy == null) {
                break missingId;
            }

            id = AppResources.IdRes.layout_sell;
            LinearLayout layoutSell = ViewBindings.findChildViewById(rootView, id);
            if (layoutSell == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_buy_1;
            TextView tvBuy1 = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_buy_2;
            TextView tvBuy2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_buy_3;
            TextView tvBuy3 = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_buy_4;
            TextView tvBuy4 = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy4 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_sell_1;
            TextView tvSell1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSell1 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_sell_2;
            TextView tvSell2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSell2 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_sell_3;
            TextView tvSell3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSell3 == null) {
                break missingId;
            }

            id = AppResources.IdRes.tv_sell_4;
            TextView tvSell4 = ViewBindings.findChildViewById(rootView, id);
            if (tvSell4 == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type fails here
            // with ClassCastException, after all lookups have passed.
            return new FastTradeChooseAmountBinding((RelativeLayout) rootView, bubbleLayout,
                    layoutBuy, layoutSell, tvBuy1, tvBuy2, tvBuy3, tvBuy4, tvSell1, tvSell2,
                    tvSell3, tvSell4);
        }
        // id still holds the value set just before the failed lookup. For example, if layout_sell
        // is absent, id is AppResources.IdRes.layout_sell and its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
