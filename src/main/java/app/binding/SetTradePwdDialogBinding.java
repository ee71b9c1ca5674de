/*
 * Binds the trade-password dialog layout, exposing sixteen child views and the LinearLayout root
 * as final fields. Both inflate methods build the tree from dialog_set_trade_pwd and hand it to
 * bind. bind looks up each child ID in a fixed order and constructs the binding only once all
 * sixteen have been found. Callers that already hold an inflated root can call bind directly. The
 * object keeps no state beyond these references, so one instance stays tied to one view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.PathLineView;

public final class SetTradePwdDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found below the root under content_view; it is a separate view from rootView,
   * which is the one getRoot returns.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * etPassword and etPassword1 map to et_password and et_password_1. The ImageView pairs
   * ivResetPassword/ivResetPassword1 and ivSeePassword/ivSeePassword1 follow the same suffix-to-ID
   * rule.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivResetPassword;

  @NonNull
  public final ImageView ivResetPassword1;

  @NonNull
  public final ImageView ivSeePassword;

  @NonNull
  public final ImageView ivSeePassword1;

  /**
   * Declared as TextView despite the layout prefix. bind requires the views under layout_commit
   * and layout_commit_gray to be TextView or a subclass, or the assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView layoutCommit;

  @NonNull
  public final TextView layoutCommitGray;

  /**
   * line0 and line1 are typed as PathLineView. bind fails with a ClassCastException if the view
   * under line_0 or line_1 has any other class.
   */
  @NonNull
  public final PathLineView line0;

  @NonNull
  public final PathLineView line1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvErrorView;

  @NonNull
  public final TextView tvTitle;

  private SetTradePwdDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull EditText etPassword,
      @NonNull EditText etPassword1, @NonNull ImageView imgClose, @NonNull ImageView ivLogo,
      @NonNull ImageView ivResetPassword, @NonNull ImageView ivResetPassword1,
      @NonNull ImageView ivSeePassword, @NonNull ImageView ivSeePassword1,
      @NonNull TextView layoutCommit, @NonNull TextView layoutCommitGray,
      @NonNull PathLineView line0, @NonNull PathLineView line1, @NonNull ProgressBar progressBar,
      @NonNull TextView tvErrorView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.etPassword = etPassword;
    this.etPassword1 = etPassword1;
    this.imgClose = imgClose;
    this.ivLogo = ivLogo;
    this.ivResetPassword = ivResetPassword;
    this.ivResetPassword1 = ivResetPassword1;
    this.ivSeePassword = ivSeePassword;
    this.ivSeePassword1 = ivSeePassword1;
    this.layoutCommit = layoutCommit;
    this.layoutCommitGray = layoutCommitGray;
    this.line0 = line0;
    this.line1 = line1;
    this.progressBar = progressBar;
    this.tvErrorView = tvErrorView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetTradePwdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetTradePwdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached by hand afterwards, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_set_trade_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetTradePwdDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Lookups follow the field order, from content_view first to tv_title last. A layout lacking
    // both img_close and tv_title reports img_close, and the search stops before reaching
    // tv_title.
    missingId: {
      id = AppResources.IdRes.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_password_1;
      EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_reset_password;
      ImageView ivResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_reset_password_1;
      ImageView ivResetPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResetPassword1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_see_password;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_see_password_1;
      ImageView ivSeePassword1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_commit;
      TextView layoutCommit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommit == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_commit_gray;
      TextView layoutCommitGray = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommitGray == null) {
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

      id = AppResources.IdRes.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException here even when all sixteen children exist.
      return new SetTradePwdDialogBinding((LinearLayout) rootView, contentView, etPassword,
          etPassword1, imgClose, ivLogo, ivResetPassword, ivResetPassword1, ivSeePassword,
          ivSeePassword1, layoutCommit, layoutCommitGray, line0, line1, progressBar, tvErrorView,
          tvTitle);
    }
    // Reached only through a break. At that point id still holds the first missing ID, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
