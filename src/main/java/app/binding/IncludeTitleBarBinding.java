/*
 * Wraps the include_layout_common_title layout: a ConstraintLayout root with three ImageView
 * children and one TextView. inflate creates the tree and passes it to bind, which finds each
 * child by ID and builds an instance only once all four are present, so no field is ever null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class IncludeTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRightOne;

  @NonNull
  public final ImageView imgRightZero;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, so the non-null annotations hold for every instance.
   */
  private IncludeTitleBarBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRightOne, @NonNull ImageView imgRightZero,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.imgLeft = imgLeft;
    this.imgRightOne = imgRightOne;
    this.imgRightZero = imgRightZero;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params but
    // returns the root itself for bind; attaching happens afterwards and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_layout_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      // img_right_one and img_right_zero are separate IDs, so a layout that keeps only one right
      // image fails at one of these two lookups.
      id = R.id.img_right_one;
      ImageView imgRightOne = ViewBindings.findChildViewById(rootView, id);
      if (imgRightOne == null) {
        break missingId;
      }

      id = R.id.img_right_zero;
      ImageView imgRightZero = ViewBindings.findChildViewById(rootView, id);
      if (imgRightZero == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; a root of a different type throws ClassCastException
      // instead of the missing-view error.
      return new IncludeTitleBarBinding((ConstraintLayout) rootView, imgLeft, imgRightOne,
          imgRightZero, tvTitle);
    }
    // Only a break reaches here, with id set to the failed lookup; getResourceName renders it as
    // package:id/entry, e.g. a name ending in id/tv_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
