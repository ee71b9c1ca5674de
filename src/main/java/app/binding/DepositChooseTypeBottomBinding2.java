/*
 * Wraps a layout whose only bound view is its LinearLayout root; with no child references, binding
 * reduces to a null check and a cast.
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

public final class DepositChooseTypeBottomBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DepositChooseTypeBottomBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositChooseTypeBottomBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositChooseTypeBottomBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.item_deposit_choose_type_page_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositChooseTypeBottomBinding2 bind(@NonNull View rootView) {
    // This explicit check stands in for the per-id lookups the other bindings do, so a null root
    // fails here with the message "rootView" instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new DepositChooseTypeBottomBinding2((LinearLayout) rootView);
  }
}
