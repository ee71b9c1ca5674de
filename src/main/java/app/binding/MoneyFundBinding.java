/*
 * Binds a screen layout whose root is a LinearLayout and which holds an included title, a
 * ViewPager and a SegmentTabLayout. inflate builds the tree and passes it to bind. bind finds the
 * layout_title view and wraps it through CommonTitle2025Binding.bind before looking up the pager
 * and the tab layout. Callers reach the title's own parts through layoutTitle.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.ixsaren.jcstock.AppResources;

public final class MoneyFundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding built from the layout_title view, not that view itself.
   */
  @NonNull
  public final CommonTitle2025Binding layoutTitle;

  @NonNull
  public final ViewPager newStockPager;

  @NonNull
  public final SegmentTabLayout tabLayout;

  private MoneyFundBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle2025Binding layoutTitle, @NonNull ViewPager newStockPager,
      @NonNull SegmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.newStockPager = newStockPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyFundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, addView does the
    // attaching and the parent must not be null.
    View root = inflater.inflate(AppResources.LayoutRes.activity_money_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyFundBinding bind(@NonNull View rootView) {
    // Tracks the id under search, so a missing new_stock_pager is reported only after the title
    // was found and bound.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before the pager and tab lookups, so any exception it throws leaves
      // this method directly, without the missing-id message below.
      CommonTitle2025Binding binding_layoutTitle = CommonTitle2025Binding.bind(layoutTitle);

      id = AppResources.IdRes.new_stock_pager;
      ViewPager newStockPager = ViewBindings.findChildViewById(rootView, id);
      if (newStockPager == null) {
        break missingId;
      }

      id = AppResources.IdRes.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new MoneyFundBinding((LinearLayout) rootView, binding_layoutTitle, newStockPager,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
