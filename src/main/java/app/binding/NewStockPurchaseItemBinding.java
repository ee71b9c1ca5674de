/*
 * Provides typed access to a new-stock purchase result row: an icon and a text view under a
 * LinearLayout root. Layouts pass through inflate to bind, which resolves both children by id
 * before building the instance. A returned binding therefore always has both views present.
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

public final class NewStockPurchaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView purchaseResultIcon;

  @NonNull
  public final TextView purchaseResultText;

  private NewStockPurchaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView purchaseResultIcon, @NonNull TextView purchaseResultText) {
    this.rootView = rootView;
    this.purchaseResultIcon = purchaseResultIcon;
    this.purchaseResultText = purchaseResultText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStockPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as from the one-argument inflate, the inflater has no parent to derive
    // layout parameters from. The root's own layout width and height attributes are then not
    // applied until the root is added to a parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_new_stock_purchase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockPurchaseItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_new_stock_purchase_result;
      ImageView purchaseResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (purchaseResultIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_new_stock_purchase_result;
      TextView purchaseResultText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseResultText == null) {
        break missingId;
      }

      return new NewStockPurchaseItemBinding((LinearLayout) rootView, purchaseResultIcon,
          purchaseResultText);
    }
    // getResourceName gives the full package:type/entry name for the failed id. If the id has no
    // resource name, it throws Resources.NotFoundException instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
