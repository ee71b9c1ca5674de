/*
 * Binds a small pull-to-refresh footer whose FrameLayout root holds a text and sub-text, a
 * progress bar, and a failure view with its own text and image. inflate creates the tree, and bind
 * collects the six children by id before the private constructor stores them with the root.
 * containerLayout is the root itself, cast once at the start of bind.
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

public final class PullToRefreshFootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView, not a child view.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TextView failText;

  @NonNull
  public final LinearLayout failView;

  /**
   * Filled from the view with id pull_to_refresh_image.
   */
  @NonNull
  public final ImageView failImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView text;

  private PullToRefreshFootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull TextView failText,
      @NonNull LinearLayout failView, @NonNull ImageView failImage,
      @NonNull ProgressBar progressBar, @NonNull TextView subText, @NonNull TextView text) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.failText = failText;
    this.failView = failView;
    this.failImage = failImage;
    this.progressBar = progressBar;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullToRefreshFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the footer root
    // itself; a true flag then adds it to parent by hand.
    View root = inflater.inflate(AppResources.LayoutRes.pull_to_refresh_foot_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshFootBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if every child exists.
      FrameLayout containerLayout = (FrameLayout) rootView;

      // Lookup order is fail text, fail view, image, progress, sub-text, text; the first null
      // among them decides the id named in the error.
      id = AppResources.IdRes.pull_to_refresh_fail_text;
      TextView failText = ViewBindings.findChildViewById(rootView, id);
      if (failText == null) {
        break missingId;
      }

      id = AppResources.IdRes.pull_to_refresh_fail_view;
      LinearLayout failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = AppResources.IdRes.pull_to_refresh_image;
      ImageView failImage = ViewBindings.findChildViewById(rootView, id);
      if (failImage == null) {
        break missingId;
      }

      id = AppResources.IdRes.pull_to_refresh_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.pull_to_refresh_sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = AppResources.IdRes.pull_to_refresh_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new PullToRefreshFootBinding((FrameLayout) rootView, containerLayout, failText,
          failView, failImage, progressBar, subText, text);
    }
    // Reached only from a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
