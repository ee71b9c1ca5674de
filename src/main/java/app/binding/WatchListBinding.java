/*
 * Binds a watch list screen layout: a drag handle image, a tip section and a title bar, each bound
 * through its own binding class, a custom tab layout and a ViewPager2. inflate creates the view
 * tree and passes its root to bind, which finds each required view by id in order and throws with
 * the first missing id's resource name. Included sections are bound as soon as they are found, so
 * their own checks run between this class's lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.tablayout.JcTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WatchListBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDrag;

  /**
   * A nested binding over the included tip layout, not a plain view, so its children are reached
   * through this field.
   */
  @NonNull
  public final IncludeLayoutTipBinding layoutTip;

  @NonNull
  public final IncludeTitleBarBinding layoutTitle;

  @NonNull
  public final JcTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private WatchListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDrag,
      @NonNull IncludeLayoutTipBinding layoutTip, @NonNull IncludeTitleBarBinding layoutTitle,
      @NonNull JcTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgDrag = imgDrag;
    this.layoutTip = layoutTip;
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
  public static WatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, the parent only supplies layout parameters here and attaching is
    // done by addView, because inflating with attach set to true would return the parent instead
    // of the root.
    View root = inflater.inflate(AppResources.LayoutRes.layout_watch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.IdRes.img_drag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_tip;
      View layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }
      // The nested bind runs right away, so a view missing inside the included tip layout throws
      // from that class before title_bar, tab_layout or view_pager are even looked up.
      IncludeLayoutTipBinding binding_layoutTip = IncludeLayoutTipBinding.bind(layoutTip);

      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_layoutTitle = IncludeTitleBarBinding.bind(layoutTitle);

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

      // The root is cast here rather than checked, so a root that is not a ConstraintLayout fails
      // with a cast error instead of the missing-view message.
      return new WatchListBinding((ConstraintLayout) rootView, imgDrag, binding_layoutTip,
          binding_layoutTitle, tabLayout, viewPager);
    }
    // Reached only through a break; id then holds the first view id that was not found, for
    // example layout_title when both it and view_pager are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
