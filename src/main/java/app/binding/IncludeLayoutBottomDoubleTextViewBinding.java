/*
 * Binds a ConstraintLayout row holding an ImageView, three TextViews and a plain View with id
 * view_top. inflate builds it, and bind checks each child in order, throwing a
 * NullPointerException with the resource name of the first one it cannot find. The root is stored
 * both as the private root and as the public rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class IncludeLayoutBottomDoubleTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewTop;

  /**
   * rootLayout is the third parameter, after imgSelect, matching the order bind passes it; it and
   * rootView receive the same object.
   */
  private IncludeLayoutBottomDoubleTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelect, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvLeft,
      @NonNull TextView tvMiddle, @NonNull TextView tvRight, @NonNull View viewTop) {
    this.root = rootView;
    this.imgSelect = imgSelect;
    this.rootLayout = rootLayout;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
    this.tvRight = tvRight;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeLayoutBottomDoubleTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutBottomDoubleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_layout_bottom_double_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutBottomDoubleTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // The cast sits between lookups. An absent img_select is reported before the type is
      // checked, while a root that is not a ConstraintLayout throws ClassCastException before
      // tv_left is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Typed only as View, so any widget with id view_top satisfies this lookup.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new IncludeLayoutBottomDoubleTextViewBinding(rootLayout, imgSelect,
          rootLayout, tvLeft, tvMiddle, tvRight, viewTop);
    }
    // id still holds the id of the failed lookup, for example R.id.tv_middle when tv_left is found
    // but tv_middle is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
