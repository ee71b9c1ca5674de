/*
 * Holds the edt_password ClearEditText and the image_eye AppCompatImageView of one layout together
 * with its ConstraintLayout root. Either inflate overload inflates the layout and delegates to
 * bind, which resolves both children in that order. bind throws on the first one that is absent,
 * so a constructed binding never carries a null field. Callers then reach the two widgets through
 * the public fields and the whole view through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.view.ClearEditText;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClearEyeLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ClearEditText edtPassword;

  @androidx.annotation.NonNull
  public final AppCompatImageView imageEye;

  private ClearEyeLayoutBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ClearEditText edtPassword,
      @androidx.annotation.NonNull AppCompatImageView imageEye) {
    this.rootView = rootView;
    this.edtPassword = edtPassword;
    this.imageEye = imageEye;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ClearEyeLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, which leaves the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ClearEyeLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false, and attaching is done by addView afterwards. Passing
    // true for attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_clear_eye, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ClearEyeLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = AppResources.IdRes.edt_password;
      ClearEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.image_eye;
      // This lookup only runs once edt_password has been found. If image_eye alone is missing, id
      // holds its ID when the block is left.
      AppCompatImageView imageEye = ViewBindings.findChildViewById(rootView, id);
      if (imageEye == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException before
      // any instance exists.
      return new ClearEyeLayoutBinding((ConstraintLayout) rootView, edtPassword, imageEye);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message names the missing ID resource, as resolved
    // from id just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
