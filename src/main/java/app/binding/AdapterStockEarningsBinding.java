/*
 * Holds the views of a stock-earnings layout rooted in a ConstraintLayout and exposes a BarChart,
 * an ImageView, five TextViews and four plain Views as final fields. Both inflate overloads end in
 * bind, which also accepts a view tree inflated elsewhere. bind searches for the eleven children
 * in the order the constructor takes them and throws on the first one that is absent, so a binding
 * exists only when all of them were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class AdapterStockEarningsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ImageView imagePrompt;

  @NonNull
  public final TextView tvActualEps;

  @NonNull
  public final TextView tvActualEpsValue;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvExpectedEps;

  @NonNull
  public final TextView tvExpectedEpsValue;

  /**
   * Typed as plain View, so only View methods are available without a cast; the same holds for the
   * three fields below.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view00001;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private AdapterStockEarningsBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart chart,
      @NonNull ImageView imagePrompt, @NonNull TextView tvActualEps,
      @NonNull TextView tvActualEpsValue, @NonNull TextView tvEarnings,
      @NonNull TextView tvExpectedEps, @NonNull TextView tvExpectedEpsValue,
      @NonNull View view, @NonNull View view00001, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.chart = chart;
    this.imagePrompt = imagePrompt;
    this.tvActualEps = tvActualEps;
    this.tvActualEpsValue = tvActualEpsValue;
    this.tvEarnings = tvEarnings;
    this.tvExpectedEps = tvExpectedEps;
    this.tvExpectedEpsValue = tvExpectedEpsValue;
    this.view = view;
    this.view00001 = view00001;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStockEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStockEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView does the attaching so that bind
    // gets the inflated root rather than the parent. Setting attachToParent to true requires a
    // non-null parent.
    View root = inflater.inflate(LayoutRes.layout_adapter_stock_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStockEarningsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, so breaking out leaves id holding the first
    // missing view. For example, if tv_expected_eps is absent, tv_expected_eps_value and the four
    // View lookups never run, and the message names tv_expected_eps.
    missingId: {
      id = IdRes.chart;
      // The assignment casts the found view to BarChart, so a view of another class under this id
      // throws ClassCastException here instead of breaking out.
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = IdRes.img_prompt;
      ImageView imagePrompt = ViewBindings.findChildViewById(rootView, id);
      if (imagePrompt == null) {
        break missingId;
      }

      id = IdRes.tv_actual_eps;
      TextView tvActualEps = ViewBindings.findChildViewById(rootView, id);
      if (tvActualEps == null) {
        break missingId;
      }

      id = IdRes.tv_actual_eps_value;
      TextView tvActualEpsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActualEpsValue == null) {
        break missingId;
      }

      id = IdRes.tv_earnings;
      TextView tvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnings == null) {
        break missingId;
      }

      id = IdRes.tv_expected_eps;
      TextView tvExpectedEps = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedEps == null) {
        break missingId;
      }

      id = IdRes.tv_expected_eps_value;
      TextView tvExpectedEpsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedEpsValue == null) {
        break missingId;
      }

      id = IdRes.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = IdRes.view_00001;
      View view00001 = ViewBindings.findChildViewById(rootView, id);
      if (view00001 == null) {
        break missingId;
      }

      id = IdRes.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = IdRes.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // even after all eleven children were found.
      return new AdapterStockEarningsBinding((ConstraintLayout) rootView, chart, imagePrompt,
          tvActualEps, tvActualEpsValue, tvEarnings, tvExpectedEps, tvExpectedEpsValue, view,
          view00001, view1, view2);
    }
    // Reached only through a break, when id holds the resource id of the absent view; its resource
    // name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
