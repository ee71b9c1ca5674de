/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes two required child views, a
 * content frame and a tag view, as final fields. Callers either inflate the layout through one of
 * the two inflate methods or pass an existing root to bind. Both routes end in bind, which looks
 * up each child by id and builds the instance only when every child is present.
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

import com.ixsaren.jcstock.AppResources;

public final class ActivityCommonFragmentWithTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View popwindowTagView;

  private ActivityCommonFragmentWithTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull View popwindowTagView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.popwindowTagView = popwindowTagView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonFragmentWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonFragmentWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so parent only supplies layout parameters and the
    // explicit addView below is the single place where attaching happens. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.activity_common_fragment_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonFragmentWithTitleBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    // Children are looked up in a fixed order, contentFrame then popwindow_tag_view, and only the
    // first absent one is reported.
    missingId: {
      id = AppResources.IdRes.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = AppResources.IdRes.popwindow_tag_view;
      View popwindowTagView = ViewBindings.findChildViewById(rootView, id);
      if (popwindowTagView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityCommonFragmentWithTitleBinding((LinearLayout) rootView, contentFrame,
          popwindowTagView);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // contentFrame is found but the tag view is not, the message names popwindow_tag_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
