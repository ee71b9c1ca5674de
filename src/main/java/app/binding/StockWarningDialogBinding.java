/*
 * Binds the stock warning dialog layout, exposing the description text and the confirm area, which
 * is a LinearLayout rather than a button. inflate builds the dialog's view tree, attaching it to a
 * parent only on request. bind finds both children and throws a NullPointerException naming the
 * first absent one.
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

import com.ixsaren.jcstock.R;

public final class StockWarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stockWarningConfirm;

  @NonNull
  public final TextView stockWarningDes;

  private StockWarningDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stockWarningConfirm, @NonNull TextView stockWarningDes) {
    this.rootView = rootView;
    this.stockWarningConfirm = stockWarningConfirm;
    this.stockWarningDes = stockWarningDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for LayoutParams; a null parent is allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.stock_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockWarningDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a miss reports its resource name.
    int id;
    missingId: {
      // The confirm control is bound as a LinearLayout; a layout with another widget type at this
      // id throws ClassCastException at this assignment, not the missing-view error.
      id = R.id.ll_stock_warning_confirm;
      LinearLayout stockWarningConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stockWarningConfirm == null) {
        break missingId;
      }

      id = R.id.tv_stock_warning_des;
      TextView stockWarningDes = ViewBindings.findChildViewById(rootView, id);
      if (stockWarningDes == null) {
        break missingId;
      }

      // Both lookups succeeded, so the binding never carries a null view.
      return new StockWarningDialogBinding((LinearLayout) rootView, stockWarningConfirm,
          stockWarningDes);
    }
    // id still holds the failing lookup; for example, if only tv_stock_warning_des is absent, the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
