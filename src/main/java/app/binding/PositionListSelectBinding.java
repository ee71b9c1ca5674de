/*
 * Binds the position-list selection layout, a ConstraintLayout root holding six LinearLayout rows
 * that are exposed as public final fields. inflate inflates the layout without attaching it,
 * optionally adds it to the parent, then calls bind. bind resolves all six rows by id and fails on
 * the first one absent. A binding exists only when every row was found, so its fields are never
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class PositionListSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPosListBuy;

  @NonNull
  public final LinearLayout llPosListCoveredoption;

  @NonNull
  public final LinearLayout llPosListMarket;

  @NonNull
  public final LinearLayout llPosListQuotation;

  @NonNull
  public final LinearLayout llPosListSell;

  @NonNull
  public final LinearLayout llPosTransaction;

  /**
   * Takes views that are already resolved; being private, it leaves bind as the only way to create
   * an instance.
   */
  private PositionListSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPosListBuy, @NonNull LinearLayout llPosListCoveredoption,
      @NonNull LinearLayout llPosListMarket, @NonNull LinearLayout llPosListQuotation,
      @NonNull LinearLayout llPosListSell, @NonNull LinearLayout llPosTransaction) {
    this.rootView = rootView;
    this.llPosListBuy = llPosListBuy;
    this.llPosListCoveredoption = llPosListCoveredoption;
    this.llPosListMarket = llPosListMarket;
    this.llPosListQuotation = llPosListQuotation;
    this.llPosListSell = llPosListSell;
    this.llPosTransaction = llPosTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositionListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositionListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached even when attachToParent is true; adding it afterwards keeps
    // the returned view as the layout root rather than the parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_postion_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositionListSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookup order is buy, covered option, market, quotation, sell, transaction; the first null
      // ends the checks and leaves id set to that row's id.
      id = AppResources.IdRes.ll_pos_list_buy;
      LinearLayout llPosListBuy = ViewBindings.findChildViewById(rootView, id);
      if (llPosListBuy == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_pos_list_coveredoption;
      LinearLayout llPosListCoveredoption = ViewBindings.findChildViewById(rootView, id);
      if (llPosListCoveredoption == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_pos_list_market;
      LinearLayout llPosListMarket = ViewBindings.findChildViewById(rootView, id);
      if (llPosListMarket == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_pos_list_quotation;
      LinearLayout llPosListQuotation = ViewBindings.findChildViewById(rootView, id);
      if (llPosListQuotation == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_pos_list_sell;
      LinearLayout llPosListSell = ViewBindings.findChildViewById(rootView, id);
      if (llPosListSell == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_pos_transaction;
      LinearLayout llPosTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llPosTransaction == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new PositionListSelectBinding((ConstraintLayout) rootView, llPosListBuy,
          llPosListCoveredoption, llPosListMarket, llPosListQuotation, llPosListSell,
          llPosTransaction);
    }
    // id still holds the id of the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
