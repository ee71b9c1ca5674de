/*
 * Binds the views of LayoutRes.layout_option_rank_other_header into public final fields: a text
 * view, six icon/row/text groups for sortable header columns, and the root. The inflate overloads
 * inflate the layout and pass it to bind. bind looks up 18 required children in a fixed order and
 * gives them to the private constructor. A missing id stops the binding with a
 * NullPointerException that names the first absent resource. The root must be a LinearLayout, and
 * it is exposed twice, through getRoot and through llContainer.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OptionRankHeaderBinding implements ViewBinding {
  /**
   * Same object as llContainer; both come from the one root view cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisStock;

  /**
   * Not looked up by id: bind assigns the root view itself, so llContainer == getRoot().
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ImageView ivCpratio;

  @NonNull
  public final ImageView ivLastprice;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivRiseFallRate;

  @NonNull
  public final ImageView ivVol;

  @NonNull
  public final ImageView ivVolValue;

  @NonNull
  public final LinearLayout llCpratio;

  @NonNull
  public final LinearLayout llLastprice;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llRiseFallRate;

  @NonNull
  public final LinearLayout llVol;

  @NonNull
  public final LinearLayout llVolValue;

  @NonNull
  public final TextView tvRiseFallRate;

  @NonNull
  public final TextView tvCpratio;

  @NonNull
  public final TextView tvLastprice;

  @NonNull
  public final TextView tvVol;

  @NonNull
  public final TextView tvVolValue;

  /**
   * Only bind calls this. Several runs of parameters share a type (six ImageViews, six
   * LinearLayouts, five TextViews), so a reordering compiles and wires fields to the wrong views;
   * keep it in step with the call in bind.
   */
  private OptionRankHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView analysisStock,
      @NonNull LinearLayout llContainer, @NonNull ImageView ivCpratio, @NonNull ImageView ivLastprice,
      @NonNull ImageView ivName, @NonNull ImageView ivRiseFallRate, @NonNull ImageView ivVol,
      @NonNull ImageView ivVolValue, @NonNull LinearLayout llCpratio, @NonNull LinearLayout llLastprice,
      @NonNull LinearLayout llName, @NonNull LinearLayout llRiseFallRate, @NonNull LinearLayout llVol,
      @NonNull LinearLayout llVolValue, @NonNull TextView tvRiseFallRate, @NonNull TextView tvCpratio,
      @NonNull TextView tvLastprice, @NonNull TextView tvVol, @NonNull TextView tvVolValue) {
    this.rootView = rootView;
    this.analysisStock = analysisStock;
    this.llContainer = llContainer;
    this.ivCpratio = ivCpratio;
    this.ivLastprice = ivLastprice;
    this.ivName = ivName;
    this.ivRiseFallRate = ivRiseFallRate;
    this.ivVol = ivVol;
    this.ivVolValue = ivVolValue;
    this.llCpratio = llCpratio;
    this.llLastprice = llLastprice;
    this.llName = llName;
    this.llRiseFallRate = llRiseFallRate;
    this.llVol = llVol;
    this.llVolValue = llVolValue;
    this.tvRiseFallRate = tvRiseFallRate;
    this.tvCpratio = tvCpratio;
    this.tvLastprice = tvLastprice;
    this.tvVol = tvVol;
    this.tvVolValue = tvVolValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching LayoutParams; attaching is done
    // by hand below so bind always receives the inflated root itself.
    View root = inflater.inflate(LayoutRes.layout_option_rank_other_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionRankHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so that after a break it holds the failing id; only the first
    // missing view in this order is reported.
    missingId: {
      id = IdRes.analysis_stock;
      TextView analysisStock = ViewBindings.findChildViewById(rootView, id);
      if (analysisStock == null) {
        break missingId;
      }

      // This cast runs after analysis_stock is found and before the other lookups, so a root that
      // is not a LinearLayout throws a ClassCastException even if later views are missing.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = IdRes.iv_cpratio;
      ImageView ivCpratio = ViewBindings.findChildViewById(rootView, id);
      if (ivCpratio == null) {
        break missingId;
      }

      id = IdRes.iv_lastprice;
      ImageView ivLastprice = ViewBindings.findChildViewById(rootView, id);
      if (ivLastprice == null) {
        break missingId;
      }

      id = IdRes.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = IdRes.iv_rise_fall_rate;
      ImageView ivRiseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRiseFallRate == null) {
        break missingId;
      }

      id = IdRes.iv_vol;
      ImageView ivVol = ViewBindings.findChildViewById(rootView, id);
      if (ivVol == null) {
        break missingId;
      }

      id = IdRes.iv_vol_value;
      ImageView ivVolValue = ViewBindings.findChildViewById(rootView, id);
      if (ivVolValue == null) {
        break missingId;
      }

      id = IdRes.ll_cpratio;
      LinearLayout llCpratio = ViewBindings.findChildViewById(rootView, id);
      if (llCpratio == null) {
        break missingId;
      }

      id = IdRes.ll_lastprice;
      LinearLayout llLastprice = ViewBindings.findChildViewById(rootView, id);
      if (llLastprice == null) {
        break missingId;
      }

      id = IdRes.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = IdRes.ll_rise_fall_rate;
      LinearLayout llRiseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (llRiseFallRate == null) {
        break missingId;
      }

      id = IdRes.ll_vol;
      LinearLayout llVol = ViewBindings.findChildViewById(rootView, id);
      if (llVol == null) {
        break missingId;
      }

      id = IdRes.ll_vol_value;
      LinearLayout llVolValue = ViewBindings.findChildViewById(rootView, id);
      if (llVolValue == null) {
        break missingId;
      }

      // This TextView's id has no tv_ prefix, unlike the other four TextView ids, so renaming ids
      // in the layout must keep this lookup in step.
      id = IdRes.rise_fall_rate;
      TextView tvRiseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRiseFallRate == null) {
        break missingId;
      }

      id = IdRes.tv_cpratio;
      TextView tvCpratio = ViewBindings.findChildViewById(rootView, id);
      if (tvCpratio == null) {
        break missingId;
      }

      id = IdRes.tv_lastprice;
      TextView tvLastprice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastprice == null) {
        break missingId;
      }

      id = IdRes.tv_vol;
      TextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      id = IdRes.tv_vol_value;
      TextView tvVolValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVolValue == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null; rootView and llContainer are passed as
      // the same object.
      return new OptionRankHeaderBinding((LinearLayout) rootView, analysisStock, llContainer,
          ivCpratio, ivLastprice, ivName, ivRiseFallRate, ivVol, ivVolValue, llCpratio, llLastprice,
          llName, llRiseFallRate, llVol, llVolValue, tvRiseFallRate, tvCpratio, tvLastprice, tvVol,
          tvVolValue);
    }
    // Reached only through a break. The resource name has the form package:type/entry; if iv_vol
    // were missing, the message would end with id/iv_vol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
