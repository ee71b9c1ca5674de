/*
 * Binds a position list row layout to eight text views, all held under a LinearLayout root.
 * inflate creates the row and delegates to bind. bind looks up each view by id in a fixed order
 * and stops at the first missing one with a NullPointerException. When all eight are found, bind
 * builds the binding through the private constructor, and callers then read the final fields.
 * Nothing is cached, so each bind call performs the full set of lookups again.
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

public final class PositionListItemBinding2 implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts the root to LinearLayout, so a different root class throws
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvFloatRate;

  @NonNull
  public final TextView tvFloatValue;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvMarginicon;

  @NonNull
  public final TextView tvPositonRate;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  /**
   * Private, so bind is the only path to an instance. bind guarantees that every argument here is
   * non-null.
   */
  private PositionListItemBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView tvCostPrice, @NonNull TextView tvFloatRate, @NonNull TextView tvFloatValue,
      @NonNull TextView tvLastPrice, @NonNull TextView tvMarginicon,
      @NonNull TextView tvPositonRate, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.tvCostPrice = tvCostPrice;
    this.tvFloatRate = tvFloatRate;
    this.tvFloatValue = tvFloatValue;
    this.tvLastPrice = tvLastPrice;
    this.tvMarginicon = tvMarginicon;
    this.tvPositonRate = tvPositonRate;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the row gets no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionListItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent shapes the root's layout params, and adding the root to
    // the parent is done below only if requested.
    View root = inflater.inflate(R.layout.layout_positon_list_item_new, parent, false);
    // attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionListItemBinding2 bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    // Any null breaks straight to the error. With tv_last_price and tv_stock_name both absent, the
    // message names tv_last_price, because it is checked earlier.
    missingId: {
      id = R.id.tv_cost_price;
      // The inferred type is TextView; a view with this id but another class throws
      // ClassCastException rather than reaching the null check.
      TextView tvCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_float_rate;
      TextView tvFloatRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatRate == null) {
        break missingId;
      }

      id = R.id.tv_float_value;
      TextView tvFloatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatValue == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_marginicon;
      TextView tvMarginicon = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginicon == null) {
        break missingId;
      }

      id = R.id.tv_positon_rate;
      TextView tvPositonRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPositonRate == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      return new PositionListItemBinding2((LinearLayout) rootView, tvCostPrice, tvFloatRate,
          tvFloatValue, tvLastPrice, tvMarginicon, tvPositonRate, tvStockCode, tvStockName);
    }
    // Converts the failed id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
