/*
 * Binds a share layout with a LinearLayout root holding an ImageView and three TextViews. inflate
 * inflates AppResources.LayoutRes.layout_time_line_share and passes it to bind. bind finds each
 * child by id, stops at the first one missing, and constructs the binding only once every child
 * has been found. Callers then fill the views through the public fields and use getRoot as the
 * view to display or attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class TimeLineShareBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivAppSlogan;

  @androidx.annotation.NonNull
  public final TextView tvNewsContent;

  @androidx.annotation.NonNull
  public final TextView tvTimelineTime;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  private TimeLineShareBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView ivAppSlogan,
      @androidx.annotation.NonNull TextView tvNewsContent,
      @androidx.annotation.NonNull TextView tvTimelineTime, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAppSlogan = ivAppSlogan;
    this.tvNewsContent = tvNewsContent;
    this.tvTimelineTime = tvTimelineTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TimeLineShareBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TimeLineShareBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Given a parent, the inflater uses it only to build matching layout params; the addView call
    // below does the attaching. A true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.layout_time_line_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TimeLineShareBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Four lookups in a fixed order: iv_app_slogan, tv_news_content, tv_timeline_time, tv_title.
    // Suppose the first two are found and tv_timeline_time is not. The block is left with id equal
    // to IdRes.tv_timeline_time, and tv_title is not checked.
    missingId: {
      id = AppResources.IdRes.iv_app_slogan;
      ImageView ivAppSlogan = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSlogan == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_news_content;
      TextView tvNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_timeline_time;
      TextView tvTimelineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineTime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is non-null at this point. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new TimeLineShareBinding((LinearLayout) rootView, ivAppSlogan, tvNewsContent,
          tvTimelineTime, tvTitle);
    }
    // Resolves the failing id to its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
