/*
 * Binds one layout whose RelativeLayout root holds the iv_gd_icon and iv_new_message ImageViews
 * and the tv_describe TextView. Inflation by either overload ends in bind. bind resolves the three
 * children in that fixed order and aborts with an exception naming the first absent one. Only a
 * complete set reaches the private constructor, so no public field is ever null on a live
 * instance. getRoot returns the RelativeLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GdMyCenterItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView ivGdIcon;

  @androidx.annotation.NonNull
  public final ImageView ivNewMessage;

  @androidx.annotation.NonNull
  public final TextView tvDescribe;

  private GdMyCenterItemBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView ivGdIcon, @androidx.annotation.NonNull ImageView ivNewMessage,
      @androidx.annotation.NonNull TextView tvDescribe) {
    this.rootView = rootView;
    this.ivGdIcon = ivGdIcon;
    this.ivNewMessage = ivNewMessage;
    this.tvDescribe = tvDescribe;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GdMyCenterItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A shorthand for a parentless, unattached inflate. Without a parent, the root's layout_*
    // attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GdMyCenterItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the addView call below attaches instead. A
    // true flag with a null parent therefore throws there.
    View root = inflater.inflate(AppResources.LayoutRes.item_gd_mycenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GdMyCenterItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // On a missing view, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = AppResources.IdRes.iv_gd_icon;
      ImageView ivGdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGdIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_new_message;
      // Checked only once iv_gd_icon exists. If this ImageView is missing, tv_describe is never
      // searched for.
      ImageView ivNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMessage == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_describe;
      // The last lookup; once it succeeds, all three children are known to exist.
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new GdMyCenterItemBinding((RelativeLayout) rootView, ivGdIcon, ivNewMessage,
          tvDescribe);
    }
    // Example: iv_gd_icon and iv_new_message found but tv_describe missing, so the exception names
    // tv_describe's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
