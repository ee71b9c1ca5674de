/*
 * Turns an inflated row layout into a holder of typed view references. Either inflate overload
 * builds the view tree from a layout resource and passes its root to bind. bind looks up six child
 * views by id in a fixed order and hands them, with the root, to the private constructor. All
 * fields are final and set once, so an instance keeps pointing at the same views. bind may also be
 * called on a view inflated elsewhere, as long as that view holds every id.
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

public final class ListItemHkTodayHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llLeadStock;

  @NonNull
  public final TextView tvLeadStockName;

  @NonNull
  public final TextView tvLeadStockPrice;

  @NonNull
  public final TextView tvLeadStockRate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSectorName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private ListItemHkTodayHotBinding(@NonNull LinearLayout root, @NonNull LinearLayout llLeadStock,
      @NonNull TextView tvLeadStockName, @NonNull TextView tvLeadStockPrice,
      @NonNull TextView tvLeadStockRate, @NonNull TextView tvRate,
      @NonNull TextView tvSectorName) {
    this.root = root;
    this.llLeadStock = llLeadStock;
    this.tvLeadStockName = tvLeadStockName;
    this.tvLeadStockPrice = tvLeadStockPrice;
    this.tvLeadStockRate = tvLeadStockRate;
    this.tvRate = tvRate;
    this.tvSectorName = tvSectorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemHkTodayHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHkTodayHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, because with true it would return the parent
    // instead of the new root that bind needs. A non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(AppResources.LayoutRes.listitem_hk_today_hot, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHkTodayHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = AppResources.IdRes.ll_lead_stock;
      LinearLayout llLeadStock = ViewBindings.findChildViewById(rootView, id);
      if (llLeadStock == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_lead_stock_name;
      TextView tvLeadStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadStockName == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_lead_stock_price;
      TextView tvLeadStockPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadStockPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_lead_stock_rate;
      TextView tvLeadStockRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadStockRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_sector_name;
      TextView tvSectorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectorName == null) {
        break missingId;
      }

      return new ListItemHkTodayHotBinding((LinearLayout) rootView, llLeadStock, tvLeadStockName,
          tvLeadStockPrice, tvLeadStockRate, tvRate, tvSectorName);
    }
    // Reached only by a break, with id holding the first missing id in lookup order. For example,
    // if ll_lead_stock is found but tv_lead_stock_name is not, the message names
    // tv_lead_stock_name and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
