/*
 * Wraps one inflated list row and holds direct references to its root ConstraintLayout and eleven
 * child views, so callers can reach them without repeated lookups. Callers start at either inflate
 * overload, which inflates the row layout and passes the root to bind. bind looks up every child
 * by ID in a fixed order and only then builds the instance through the private constructor. If any
 * child is absent, bind throws instead of returning a partial object, so every public field of an
 * existing instance is non-null. All fields are final and set once, so the held references never
 * change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class PositionListItemBinding3 implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the interface's return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HorizontalScrollView hsvItem;

    @NonNull
    public final ConstraintLayout layoutFix;

    @NonNull
    public final LinearLayout llItemContent;

    @NonNull
    public final StockMarketTipView marketTip;

    @NonNull
    public final AppCompatTextView tvCode;

    @NonNull
    public final TextView tvCoveredOption;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatus2;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewPopPlacing;

    /**
     * Private so instances come only from bind, which passes a view only after its lookup
     * succeeded.
     */
    private PositionListItemBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull HorizontalScrollView hsvItem,
            @NonNull ConstraintLayout layoutFix,
            @NonNull LinearLayout llItemContent,
            @NonNull StockMarketTipView marketTip,
            @NonNull AppCompatTextView tvCode,
            @NonNull TextView tvCoveredOption,
            @NonNull TextView tvStatus,
            @NonNull TextView tvStatus2,
            @NonNull AppCompatTextView tvTitle,
            @NonNull View viewDivider,
            @NonNull View viewPopPlacing
    ) {
        this.rootView = rootView;
        this.hsvItem = hsvItem;
        this.layoutFix = layoutFix;
        this.llItemContent = llItemContent;
        this.marketTip = marketTip;
        this.tvCode = tvCode;
        this.tvCoveredOption = tvCoveredOption;
        this.tvStatus = tvStatus;
        this.tvStatus2 = tvStatus2;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.viewPopPlacing = viewPopPlacing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PositionListItemBinding3 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the row gets no layout params from a parent
        // and is returned detached.
        return PositionListItemBinding3.inflate(inflater, null, false);
    }

    @NonNull
    public static PositionListItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Always inflates with attachToRoot false so the returned view is the row's own root, not
        // the parent, which is what bind expects; when attachToRoot is true the row is added by
        // hand afterwards, so parent must then be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_position_list2025, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }

        return PositionListItemBinding3.bind(root);
    }

    @NonNull
    public static PositionListItemBinding3 bind(@NonNull View rootView) {
        int viewId;

        // Leaves the block with the ID of the first view that is not found.
        loaded:
        {
            // Lookups run in a fixed order and the block exits at the first null, so if both
            // tv_code and tv_title were missing, only tv_code would be reported.
            viewId = R.id.hsv_item;
            HorizontalScrollView hsvItem = ViewBindings.findChildViewById(rootView, viewId);
            if (hsvItem == null) {
                break loaded;
            }

            viewId = R.id.layout_fix;
            ConstraintLayout layoutFix = ViewBindings.findChildViewById(rootView, viewId);
            if (layoutFix == null) {
                break loaded;
            }

            viewId = R.id.ll_item_content;
            LinearLayout llItemContent = ViewBindings.findChildViewById(rootView, viewId);
            if (llItemContent == null) {
                break loaded;
            }

            viewId = R.id.market_tip;
            StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, viewId);
            if (marketTip == null) {
                break loaded;
            }

            viewId = R.id.tv_code;
            AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCode == null) {
                break loaded;
            }

            viewId = R.id.tv_covered_option;
            TextView tvCoveredOption = ViewBindings.findChildViewById(rootView, viewId);
            if (tvCoveredOption == null) {
                break loaded;
            }

            viewId = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, viewId);
            if (tvStatus == null) {
                break loaded;
            }

            viewId = R.id.tv_status2;
            TextView tvStatus2 = ViewBindings.findChildViewById(rootView, viewId);
            if (tvStatus2 == null) {
                break loaded;
            }

            viewId = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
            if (tvTitle == null) {
                break loaded;
            }

            viewId = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, viewId);
            if (viewDivider == null) {
                break loaded;
            }

            viewId = R.id.view_pop_placing;
            View viewPopPlacing = ViewBindings.findChildViewById(rootView, viewId);
            if (viewPopPlacing == null) {
                break loaded;
            }

            // Reached only when all eleven lookups returned a view; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new PositionListItemBinding3((ConstraintLayout) rootView, hsvItem, layoutFix, llItemContent, marketTip, tvCode, tvCoveredOption, tvStatus, tvStatus2, tvTitle, viewDivider, viewPopPlacing);
        }

        // viewId still holds the ID whose lookup failed, and turning it into its resource name
        // makes the message name the missing view instead of a bare number.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
