/*
 * Binds the layout_order_detail_common_header layout's views to typed fields. inflate builds the
 * view tree and passes it to bind, which can also be called on an existing tree. bind finds four
 * descendants by id in a fixed order and returns a binding only when all four exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailCommonHeaderBinding implements ViewBinding {
  /**
   * The layout's top view, a ConstraintLayout, returned as is by getRoot.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final ImageView ivHeaderArrow;

  @androidx.annotation.NonNull
  public final LinearLayout layoutHeader;

  @androidx.annotation.NonNull
  public final TextView tvHeaderName;

  @androidx.annotation.NonNull
  public final View viewDivide;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private OrderDetailCommonHeaderBinding(@androidx.annotation.NonNull ConstraintLayout root,
      @androidx.annotation.NonNull ImageView ivHeaderArrow,
      @androidx.annotation.NonNull LinearLayout layoutHeader,
      @androidx.annotation.NonNull TextView tvHeaderName, @androidx.annotation.NonNull View viewDivide) {
    this.root = root;
    this.ivHeaderArrow = ivHeaderArrow;
    this.layoutHeader = layoutHeader;
    this.tvHeaderName = tvHeaderName;
    this.viewDivide = viewDivide;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static OrderDetailCommonHeaderBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OrderDetailCommonHeaderBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to build the root's layout params. When attachToParent is true the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.layout_order_detail_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OrderDetailCommonHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its own id.
    int id;
    // Each null result jumps to the throw after this block. With iv_header_arrow present and
    // layout_header absent, the error names layout_header, and the two later ids are never looked
    // up.
    missingId: {
      id = AppResources.IdRes.iv_header_arrow;
      ImageView ivHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderArrow == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new OrderDetailCommonHeaderBinding((ConstraintLayout) rootView, ivHeaderArrow,
          layoutHeader, tvHeaderName, viewDivide);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
