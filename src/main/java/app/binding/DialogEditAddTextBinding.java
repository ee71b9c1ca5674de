/*
 * Wraps the dialog_edit_add_text layout: a RelativeLayout root holding a ConstraintLayout content
 * area, a ClearEditText input and four TextViews for the title, top, bottom and bottom tips. The
 * inflate overloads create the view tree and pass it to bind. bind looks up the six children in a
 * fixed order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.view.ClearEditText;
import com.ixsaren.jcstock.R;

public final class DialogEditAddTextBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final ClearEditText contentInput;

  @androidx.annotation.NonNull
  public final TextView bottomText;

  @androidx.annotation.NonNull
  public final TextView bottomTipsText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final TextView topText;

  private DialogEditAddTextBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout contentLayout,
      @androidx.annotation.NonNull ClearEditText contentInput,
      @androidx.annotation.NonNull TextView bottomText, @androidx.annotation.NonNull TextView bottomTipsText,
      @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView topText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentInput = contentInput;
    this.bottomText = bottomText;
    this.bottomTipsText = bottomTipsText;
    this.titleText = titleText;
    this.topText = topText;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogEditAddTextBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogEditAddTextBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; the third argument is always false, so attachment
    // happens through addView below, and only when it is requested.
    View root = inflater.inflate(R.layout.dialog_edit_add_text, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogEditAddTextBinding bind(@androidx.annotation.NonNull View rootView) {
    // Set before each lookup so the failure path knows which id was not found.
    int id;
    // The lookups run in the order constraint_layout_content, et_content, tv_bottom,
    // tv_bottom_tips, tv_title, tv_top. The first missing view breaks out of the block, and later
    // ids are never checked. For example, if both et_content and tv_top are absent, only
    // et_content is reported.
    missingId: {
      id = R.id.constraint_layout_content;
      ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The lookup is typed to ClearEditText, so a view with this id must be of that type for the
      // assignment to hold.
      ClearEditText contentInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView bottomText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView bottomTipsText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView topText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every child
      // lookup has already succeeded.
      return new DialogEditAddTextBinding((RelativeLayout) rootView, contentLayout, contentInput,
          bottomText, bottomTipsText, titleText, topText);
    }
    // Only reachable through a break, so id holds the missing view's resource, turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
