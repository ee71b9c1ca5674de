/*
 * Binds a ConstraintLayout that must contain two ImageViews and two TextViews, holding them in
 * final fields. bind finds the four ids in field order and throws a NullPointerException with the
 * resource name of the first absent one; otherwise it builds the binding around the root. Both
 * inflate overloads inflate include_layout_tip_bottom and then call bind, so the same checks apply
 * however the binding is made.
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

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TipBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imgTableOrange;

  @NonNull
  public final ImageView ivTipsClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDetail;

  private TipBottomLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imgTableOrange, @NonNull ImageView ivTipsClose,
      @NonNull TextView tvContent, @NonNull TextView tvDetail) {
    this.root = root;
    this.imgTableOrange = imgTableOrange;
    this.ivTipsClose = ivTipsClose;
    this.tvContent = tvContent;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TipBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = AppResources.IdRes.img_table_orange;
      ImageView imgTableOrange = ViewBindings.findChildViewById(rootView, id);
      if (imgTableOrange == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_tips_close;
      ImageView ivTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // four lookups succeeded.
      return new TipBottomLayoutBinding((ConstraintLayout) rootView, imgTableOrange, ivTipsClose,
          tvContent, tvDetail);
    }
    // If both ImageViews are found and tv_content is absent, id still holds tv_content. That name
    // goes into the message even if tv_detail is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TipBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_tip_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
