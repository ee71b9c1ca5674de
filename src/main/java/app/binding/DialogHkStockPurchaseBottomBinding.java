/*
 * Binds the two-view dialog_hk_stock_purchase_bottom layout. inflate inflates it and optionally
 * adds it to a parent; bind then looks up a TextView and a LinearLayout by id and returns an
 * instance, or throws with the resource name of the first missing id.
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

public final class DialogHkStockPurchaseBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id iv_purchase_qa; the view with that id must be a TextView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvPurchaseQa;

  @NonNull
  public final LinearLayout layoutPurchaseQa;

  private DialogHkStockPurchaseBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPurchaseQa, @NonNull LinearLayout layoutPurchaseQa) {
    this.rootView = rootView;
    this.tvPurchaseQa = tvPurchaseQa;
    this.layoutPurchaseQa = layoutPurchaseQa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHkStockPurchaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHkStockPurchaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the returned view; the parent, if given, only
    // supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_hk_stock_purchase_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHkStockPurchaseBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only two lookups, a missing iv_purchase_qa is reported even when layout_purchase_qa is
    // also absent, since the first break ends the search.
    missingId: {
      id = R.id.iv_purchase_qa;
      TextView tvPurchaseQa = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseQa == null) {
        break missingId;
      }

      id = R.id.layout_purchase_qa;
      LinearLayout layoutPurchaseQa = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchaseQa == null) {
        break missingId;
      }

      return new DialogHkStockPurchaseBottomBinding((LinearLayout) rootView, tvPurchaseQa,
          layoutPurchaseQa);
    }
    // Reached only through a break; a successful pass returns from inside the block and never gets
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
