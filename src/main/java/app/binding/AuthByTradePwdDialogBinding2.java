/*
 * Wraps the trade-password dialog layout. inflate builds the view tree from its layout resource
 * and hands the root to bind, which looks up thirteen child views by id and stores them, with the
 * root, in final fields. Callers then reach each view through a field instead of repeated lookups.
 * A binding is created only through inflate or bind. If any view is absent, binding stops with an
 * exception naming its id, so a partly filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.EyeEdittextLayout;
import com.ixsaren.jcstock.AppResources;

public final class AuthByTradePwdDialogBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout, the same
   * type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EyeEdittextLayout etPassword;

  @NonNull
  public final EditText etValidateCode;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivValidateCode;

  @NonNull
  public final TextView layoutCommit;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSetFingerprint;

  @NonNull
  public final TextView tvTipsView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidateCode;

  private AuthByTradePwdDialogBinding2(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull EyeEdittextLayout etPassword,
      @NonNull EditText etValidateCode, @NonNull ImageView imgClose,
      @NonNull ImageView ivValidateCode, @NonNull TextView layoutCommit,
      @NonNull ProgressBar progressBar, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvPassword, @NonNull TextView tvSetFingerprint,
      @NonNull TextView tvTipsView, @NonNull TextView tvTitle, @NonNull TextView tvValidateCode) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etPassword = etPassword;
    this.etValidateCode = etValidateCode;
    this.imgClose = imgClose;
    this.ivValidateCode = ivValidateCode;
    this.layoutCommit = layoutCommit;
    this.progressBar = progressBar;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPassword = tvPassword;
    this.tvSetFingerprint = tvSetFingerprint;
    this.tvTipsView = tvTipsView;
    this.tvTitle = tvTitle;
    this.tvValidateCode = tvValidateCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthByTradePwdDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent. The layout's root gets no layout params from a
    // container, and the caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthByTradePwdDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false. The inflater can still build layout params for that
    // parent, but it returns the layout's own root rather than the parent. Attaching is done by
    // hand below.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_auth_by_trade_pwd_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthByTradePwdDialogBinding2 bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first failure. If several views are absent, the
    // error names only the earliest one in this sequence.
    missingId: {
      id = AppResources.IdRes.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_password;
      EyeEdittextLayout etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_validate_code;
      EditText etValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (etValidateCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_validate_code;
      ImageView ivValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (ivValidateCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_commit;
      TextView layoutCommit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommit == null) {
        break missingId;
      }

      id = AppResources.IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_set_fingerprint;
      TextView tvSetFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (tvSetFingerprint == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips_view;
      TextView tvTipsView = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_validate_code;
      TextView tvValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvValidateCode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type fails
      // here with a ClassCastException, even though every child was found.
      return new AuthByTradePwdDialogBinding2((LinearLayout) rootView, contentView, etPassword,
          etValidateCode, imgClose, ivValidateCode, layoutCommit, progressBar, tvForgetPassword,
          tvPassword, tvSetFingerprint, tvTipsView, tvTitle, tvValidateCode);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
