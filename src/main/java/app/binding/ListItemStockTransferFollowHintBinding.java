/*
 * Binds a list item with a LinearLayout root and two required TextViews, one for a stock name and
 * one for a name-and-code text. inflate produces the tree, and bind collects the two views by id.
 * If either is absent, bind throws with its resource name, so every returned binding has both
 * fields non-null.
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

import com.ixsaren.jcstock.AppResources;

public final class ListItemStockTransferFollowHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvStockNameCode;

  private ListItemStockTransferFollowHintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStockName, @NonNull TextView tvStockNameCode) {
    this.rootView = rootView;
    this.tvStockName = tvStockName;
    this.tvStockNameCode = tvStockNameCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStockTransferFollowHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStockTransferFollowHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens only through addView, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_stock_transfer_follow_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStockTransferFollowHintBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      // The ids are all lower case, tv_stockname and tv_stocknamecode, while the fields are camel
      // case, tvStockName and tvStockNameCode.
      id = AppResources.IdRes.tv_stockname;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stocknamecode;
      TextView tvStockNameCode = ViewBindings.findChildViewById(rootView, id);
      if (tvStockNameCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ListItemStockTransferFollowHintBinding((LinearLayout) rootView, tvStockName,
          tvStockNameCode);
    }
    // If tv_stockname is present but tv_stocknamecode is not, id was last set to tv_stocknamecode,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
