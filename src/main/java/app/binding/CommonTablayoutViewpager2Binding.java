/*
 * Binds a layout that pairs a TabLayout with a ViewPager2 under a ConstraintLayout root. The view
 * comes from either inflate overload or from a root passed straight to bind. bind finds tab_layout
 * and then view_pager among the root's descendants, throwing if either is absent, and only then
 * builds the instance. The two public fields and getRoot are the only way callers reach the views,
 * and all are final and non-null after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonTablayoutViewpager2Binding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  @androidx.annotation.NonNull
  public final ViewPager2 viewPager;

  private CommonTablayoutViewpager2Binding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TabLayout tabLayout, @androidx.annotation.NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CommonTablayoutViewpager2Binding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, layout_width and layout_height on the root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommonTablayoutViewpager2Binding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView below does it. That keeps the
    // returned root the inflated view itself rather than the parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_common_tablayout_viewpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CommonTablayoutViewpager2Binding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = AppResources.IdRes.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_pager;
      // Reached only after tab_layout was found. A missing view_pager leaves id set to
      // view_pager's ID for the message below.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root class makes this throw
      // ClassCastException.
      return new CommonTablayoutViewpager2Binding((ConstraintLayout) rootView, tabLayout,
          viewPager);
    }
    // Runs only after a break, and converts the last looked-up ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
