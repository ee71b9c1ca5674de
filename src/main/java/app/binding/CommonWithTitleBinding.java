/*
 * Wraps the title-bar screen layout as typed view references. inflate builds the layout and hands
 * its root to bind, which looks up the fragment container and the title view, then wraps the title
 * view in its own CommonTitle2025Binding. Lookups run in a fixed order and stop at the first
 * absent view, whose resource name goes into a NullPointerException. Callers show getRoot() and
 * read the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class CommonWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final CommonTitle2025Binding layoutTitle;

  private CommonWithTitleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragment,
      @NonNull CommonTitle2025Binding layoutTitle) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind always
    // receives that root; parent still supplies layout params, and a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_with_title_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID tried, so a break leaves the missing view's ID for the message below.
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      CommonTitle2025Binding binding_layoutTitle = CommonTitle2025Binding.bind(layoutTitle);

      return new CommonWithTitleBinding((LinearLayout) rootView, flFragment, binding_layoutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
