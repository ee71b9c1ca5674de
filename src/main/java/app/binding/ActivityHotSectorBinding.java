/*
 * Binds the hot-sector screen layout: a LinearLayout root holding a content frame, a market prompt
 * include, a title include, a list and a SmartRefreshLayout. bind looks up five children in order
 * and passes the views found for the two includes to their own bindings. The private constructor
 * only stores what bind passes. Both inflate overloads end in bind, and a missing child stops the
 * build with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.ixsaren.jcstock.AppResources;

public final class ActivityHotSectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final MarketPromptBinding delayBinding;

  @NonNull
  public final CommonTitle2025Binding titleSection;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not a separate child: bind fills it with the root itself, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  private ActivityHotSectorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentView, @NonNull MarketPromptBinding delayBinding,
      @NonNull CommonTitle2025Binding titleSection, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.delayBinding = delayBinding;
    this.titleSection = titleSection;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotSectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHotSectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here, and attaching happens by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.activity_hotsector2022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotSectorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = AppResources.IdRes.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The include is found by its id in this layout, then its root view goes to
      // MarketPromptBinding.bind; the title include below follows the same two steps.
      id = AppResources.IdRes.layout_delay;
      View layoutDelay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelay == null) {
        break missingId;
      }
      MarketPromptBinding delayBinding = MarketPromptBinding.bind(layoutDelay);

      id = AppResources.IdRes.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitle2025Binding titleSection = CommonTitle2025Binding.bind(layoutTitle);

      id = AppResources.IdRes.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.IdRes.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed, so a root that is not a LinearLayout
      // gives ClassCastException, not the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivityHotSectorBinding((LinearLayout) rootView, contentView, delayBinding,
          titleSection, recyclerView, refreshLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
