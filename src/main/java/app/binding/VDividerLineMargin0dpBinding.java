/*
 * Binds a layout whose root is the only view of interest. It has no child ids, so bind just wraps
 * the given root view, whatever its type. Inflation follows the same path as the other bindings:
 * inflate detached, then optionally add to the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.jcstock.AppResources;

import java.util.Objects;

public final class VDividerLineMargin0dpBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VDividerLineMargin0dpBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VDividerLineMargin0dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VDividerLineMargin0dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.v_divider_line_margin_0dp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VDividerLineMargin0dpBinding bind(@NonNull android.view.View rootView) {
    // With no children to look up, the only check is that rootView is non-null. A null rootView
    // throws NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");
    return new VDividerLineMargin0dpBinding(rootView);
  }
}
