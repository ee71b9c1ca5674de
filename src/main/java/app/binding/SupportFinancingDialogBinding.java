/*
 * Wraps a layout that exposes no child views, only its LinearLayout root. bind does no lookups; it
 * checks for null and casts, so it cannot fail over a missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;

public final class SupportFinancingDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  private SupportFinancingDialogBinding(@androidx.annotation.NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SupportFinancingDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SupportFinancingDialogBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.dialog_support_financing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SupportFinancingDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // rootView is annotated NonNull, yet this check still turns a null argument into a
    // NullPointerException with the message rootView, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new SupportFinancingDialogBinding((LinearLayout) rootView);
  }
}
