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

/**
 * View Binding for {@link AppResources.LayoutRes#layout_stock_warning_tips}.
 */
public final class StockWarningTipsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * View that represents the stock warning tips.
   */
  @NonNull
  public final TextView warningTips;

  private StockWarningTipsBinding(@NonNull LinearLayout root, @NonNull TextView warningTips) {
    this.root = root;
    this.warningTips = warningTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout identified by {@link AppResources.LayoutRes#layout_stock_warning_tips}.
   *
   * @param inflater The {@link LayoutInflater} object for this layout
   * @return An instance of {@link StockWarningTipsBinding}
   */
  @NonNull
  public static StockWarningTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, /*parent=*/null, /*attachToParent=*/false);
  }

  @NonNull
  public static StockWarningTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout's own root. parent only supplies layout params.
    View root = inflater.inflate(AppResources.LayoutRes.layout_stock_warning_tips, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates a {@link ViewBinding} for the view identified by {@link AppResources.LayoutRes#layout_stock_warning_tips}.
   *
   * @param rootView The {@link View} that represents the root of that layout
   * @return An instance of {@link StockWarningTipsBinding}
   */
  @NonNull
  public static StockWarningTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId:
    {
      // tv_stock_warning_tips is the only required child, and it fills the field warningTips.
      id = AppResources.IdRes.tv_stock_warning_tips;
      // A view with this ID that is not a TextView throws ClassCastException instead of breaking
      // out.
      TextView warningTips = ViewBindings.findChildViewById(rootView, id);
      if (warningTips == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing child is reported before a
      // wrong root type.
      return new StockWarningTipsBinding((LinearLayout) rootView, warningTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
