/*
 * Binds a header layout whose ConstraintLayout root holds five ImageViews: img_close, img_left,
 * img_logo, img_right and img_right_small. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks each image up in that order and leaves at the first one absent. That
 * path ends in an exception naming the absent ID, so no instance is ever built with a null field.
 * Callers reach the images through the public fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginHeaderBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView imgClose;

  @androidx.annotation.NonNull
  public final ImageView imgLeft;

  @androidx.annotation.NonNull
  public final ImageView imgLogo;

  @androidx.annotation.NonNull
  public final ImageView imgRight;

  @androidx.annotation.NonNull
  public final ImageView imgRightSmall;

  private LoginHeaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView imgClose, @androidx.annotation.NonNull ImageView imgLeft,
      @androidx.annotation.NonNull ImageView imgLogo, @androidx.annotation.NonNull ImageView imgRight,
      @androidx.annotation.NonNull ImageView imgRightSmall) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgLeft = imgLeft;
    this.imgLogo = imgLogo;
    this.imgRight = imgRight;
    this.imgRightSmall = imgRightSmall;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LoginHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Parentless and unattached, so the root does not get layout params from any container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LoginHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. A true attachToParent with a null parent
    // fails at that call.
    View root = inflater.inflate(AppResources.LayoutRes.include_login_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LoginHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = AppResources.IdRes.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_left;
      // Each lookup below runs only if every earlier one succeeded, so a missing image stops the
      // search at that point.
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_right;
      // Example: img_close, img_left and img_logo found, img_right missing. The block is left with
      // id holding img_right's ID, and img_right_small is never searched for.
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_right_small;
      ImageView imgRightSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgRightSmall == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException.
      return new LoginHeaderBinding((ConstraintLayout) rootView, imgClose, imgLeft, imgLogo,
          imgRight, imgRightSmall);
    }
    // Resolves whichever ID was set last before the break into its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
