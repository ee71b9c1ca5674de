/*
 * Holds typed references to the banner news item layout's root and its image and title views. Both
 * inflate overloads end in bind. bind also accepts a view inflated elsewhere, resolves each child
 * by id, and throws if any child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import com.meg7.widget.RoundRectangleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundRectangleImageView image;

  @NonNull
  public final TextView title;

  private BannerNewsItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundRectangleImageView image, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BannerNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false defers attaching. A
    // true attachToParent then adds the view here, so it requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_banner_fragment_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerNewsItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Lookups run in order, and the first miss breaks out with id still naming it. If both image
    // and tv_title are absent, only image is reported.
    missingId: {
      id = AppResources.IdRes.image;
      RoundRectangleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      return new BannerNewsItemBinding((ConstraintLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
