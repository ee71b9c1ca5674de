/*
 * Binds a layout rooted in a LinearLayout that holds a tag TextView and a date TextView. inflate
 * builds the tree, optionally attaches it, and calls bind, which looks up both labels and throws
 * if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view {@code layout/time_line_group.xml}.
 *
 */
public final class TimeLineGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView dateText;

  private TimeLineGroupBinding(@NonNull LinearLayout rootView, @NonNull TextView tagText,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.tagText = tagText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.time_line_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineGroupBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was looked up last.
    int id;
    missingId: {
      // Order matters only for the error: a missing tv_tag is reported even if tv_timeline_date is
      // also absent.
      id = AppResources.IdRes.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_timeline_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other class throws ClassCastException.
      return new TimeLineGroupBinding((LinearLayout) rootView, tagText, dateText);
    }
    // Example: with tv_tag found and tv_timeline_date missing, id is tv_timeline_date and its full
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
