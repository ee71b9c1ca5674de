/*
 * Binds the today-hot layout: a LinearLayout root with a list, a frame layout, a pull-to-refresh
 * scroll view, and an included layout wrapped as MarketPromptBinding. inflate creates the tree and
 * calls bind. bind resolves the four ids in order and throws NullPointerException naming the first
 * one missing; otherwise it builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.JCListView;

public final class HkTodayHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JCListView activityTodayHotList;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Nested binding built by MarketPromptBinding.bind from the view at layout_delay, so the
   * included layout's children are reached through it.
   */
  @NonNull
  public final MarketPromptBinding layoutDelay;

  @NonNull
  public final PullToRefreshScrollView pullToRefreshScrollView;

  private HkTodayHotBinding(@NonNull LinearLayout rootView,
      @NonNull JCListView activityTodayHotList, @NonNull FrameLayout contentView,
      @NonNull MarketPromptBinding layoutDelay,
      @NonNull PullToRefreshScrollView pullToRefreshScrollView) {
    this.rootView = rootView;
    this.activityTodayHotList = activityTodayHotList;
    this.contentView = contentView;
    this.layoutDelay = layoutDelay;
    this.pullToRefreshScrollView = pullToRefreshScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkTodayHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkTodayHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root to bind, leaving attachment to the addView
    // below.
    View root = inflater.inflate(AppResources.LayoutRes.activity_hk_today_hot, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkTodayHotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.activity_today_hot_list;
      JCListView activityTodayHotList = ViewBindings.findChildViewById(rootView, id);
      if (activityTodayHotList == null) {
        break missingId;
      }

      id = AppResources.IdRes.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_delay;
      View layoutDelay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelay == null) {
        break missingId;
      }
      // Runs right after its view is found and before the pull_to_refresh_scroll_view lookup, so
      // an exception from the nested bind preempts a later missing-id error.
      MarketPromptBinding binding_layoutDelay = MarketPromptBinding.bind(layoutDelay);

      id = AppResources.IdRes.pull_to_refresh_scroll_view;
      PullToRefreshScrollView pullToRefreshScrollView = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshScrollView == null) {
        break missingId;
      }

      // Only here is the root cast to LinearLayout, after all four lookups have passed.
      return new HkTodayHotBinding((LinearLayout) rootView, activityTodayHotList, contentView,
          binding_layoutDelay, pullToRefreshScrollView);
    }
    // For example, with content_view absent, id keeps that constant and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
