/*
 * Wraps a popup layout whose binding exposes only its root: inflate builds the tree and bind casts
 * the root to LinearLayout without looking up any children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.jcstock.AppResources;

public final class PopupActualEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private PopupActualEarningsBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupActualEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupActualEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.popupwindow_actual_earnings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupActualEarningsBinding bind(@NonNull View rootView) {
    // An explicit check stands in place of any child lookup. A null root gets a
    // NullPointerException with the message rootView, and a non-LinearLayout root fails at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupActualEarningsBinding((LinearLayout) rootView);
  }
}
