/*
 * Binds the RelativeLayout root of the test activity layout and its single required text view.
 * Inflate creates the layout and passes it to bind, which casts the root and finds the text child.
 * If the child is missing, bind throws a NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class MainTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView mainTest;

  private MainTestBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull TextView mainTest) {
    this.rootView = rootView;
    this.container = container;
    this.mainTest = mainTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.activity_main_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // container is the root itself, not a looked-up child, so container and getRoot() return the
      // same object; this cast runs before any lookup, so a wrong root type fails with
      // ClassCastException rather than a missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      // The only ID checked, so any missing-view message from this binding names main_test.
      id = AppResources.IdRes.main_test;
      TextView mainTest = ViewBindings.findChildViewById(rootView, id);
      if (mainTest == null) {
        break missingId;
      }

      // Casts rootView again, yielding the same object already held in container.
      return new MainTestBinding((RelativeLayout) rootView, container, mainTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
