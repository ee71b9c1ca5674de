/*
 * Binds the order select button layout: a ConstraintLayout root with an arrow ImageView and an
 * AppCompatTextView. bind finds img_arrow first and tv_content second, and returns a binding only
 * when both exist under the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderSelectButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Typed as AppCompatTextView, so the view under tv_content in this layout must be that class or
   * a subclass. The generic lookup result is cast when it is assigned.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  private OrderSelectButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgArrow,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSelectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSelectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only contributes layout parameters; the conditional
    // addView does the attaching.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_order_select_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSelectButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = AppResources.IdRes.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // The tv_content ID is searched only under this root, so the same ID used in other layouts
      // does not interfere.
      id = AppResources.IdRes.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's root element to be one.
      return new OrderSelectButtonBinding((ConstraintLayout) rootView, imgArrow, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
