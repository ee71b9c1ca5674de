/*
 * Binds the US hot ETF list header layout. inflate creates the header and passes its root to bind.
 * bind finds four children by id and reuses the LinearLayout root itself as llRoot. The first
 * missing child ends binding with a NullPointerException carrying its resource name. The binding
 * holds only these fixed view references.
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

public final class UsHotEtfHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot(), and the same object as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView analysisStock;

  /**
   * Not looked up: bind assigns the root itself here, so llRoot and getRoot() always return one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llAnalysisStock;

  @NonNull
  public final LinearLayout llRiseFallRate;

  @NonNull
  public final TextView riseFallRate;

  private UsHotEtfHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView analysisStock,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llAnalysisStock,
      @NonNull LinearLayout llRiseFallRate, @NonNull TextView riseFallRate) {
    this.rootView = rootView;
    this.analysisStock = analysisStock;
    this.llRoot = llRoot;
    this.llAnalysisStock = llAnalysisStock;
    this.llRiseFallRate = llRiseFallRate;
    this.riseFallRate = riseFallRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsHotEtfHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsHotEtfHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding the header to the parent
    // happens below when requested, and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_us_hot_etf_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsHotEtfHeaderBinding bind(@NonNull View rootView) {
    // Keeps the current lookup id, so the exception message names the first child that was not
    // found.
    int id;
    missingId: {
      // analysis_stock is checked first. If it is missing, binding fails before the root is cast.
      id = R.id.analysis_stock;
      TextView analysisStock = ViewBindings.findChildViewById(rootView, id);
      if (analysisStock == null) {
        break missingId;
      }

      // No lookup and no null check. If analysis_stock was found but the root is not a
      // LinearLayout, this cast throws ClassCastException before the remaining lookups.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_analysis_stock;
      LinearLayout llAnalysisStock = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysisStock == null) {
        break missingId;
      }

      // Checked after ll_analysis_stock, so if both are absent, the message names
      // ll_analysis_stock.
      id = R.id.ll_rise_fall_rate;
      LinearLayout llRiseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (llRiseFallRate == null) {
        break missingId;
      }

      id = R.id.rise_fall_rate;
      TextView riseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (riseFallRate == null) {
        break missingId;
      }

      return new UsHotEtfHeaderBinding((LinearLayout) rootView, analysisStock, llRoot,
          llAnalysisStock, llRiseFallRate, riseFallRate);
    }
    // Reached only through a break. For example, if only rise_fall_rate is absent, id still holds
    // its value, so the message ends with id/rise_fall_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
