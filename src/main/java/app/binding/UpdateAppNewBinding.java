/*
 * Binds a layout with a LinearLayout root and seven required children: a ConstraintLayout, two
 * ImageViews, a ListView and three TextViews. inflate inflates
 * AppResources.LayoutRes.layout_update_app_new and passes the root to bind. bind resolves all
 * seven by id before calling the private constructor, so any instance has every field filled. A
 * single missing child, or a root that is not a LinearLayout, aborts creation with an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class UpdateAppNewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * A nested ConstraintLayout, found by id like the leaf views. Views inside it are looked up from
   * the outer root, because the search covers all descendants.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout constraintLayoutContent;

  @androidx.annotation.NonNull
  public final ImageView ivBg;

  @androidx.annotation.NonNull
  public final ImageView ivUpdateCancel;

  /**
   * A ListView shows no rows until the caller sets an adapter on it; bind only finds it.
   */
  @androidx.annotation.NonNull
  public final ListView lvUpdateDescribe;

  @androidx.annotation.NonNull
  public final TextView tvBottom;

  @androidx.annotation.NonNull
  public final TextView tvTop;

  @androidx.annotation.NonNull
  public final TextView tvVersionCode;

  private UpdateAppNewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout constraintLayoutContent,
      @androidx.annotation.NonNull ImageView ivBg, @androidx.annotation.NonNull ImageView ivUpdateCancel,
      @androidx.annotation.NonNull ListView lvUpdateDescribe,
      @androidx.annotation.NonNull TextView tvBottom, @androidx.annotation.NonNull TextView tvTop,
      @androidx.annotation.NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.constraintLayoutContent = constraintLayoutContent;
    this.ivBg = ivBg;
    this.ivUpdateCancel = ivUpdateCancel;
    this.lvUpdateDescribe = lvUpdateDescribe;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UpdateAppNewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and false: the returned root is detached, and any layout params it declares in XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UpdateAppNewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by addView below. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.layout_update_app_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UpdateAppNewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Seven lookups in order, constraint_layout_content through tv_version_code. If the first five
    // succeed and tv_top is missing, the block is left with id set to IdRes.tv_top, and
    // tv_version_code is never searched.
    missingId: {
      id = AppResources.IdRes.constraint_layout_content;
      ConstraintLayout constraintLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_update_cancel;
      ImageView ivUpdateCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateCancel == null) {
        break missingId;
      }

      id = AppResources.IdRes.lv_update_describe;
      ListView lvUpdateDescribe = ViewBindings.findChildViewById(rootView, id);
      if (lvUpdateDescribe == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_version_code;
      TextView tvVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new UpdateAppNewBinding((LinearLayout) rootView, constraintLayoutContent, ivBg,
          ivUpdateCancel, lvUpdateDescribe, tvBottom, tvTop, tvVersionCode);
    }
    // getResourceName maps the failing id to its name for the message; it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
