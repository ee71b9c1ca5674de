/*
 * Binds a layout with a ConstraintLayout root that holds one required ImageView and one required
 * TextView. The inflate overloads build the view and pass it to bind. bind looks up the image
 * first and the text second and throws a NullPointerException naming the first id it cannot find.
 * getRoot and containerLayout expose the same root instance.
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

import com.ixsaren.jcstock.AppResources;

public final class IncludeNoDataCancelOrderBinding implements ViewBinding {
  /**
   * Backs getRoot and refers to the same object as the public containerLayout.
   */
  @NonNull private final ConstraintLayout rootLayout;

  @NonNull public final ImageView emptyBoxImage;

  @NonNull public final ConstraintLayout containerLayout;

  @NonNull public final TextView contentText;

  private IncludeNoDataCancelOrderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView emptyBoxImage, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView contentText) {
    this.rootLayout = rootLayout;
    this.emptyBoxImage = emptyBoxImage;
    this.containerLayout = containerLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeNoDataCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoDataCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. The view joins the
    // parent through addView only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_no_data_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoDataCancelOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = AppResources.IdRes.img_empty_box;
      ImageView emptyBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyBoxImage == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root that is not a ConstraintLayout therefore
      // throws ClassCastException only after img_empty_box is found, and before tv_content is
      // checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = AppResources.IdRes.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      return new IncludeNoDataCancelOrderBinding((ConstraintLayout) rootView, emptyBoxImage,
          containerLayout, contentText);
    }
    // Resolves the int held in id to its full resource name. If tv_content is the missing view,
    // the message names tv_content, because id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
