/*
 * Binds a list-row layout whose LinearLayout root holds nine text views for one row, such as stock
 * name and code, cost price and last price. bind finds each one by id under the root and returns a
 * binding only once all nine are present; otherwise it throws, naming the first absent id. Both
 * inflate overloads create the row from the layout resource and pass it to bind. A row view passed
 * to bind directly gets the same checks.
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

public final class PositonListItemMargintradingBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTasset;

  /**
   * Private, so every instance comes from bind and all nine text views are non-null.
   */
  private PositonListItemMargintradingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCostPrice, @NonNull TextView tvFloatRate, @NonNull TextView tvFloatValue,
      @NonNull TextView tvLastPrice, @NonNull TextView tvMarginicon,
      @NonNull TextView tvPositonRate, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockName, @NonNull TextView tvTasset) {
    this.rootView = rootView;
    this.tvCostPrice = tvCostPrice;
    this.tvFloatRate = tvFloatRate;
    this.tvFloatValue = tvFloatValue;
    this.tvLastPrice = tvLastPrice;
    this.tvMarginicon = tvMarginicon;
    this.tvPositonRate = tvPositonRate;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvTasset = tvTasset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositonListItemMargintradingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row root's layout_ attributes are not applied as layout params, and
    // the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositonListItemMargintradingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; inflate never attaches, so it returns the row root.
    // If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_positon_list_item_margintrading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositonListItemMargintradingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_cost_price;
      // The generic lookup means a view under this id that is not a TextView throws
      // ClassCastException here instead of the missing-view error.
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

      id = R.id.tv_tasset;
      TextView tvTasset = ViewBindings.findChildViewById(rootView, id);
      if (tvTasset == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PositonListItemMargintradingBinding((LinearLayout) rootView, tvCostPrice,
          tvFloatRate, tvFloatValue, tvLastPrice, tvMarginicon, tvPositonRate, tvStockCode,
          tvStockName, tvTasset);
    }
    // id is the first id whose lookup failed. For example, if tv_cost_price through tv_stock_name
    // are found but tv_tasset is not, id is R.id.tv_tasset and the message ends with id/tv_tasset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
