/*
 * Binds the activity_transaction layout, whose root LinearLayout holds an included title block, a
 * SegmentTabLayout and a ViewPager. bind wraps the included title view in a StockViewTitleBinding
 * and reuses the root itself as the container field. It then looks up the tab strip and the pager.
 * If any of the three lookups fails, the exception names the missing id.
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

public final class TransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SegmentTabLayout tabLayout;

  /**
   * A nested binding built from the view found under layout_title. The field name reverses that
   * id's words.
   */
  @NonNull
  public final StockViewTitleBinding titleLayout;

  @NonNull
  public final ViewPager viewPager;

  private TransactionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SegmentTabLayout tabLayout, @NonNull StockViewTitleBinding titleLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.activity_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Built right after its lookup, before the tab and pager checks. The nested binding is
      // therefore created even when a later lookup fails and this result is discarded.
      StockViewTitleBinding titleLayout = StockViewTitleBinding.bind(layoutTitle);

      // Taken from the root directly with no id lookup, so it can never trigger the missing-id
      // path. The cast requires a LinearLayout root.
      LinearLayout container = (LinearLayout) rootView;

      id = AppResources.IdRes.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The same root view is passed both as rootView and as container.
      return new TransactionBinding((LinearLayout) rootView, container, tabLayout, titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
