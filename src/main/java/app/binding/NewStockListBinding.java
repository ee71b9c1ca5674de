/*
 * Binds the new stock list screen: a LinearLayout root with a title bar frame, title text, back
 * and refresh image buttons, a SlidingTabLayout and a ViewPager. Both inflate paths end in bind,
 * which reuses the root as the layout field and then resolves six children in order, throwing for
 * the first one absent. The returned binding holds all of them, so callers can use every field
 * without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class NewStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so layout and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final FrameLayout commonTitle;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ViewPager newStockPager;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  private NewStockListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView tvActivityTitle, @NonNull FrameLayout commonTitle,
      @NonNull ImageButton ibBack, @NonNull ViewPager newStockPager,
      @NonNull ImageButton refresh, @NonNull SlidingTabLayout slidingTabLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvActivityTitle = tvActivityTitle;
    this.commonTitle = commonTitle;
    this.ibBack = ibBack;
    this.newStockPager = newStockPager;
    this.refresh = refresh;
    this.slidingTabLayout = slidingTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps its layout params for the root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(LayoutRes.activity_new_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is checked.
      LinearLayout layout = (LinearLayout) rootView;

      // The id here is activity_title, and common_title_id below, so ids do not always match field
      // names; go by these assignments when changing the layout.
      id = IdRes.activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = IdRes.common_title_id;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = IdRes.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = IdRes.new_stock_pager;
      ViewPager newStockPager = ViewBindings.findChildViewById(rootView, id);
      if (newStockPager == null) {
        break missingId;
      }

      id = IdRes.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Last lookup. If only sliding_tab_layout is missing, the five earlier views are found and
      // discarded, and the message names sliding_tab_layout.
      id = IdRes.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      return new NewStockListBinding((LinearLayout) rootView, layout, tvActivityTitle, commonTitle,
          ibBack, newStockPager, refresh, slidingTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
