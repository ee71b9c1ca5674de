/*
 * Binds the verify-password screen layout, activity_verify_password, exposing seven child views
 * and its LinearLayout root. Both inflate paths inflate the layout and delegate to bind. bind
 * walks the seven IDs in a fixed order and constructs the binding only when every view is present.
 * The class stores nothing but these view references, so the caller decides when the binding is
 * created and dropped along with its views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.view.EyeEdittextLayout;
import com.ixsaren.jcstock.AppResources;

public final class VerifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button. bind casts whatever view carries btn_ok to TextView, so any
   * TextView subclass satisfies it.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivVerificationCodeNum;

  /**
   * The view under layout_password must be an EyeEdittextLayout from com.base.view, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EyeEdittextLayout layoutPassword;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvTip;

  private VerifyPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull EditText etVerificationCode, @NonNull ImageView ivVerificationCodeNum,
      @NonNull EyeEdittextLayout layoutPassword, @NonNull LinearLayout llVerificationCode,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etVerificationCode = etVerificationCode;
    this.ivVerificationCodeNum = ivVerificationCodeNum;
    this.layoutPassword = layoutPassword;
    this.llVerificationCode = llVerificationCode;
    this.tvForgetPassword = tvForgetPassword;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_ attributes on the XML root stay unapplied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. The branch below does the attaching,
    // which lets bind run on the same root either way.
    View root = inflater.inflate(AppResources.LayoutRes.activity_verify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Checks run btn_ok, et_verification_code, iv_verification_code_num, layout_password,
    // ll_verification_code, tv_forget_password, tv_tip. With both layout_password and tv_tip
    // absent, only layout_password is reported.
    missingId: {
      id = AppResources.IdRes.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_verification_code;
      EditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_verification_code_num;
      ImageView ivVerificationCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (ivVerificationCodeNum == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_password;
      EyeEdittextLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_verification_code;
      LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The final cast requires a LinearLayout root; a different root class throws a
      // ClassCastException even after all seven lookups succeed.
      return new VerifyPasswordBinding((LinearLayout) rootView, btnOk, etVerificationCode,
          ivVerificationCodeNum, layoutPassword, llVerificationCode, tvForgetPassword, tvTip);
    }
    // For a missing tv_tip, the message is the fixed prefix followed by the full resource name,
    // which getResourceName returns in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
