/*
 * Binds a header layout rooted at a FrameLayout with a back button, a centered title area, a title
 * text and a close text. inflate builds the tree and calls bind, which finds the children by id
 * and throws naming the first one absent. The container field is never looked up; it is the root
 * FrameLayout itself, so container and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class StHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llTitleCenter;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  private StHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llTitleCenter,
      @NonNull TextView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ibBack = ibBack;
    this.llTitleCenter = llTitleCenter;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's root FrameLayout; a true attachToParent
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_st_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The title field is bound through the activity_title id, so the layout must use that id for
      // the title text.
      id = AppResources.IdRes.activity_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No lookup happens here, since the root is reused as the container; this step cannot break
      // out, and a root that is not a FrameLayout throws ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      id = AppResources.IdRes.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_title_center;
      LinearLayout llTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (llTitleCenter == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new StHeaderBinding((FrameLayout) rootView, container, ibBack, llTitleCenter, tvClose,
          tvTitle);
    }
    // Reached only after a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
