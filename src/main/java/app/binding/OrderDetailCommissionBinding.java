/*
 * Binds the one required child, a CommonLineLayout, of the layout_order_detail_commission layout,
 * whose root must be a ConstraintLayout. inflate builds the view tree unattached, optionally adds
 * it to a parent, and then hands its root to bind, which finds the child or throws a
 * NullPointerException naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.CommonLineLayout;
import com.ixsaren.jcstock.R;

public final class OrderDetailCommissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonLineLayout layoutCommission;

  private OrderDetailCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLineLayout layoutCommission) {
    this.rootView = rootView;
    this.layoutCommission = layoutCommission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout parameters for the root without
    // attaching it yet.
    View root = inflater.inflate(R.layout.layout_order_detail_commission, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailCommissionBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id for the error below.
    int id;
    missingId: {
      id = R.id.layout_commission;
      CommonLineLayout layoutCommission = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommission == null) {
        break missingId;
      }

      // Calling bind on a view that is not a ConstraintLayout fails here with a
      // ClassCastException, after the child lookup has already passed.
      return new OrderDetailCommissionBinding((ConstraintLayout) rootView, layoutCommission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
