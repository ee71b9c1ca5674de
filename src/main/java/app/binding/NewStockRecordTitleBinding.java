/*
 * Gives typed access to the views of a record-title item layout: an expand icon, two LinearLayout
 * containers, two text views and a divider. inflate loads the item resource and passes its root to
 * bind. bind looks each child up once and either returns a fully populated holder or throws naming
 * the first absent id, so callers can use the public fields without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class NewStockRecordTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExpandable;

  @NonNull
  public final LinearLayout layoutExpandable;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvPurchaseAmount;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final View vDivide;

  private NewStockRecordTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExpandable, @NonNull LinearLayout layoutExpandable,
      @NonNull LinearLayout llContent, @NonNull TextView tvPurchaseAmount,
      @NonNull TextView tvStockName, @NonNull View vDivide) {
    this.rootView = rootView;
    this.imgExpandable = imgExpandable;
    this.layoutExpandable = layoutExpandable;
    this.llContent = llContent;
    this.tvPurchaseAmount = tvPurchaseAmount;
    this.tvStockName = tvStockName;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStockRecordTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockRecordTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root instead of parent. The manual addView
    // then attaches it, and throws if attachToParent is true and parent is null.
    View root = inflater.inflate(AppResources.LayoutRes.item_new_stock_record_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockRecordTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Ids are checked
    // in this order, so with both img_expandable and v_divide absent, only img_expandable is
    // reported.
    missingId: {
      id = AppResources.IdRes.img_expandable;
      ImageView imgExpandable = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandable == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_expandable;
      LinearLayout layoutExpandable = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandable == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_purchase_amount;
      TextView tvPurchaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAmount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      id = AppResources.IdRes.v_divide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // ClassCastException instead of the missing-view error.
      return new NewStockRecordTitleBinding((LinearLayout) rootView, imgExpandable, layoutExpandable,
          llContent, tvPurchaseAmount, tvStockName, vDivide);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
