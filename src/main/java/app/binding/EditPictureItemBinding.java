/*
 * Binds an edit picture item layout, whose root LinearLayout holds one FrameLayout and two
 * ImageViews. inflate builds the tree and passes its root to bind. bind looks up the three
 * children in order and either returns a binding or throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditPictureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameQueue;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgQueue;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private EditPictureItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameQueue, @NonNull ImageView imgDelete,
      @NonNull ImageView imgQueue) {
    this.rootView = rootView;
    this.frameQueue = frameQueue;
    this.imgDelete = imgDelete;
    this.imgQueue = imgQueue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attaching is a separate addView, so
   * bind gets the item's root, not the parent. A null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static EditPictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.edit_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPictureItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    // frmQueue is looked up first. If both frmQueue and imgQueue are absent, the error names
    // frmQueue.
    missingId: {
      id = AppResources.IdRes.frmQueue;
      FrameLayout frameQueue = ViewBindings.findChildViewById(rootView, id);
      if (frameQueue == null) {
        break missingId;
      }

      id = AppResources.IdRes.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = AppResources.IdRes.imgQueue;
      ImageView imgQueue = ViewBindings.findChildViewById(rootView, id);
      if (imgQueue == null) {
        break missingId;
      }

      // Casting assumes the item's root is a LinearLayout. Any other root throws
      // ClassCastException after all lookups succeeded.
      return new EditPictureItemBinding((LinearLayout) rootView, frameQueue, imgDelete, imgQueue);
    }
    // id still holds the first id for which findChildViewById returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
