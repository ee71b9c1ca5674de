/*
 * Binds the sort header for a watched-stock list. The layout has a ConstraintLayout root, four
 * image icons, two SortingTextView headers and top and bottom divider views. inflate creates the
 * layout and hands it to bind. bind checks all eight children in order and returns a binding only
 * if each one exists. Callers reach every child through the public final fields, so there is no
 * repeated findViewById work after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortWatchStockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView goEditIcon;

  @NonNull
  public final ImageView goLandscapeIcon;

  @NonNull
  public final ImageView goSettingIcon;

  /**
   * Both sort headers are SortingTextView, so the views with these ids in the layout must be of
   * that type for code using these fields.
   */
  @NonNull
  public final SortingTextView latestPriceSort;

  @NonNull
  public final SortingTextView riseRateSort;

  @NonNull
  public final ImageView resetIcon;

  @NonNull
  public final View topLine;

  /**
   * Parameter order differs from field declaration order. The icons come first, then the sort
   * headers, then the lines, and bind's call must match this exactly.
   */
  private SortWatchStockListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView goEditIcon, @NonNull ImageView goLandscapeIcon,
      @NonNull ImageView goSettingIcon, @NonNull ImageView resetIcon,
      @NonNull SortingTextView latestPriceSort, @NonNull SortingTextView riseRateSort,
      @NonNull View bottomLine, @NonNull View topLine) {
    this.rootLayout = rootLayout;
    this.goEditIcon = goEditIcon;
    this.goLandscapeIcon = goLandscapeIcon;
    this.goSettingIcon = goSettingIcon;
    this.resetIcon = resetIcon;
    this.latestPriceSort = latestPriceSort;
    this.riseRateSort = riseRateSort;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SortWatchStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortWatchStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached so parent can still supply layout params. A true
    // attachToParent adds it on the next line and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_sort_watch_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortWatchStockListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups go edit, landscape, setting, reset, the two sort headers, then the bottom and top
    // lines. The first missing view ends the search, so if iv_reset and view_line_top are both
    // absent, only iv_reset is reported.
    missingId: {
      id = AppResources.IdRes.iv_go_edit;
      ImageView goEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (goEditIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_go_landscape;
      ImageView goLandscapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (goLandscapeIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_go_setting;
      ImageView goSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (goSettingIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_reset;
      ImageView resetIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_latest_price_sort;
      SortingTextView latestPriceSort = ViewBindings.findChildViewById(rootView, id);
      if (latestPriceSort == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rise_rate_sort;
      SortingTextView riseRateSort = ViewBindings.findChildViewById(rootView, id);
      if (riseRateSort == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_bottom;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_line_top;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A root of another type throws
      // ClassCastException after all eight lookups have succeeded.
      return new SortWatchStockListBinding((ConstraintLayout) rootView, goEditIcon, goLandscapeIcon,
          goSettingIcon, resetIcon, latestPriceSort, riseRateSort, bottomLine, topLine);
    }
    // The message carries the full resource name of the view that was not found, taken from id as
    // it stood when the loop broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
