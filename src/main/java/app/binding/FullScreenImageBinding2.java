/*
 * Gives typed access to a full-screen image layout that holds a SubsamplingScaleImageView and a
 * progress bar under a RelativeLayout root. inflate produces the root and passes it to bind. bind
 * finds image_view, then progress_bar, and constructs the binding only if both exist. A missing
 * view ends in a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixsaren.jcstock.R;

public final class FullScreenImageBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  private FullScreenImageBinding2(@NonNull RelativeLayout rootView,
      @NonNull SubsamplingScaleImageView imageView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned View is the layout's own root, which bind
    // expects; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_full_screen_image_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenImageBinding2 bind(@NonNull View rootView) {
    int id;
    // If image_view is missing, progress_bar is never searched, so the error names only the first
    // gap.
    missingId: {
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView,
          R.id.image_view);
      if (imageView == null) {
        id = R.id.image_view;
        break missingId;
      }
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      // The RelativeLayout cast must match the layout's root type, or a ClassCastException is
      // thrown.
      return new FullScreenImageBinding2((RelativeLayout) rootView, imageView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
