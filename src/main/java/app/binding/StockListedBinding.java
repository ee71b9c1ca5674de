/*
 * Gives typed access to the fragment_stock_listed layout. Its LinearLayout root contains layout
 * containers, a CHScrollView, a RadioListview, seven ImageView/TextView pairs and one included
 * layout, which is exposed through its own MarketPromptBinding. Both inflate overloads and direct
 * callers of bind end in bind. bind runs nineteen child lookups in a fixed order and delegates the
 * included layout to MarketPromptBinding.bind. After all of that succeeds, it builds an instance
 * whose twenty public fields and private root are all final. Unlike the other lookups, the root
 * itself is cast before any child is searched, so a wrongly typed root fails before any
 * missing-child check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.quotation.CHScrollView;
import com.ixsaren.jcstock.quotation.RadioListview;

public final class StockListedBinding implements ViewBinding {
    /**
     * Same object as rootLayout: bind fills both from the one passed view, so getRoot() ==
     * rootLayout always holds.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Exposes the root under its own field name; it is not a separate child of the root.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final CHScrollView itemScrollTitle;

    @NonNull
    public final ImageView ivAccumulatedGains;

    @NonNull
    public final ImageView ivDate;

    @NonNull
    public final ImageView ivFirstDayGains;

    @NonNull
    public final ImageView ivIssuePrice;

    @NonNull
    public final ImageView ivName1;

    @NonNull
    public final ImageView ivPriceLastst;

    @NonNull
    public final ImageView ivStockVolume;

    /**
     * Holds a nested binding object rather than a view; the included layout's children are reached
     * through its fields.
     */
    @NonNull
    public final MarketPromptBinding layoutDelay;

    @NonNull
    public final RadioListview lvTable;

    @NonNull
    public final LinearLayout tabHeadview;

    @NonNull
    public final TextView tvAccumulatedGains;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFirstDayGains;

    @NonNull
    public final TextView tvIssuePrice;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPriceLastst;

    @NonNull
    public final TextView tvStockVolume;

    private StockListedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
            @NonNull RelativeLayout contentView, @NonNull CHScrollView itemScrollTitle,
            @NonNull ImageView ivAccumulatedGains, @NonNull ImageView ivDate,
            @NonNull ImageView ivFirstDayGains, @NonNull ImageView ivIssuePrice,
            @NonNull ImageView ivName1, @NonNull ImageView ivPriceLastst,
            @NonNull ImageView ivStockVolume, @NonNull MarketPromptBinding layoutDelay,
            @NonNull RadioListview lvTable, @NonNull LinearLayout tabHeadview,
            @NonNull TextView tvAccumulatedGains, @NonNull TextView tvDate,
            @NonNull TextView tvFirstDayGains, @NonNull TextView tvIssuePrice,
            @NonNull TextView tvName, @NonNull TextView tvPriceLastst,
            @NonNull TextView tvStockVolume) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.itemScrollTitle = itemScrollTitle;
        this.ivAccumulatedGains = ivAccumulatedGains;
        this.ivDate = ivDate;
        this.ivFirstDayGains = ivFirstDayGains;
        this.ivIssuePrice = ivIssuePrice;
        this.ivName1 = ivName1;
        this.ivPriceLastst = ivPriceLastst;
        this.ivStockVolume = ivStockVolume;
        this.layoutDelay = layoutDelay;
        this.lvTable = lvTable;
        this.tabHeadview = tabHeadview;
        this.tvAccumulatedGains = tvAccumulatedGains;
        this.tvDate = tvDate;
        this.tvFirstDayGains = tvFirstDayGains;
        this.tvIssuePrice = tvIssuePrice;
        this.tvName = tvName;
        this.tvPriceLastst = tvPriceLastst;
        this.tvStockVolume = tvStockVolume;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StockListedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params until someone
        // attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockListedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's own root; that root is what
        // bind needs.
        View root = inflater.inflate(R.layout.fragment_stock_listed, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockListedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException at once. The missing-id message below is never reached in that
            // case.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // content_view is looked up first; if it and tv_date are both absent, id still holds
            // R.id.content_view at the break, so only content_view is reported.
            id = R.id.content_view;
            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.item_scroll_title;
            CHScrollView itemScrollTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemScrollTitle == null) {
                break missingId;
            }

            id = R.id.iv_accumulated_gains;
            ImageView ivAccumulatedGains = ViewBindings.findChildViewById(rootView, id);
            if (ivAccumulatedGains == null) {
                break missingId;
            }

            id = R.id.iv_date;
            ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
            if (ivDate == null) {
                break missingId;
            }

            id = R.id.iv_first_day_gains;
            ImageView ivFirstDayGains = ViewBindings.findChildViewById(rootView, id);
            if (ivFirstDayGains == null) {
                break missingId;
            }

            id = R.id.iv_issue_price;
            ImageView ivIssuePrice = ViewBindings.findChildViewById(rootView, id);
            if (ivIssuePrice == null) {
                break missingId;
            }

            id = R.id.iv_name_1;
            ImageView ivName1 = ViewBindings.findChildViewById(rootView, id);
            if (ivName1 == null) {
                break missingId;
            }

            id = R.id.iv_price_lastst;
            ImageView ivPriceLastst = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceLastst == null) {
                break missingId;
            }

            id = R.id.iv_stock_volume;
            ImageView ivStockVolume = ViewBindings.findChildViewById(rootView, id);
            if (ivStockVolume == null) {
                break missingId;
            }

            id = R.id.layout_delay;
            // Found as a plain View so only its presence is checked here; how its contents are
            // typed is left to MarketPromptBinding.
            View layoutDelay = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelay == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested binder never receives null. Anything
            // it throws passes straight out of this method, because only the break statements lead
            // to the missing-id message.
            MarketPromptBinding binding_layoutDelay = MarketPromptBinding.bind(layoutDelay);

            // Lookups resume after the nested bind; a missing lv_table is therefore reported only
            // when layout_delay and everything before it were found.
            id = R.id.lv_table;
            RadioListview lvTable = ViewBindings.findChildViewById(rootView, id);
            if (lvTable == null) {
                break missingId;
            }

            id = R.id.tab_headview;
            LinearLayout tabHeadview = ViewBindings.findChildViewById(rootView, id);
            if (tabHeadview == null) {
                break missingId;
            }

            id = R.id.tv_accumulated_gains;
            TextView tvAccumulatedGains = ViewBindings.findChildViewById(rootView, id);
            if (tvAccumulatedGains == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_first_day_gains;
            TextView tvFirstDayGains = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstDayGains == null) {
                break missingId;
            }

            id = R.id.tv_issue_price;
            TextView tvIssuePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvIssuePrice == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price_lastst;
            TextView tvPriceLastst = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceLastst == null) {
                break missingId;
            }

            // tv_stock_volume is the last of the nineteen lookups; when it passes, every required
            // child has been found.
            id = R.id.tv_stock_volume;
            TextView tvStockVolume = ViewBindings.findChildViewById(rootView, id);
            if (tvStockVolume == null) {
                break missingId;
            }

            // rootView is cast again here for the private root field; both casts act on the same
            // object as rootLayout.
            return new StockListedBinding((LinearLayout) rootView, rootLayout, contentView,
                    itemScrollTitle, ivAccumulatedGains, ivDate, ivFirstDayGains, ivIssuePrice,
                    ivName1, ivPriceLastst, ivStockVolume, binding_layoutDelay, lvTable, tabHeadview,
                    tvAccumulatedGains, tvDate, tvFirstDayGains, tvIssuePrice, tvName,
                    tvPriceLastst, tvStockVolume);
        }
        // Reached only via a break; id still holds the last id tried, which is the first one whose
        // view was null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
