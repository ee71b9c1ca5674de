/*
 * Binds the layout_list_stock_header_temporary layout, a LinearLayout root carrying row
 * containers, three text labels and three images. inflate creates the tree and passes it to bind,
 * which resolves ten IDs in a fixed order. When every one is present, bind returns a holder whose
 * final fields keep those references. Otherwise it throws, naming the first ID that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class LayoutListStockHeaderTemporaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Filled from the LL_last_px ID, whose uppercase prefix differs from the field name, so search
   * the resources by that ID when changing this view.
   */
  @NonNull
  public final LinearLayout llLastPx;

  @NonNull
  public final TextView analysisStock;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView lastPx;

  @NonNull
  public final LinearLayout llAnalysisStock;

  @NonNull
  public final LinearLayout llRiseFallRate;

  @NonNull
  public final TextView riseFallRate;

  /**
   * icon1 to icon3 are ImageView fields looked up under the tv_1, tv_2 and tv_3 IDs, so a missing
   * icon is reported under a tv_ name.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  private LayoutListStockHeaderTemporaryBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llLastPx, @NonNull TextView analysisStock,
      @NonNull LinearLayout header, @NonNull TextView lastPx,
      @NonNull LinearLayout llAnalysisStock, @NonNull LinearLayout llRiseFallRate,
      @NonNull TextView riseFallRate, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3) {
    this.root = root;
    this.llLastPx = llLastPx;
    this.analysisStock = analysisStock;
    this.header = header;
    this.lastPx = lastPx;
    this.llAnalysisStock = llAnalysisStock;
    this.llRiseFallRate = llRiseFallRate;
    this.riseFallRate = riseFallRate;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutListStockHeaderTemporaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListStockHeaderTemporaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the explicit addView below rather than by the inflater, so it
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_list_stock_header_temporary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListStockHeaderTemporaryBinding bind(@NonNull View rootView) {
    // Carries the ID currently being resolved. For example, if last_px is missing, LL_last_px,
    // analysis_stock and header succeed, the break leaves id equal to last_px, and the remaining
    // six IDs are never looked up.
    int id;
    missingId: {
      id = AppResources.IdRes.LL_last_px;
      LinearLayout llLastPx = ViewBindings.findChildViewById(rootView, id);
      if (llLastPx == null) {
        break missingId;
      }

      id = AppResources.IdRes.analysis_stock;
      TextView analysisStock = ViewBindings.findChildViewById(rootView, id);
      if (analysisStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = AppResources.IdRes.last_px;
      TextView lastPx = ViewBindings.findChildViewById(rootView, id);
      if (lastPx == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_analysis_stock;
      LinearLayout llAnalysisStock = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysisStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_rise_fall_rate;
      LinearLayout llRiseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (llRiseFallRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.rise_fall_rate;
      TextView riseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (riseFallRate == null) {
        break missingId;
      }

      // The view found under tv_1 is assigned to an ImageView, so it must be one; the same holds
      // for tv_2 and tv_3 below.
      id = AppResources.IdRes.tv_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast needs the top element of the layout to be a
      // LinearLayout.
      return new LayoutListStockHeaderTemporaryBinding((LinearLayout) rootView, llLastPx,
          analysisStock, header, lastPx, llAnalysisStock, llRiseFallRate, riseFallRate, icon1, icon2,
          icon3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
