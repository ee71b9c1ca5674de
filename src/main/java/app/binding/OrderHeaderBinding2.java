/*
 * Binds the layout_hk_list_stock_order_header2022 view tree: the root LinearLayout, the
 * analysis_stock text, two SortingTextViews for last price and rise/fall rate, and the
 * LinearLayouts around each of the three. bind resolves the six child IDs one after another. It
 * breaks out of the labeled block at the first absent view and turns that ID into the
 * NullPointerException message. Only when all six are present does it construct the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderHeaderBinding2 implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout llLastPx;

  @androidx.annotation.NonNull
  public final TextView analysisStock;

  /**
   * This is the same object as the root, exposed under a public name, since root itself is private
   * and reached only through getRoot.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final SortingTextView lastPx;

  @androidx.annotation.NonNull
  public final LinearLayout llAnalysisStock;

  @androidx.annotation.NonNull
  public final LinearLayout llRiseFallRate;

  @androidx.annotation.NonNull
  public final SortingTextView riseFallRate;

  private OrderHeaderBinding2(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull LinearLayout llLastPx,
      @androidx.annotation.NonNull TextView analysisStock,
      @androidx.annotation.NonNull LinearLayout container,
      @androidx.annotation.NonNull SortingTextView lastPx,
      @androidx.annotation.NonNull LinearLayout llAnalysisStock,
      @androidx.annotation.NonNull LinearLayout llRiseFallRate,
      @androidx.annotation.NonNull SortingTextView riseFallRate) {
    this.root = root;
    this.llLastPx = llLastPx;
    this.analysisStock = analysisStock;
    this.container = container;
    this.lastPx = lastPx;
    this.llAnalysisStock = llAnalysisStock;
    this.llRiseFallRate = llRiseFallRate;
    this.riseFallRate = riseFallRate;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static OrderHeaderBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OrderHeaderBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here supplies only layout parameters, because attachToRoot is false; addView
    // below does the attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hk_list_stock_order_header2022, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OrderHeaderBinding2 bind(@androidx.annotation.NonNull View rootView) {

    // Tracks the ID being searched; because it is updated before each lookup, it names the failing
    // view after a break. For example, when last_px is absent, the message reports last_px even
    // though LL_last_px and analysis_stock were already found.
    int id;
    missingId: {
      id = R.id.LL_last_px;
      LinearLayout llLastPx = ViewBindings.findChildViewById(rootView, id);
      if (llLastPx == null) {
        break missingId;
      }

      id = R.id.analysis_stock;
      TextView analysisStock = ViewBindings.findChildViewById(rootView, id);
      if (analysisStock == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.last_px;
      SortingTextView lastPx = ViewBindings.findChildViewById(rootView, id);
      if (lastPx == null) {
        break missingId;
      }

      id = R.id.ll_analysis_stock;
      LinearLayout llAnalysisStock = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysisStock == null) {
        break missingId;
      }

      id = R.id.ll_rise_fall_rate;
      LinearLayout llRiseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (llRiseFallRate == null) {
        break missingId;
      }

      id = R.id.rise_fall_rate;
      SortingTextView riseFallRate = ViewBindings.findChildViewById(rootView, id);
      if (riseFallRate == null) {
        break missingId;
      }

      // rootView is cast here and earlier for container, so root and container always refer to the
      // same view.
      return new OrderHeaderBinding2((LinearLayout) rootView, llLastPx, analysisStock, container,
          lastPx, llAnalysisStock, llRiseFallRate, riseFallRate);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
