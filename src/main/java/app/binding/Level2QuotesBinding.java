/*
 * Binds the level 2 quotes screen layout to typed fields for its ViewPager and segment tab layout.
 * inflate builds the layout and passes its root to bind. bind finds both children by id and
 * returns a holder whose getRoot is the LinearLayout root. The first view not found ends binding
 * with an exception naming its id.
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
import com.ixsaren.jcstock.R;

public final class Level2QuotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Pager found under id new_stock_pager, typed as ViewPager.
   */
  @NonNull
  public final ViewPager newStockPager;

  /**
   * Segment tab control from the flyco tab layout library, found under id tab_layout.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  private Level2QuotesBinding(@NonNull LinearLayout rootView, @NonNull ViewPager newStockPager,
      @NonNull SegmentTabLayout tabLayout) {
    this.rootView = rootView;
    this.newStockPager = newStockPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Level2QuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Level2QuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachToParent true needs a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.activity_level2_advanced_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Level2QuotesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new Level2QuotesBinding((LinearLayout) rootView, newStockPager, tabLayout);
    }
    // When new_stock_pager is missing, the block breaks before tab_layout is tried, so only the
    // pager's id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
