/*
 * Gives typed access to a list item layout whose root is a LinearLayout, with four inner
 * LinearLayout containers, a StockMarketTipView and four TextViews. Callers get a binding from an
 * inflate overload or by passing an already inflated root to bind. bind looks up all nine children
 * and calls the private constructor only if each was found. As a result, every public field of a
 * returned binding is non-null.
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

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

public final class OptionStockListItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOi;

  @NonNull
  public final LinearLayout llRiseFallRate;

  /**
   * Declared with its own view type, so callers reach StockMarketTipView members without casting.
   */
  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOi;

  @NonNull
  public final TextView tvRatio;

  /**
   * Reached only from bind, after every argument has been checked against null.
   */
  private OptionStockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout header, @NonNull LinearLayout llName, @NonNull LinearLayout llOi,
      @NonNull LinearLayout llRiseFallRate, @NonNull StockMarketTipView marketTip, @NonNull TextView tvCode,
      @NonNull TextView tvName, @NonNull TextView tvOi, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.header = header;
    this.llName = llName;
    this.llOi = llOi;
    this.llRiseFallRate = llRiseFallRate;
    this.marketTip = marketTip;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvOi = tvOi;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionStockListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path after the block can report which one
    // failed.
    int id;
    missingId: {
      id = AppResources.IdRes.header;
      // The lookups run in a fixed order, so if several views are absent the exception names only
      // the first absent one in this order.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_oi;
      LinearLayout llOi = ViewBindings.findChildViewById(rootView, id);
      if (llOi == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_rise_fall_rate;
      LinearLayout llRiseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (llRiseFallRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip;
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_oi;
      TextView tvOi = ViewBindings.findChildViewById(rootView, id);
      if (tvOi == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new OptionStockListItemBinding((LinearLayout) rootView, header, llName, llOi,
          llRiseFallRate, marketTip, tvCode, tvName, tvOi, tvRatio);
    }
    // For example, if header and ll_name are found but ll_oi is not, the break leaves id set to
    // ll_oi's id. getResourceName then turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OptionStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int resource = AppResources.LayoutRes.item_option_stock_list2024;
    // Inflating with attach false keeps the returned view as the item root rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(resource, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. The view is added
      // before bind runs, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }
}
