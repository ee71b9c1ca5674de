/*
 * Binds the nine required children of the horizontal two-button dialog layout to typed public
 * fields, and keeps the RelativeLayout root behind getRoot. Inflate creates the layout with
 * attachment switched off, adds it to the parent when asked, and passes it to bind. Bind checks
 * each child ID in turn and stops at the first one missing. It then reports that ID by resource
 * name in a NullPointerException, so callers never see a partly filled binding. The constructor
 * assigns fields in a different order from its parameters, but each field gets the argument of the
 * same name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class DialogDoubleButtonHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final TextView topText;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viceContentText;

  private DialogDoubleButtonHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView closeIcon,
      @NonNull FrameLayout frameContent, @NonNull TextView bottomText,
      @NonNull AppCompatTextView contentText, @NonNull TextView titleText,
      @NonNull TextView topText, @NonNull TextView viceContentText,
      @NonNull View middleDivider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.frameContent = frameContent;
    this.bottomText = bottomText;
    this.contentText = contentText;
    this.topText = topText;
    this.middleDivider = middleDivider;
    this.titleText = titleText;
    this.viceContentText = viceContentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleButtonHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the root; attachment happens
    // below.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_double_button_hozirontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleButtonHorizontalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup searches the whole hierarchy under rootView, so a child does not need to be a
      // direct child of the root.
      id = AppResources.IdRes.constraint_layout_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bottom;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      // findChildViewById is generic, so a view with this ID that is not an AppCompatTextView
      // fails at this assignment with ClassCastException, not with the missing-view error.
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_top;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_vice_content;
      TextView viceContentText = ViewBindings.findChildViewById(rootView, id);
      if (viceContentText == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_middle;
      // This lookup asks only for a View, so any view type with this ID is accepted.
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      // titleText comes before topText in the argument list, which matches the parameter order of
      // the constructor; swapping them would compile, because both are TextView, yet bind the
      // wrong views.
      return new DialogDoubleButtonHorizontalBinding((RelativeLayout) rootView, contentLayout,
          closeIcon, frameContent, bottomText, contentText, titleText, topText, viceContentText,
          middleDivider);
    }
    // Reached only through a break, so id is the first of the nine IDs that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
