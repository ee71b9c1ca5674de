/*
 * Binds a list row holding one text view for a stock warning message under a LinearLayout root.
 * inflate builds the row and bind looks up tv_stock_warning_content; if it is absent, a
 * NullPointerException carrying its resource name is thrown instead of returning a binding.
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

public final class StockWarningItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStockWarningContent;

  private StockWarningItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStockWarningContent) {
    this.rootView = rootView;
    this.tvStockWarningContent = tvStockWarningContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockWarningItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockWarningItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row root itself for bind; a true attachToParent adds
    // it to parent afterwards and so needs parent non-null.
    View root = inflater.inflate(R.layout.listitem_stock_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockWarningItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_stock_warning_content;
      TextView tvStockWarningContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStockWarningContent == null) {
        break missingId;
      }

      return new StockWarningItemBinding((LinearLayout) rootView, tvStockWarningContent);
    }
    // Only one lookup exists, so id here is always the warning content ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
