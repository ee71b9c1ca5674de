/*
 * Binds include_layout_order_list_header2, a ConstraintLayout holding four TextViews (code, date,
 * right, status) and a plain View named view_bottom. inflate produces the views and passes the
 * root to bind. bind looks the five children up one after another and builds the immutable binding
 * only if every one exists. Otherwise it throws with the resource name of the first absent ID.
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

import com.ixsaren.jcstock.R;

public final class OrderListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View viewBottom;

  private OrderListHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCode,
      @NonNull TextView tvDate, @NonNull TextView tvRight, @NonNull TextView tvStatus,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvDate = tvDate;
    this.tvRight = tvRight;
    this.tvStatus = tvStatus;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // the parent. The manual addView below handles attachment.
    View root = inflater.inflate(R.layout.include_layout_order_list_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListHeaderBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call. id is
    // updated before each lookup so it names whichever view was absent, e.g. R.id.tv_status when
    // the first three are present.
    missingId: {
      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new OrderListHeaderBinding((ConstraintLayout) rootView, tvCode, tvDate, tvRight,
          tvStatus, viewBottom);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
