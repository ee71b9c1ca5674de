/*
 * Binds a detail row whose root is a LinearLayout and keeps references to five TextViews found
 * beneath it. The inflate overloads create the view tree and pass its root to bind. bind finds
 * each TextView by id in a fixed order and throws with the name of the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class TimelineDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTimeAvg;

  @NonNull
  public final TextView tvTimeNow;

  @NonNull
  public final TextView tvTimeRate;

  @NonNull
  public final TextView tvTimeTime;

  @NonNull
  public final TextView tvTimeVolume;

  /**
   * Private; bind constructs it only once all five TextViews have been found.
   */
  private TimelineDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTimeAvg,
      @NonNull TextView tvTimeNow, @NonNull TextView tvTimeRate, @NonNull TextView tvTimeTime,
      @NonNull TextView tvTimeVolume) {
    this.rootView = rootView;
    this.tvTimeAvg = tvTimeAvg;
    this.tvTimeNow = tvTimeNow;
    this.tvTimeRate = tvTimeRate;
    this.tvTimeTime = tvTimeTime;
    this.tvTimeVolume = tvTimeVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the addView call below. That call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stockview_timelinedetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in the order avg, now, rate, time, volume. If both tv_time_rate and
      // tv_time_volume are absent, only tv_time_rate is reported.
      id = R.id.tv_time_avg;
      TextView tvTimeAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAvg == null) {
        break missingId;
      }

      id = R.id.tv_time_now;
      TextView tvTimeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNow == null) {
        break missingId;
      }

      id = R.id.tv_time_rate;
      TextView tvTimeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRate == null) {
        break missingId;
      }

      id = R.id.tv_time_time;
      TextView tvTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTime == null) {
        break missingId;
      }

      id = R.id.tv_time_volume;
      TextView tvTimeVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeVolume == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all five
      // lookups have passed.
      return new TimelineDetailsBinding((LinearLayout) rootView, tvTimeAvg, tvTimeNow, tvTimeRate,
          tvTimeTime, tvTimeVolume);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
