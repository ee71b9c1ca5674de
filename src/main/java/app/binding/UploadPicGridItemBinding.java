/*
 * Binds a grid item layout whose LinearLayout root contains a ConstraintLayout named layout_item,
 * an iv_memu RoundRectangleImageView and an iv_delete view. Either inflate overload inflates the
 * layout and calls bind. bind resolves iv_delete, then iv_memu, then layout_item, and throws on
 * the first one missing. Only a complete set reaches the private constructor, so the public fields
 * are never null on an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixsaren.jcstock.AppResources;
import com.meg7.widget.RoundRectangleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadPicGridItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get no ImageView methods through this field without a cast.
   */
  @androidx.annotation.NonNull
  public final View ivDelete;

  @androidx.annotation.NonNull
  public final RoundRectangleImageView ivMemu;

  @androidx.annotation.NonNull
  public final ConstraintLayout layoutItem;

  private UploadPicGridItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull View ivDelete, @androidx.annotation.NonNull RoundRectangleImageView ivMemu,
      @androidx.annotation.NonNull ConstraintLayout layoutItem) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMemu = ivMemu;
    this.layoutItem = layoutItem;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UploadPicGridItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UploadPicGridItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below attaches instead, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.item_upload_pic_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UploadPicGridItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_delete;
      // Declared as View, so any view class carrying the iv_delete ID satisfies this lookup.
      View ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_memu;
      // Searched only after iv_delete is found. If iv_memu is missing, layout_item is never looked
      // up and the message names iv_memu.
      RoundRectangleImageView ivMemu = ViewBindings.findChildViewById(rootView, id);
      if (ivMemu == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another class throws
      // ClassCastException here.
      return new UploadPicGridItemBinding((LinearLayout) rootView, ivDelete, ivMemu, layoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name of the last ID assigned before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
