/*
 * Binds a ConstraintLayout root that holds a title area, a JcTabLayout, a plain View and a
 * ViewPager2 into typed final fields. The title area is not stored as a view but wrapped in a
 * nested CommonTitle2025Binding, built from the child found under layout_title. bind performs the
 * lookups in order and throws a NullPointerException naming the first missing ID. The inflate
 * overloads just inflate the layout and delegate to bind.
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

public final class LayoutCommonTablayoutViewpager2WithTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this holds a nested binding object rather than a view; its root is
   * the child found under layout_title.
   */
  @NonNull
  public final CommonTitle2025Binding titleLayout;

  @NonNull
  public final JcTabLayout tabLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutCommonTablayoutViewpager2WithTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitle2025Binding titleLayout, @NonNull JcTabLayout tabLayout,
      @NonNull View lineView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.tabLayout = tabLayout;
    this.lineView = lineView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTablayoutViewpager2WithTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the inflater is told not to attach so the
   * returned view is the layout root passed to bind.
   */
  @NonNull
  public static LayoutCommonTablayoutViewpager2WithTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.layout_common_tablayout_viewpager2_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTablayoutViewpager2WithTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to the exception below.
    int id;
    missingId: {
      // The title child is checked for null before CommonTitle2025Binding.bind is called, so a
      // missing title reports layout_title here rather than failing inside the nested bind.
      id = AppResources.IdRes.layout_title;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind escapes this method directly and does not go
      // through the missing-ID path below.
      CommonTitle2025Binding binding_titleLayout = CommonTitle2025Binding.bind(titleLayout);

      id = AppResources.IdRes.tab_layout;
      JcTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after the title, tab layout, line view and pager were all found; the root is
      // cast to ConstraintLayout.
      return new LayoutCommonTablayoutViewpager2WithTitleBinding((ConstraintLayout) rootView,
          binding_titleLayout, tabLayout, lineView, viewPager);
    }
    // id still holds the ID whose lookup returned null, for example view_pager if only the pager
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
