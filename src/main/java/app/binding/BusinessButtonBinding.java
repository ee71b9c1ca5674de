/*
 * Wraps the business button layout in typed references: a ConstraintLayout root holding two
 * ImageViews and a TextView. Both inflate methods build the view tree from the layout resource and
 * pass it to bind. bind looks up each child by id and either builds the binding or throws, naming
 * the first id it could not find. Instances come only from bind through the private constructor,
 * so every field is set and non-null.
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

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BusinessButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final TextView tvContent;

  private BusinessButtonBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imgIcon,
      @NonNull ImageView imgTip, @NonNull TextView tvContent) {
    this.rootLayout = rootLayout;
    this.imgIcon = imgIcon;
    this.imgTip = imgTip;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BusinessButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the new root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that the returned view is the layout's own root and not the parent. A
    // given parent still supplies layout params. Attaching is done by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(LayoutRes.layout_business_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = IdRes.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = IdRes.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, and throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new BusinessButtonBinding((ConstraintLayout) rootView, imgIcon, imgTip, tvContent);
    }
    // Reached only through a break. id then holds the first of img_icon, img_tip and tv_content,
    // in that order, whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
