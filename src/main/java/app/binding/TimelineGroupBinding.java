/*
 * Binds a layout whose root is a LinearLayout holding two ImageViews, a nested LinearLayout and
 * two TextViews. inflate builds the tree from the layout resource and calls bind. bind looks up
 * the five children by id in declaration order; it builds the instance only if all are present,
 * and otherwise throws naming the first one missing.
 */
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

public final class TimelineGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTimelineDate;

  private TimelineGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivType, @NonNull LinearLayout layoutType, @NonNull TextView tvTag,
      @NonNull TextView tvTimelineDate) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.ivType = ivType;
    this.layoutType = layoutType;
    this.tvTag = tvTag;
    this.tvTimelineDate = tvTimelineDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching goes through addView and needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.time_line_group2022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineGroupBinding bind(@NonNull View rootView) {
    // Records the id under search; if iv_calendar and iv_type are found but layout_type is not,
    // the exception names layout_type and neither TextView is looked up.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_type;
      // Found by id below the root, so it is a different object from rootView even though both are
      // LinearLayouts.
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_timeline_date;
      TextView tvTimelineDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineDate == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new TimelineGroupBinding((LinearLayout) rootView, ivCalendar, ivType, layoutType,
          tvTag, tvTimelineDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
