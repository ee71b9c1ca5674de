/*
 * Holds typed references to the views of the common title layout, so callers can reach them
 * without looking each one up again. Instances come only from inflate or bind. Inflate builds the
 * layout from its resource, adds it to a parent if asked, and passes the root to bind. Bind finds
 * each required child by ID and hands them all to the private constructor. If any of the six
 * children is absent, bind throws a NullPointerException that names the missing resource, so an
 * instance exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class CommonTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View bottomDivider;

  private CommonTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout titleLayout,
      @NonNull ImageButton backButton, @NonNull ImageButton refreshButton,
      @NonNull TextView endText, @NonNull TextView titleText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleLayout = titleLayout;
    this.refreshButton = refreshButton;
    this.endText = endText;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's own layout_* attributes get no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the layout's own root rather than the
    // parent; attaching is done by hand afterwards, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the ID that failed;
      // the lookups run in the same order as the constructor parameters.
      id = AppResources.IdRes.common_title_id;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.ib_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.refresh;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the layout's top element is not a
      // FrameLayout.
      return new CommonTitleBinding((FrameLayout) rootView, titleLayout, backButton, refreshButton,
          endText, titleText, bottomDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
