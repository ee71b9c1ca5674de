/*
 * Turns the dialog_new_stock_purchase_result layout, rooted in a LinearLayout, into an object
 * holding two typed children: the ll_purchase_tips LinearLayout and the lv_purchase_result
 * ListViewWithMaxHeight. Both inflate overloads end in bind, which returns a binding only when
 * both children are found and otherwise throws naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.ListViewWithMaxHeight;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewStockPurchaseResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPurchaseTips;

  @NonNull
  public final ListViewWithMaxHeight lvPurchaseResult;

  /**
   * Private, so every instance comes from bind with both children already checked for null.
   */
  private NewStockPurchaseResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPurchaseTips, @NonNull ListViewWithMaxHeight lvPurchaseResult) {
    this.rootView = rootView;
    this.llPurchaseTips = llPurchaseTips;
    this.lvPurchaseResult = lvPurchaseResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStockPurchaseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockPurchaseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater; parent only supplies layout parameters, and it
    // must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_new_stock_purchase_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockPurchaseResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // ll_purchase_tips is checked first, so if both ids are absent the message names
      // ll_purchase_tips.
      id = AppResources.IdRes.ll_purchase_tips;
      LinearLayout llPurchaseTips = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_purchase_result;
      // If the layout declares this id as a plain ListView or any other type, this assignment throws
      // ClassCastException rather than reporting a missing view.
      ListViewWithMaxHeight lvPurchaseResult = ViewBindings.findChildViewById(rootView, id);
      if (lvPurchaseResult == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NewStockPurchaseResultBinding((LinearLayout) rootView, llPurchaseTips,
          lvPurchaseResult);
    }
    // id still holds the failed lookup, so the message carries that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
