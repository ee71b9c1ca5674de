/*
 * Binds the item_hotsector_header layout, rooted at a LinearLayout, which holds a period tab bar,
 * a chart container, plate labels and start, lunch and end time labels. The inflate overloads
 * inflate the layout without attaching it, optionally add it to parent, and hand the root to bind.
 * bind finds the eight children in a fixed order and returns a binding holding them all. It throws
 * on the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.ixsaren.jcstock.AppResources;

public final class ItemHotsectorHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llRealTimeLabel;

  /**
   * Declared as a FrameLayout, so whatever occupies slip_line_chart in the layout must be one, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout slipLineChart;

  /**
   * Typed as the library's SegmentTabLayout, so the view with ID tablayout_period must be that
   * class for bind to succeed.
   */
  @NonNull
  public final SegmentTabLayout tablayoutPeriod;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvLunchtime;

  @NonNull
  public final TextView tvPlate1;

  @NonNull
  public final TextView tvPlate2;

  @NonNull
  public final TextView tvStarttime;

  private ItemHotsectorHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llRealTimeLabel, @NonNull FrameLayout slipLineChart,
      @NonNull SegmentTabLayout tablayoutPeriod, @NonNull TextView tvEndtime,
      @NonNull TextView tvLunchtime, @NonNull TextView tvPlate1, @NonNull TextView tvPlate2,
      @NonNull TextView tvStarttime) {
    this.rootView = rootView;
    this.llRealTimeLabel = llRealTimeLabel;
    this.slipLineChart = slipLineChart;
    this.tablayoutPeriod = tablayoutPeriod;
    this.tvEndtime = tvEndtime;
    this.tvLunchtime = tvLunchtime;
    this.tvPlate1 = tvPlate1;
    this.tvPlate2 = tvPlate2;
    this.tvStarttime = tvStarttime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotsectorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout parameters are applied to the root, and it is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotsectorHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters. The separate addView below does
    // the attaching, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.item_hotsector_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotsectorHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was not found.
    // Falling through to the return means all eight were present.
    missingId: {
      id = AppResources.IdRes.ll_real_time_label;
      RelativeLayout llRealTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (llRealTimeLabel == null) {
        break missingId;
      }

      id = AppResources.IdRes.slip_line_chart;
      FrameLayout slipLineChart = ViewBindings.findChildViewById(rootView, id);
      if (slipLineChart == null) {
        break missingId;
      }

      id = AppResources.IdRes.tablayout_period;
      SegmentTabLayout tablayoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutPeriod == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_endtime;
      TextView tvEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndtime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_lunchtime;
      TextView tvLunchtime = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchtime == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_plate1;
      TextView tvPlate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_plate2;
      TextView tvPlate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_starttime;
      TextView tvStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvStarttime == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout is reported as a
      // ClassCastException only when every child lookup has succeeded.
      return new ItemHotsectorHeaderBinding((LinearLayout) rootView, llRealTimeLabel, slipLineChart,
          tablayoutPeriod, tvEndtime, tvLunchtime, tvPlate1, tvPlate2, tvStarttime);
    }
    // Resolving id to its resource name makes the message show, for example, id/tv_plate2 rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
