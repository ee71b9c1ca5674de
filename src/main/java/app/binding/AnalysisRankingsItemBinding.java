/*
 * Binds one inflated layout to typed references to its pie chart and its eleven text views, all
 * under a LinearLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks each child up by id and either returns a new binding or throws, so no object ever exists
 * with a view absent. Callers then write into the public fields and use getRoot as the view to
 * display. Each call yields a new object tied only to the views it was given.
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

import com.github.mikephil.charting.charts.PieChart;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class AnalysisRankingsItemBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach it; its type is the LinearLayout that bind casts
   * the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart analysisPiechart;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMaxTime;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMinTime;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodValue;

  /**
   * Private so that bind is the only way to create a binding, and bind calls it only after every
   * lookup succeeded, which keeps every field non-null.
   */
  private AnalysisRankingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart analysisPiechart, @NonNull TextView tvCode, @NonNull TextView tvMax,
      @NonNull TextView tvMaxTime, @NonNull TextView tvMaxValue, @NonNull TextView tvMin,
      @NonNull TextView tvMinTime, @NonNull TextView tvMinValue, @NonNull TextView tvName,
      @NonNull TextView tvPercent, @NonNull TextView tvPeriod, @NonNull TextView tvPeriodValue) {
    this.rootView = rootView;
    this.analysisPiechart = analysisPiechart;
    this.tvCode = tvCode;
    this.tvMax = tvMax;
    this.tvMaxTime = tvMaxTime;
    this.tvMaxValue = tvMaxValue;
    this.tvMin = tvMin;
    this.tvMinTime = tvMinTime;
    this.tvMinValue = tvMinValue;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
    this.tvPeriod = tvPeriod;
    this.tvPeriodValue = tvPeriodValue;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, so callers get layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisRankingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisRankingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater make layout params that
    // suit that parent, while the call returns the inflated root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(LayoutRes.listitem_analysis_rankings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisRankingsItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below while id still holds the id just tried.
    missingId: {
      id = IdRes.analysis_piechart;
      // findChildViewById is generic, so a view found under this id but of another class throws
      // ClassCastException on this assignment instead of yielding null.
      PieChart analysisPiechart = ViewBindings.findChildViewById(rootView, id);
      if (analysisPiechart == null) {
        break missingId;
      }

      id = IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = IdRes.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = IdRes.tv_max_time;
      TextView tvMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTime == null) {
        break missingId;
      }

      id = IdRes.tv_max_value;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = IdRes.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = IdRes.tv_min_time;
      TextView tvMinTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTime == null) {
        break missingId;
      }

      id = IdRes.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = IdRes.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = IdRes.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = IdRes.tv_period_value;
      TextView tvPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodValue == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root class makes this cast throw
      // ClassCastException.
      return new AnalysisRankingsItemBinding((LinearLayout) rootView, analysisPiechart, tvCode,
          tvMax, tvMaxTime, tvMaxValue, tvMin, tvMinTime, tvMinValue, tvName, tvPercent, tvPeriod,
          tvPeriodValue);
    }
    // Example: if tv_max is absent, the block exits with id equal to IdRes.tv_max, and
    // getResourceName expands it to the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
