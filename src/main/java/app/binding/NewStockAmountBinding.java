/*
 * Binds the new-stock amount row, item_new_stock_amount, to a divider, an arrow icon and two text
 * views. inflate builds the tree and passes it to bind. bind checks the four ids in field order
 * and throws with the resource name of the first one absent. Some field names differ from their
 * ids: arrowIcon is found under iv_right_arrow, and tvInsufficientFunds under
 * tv_insufficient_funds_available.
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

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewStockAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain View, so any view type under divide_line satisfies bind.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView tvInsufficientFunds;

  @NonNull
  public final TextView tvNewStockAmount;

  private NewStockAmountBinding(@NonNull LinearLayout rootView, @NonNull View divideLine,
      @NonNull ImageView arrowIcon, @NonNull TextView tvInsufficientFunds,
      @NonNull TextView tvNewStockAmount) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.arrowIcon = arrowIcon;
    this.tvInsufficientFunds = tvInsufficientFunds;
    this.tvNewStockAmount = tvNewStockAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStockAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the root is attached by the addView
    // below only when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.item_new_stock_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockAmountBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which the failure path turns into a
    // resource name.
    int id;
    missingId: {
      id = AppResources.IdRes.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_right_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_insufficient_funds_available;
      TextView tvInsufficientFunds = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientFunds == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_new_stock_amount;
      TextView tvNewStockAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNewStockAmount == null) {
        break missingId;
      }

      return new NewStockAmountBinding((LinearLayout) rootView, divideLine, arrowIcon,
          tvInsufficientFunds, tvNewStockAmount);
    }
    // Example: if only tv_new_stock_amount is absent, the first three lookups pass and id ends at
    // that id. The message then names tv_new_stock_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
