/*
 * Gives typed access to the views of the item_stock_transaction_right_fragment layout, whose root
 * must be a LinearLayout. Either inflate overload builds the tree and passes its root to bind.
 * bind finds six children by ID in a fixed order and, if all are present, returns one holder with
 * every reference set. The first child not found ends the search and raises an exception naming
 * that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.Percent3ColorView;

public final class ItemStockTransactionRightFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout llStockDetail;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvVol;

  @NonNull
  public final Percent3ColorView view3Color;

  private ItemStockTransactionRightFragmentBinding(@NonNull LinearLayout root,
      @NonNull Guideline guideline1, @NonNull ConstraintLayout llStockDetail,
      @NonNull AppCompatTextView tvPercent, @NonNull TextView tvPrice,
      @NonNull AppCompatTextView tvVol, @NonNull Percent3ColorView view3Color) {
    this.root = root;
    this.guideline1 = guideline1;
    this.llStockDetail = llStockDetail;
    this.tvPercent = tvPercent;
    this.tvPrice = tvPrice;
    this.tvVol = tvVol;
    this.view3Color = view3Color;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStockTransactionRightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockTransactionRightFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false and then adds the root by hand when asked, so parent must
    // be non-null whenever attachToParent is true; the parent still supplies layout params.
    View root = inflater.inflate(AppResources.LayoutRes.item_stock_transaction_right_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockTransactionRightFragmentBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before the lookup, so a break leaves the ID of the missing
    // view. For example, if tv_price is absent, guideline1, ll_stock_detail and tv_percent were
    // found, id equals tv_price, and tv_vol and view_3_color are never searched.
    int id;
    missingId: {
      id = AppResources.IdRes.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_stock_detail;
      ConstraintLayout llStockDetail = ViewBindings.findChildViewById(rootView, id);
      if (llStockDetail == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_percent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_vol;
      AppCompatTextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_3_color;
      Percent3ColorView view3Color = ViewBindings.findChildViewById(rootView, id);
      if (view3Color == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a LinearLayout; a different root type raises
      // ClassCastException here, after all children were found.
      return new ItemStockTransactionRightFragmentBinding((LinearLayout) rootView, guideline1,
          llStockDetail, tvPercent, tvPrice, tvVol, view3Color);
    }
    // getResourceName turns the stored numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
