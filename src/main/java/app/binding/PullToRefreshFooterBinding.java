/*
 * Binds the pull-to-refresh footer layout, whose FrameLayout root is exposed both through getRoot
 * and through the container field. inflate builds the tree and passes it to bind. bind casts the
 * root, then resolves six child ids in order. It either throws NullPointerException naming the
 * first missing one or returns a binding with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class PullToRefreshFooterBinding implements ViewBinding {
  /**
   * Same object as container; both come from the single view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so no id lookup backs this field.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView pullToRefreshFailText;

  @NonNull
  public final LinearLayout pullToRefreshFailView;

  @NonNull
  public final ImageView pullToRefreshImage;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  @NonNull
  public final TextView pullToRefreshSubText;

  @NonNull
  public final TextView pullToRefreshText;

  /**
   * Invoked only by bind, which passes the root twice, once as rootView and once as container.
   */
  private PullToRefreshFooterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView pullToRefreshFailText, @NonNull LinearLayout pullToRefreshFailView,
      @NonNull ImageView pullToRefreshImage, @NonNull ProgressBar pullToRefreshProgress,
      @NonNull TextView pullToRefreshSubText, @NonNull TextView pullToRefreshText) {
    this.rootView = rootView;
    this.container = container;
    this.pullToRefreshFailText = pullToRefreshFailText;
    this.pullToRefreshFailView = pullToRefreshFailView;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshSubText = pullToRefreshSubText;
    this.pullToRefreshText = pullToRefreshText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the footer detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullToRefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the footer's own root; a given parent still
    // supplies layout params.
    View root = inflater.inflate(AppResources.LayoutRes.pull_to_refresh_foot, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Unlike in the other bindings, this cast runs first, so a root that is not a FrameLayout
      // throws ClassCastException before any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = AppResources.IdRes.pull_to_refresh_fail_text;
      TextView pullToRefreshFailText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshFailText == null) {
        break missingId;
      }

      id = AppResources.IdRes.pull_to_refresh_fail_view;
      LinearLayout pullToRefreshFailView = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshFailView == null) {
        break missingId;
      }

      id = AppResources.IdRes.pull_to_refresh_image;
      ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      id = AppResources.IdRes.pull_to_refresh_sub_text;
      TextView pullToRefreshSubText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshSubText == null) {
        break missingId;
      }

      id = AppResources.IdRes.pull_to_refresh_text;
      TextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      // The second cast repeats the one above on the same view, so it cannot fail here.
      return new PullToRefreshFooterBinding((FrameLayout) rootView, container,
          pullToRefreshFailText, pullToRefreshFailView, pullToRefreshImage, pullToRefreshProgress,
          pullToRefreshSubText, pullToRefreshText);
    }
    // For example, if pull_to_refresh_image is absent, the fail text and fail view lookups pass,
    // id is left at that constant, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
