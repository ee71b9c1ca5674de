/*
 * Holds typed references to a LinearLayout root and its two required children, a TextView and a
 * View, each found once by id. Both inflate overloads lead to bind, which looks up the children,
 * builds the holder through the private constructor, and throws with the first id it cannot find,
 * so a returned instance has every field set.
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

import com.ixsaren.jcstock.AppResources;

/**
 * Binding class for layout {@link AppResources.LayoutRes#layout_bottom_btn_new}.
 */
public final class BottomBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View viewDetailDivide;

  private BottomBtnBinding(@NonNull LinearLayout root, @NonNull TextView tvConfirm,
      @NonNull View viewDetailDivide) {
    this.root = root;
    this.tvConfirm = tvConfirm;
    this.viewDetailDivide = viewDetailDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back unattached and layout attributes on its root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so a
    // true attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(AppResources.LayoutRes.layout_bottom_btn_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBtnBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = AppResources.IdRes.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_detail_divide;
      View viewDetailDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailDivide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BottomBtnBinding((LinearLayout) rootView, tvConfirm, viewDetailDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
