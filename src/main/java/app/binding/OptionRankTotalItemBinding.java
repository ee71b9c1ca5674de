/*
 * Gives typed access to the views of the list_item_option_rank_total layout: a LinearLayout root
 * holding eight required descendants, several of them app-specific view types. inflate builds the
 * tree and delegates to bind, which fetches each descendant by id in a fixed order. bind
 * constructs the binding only when every lookup succeeds. The first missing id aborts the lookups
 * and is reported by name in a NullPointerException. The root also appears a second time as
 * rowLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class OptionRankTotalItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView cpRatioText;

    @NonNull
    public final TextView lastPriceText;

    @NonNull
    public final AppCompatTextView riseFallRateText;

    @NonNull
    public final CHScrollView scrollView;

    @NonNull
    public final TextView totalVolumeText;

    /**
     * This is the same object as root, because bind casts rootView rather than looking up a child,
     * so changes made through either reference affect one view.
     */
    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final StockMarketTipView marketTipView;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView nameText;

    private OptionRankTotalItemBinding(@NonNull LinearLayout root, @NonNull TextView cpRatioText,
            @NonNull TextView lastPriceText, @NonNull AppCompatTextView riseFallRateText,
            @NonNull CHScrollView scrollView, @NonNull TextView totalVolumeText,
            @NonNull LinearLayout rowLayout, @NonNull StockMarketTipView marketTipView,
            @NonNull TextView codeText, @NonNull TextView nameText) {
        this.root = root;
        this.cpRatioText = cpRatioText;
        this.lastPriceText = lastPriceText;
        this.riseFallRateText = riseFallRateText;
        this.scrollView = scrollView;
        this.totalVolumeText = totalVolumeText;
        this.rowLayout = rowLayout;
        this.marketTipView = marketTipView;
        this.codeText = codeText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionRankTotalItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes produce no LayoutParams, and the caller
        // must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionRankTotalItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build LayoutParams from parent
        // without adding the view. The manual addView then attaches it only on request and
        // requires a non-null parent.
        View root = inflater.inflate(AppResources.layout.list_item_option_rank_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionRankTotalItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId:
        {
            id = AppResources.id.item_cpratio;
            // findChildViewById searches below rootView. If a view is found with this id but has
            // another type, it fails here with a ClassCastException, not with the missing-view
            // error.
            TextView cpRatioText = ViewBindings.findChildViewById(rootView, id);
            if (cpRatioText == null) {
                break missingId;
            }

            id = AppResources.id.item_lastPx;
            TextView lastPriceText = ViewBindings.findChildViewById(rootView, id);
            if (lastPriceText == null) {
                break missingId;
            }

            id = AppResources.id.item_riseAndFallRate;
            AppCompatTextView riseFallRateText = ViewBindings.findChildViewById(rootView, id);
            if (riseFallRateText == null) {
                break missingId;
            }

            id = AppResources.id.item_scroll;
            CHScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = AppResources.id.item_totalVolumeTrade;
            TextView totalVolumeText = ViewBindings.findChildViewById(rootView, id);
            if (totalVolumeText == null) {
                break missingId;
            }

            // This root cast sits between the lookups, so a root that is not a LinearLayout throws
            // ClassCastException only after the first five children have been found.
            LinearLayout rowLayout = (LinearLayout) rootView;

            id = AppResources.id.market_tip;
            StockMarketTipView marketTipView = ViewBindings.findChildViewById(rootView, id);
            if (marketTipView == null) {
                break missingId;
            }

            id = AppResources.id.tv_code;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = AppResources.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            return new OptionRankTotalItemBinding((LinearLayout) rootView, cpRatioText,
                    lastPriceText, riseFallRateText, scrollView, totalVolumeText, rowLayout,
                    marketTipView, codeText, nameText);
        }
        // Reached only through a break. For example, if tv_code and tv_name are both absent, the
        // break at the tv_code check fires first, so only that id's resource name appears in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
