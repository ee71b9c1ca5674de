/*
 * Gives typed access to the sorting text views and row layouts of the
 * layout_us_short_stock_list_header layout. The root is a LinearLayout that is also exposed as
 * container. The inflate overloads build the tree and pass it to bind. bind resolves each child by
 * id in a fixed order and either returns a fully populated instance or throws naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and set once by the private constructor, from views that bind has found
 * non-null.
 */
public final class UsShortStockListHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final SortingTextView analysisStock;

  /**
   * The same object as the private root, exposed publicly; bind takes it from the root cast rather
   * than a lookup.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final LinearLayout lastPriceLayout;

  @androidx.annotation.NonNull
  public final LinearLayout nameLayout;

  @androidx.annotation.NonNull
  public final LinearLayout rateLayout;

  @androidx.annotation.NonNull
  public final LinearLayout riseFallRateLayout;

  @androidx.annotation.NonNull
  public final SortingTextView riseFallRate;

  @androidx.annotation.NonNull
  public final SortingTextView lastPrice;

  @androidx.annotation.NonNull
  public final SortingTextView rate;

  /**
   * Private, so bind's null checks are what guarantee every field is non-null.
   */
  private UsShortStockListHeaderBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull SortingTextView analysisStock,
      @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull LinearLayout lastPriceLayout,
      @androidx.annotation.NonNull LinearLayout nameLayout,
      @androidx.annotation.NonNull LinearLayout rateLayout,
      @androidx.annotation.NonNull LinearLayout riseFallRateLayout,
      @androidx.annotation.NonNull SortingTextView riseFallRate,
      @androidx.annotation.NonNull SortingTextView lastPrice,
      @androidx.annotation.NonNull SortingTextView rate) {
    this.rootView = rootView;
    this.analysisStock = analysisStock;
    this.container = container;
    this.lastPriceLayout = lastPriceLayout;
    this.nameLayout = nameLayout;
    this.rateLayout = rateLayout;
    this.riseFallRateLayout = riseFallRateLayout;
    this.riseFallRate = riseFallRate;
    this.lastPrice = lastPrice;
    this.rate = rate;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UsShortStockListHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UsShortStockListHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching, if requested, is done by the addView
    // below so bind always binds the inflated root. A true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_us_short_stock_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UsShortStockListHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one goes into the exception.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view that failed. If
      // analysis_stock and tv_rate were both absent, analysis_stock is reported and tv_rate is
      // never tried.
      id = R.id.analysis_stock;
      SortingTextView analysisStock = ViewBindings.findChildViewById(rootView, id);
      if (analysisStock == null) {
        break missingId;
      }

      // The cast runs after the analysis_stock lookup. So a root of the wrong class gets the
      // NullPointerException when analysis_stock is absent, and otherwise gets ClassCastException
      // here, before the other lookups.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_lastprice;
      LinearLayout lastPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceLayout == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.ll_rise_fall_rate;
      LinearLayout riseFallRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (riseFallRateLayout == null) {
        break missingId;
      }

      id = R.id.rise_fall_rate;
      // findChildViewById is generic, so the SortingTextView type is checked by the cast at this
      // assignment. A view with this id of another class throws ClassCastException and is not
      // reported as missing.
      SortingTextView riseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (riseFallRate == null) {
        break missingId;
      }

      id = R.id.tv_lastprice;
      SortingTextView lastPrice = ViewBindings.findChildViewById(rootView, id);
      if (lastPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      SortingTextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // rootView and container are the same object, passed once as the private root and once as
      // the public field.
      return new UsShortStockListHeaderBinding((LinearLayout) rootView, analysisStock, container,
          lastPriceLayout, nameLayout, rateLayout, riseFallRateLayout, riseFallRate, lastPrice,
          rate);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
