/*
 * Wraps the common_title_white_bg title bar layout: a FrameLayout root holding a title container,
 * back and refresh image buttons, a right label and a title text. The inflate overloads build the
 * view tree and hand it to bind. bind looks up the five children in a fixed order and returns a
 * binding only when all of them exist. If any is absent, it throws a NullPointerException that
 * names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixsaren.jcstock.R;

public final class CommonTitleWhiteBgBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ImageButton backButton;

  @androidx.annotation.NonNull
  public final ImageButton refreshButton;

  @androidx.annotation.NonNull
  public final FrameLayout titleLayout;

  @androidx.annotation.NonNull
  public final TextView rightLabel;

  @androidx.annotation.NonNull
  public final TextView titleText;

  private CommonTitleWhiteBgBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull FrameLayout titleLayout,
      @androidx.annotation.NonNull ImageButton backButton,
      @androidx.annotation.NonNull ImageButton refreshButton,
      @androidx.annotation.NonNull TextView rightLabel, @androidx.annotation.NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.refreshButton = refreshButton;
    this.titleLayout = titleLayout;
    this.rightLabel = rightLabel;
    this.titleText = titleText;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CommonTitleWhiteBgBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CommonTitleWhiteBgBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches to the parent here; the parent only supplies layout params, and the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.common_title_white_bg, parent, false);
    if (attachToParent) {
      // Callers passing true must supply a non-null parent, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CommonTitleWhiteBgBinding bind(@androidx.annotation.NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup that fails breaks out of this block with id still set to its resource. For
    // example, if tv_right_label is absent, the first three lookups succeed, id ends as
    // R.id.tv_right_label, and the error message names that entry.
    missingId: {
      id = R.id.common_title_id;
      FrameLayout titleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton backButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refreshButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.tv_right_label;
      TextView rightLabel = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException on this cast.
      return new CommonTitleWhiteBgBinding((FrameLayout) rootView, titleLayout, backButton,
          refreshButton, rightLabel, titleText);
    }
    // getResourceName returns the full "package:type/entry" name of the missing id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
