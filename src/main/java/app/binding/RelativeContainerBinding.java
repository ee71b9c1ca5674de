/*
 * Binds a layout made of a single RelativeLayout with no required children. bind does no ID
 * lookups and cannot fail on a missing view. The same root object is exposed twice: through
 * getRoot and as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixsaren.jcstock.R;

public final class RelativeContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  private RelativeContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.relativelayout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeContainerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check, a null root would pass the casts
    // and be stored silently, failing only on later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout is the root itself, not a child found by ID; the cast throws
    // ClassCastException if the root is some other view type.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    return new RelativeContainerBinding((RelativeLayout) rootView, contentLayout);
  }
}
