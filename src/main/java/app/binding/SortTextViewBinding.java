/*
 * Binds a layout whose LinearLayout root holds one SortingTextView, exposed as tvName. inflate
 * builds the view from its layout and calls bind, which finds that view by ID and throws, naming
 * the ID, if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.view.SortingTextView;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SortTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SortingTextView tvName;

  private SortTextViewBinding(@NonNull LinearLayout rootView, @NonNull SortingTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the view when asked and needs
    // a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.sorttextview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortTextViewBinding bind(@NonNull View rootView) {
    int id = AppResources.IdRes.tv_name;
    // The lookup is typed as SortingTextView, so a plain TextView under this ID throws
    // ClassCastException on assignment rather than the missing-view error.
    SortingTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SortTextViewBinding((LinearLayout) rootView, tvName);
  }
}
