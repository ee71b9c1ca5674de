/*
 * Holds typed references to the reset-password layout's views, each found by id in an inflated
 * root. Callers inflate through either inflate method or pass an existing root to bind. bind
 * checks the required ids in a fixed order and throws naming the first absent one. Otherwise it
 * hands all references, plus the root cast to LinearLayout, to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.EyeEdittextLayout;
import com.ixsaren.jcstock.AppResources;

/**
 * Unlike the market prediction binding, no field aliases the root; every public field is a child
 * found by its own id.
 */
public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btFinish;

  /**
   * Typed as AppCompatImageView, so the view with this id must be that class or a subclass; a
   * plain ImageView there would fail on assignment in bind.
   */
  @NonNull
  public final AppCompatImageView imgIconLockGray;

  @NonNull
  public final EyeEdittextLayout layoutConfirmPassword;

  @NonNull
  public final EyeEdittextLayout layoutPassword;

  @NonNull
  public final TextView tvAllInformation;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvHeadLeft;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores references only; bind is its only caller and supplies every argument non-null.
   */
  private ResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btFinish,
      @NonNull AppCompatImageView imgIconLockGray, @NonNull EyeEdittextLayout layoutConfirmPassword,
      @NonNull EyeEdittextLayout layoutPassword, @NonNull TextView tvAllInformation,
      @NonNull TextView tvConfirmPassword, @NonNull TextView tvHeadLeft, @NonNull TextView tvPassword,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.imgIconLockGray = imgIconLockGray;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutPassword = layoutPassword;
    this.tvAllInformation = tvAllInformation;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvHeadLeft = tvHeadLeft;
    this.tvPassword = tvPassword;
    this.tvTip = tvTip;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach handling as in the market binding: parent only supplies layout params, and the
    // root is added by hand so bind receives the inflated root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = AppResources.IdRes.bt_finish;
      TextView btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_icon_lock_gray;
      AppCompatImageView imgIconLockGray = ViewBindings.findChildViewById(rootView, id);
      if (imgIconLockGray == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_confirm_password;
      EyeEdittextLayout layoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_password;
      EyeEdittextLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_all_information;
      TextView tvAllInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_confirm_password;
      TextView tvConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_head_left;
      TextView tvHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadLeft == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This cast throws a ClassCastException if the layout's root is not a LinearLayout, and it
      // runs only after all lookups have passed.
      return new ResetPasswordBinding((LinearLayout) rootView, btFinish, imgIconLockGray,
          layoutConfirmPassword, layoutPassword, tvAllInformation, tvConfirmPassword, tvHeadLeft,
          tvPassword, tvTip);
    }
    // id is assigned before every lookup and its break, so here it names exactly the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
