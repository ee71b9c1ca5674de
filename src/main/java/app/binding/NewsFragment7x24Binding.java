package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

/**
 * View Binding for {@link AppResources.LayoutRes#layout_news_fragment_7x24_hours2022}.
 */
public final class NewsFragment7x24Binding implements ViewBinding {
  /**
   * Holds the view passed to bind. contentLayout refers to this same object.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Image View identified by {@link AppResources.IdRes#iv_share}.
   */
  @NonNull
  public final ImageView ivShare;

  /**
   * Image View identified by {@link AppResources.IdRes#iv_start}.
   */
  @NonNull
  public final ImageView ivStart;

  /**
   * Linear layout that is the root view of this layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * {@link TextView} that represents the news content.
   */
  @NonNull
  public final TextView tvNewsContent;

  /**
   * {@link TextView} that represents the first related stock for the news.
   */
  @NonNull
  public final TextView tvRelatedStock1;

  /**
   * {@link TextView} that represents the second related stock for the news.
   */
  @NonNull
  public final TextView tvRelatedStock2;

  /**
   * {@link TextView} that represents the timeline time for the news.
   */
  @NonNull
  public final TextView tvTimelineTime;

  /**
   * {@link View} that represents the top divider.
   */
  @NonNull
  public final View dividerTop;

  /**
   * {@link View} that represents the top of the timeline.
   */
  @NonNull
  public final View timelineTop;

  /**
   * root and contentLayout always receive the same view, since bind passes rootView for both.
   */
  private NewsFragment7x24Binding(@NonNull LinearLayout root, @NonNull ImageView ivShare,
      @NonNull ImageView ivStart, @NonNull LinearLayout contentLayout,
      @NonNull TextView tvNewsContent, @NonNull TextView tvRelatedStock1,
      @NonNull TextView tvRelatedStock2, @NonNull TextView tvTimelineTime,
      @NonNull View dividerTop, @NonNull View timelineTop) {
    this.root = root;
    this.ivShare = ivShare;
    this.ivStart = ivStart;
    this.contentLayout = contentLayout;
    this.tvNewsContent = tvNewsContent;
    this.tvRelatedStock1 = tvRelatedStock1;
    this.tvRelatedStock2 = tvRelatedStock2;
    this.tvTimelineTime = tvTimelineTime;
    this.dividerTop = dividerTop;
    this.timelineTop = timelineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout identified by {@link AppResources.LayoutRes#layout_news_fragment_7x24_hours2022}.
   *
   * @param inflater The {@link LayoutInflater} object for this layout
   * @return An instance of {@link NewsFragment7x24Binding}
   */
  @NonNull
  public static NewsFragment7x24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, /*parent=*/null, /*attachToParent=*/false);
  }

  @NonNull
  public static NewsFragment7x24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout's own root. parent only supplies layout params.
    View root = inflater.inflate(AppResources.LayoutRes.layout_news_fragment_7x24_hours2022, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates a {@link ViewBinding} for the view identified by {@link AppResources.LayoutRes#layout_news_fragment_7x24_hours2022}.
   *
   * @param rootView The {@link View} that represents the root of that layout
   * @return An instance of {@link NewsFragment7x24Binding}
   */
  @NonNull
  public static NewsFragment7x24Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId:
    {
      // Lookups run in field order, so the first missing ID is the one reported.
      id = AppResources.IdRes.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      // This is not a lookup. contentLayout is the root itself, so it needs no ID and leaves id
      // unchanged. A root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = AppResources.IdRes.tv_news_content;
      // Any view found under these IDs whose class does not match its variable throws
      // ClassCastException instead of breaking out.
      TextView tvNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_related_stock1;
      TextView tvRelatedStock1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedStock1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_related_stock2;
      TextView tvRelatedStock2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedStock2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_timeline_time;
      TextView tvTimelineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineTime == null) {
        break missingId;
      }

      // Field names differ from the IDs: v_divide_top fills dividerTop and v_timeline_top fills
      // timelineTop.
      id = AppResources.IdRes.v_divide_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_timeline_top;
      View timelineTop = ViewBindings.findChildViewById(rootView, id);
      if (timelineTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. rootView is passed twice, once as root and
      // once as contentLayout.
      return new NewsFragment7x24Binding((LinearLayout) rootView, ivShare, ivStart, contentLayout,
          tvNewsContent, tvRelatedStock1, tvRelatedStock2, tvTimelineTime, dividerTop,
          timelineTop);
    }
    // id still holds the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
