/*
 * Wraps the split-line layout, whose root is a plain View with no children to look up, so bind
 * only stores that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.jcstock.AppResources;

public final class ViewCustomSplitlineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewCustomSplitlineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSplitlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomSplitlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout itself; a true flag then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(AppResources.LayoutRes.view_custom_splitline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomSplitlineBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this makes a null root fail here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCustomSplitlineBinding(rootView);
  }
}
