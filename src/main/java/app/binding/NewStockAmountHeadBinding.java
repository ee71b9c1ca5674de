/*
 * Binds the item_new_stock_amount_head layout, whose ConstraintLayout root holds five text views
 * and a background view. inflate builds the tree and delegates to bind. bind resolves each child
 * by id in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id. Otherwise it returns a holder whose fields stay fixed
 * for its lifetime. The field names drop the tv_ prefix of their ids, so financingRate maps to
 * tv_financing_rate and name to tv_name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class NewStockAmountHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView financingRate;

  @NonNull
  public final TextView financingRateDes;

  @NonNull
  public final TextView handlingFee;

  @NonNull
  public final TextView handlingFeeDes;

  @NonNull
  public final TextView name;

  /**
   * Looked up under id view_bg and held as a plain View, unlike the five TextView fields.
   */
  @NonNull
  public final View viewBg;

  private NewStockAmountHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView financingRate, @NonNull TextView financingRateDes,
      @NonNull TextView handlingFee, @NonNull TextView handlingFeeDes, @NonNull TextView name,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.financingRate = financingRate;
    this.financingRateDes = financingRateDes;
    this.handlingFee = handlingFee;
    this.handlingFeeDes = handlingFeeDes;
    this.name = name;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStockAmountHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockAmountHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it; attaching happens only in the branch below, which dereferences
    // parent.
    View root = inflater.inflate(AppResources.LayoutRes.item_new_stock_amount_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockAmountHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups follow the constructor's argument order, so when several views are missing only
    // the first in this order is reported, tv_financing_rate before tv_handling_fee and so on.
    missingId: {
      id = AppResources.IdRes.tv_financing_rate;
      TextView financingRate = ViewBindings.findChildViewById(rootView, id);
      if (financingRate == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_financing_rate_des;
      TextView financingRateDes = ViewBindings.findChildViewById(rootView, id);
      if (financingRateDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_handling_fee;
      TextView handlingFee = ViewBindings.findChildViewById(rootView, id);
      if (handlingFee == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_handling_fee_des;
      TextView handlingFeeDes = ViewBindings.findChildViewById(rootView, id);
      if (handlingFeeDes == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the child references are passed in the same
      // order as the constructor's parameters.
      return new NewStockAmountHeadBinding((ConstraintLayout) rootView, financingRate,
          financingRateDes, handlingFee, handlingFeeDes, name, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
