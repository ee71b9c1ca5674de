/*
 * Wraps a LinearLayout root that has no bound children, so bind only checks the root for null and
 * casts it, and both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.ixsaren.jcstock.R;

public final class MarginOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MarginOrderHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static MarginOrderHeaderBinding bind(@NonNull View rootView) {
    // There is no child lookup here to fail, so this null check is the only test; a root that is
    // not a LinearLayout throws ClassCastException at the cast.
    if (rootView == null)
      throw new NullPointerException("rootView"); 
    return new MarginOrderHeaderBinding((LinearLayout)rootView);
  }

  @NonNull
  public static MarginOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarginOrderHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; addView attaches the root when asked
    // and needs a non-null parent.
    View root = inflater.inflate(R.LayoutRes.layout_list_marginorder_header, parent, false);
    if (attachToParent)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
