/*
 * Wraps the v_new_divider_margin_20 layout, which has no bound child views, so the binding only
 * holds its top view as a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.jcstock.AppResources;

public final class NewDividerMargin20Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NewDividerMargin20Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDividerMargin20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDividerMargin20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.v_new_divider_margin_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDividerMargin20Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here instead of producing a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewDividerMargin20Binding(rootView);
  }
}
