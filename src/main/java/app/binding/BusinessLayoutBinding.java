/*
 * Binds a ConstraintLayout that must hold a plain View and four BusinessButton children, keeping
 * each in a final field for callers. bind looks the five ids up one after another and throws a
 * NullPointerException naming the first absent id, so a binding exists only with every field
 * non-null. The inflate overloads inflate include_layout_business and hand the result to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.view.BusinessButton;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BusinessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View layoutViewCorner;

  @NonNull
  public final BusinessButton tvBusiness1;

  @NonNull
  public final BusinessButton tvBusiness2;

  @NonNull
  public final BusinessButton tvBusiness3;

  @NonNull
  public final BusinessButton tvBusiness4;

  private BusinessLayoutBinding(@NonNull ConstraintLayout root, @NonNull View layoutViewCorner,
      @NonNull BusinessButton tvBusiness1, @NonNull BusinessButton tvBusiness2,
      @NonNull BusinessButton tvBusiness3, @NonNull BusinessButton tvBusiness4) {
    this.root = root;
    this.layoutViewCorner = layoutViewCorner;
    this.tvBusiness1 = tvBusiness1;
    this.tvBusiness2 = tvBusiness2;
    this.tvBusiness3 = tvBusiness3;
    this.tvBusiness4 = tvBusiness4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BusinessLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The corner view is typed only as View, so any view with this id passes the lookup.
      id = AppResources.IdRes.layout_view_corner;
      View layoutViewCorner = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewCorner == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_business_1;
      // This and the next three assignments throw ClassCastException if the view found is not a
      // BusinessButton.
      BusinessButton tvBusiness1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_business_2;
      BusinessButton tvBusiness2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_business_3;
      BusinessButton tvBusiness3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness3 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_business_4;
      BusinessButton tvBusiness4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness4 == null) {
        break missingId;
      }

      return new BusinessLayoutBinding((ConstraintLayout) rootView, layoutViewCorner, tvBusiness1,
          tvBusiness2, tvBusiness3, tvBusiness4);
    }
    // Only a break reaches this point, and id holds whichever lookup failed. For example, if the
    // first two buttons were found but the third was not, id is tv_business_3, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BusinessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for it, but attaching is left to
    // the next step. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
