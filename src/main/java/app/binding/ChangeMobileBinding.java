/*
 * Binds the change-mobile activity layout: a LinearLayout root with one required FrameLayout
 * child. Either inflate overload builds the view tree and passes it to bind. bind looks the child
 * up by ID and either returns a binding holding both views or throws an exception naming the
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChangeMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required child found under the root by fl_change_mobile; it is never null once bind returns.
   */
  @NonNull
  public final FrameLayout flChangeMobile;

  private ChangeMobileBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flChangeMobile) {
    this.rootView = rootView;
    this.flChangeMobile = flChangeMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters. The
    // conditional addView below does any attaching, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(AppResources.LayoutRes.activity_change_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeMobileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = AppResources.IdRes.fl_change_mobile;
      FrameLayout flChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (flChangeMobile == null) {
        break missingId;
      }

      return new ChangeMobileBinding((LinearLayout) rootView, flChangeMobile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
