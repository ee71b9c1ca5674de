/*
 * Binds the stock search list screen: a ConstraintLayout root holding a title FrameLayout with a
 * back button, a custom search field layout, a tab layout and a ViewPager2. bind resolves the five
 * children in that order, stops at the first missing one and reports its resource name. Only when
 * all five are found does it build the binding. inflate reaches bind after inflating the layout
 * resource, optionally attaching the root to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.base.view.SearchEdittextLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.tablayout.JcTabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchStockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final SearchEdittextLayout searchLayout;

  @NonNull
  public final JcTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private SearchStockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout titleLayout, @NonNull ImageButton backButton,
      @NonNull SearchEdittextLayout searchLayout, @NonNull JcTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.backButton = backButton;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_search_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStockListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.IdRes.common_title_id;
      // A view found under this id but of another type fails at the assignment with ClassCastException,
      // not with the missing-view error.
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ib_back;
      // The back button is searched from rootView, not from titleLayout, so it is found wherever
      // it sits under the root.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_search;
      SearchEdittextLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tab_layout;
      // This binding only stores the tab layout and the pager side by side; it does nothing to
      // connect them.
      JcTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The instance is built only after all five lookups returned non-null, which is what the
      // @NonNull fields rely on.
      return new SearchStockListBinding((ConstraintLayout) rootView, titleLayout, backButton,
          searchLayout, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name. For example, a missing pager
    // gives the prefix followed by the view_pager entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
