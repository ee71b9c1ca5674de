/*
 * Holds typed references to the views of one inflated title-bar layout: a LinearLayout root with a
 * title text, a title frame, a content frame, back and refresh buttons and two plain views. The
 * static inflate overloads create the view tree and pass it to bind. bind looks up each required
 * child by resource id and builds an instance only when all seven are found. Callers then reach
 * the views through the public final fields and getRoot, with no further id lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class CommonTitleFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach the top-level view only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView activityTitle;

  @androidx.annotation.NonNull
  public final FrameLayout commonTitle;

  @androidx.annotation.NonNull
  public final FrameLayout contentFrame;

  @androidx.annotation.NonNull
  public final ImageButton backButton;

  @androidx.annotation.NonNull
  public final View popTagView;

  @androidx.annotation.NonNull
  public final ImageButton refreshButton;

  @androidx.annotation.NonNull
  public final View bottomView;

  private CommonTitleFragmentBinding(
      @androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView activityTitle,
      @androidx.annotation.NonNull FrameLayout commonTitle,
      @androidx.annotation.NonNull FrameLayout contentFrame,
      @androidx.annotation.NonNull ImageButton backButton, @androidx.annotation.NonNull View popTagView,
      @androidx.annotation.NonNull ImageButton refreshButton, @androidx.annotation.NonNull View bottomView) {
    this.rootView = rootView;
    this.activityTitle = activityTitle;
    this.commonTitle = commonTitle;
    this.contentFrame = contentFrame;
    this.backButton = backButton;
    this.popTagView = popTagView;
    this.refreshButton = refreshButton;
    this.bottomView = bottomView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CommonTitleFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the tree unattached, so the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommonTitleFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned root is the layout's
    // own view rather than the parent, while the parent still supplies layout parameters; when
    // attachToParent is true the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(AppResources.LayoutRes.activity_common_fragment_with_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CommonTitleFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id tried most recently, so a break out of the labeled block leaves the missing
    // view's id here for the error message.
    int id;
    missingId: {
      id = AppResources.IdRes.activity_title;
      // findChildViewById searches only the root's descendants, and null means no descendant has
      // this id, which ends the lookup at once.
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.common_title_id;
      FrameLayout commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = AppResources.IdRes.ib_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.popwindow_tag_view;
      View popTagView = ViewBindings.findChildViewById(rootView, id);
      if (popTagView == null) {
        break missingId;
      }

      id = AppResources.IdRes.refresh;
      ImageButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommonTitleFragmentBinding((LinearLayout) rootView, activityTitle, commonTitle,
          contentFrame, backButton, popTagView, refreshButton, bottomView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
