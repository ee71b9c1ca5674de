/*
 * Wraps layout activity_stock_list_landscape, whose root is a ConstraintLayout holding a title
 * bar, an image view, a JcTabLayout and a ViewPager2. bind finds those four children in order and
 * then calls the private constructor. If one is missing, the exception names it. Any link between
 * the tab layout and the pager is not set up here and is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.tablayout.JcTabLayout;

public final class StockListLandscapeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the other bindings, because the cast in bind and the return
   * type of getRoot follow this layout's root.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up by R.id.common_title_id and expected to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout commonTitle;

  @NonNull
  public final ImageView portrait;

  @NonNull
  public final JcTabLayout tabLayout;

  /**
   * ViewPager2 comes from the androidx library, so the caller sets its adapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private StockListLandscapeBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout commonTitle, @NonNull ImageView portrait, @NonNull JcTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.portrait = portrait;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StockListLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only shapes LayoutParams until addView below.
    View root = inflater.inflate(R.layout.activity_stock_list_landscape, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListLandscapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_title_id;
      LinearLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView portrait = ViewBindings.findChildViewById(rootView, id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      JcTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even after all four children have been found.
      return new StockListLandscapeBinding((ConstraintLayout) rootView, commonTitle, portrait,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
