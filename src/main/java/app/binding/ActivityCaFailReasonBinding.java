/*
 * Wraps the activity_ca_fail_reason layout, whose root is a LinearLayout with no child views
 * looked up. Both inflate overloads build the view tree and pass it to bind. bind stores the same
 * root object as both getRoot's result and the public rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixsaren.jcstock.R;

public final class ActivityCaFailReasonBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout rootLayout;

  /**
   * Both arguments receive the same object from bind, so rootLayout and getRoot always refer to
   * one view.
   */
  private ActivityCaFailReasonBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityCaFailReasonBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityCaFailReasonBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets layout params suited to it;
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_ca_fail_reason, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityCaFailReasonBinding bind(@androidx.annotation.NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new ActivityCaFailReasonBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
