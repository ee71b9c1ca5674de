/*
 * Inflates or wraps included_layout and keeps its root as a plain View. inflate creates the tree
 * and passes it to bind, which does no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.jcstock.AppResources;

/**
 * Binding for included_layout, a divider included by the setting page and the bottom popup.
 */
public final class IncludedLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludedLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is built against parent's layout params but is not attached here. Attaching below
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.included_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedLayoutBinding bind(@NonNull View rootView) {
    // The only failure bind can report is a null root, named "rootView" in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No cast is made, so a root of any View class is accepted.
    return new IncludedLayoutBinding(rootView);
  }
}
