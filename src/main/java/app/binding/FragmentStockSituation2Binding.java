/*
 * Binds the stock situation fragment layout: an included title bar wrapped in its own
 * IncludeTitleBarBinding, a JcTabLayout and a ViewPager2. inflate produces the tree from
 * fragment_stock_situation2 and bind fills the fields. bind fetches the title bar root and binds
 * it, then finds the tab layout and the pager, throwing a NullPointerException that names the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.tablayout.JcTabLayout;

public final class FragmentStockSituation2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested title bar binding, not the included view; that view is the one found under
     * layout_title.
     */
    @NonNull
    public final IncludeTitleBarBinding layoutTitle;

    @NonNull
    public final JcTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentStockSituation2Binding(@NonNull ConstraintLayout rootView,
            @NonNull IncludeTitleBarBinding layoutTitle, @NonNull JcTabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStockSituation2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStockSituation2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent only supplies LayoutParams here; the root is attached by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(AppResources.LayoutRes.fragment_stock_situation2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStockSituation2Binding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing child view.
        missingId: {
            id = AppResources.IdRes.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            // The nested binding is created before tab_layout and view_pager are looked up, so it
            // runs even when one of those is absent afterwards.
            IncludeTitleBarBinding layoutTitleBinding = IncludeTitleBarBinding.bind(layoutTitle);

            id = AppResources.IdRes.tab_layout;
            JcTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = AppResources.IdRes.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three lookups succeed; a root of
            // another type throws ClassCastException here.
            return new FragmentStockSituation2Binding((ConstraintLayout) rootView, layoutTitleBinding, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
