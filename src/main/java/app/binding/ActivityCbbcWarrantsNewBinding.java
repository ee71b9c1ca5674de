/*
 * Wraps the activity_cbbc_warrants_new layout so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate overloads inflate the layout without attaching
 * it, can add it to a parent, and then pass it to bind. bind can also be called on a view inflated
 * elsewhere. bind looks up seventeen child views in a fixed order and builds the instance only
 * when every one of them is present. The first absent ID stops the search and is named in a
 * NullPointerException. The layout_delay child is wrapped in its own MarketPromptBinding, so that
 * section is reached through a nested binding rather than a plain view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.ixsaren.jcstock.R;

public final class ActivityCbbcWarrantsNewBinding implements ViewBinding {
    /**
     * Root of the layout, private and exposed only through getRoot. bind casts the view it is
     * given to LinearLayout, so a root of any other class fails with ClassCastException before the
     * object is built.
     */
    @androidx.annotation.NonNull
    private final LinearLayout root;

    /**
     * Looked up in bind under common_title_id, not under an ID matching the field name. The
     * pairing of field and ID exists only in bind, so renaming the ID in XML requires changing the
     * lookup there as well.
     */
    @androidx.annotation.NonNull
    public final FrameLayout commonTitleLayout;

    @androidx.annotation.NonNull
    public final ImageButton ibBack;

    @androidx.annotation.NonNull
    public final ImageView ivAdd;

    /**
     * Holds a nested binding, not a raw view. Views inside the layout_delay section are reached
     * through this object's own fields.
     */
    @androidx.annotation.NonNull
    public final MarketPromptBinding layoutDelay;

    @androidx.annotation.NonNull
    public final LinearLayout llAdd;

    @androidx.annotation.NonNull
    public final LinearLayout llSearch;

    @androidx.annotation.NonNull
    public final ViewPager newStockPager;

    @androidx.annotation.NonNull
    public final SegmentTabLayout tabLayout;

    @androidx.annotation.NonNull
    public final LinearLayout titleLayout;

    @androidx.annotation.NonNull
    public final TextView tvChange;

    @androidx.annotation.NonNull
    public final TextView tvPrice;

    @androidx.annotation.NonNull
    public final TextView tvRate;

    @androidx.annotation.NonNull
    public final TextView tvSearch;

    @androidx.annotation.NonNull
    public final TextView tvStockcode;

    @androidx.annotation.NonNull
    public final TextView tvStockname;

    /**
     * Declared as plain View, so any view class under view_bottom is accepted without a cast
     * failure.
     */
    @androidx.annotation.NonNull
    public final View viewBottom;

    @androidx.annotation.NonNull
    public final LinearLayout viewStock;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. That check is what lets each field carry the NonNull annotation without further
     * checks.
     */
    private ActivityCbbcWarrantsNewBinding(@androidx.annotation.NonNull LinearLayout root,
            @androidx.annotation.NonNull FrameLayout commonTitleLayout,
            @androidx.annotation.NonNull ImageButton ibBack,
            @androidx.annotation.NonNull ImageView ivAdd,
            @androidx.annotation.NonNull MarketPromptBinding layoutDelay,
            @androidx.annotation.NonNull LinearLayout llAdd,
            @androidx.annotation.NonNull LinearLayout llSearch,
            @androidx.annotation.NonNull ViewPager newStockPager,
            @androidx.annotation.NonNull SegmentTabLayout tabLayout,
            @androidx.annotation.NonNull LinearLayout titleLayout,
            @androidx.annotation.NonNull TextView tvChange,
            @androidx.annotation.NonNull TextView tvPrice,
            @androidx.annotation.NonNull TextView tvRate,
            @androidx.annotation.NonNull TextView tvSearch,
            @androidx.annotation.NonNull TextView tvStockcode,
            @androidx.annotation.NonNull TextView tvStockname,
            @androidx.annotation.NonNull View viewBottom,
            @androidx.annotation.NonNull LinearLayout viewStock) {
        this.root = root;
        this.commonTitleLayout = commonTitleLayout;
        this.ibBack = ibBack;
        this.ivAdd = ivAdd;
        this.layoutDelay = layoutDelay;
        this.llAdd = llAdd;
        this.llSearch = llSearch;
        this.newStockPager = newStockPager;
        this.tabLayout = tabLayout;
        this.titleLayout = titleLayout;
        this.tvChange = tvChange;
        this.tvPrice = tvPrice;
        this.tvRate = tvRate;
        this.tvSearch = tvSearch;
        this.tvStockcode = tvStockcode;
        this.tvStockname = tvStockname;
        this.viewBottom = viewBottom;
        this.viewStock = viewStock;
    }

    /**
     * Returns the same LinearLayout that bind received. Repeated calls therefore always give the
     * same view object.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root element's layout parameters are not resolved against
     * any container, and the result is never attached.
     */
    @androidx.annotation.NonNull
    public static ActivityCbbcWarrantsNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attach set to false, even when attachToParent is true, and adds the
     * view by hand afterwards. This way the parent still supplies layout parameters during
     * inflation, and the inflater returns the layout root rather than the parent, which is what
     * bind needs. When attachToParent is true, parent must be non-null or addView throws a
     * NullPointerException.
     */
    @androidx.annotation.NonNull
    public static ActivityCbbcWarrantsNewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cbbc_warrants_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ActivityCbbcWarrantsNewBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the ID currently being checked, so that after a break it still names the view that
        // was not found.
        int id;
        // The labeled block is the single failure exit: any missing view breaks out, skips the
        // return and falls through to the throw. Checks run top to bottom. For example, if both
        // ib_back and tv_price were absent, id would be ib_back at the break, and only that name
        // would be reported.
        missingId: {
            id = R.id.common_title_id;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when nothing matches. Its generic result is cast to the declared type, so a view of
            // another class under this ID fails with ClassCastException rather than breaking out.
            FrameLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonTitleLayout == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.layout_delay;
            // Looked up as a plain View because only its presence is checked here. Typed access
            // comes from the nested binding created next.
            View layoutDelay = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelay == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any failure inside the
            // included section surfaces before ll_add and the later IDs are checked.
            MarketPromptBinding binding_layoutDelay = MarketPromptBinding.bind(layoutDelay);

            id = R.id.ll_add;
            LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.new_stock_pager;
            ViewPager newStockPager = ViewBindings.findChildViewById(rootView, id);
            if (newStockPager == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView tvChange = ViewBindings.findChildViewById(rootView, id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_stockcode;
            TextView tvStockcode = ViewBindings.findChildViewById(rootView, id);
            if (tvStockcode == null) {
                break missingId;
            }

            id = R.id.tv_stockname;
            TextView tvStockname = ViewBindings.findChildViewById(rootView, id);
            if (tvStockname == null) {
                break missingId;
            }

            id = R.id.view_bottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.view_stock;
            LinearLayout viewStock = ViewBindings.findChildViewById(rootView, id);
            if (viewStock == null) {
                break missingId;
            }

            // Every local passed here has already been checked for null. rootView is cast rather
            // than looked up, so the root itself never triggers the missing-ID path.
            return new ActivityCbbcWarrantsNewBinding((LinearLayout) rootView, commonTitleLayout,
                    ibBack, ivAdd, binding_layoutDelay, llAdd, llSearch, newStockPager, tabLayout,
                    titleLayout, tvChange, tvPrice, tvRate, tvSearch, tvStockcode, tvStockname,
                    viewBottom, viewStock);
        }
        // Reached only through a break, so id names the first missing view. getResourceName turns
        // that integer into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
