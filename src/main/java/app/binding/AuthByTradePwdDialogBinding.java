/*
 * Turns one inflated dialog layout into a holder of typed references to its LinearLayout root and
 * seventeen required child views. Callers either call inflate, which inflates the layout resource
 * and hands the new tree to bind, or call bind directly on a tree they already have. bind looks up
 * each child by id and stops at the first one that is absent. Only when all are found does it call
 * the private constructor, so an existing instance always has every field set. The holder keeps no
 * other state and does no work on the views after binding.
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

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.PathLineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthByTradePwdDialogBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot returns it with this narrower type than the
   * View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etValidateCode;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivResetPassword;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final ImageView ivValidateCode;

  @NonNull
  public final View layoutCommit;

  @NonNull
  public final PathLineView line0;

  @NonNull
  public final PathLineView line1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvErrorView;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSetFingerprint;

  @NonNull
  public final TextView tvTipsView;

  @NonNull
  public final TextView tvTitle;

  private AuthByTradePwdDialogBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout contentView, @NonNull EditText etPassword,
      @NonNull EditText etValidateCode, @NonNull ImageView imgClose,
      @NonNull ImageView ivResetPassword, @NonNull ImageView ivSeePassword,
      @NonNull ImageView ivValidateCode, @NonNull View layoutCommit, @NonNull PathLineView line0,
      @NonNull PathLineView line1, @NonNull ProgressBar progressBar, @NonNull TextView tvErrorView,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvOk,
      @NonNull TextView tvSetFingerprint, @NonNull TextView tvTipsView, @NonNull TextView tvTitle) {
    this.root = root;
    this.contentView = contentView;
    this.etPassword = etPassword;
    this.etValidateCode = etValidateCode;
    this.imgClose = imgClose;
    this.ivResetPassword = ivResetPassword;
    this.ivSeePassword = ivSeePassword;
    this.ivValidateCode = ivValidateCode;
    this.layoutCommit = layoutCommit;
    this.line0 = line0;
    this.line1 = line1;
    this.progressBar = progressBar;
    this.tvErrorView = tvErrorView;
    this.tvForgetPassword = tvForgetPassword;
    this.tvOk = tvOk;
    this.tvSetFingerprint = tvSetFingerprint;
    this.tvTipsView = tvTipsView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the XML root's layout attributes are
   * not turned into LayoutParams.
   */
  @NonNull
  public static AuthByTradePwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthByTradePwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that fit it, but attach is
    // always false here. Adding is done by hand below, so bind sees the same tree either way.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_auth_by_trade_pwd, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static AuthByTradePwdDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: every failed lookup breaks out to the code after it, with id still holding
    // the id that failed. The return inside is the only normal exit.
    missingId: {
      // Lookup order decides which id the error names. If both et_password and tv_title are
      // absent, the block stops at et_password and never reaches tv_title.
      id = AppResources.IdRes.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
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

      id = AppResources.IdRes.iv_reset_password;
      ImageView ivResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_see_password;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_validate_code;
      ImageView ivValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (ivValidateCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_commit;
      // A plain View here, unlike the other lookups, matching the View type of layoutCommit.
      View layoutCommit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommit == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_0;
      PathLineView line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = AppResources.IdRes.line_1;
      PathLineView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_error_view;
      TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorView == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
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

      // Reached only when all seventeen lookups succeed. The root itself is never looked up, only
      // cast, so a root that is not a LinearLayout throws ClassCastException here.
      return new AuthByTradePwdDialogBinding((LinearLayout) rootView, contentView, etPassword,
          etValidateCode, imgClose, ivResetPassword, ivSeePassword, ivValidateCode, layoutCommit,
          line0, line1, progressBar, tvErrorView, tvForgetPassword, tvOk, tvSetFingerprint,
          tvTipsView, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null return, so callers
    // never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
