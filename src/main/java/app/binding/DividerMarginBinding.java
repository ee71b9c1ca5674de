/*
 * Holds a divider layout that has no named children, so the binding keeps only its root view and
 * bind does no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class DividerMarginBinding implements ViewBinding {
  @NonNull
  private final View root;

  private DividerMarginBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DividerMarginBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so this check makes a null root fail here with
    // the message "rootView" instead of storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerMarginBinding(rootView);
  }

  @NonNull
  public static DividerMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ixsaren.jcstock.AppResources.LayoutRes.v_new_divider_4card_margin_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
