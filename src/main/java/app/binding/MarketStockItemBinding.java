/*
 * Binds a ConstraintLayout root to nine required children: two Guidelines, an ImageView, a
 * StockMarketTipView, two plain TextViews, two AppCompatTextViews and a bottom View. inflate can
 * add the inflated root to a parent and then calls bind, which finds each child by id, checks it
 * against null and passes them all, with the cast root, to the private constructor. The first
 * missing id ends the lookups and is reported by resource name in a NullPointerException, so
 * callers get either a complete binding or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.StockMarketTipView;

/**
 * Binding class for layout {@link AppResources.LayoutRes#layout_adapter_market_stock}.
 */
public final class MarketStockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imgTable;

  @NonNull
  public final StockMarketTipView marketTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvRiseRate;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final TextView tvVoiceContent;

  @NonNull
  public final View viewBottom;

  private MarketStockItemBinding(@NonNull ConstraintLayout root, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView imgTable,
      @NonNull StockMarketTipView marketTip, @NonNull TextView tvContent,
      @NonNull AppCompatTextView tvRiseRate, @NonNull AppCompatTextView tvValue,
      @NonNull TextView tvVoiceContent, @NonNull View viewBottom) {
    this.root = root;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgTable = imgTable;
    this.marketTip = marketTip;
    this.tvContent = tvContent;
    this.tvRiseRate = tvRiseRate;
    this.tvValue = tvValue;
    this.tvVoiceContent = tvVoiceContent;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarketStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_adapter_market_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketStockItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, starting with the guidelines. If several ids are missing, only
    // the earliest is reported, so guideline_left would be named before view_bottom.
    missingId: {
      id = AppResources.IdRes.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_table;
      ImageView imgTable = ViewBindings.findChildViewById(rootView, id);
      if (imgTable == null) {
        break missingId;
      }

      id = AppResources.IdRes.market_tip;
      // The lookup result is assigned to this custom type, so a view of another class at
      // market_tip fails with ClassCastException here rather than producing null.
      StockMarketTipView marketTip = ViewBindings.findChildViewById(rootView, id);
      if (marketTip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tvRiseRate and tvValue are exposed as AppCompatTextView, while tvContent and
      // tvVoiceContent are bound only as TextView.
      id = AppResources.IdRes.tv_rise_rate;
      AppCompatTextView tvRiseRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_voice_content;
      TextView tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless it is a ConstraintLayout.
      return new MarketStockItemBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight,
          imgTable, marketTip, tvContent, tvRiseRate, tvValue, tvVoiceContent, viewBottom);
    }
    // Reached only through a break, with id still set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
