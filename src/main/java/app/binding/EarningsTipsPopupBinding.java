/*
 * Wraps a popup layout whose root is a LinearLayout with no child views to look up, so binding
 * only checks and casts the root. The one-argument inflate delegates to the three-argument one,
 * and that one ends in bind, which builds the wrapper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view {@code layout/popupwindow_earnings_tips.xml}.
 *
 */
public final class EarningsTipsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EarningsTipsPopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningsTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningsTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.popupwindow_earnings_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningsTipsPopupBinding bind(@NonNull View rootView) {
    // NonNull is not enforced at run time, so this test is what turns a null root into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new EarningsTipsPopupBinding((LinearLayout) rootView);
  }
}
