/*
 * Binds the views of the layout_hk_list_stock_order_header layout into final fields, so callers
 * reach each child without repeated lookups. The inflate methods inflate that layout and hand its
 * root to bind. Bind looks up every child by id in field order, casts the root to LinearLayout and
 * returns the instance. The first id not found ends binding with a NullPointerException that names
 * it. No nested binding is involved, so every field is a view taken straight from the layout.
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

public final class HkListStockOrderHeaderBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot; containerLayout is the same object, as both come
     * from the cast root view.
     */
    @NonNull
    private final LinearLayout rootLayout;
            @NonNull
            public final LinearLayout llLastPx;
            @NonNull
            public final TextView analysisStock;
            @NonNull
            public final LinearLayout containerLayout;
            @NonNull
            public final ImageView ivRiseFallRate;
            @NonNull
            public final TextView lastPx;
            @NonNull
            public final LinearLayout llAnalysisStock;
            @NonNull
            public final LinearLayout llRiseFallRate;
            @NonNull
            public final TextView riseFallRate;

    private HkListStockOrderHeaderBinding(@NonNull LinearLayout rootLayout,
        @NonNull LinearLayout llLastPx,
        @NonNull TextView analysisStock,
        @NonNull LinearLayout containerLayout,
        @NonNull ImageView ivRiseFallRate,
        @NonNull TextView lastPx,
        @NonNull LinearLayout llAnalysisStock,
        @NonNull LinearLayout llRiseFallRate,
        @NonNull TextView riseFallRate) {
      this.rootLayout = rootLayout;
            this.llLastPx = llLastPx;
            this.analysisStock = analysisStock;
            this.containerLayout = containerLayout;
            this.ivRiseFallRate = ivRiseFallRate;
            this.lastPx = lastPx;
            this.llAnalysisStock = llAnalysisStock;
            this.llRiseFallRate = llRiseFallRate;
            this.riseFallRate = riseFallRate;
        }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HkListStockOrderHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves this block with its id still set.
    missingId: {
     // The id spelled LL_last_px is looked up with that exact case while the other containers use
     // lower-case ids, so renaming it in the layout means changing this line too.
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
              // This cast comes after the first two lookups, so a missing LL_last_px or
              // analysis_stock is reported first. Only after those succeed would a root that is
              // not a LinearLayout throw ClassCastException.
              LinearLayout containerLayout = (LinearLayout) rootView;
              id = AppResources.IdRes.iv_rise_fall_rate;
              // The generic lookup casts its result to the declared type, so a view of another
              // class under this id fails here with ClassCastException rather than the missing-id
              // message.
              ImageView ivRiseFallRate = ViewBindings.findChildViewById(rootView, id);
              if (ivRiseFallRate == null) {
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
              // Reached only when all seven lookups return non-null; the root is cast again for
              // rootLayout, giving the same object as containerLayout.
              return new HkListStockOrderHeaderBinding((LinearLayout) rootView, llLastPx, analysisStock, containerLayout, ivRiseFallRate, lastPx, llAnalysisStock, llRiseFallRate, riseFallRate);
            }
    // Example: if rise_fall_rate is the only absent view, the six earlier lookups succeed, id is
    // left at rise_fall_rate, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HkListStockOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout params
    // and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkListStockOrderHeaderBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the root afterward makes bind always get the layout
    // root; an attaching inflate would return the parent instead.
    View root = inflater.inflate(AppResources.LayoutRes.layout_hk_list_stock_order_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
