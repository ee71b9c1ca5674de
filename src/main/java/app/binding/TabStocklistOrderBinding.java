/*
 * Binds a layout holding two child views that are wrapped in their own binding classes, plus a
 * TabLayout and a ViewPager2. bind finds each child by id, wraps the two wrapped roots as it goes,
 * and builds the object only when all four are present. A missing id is reported by name in a
 * NullPointerException. inflate builds the view tree and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixsaren.jcstock.R;

public final class TabStocklistOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Holds a binding built from the view with id layout_delay, not a view. Its views are reached
     * through that binding, as with titleLayout from layout_title.
     */
    @NonNull
    public final MarketPromptBinding delayLayout;

    @NonNull
    public final CommonTitle2025Binding titleLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private TabStocklistOrderBinding(@NonNull LinearLayout root, @NonNull MarketPromptBinding delayLayout,
            @NonNull CommonTitle2025Binding titleLayout, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.delayLayout = delayLayout;
        this.titleLayout = titleLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabStocklistOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabStocklistOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tab_stocklist_order2025, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabStocklistOrderBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Uses the same labeled-block scheme: a failed lookup breaks out with id holding the
        // failing id. Example: if tab_layout is absent, id is R.id.tab_layout, and the two nested
        // bindings already made are dropped.
        missingId: {
            id = R.id.layout_delay;
            View layoutDelay = ViewBindings.findChildViewById(rootView, id);
            if (layoutDelay == null) {
                break missingId;
            }
            // The nested bind runs right after its lookup. Any exception it throws passes straight
            // out of this method, since nothing here catches it, and skips the missing-id message
            // below.
            MarketPromptBinding delayLayout = MarketPromptBinding.bind(layoutDelay);

            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            CommonTitle2025Binding titleLayout = CommonTitle2025Binding.bind(layoutTitle);

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast, not looked up, so it must be a LinearLayout or this line throws
            // ClassCastException.
            return new TabStocklistOrderBinding((LinearLayout) rootView, delayLayout, titleLayout,
                    tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
