/*
 * Holds the views of the account security layout in one object. inflate builds
 * R.layout.activity_account_security and hands its root to bind, which looks up nine required
 * children by id and passes them to the private constructor. Lookups run in a fixed order and stop
 * at the first absent id, which is reported by resource name in a NullPointerException. The root
 * LinearLayout is exposed both through getRoot and the rootLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.view.UserCenterItem;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final UserCenterItem alreadyBinding;

  @NonNull
  public final UserCenterItem editEmail;

  @NonNull
  public final UserCenterItem editLoginPwd;

  @NonNull
  public final UserCenterItem editPhone;

  @NonNull
  public final LinearLayout editPwd;

  @NonNull
  public final UserCenterItem fingerprint;

  @NonNull
  public final UserCenterItem forgetPwd;

  @NonNull
  public final LinearLayout llFingerprint;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout writeOff;

  /**
   * Parameter order differs from field order: rootLayout comes second and writeOff precedes
   * llFingerprint. bind, the only caller, must match this signature rather than the field list.
   */
  private ActivityAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull UserCenterItem alreadyBinding, @NonNull UserCenterItem editEmail,
      @NonNull UserCenterItem editLoginPwd, @NonNull UserCenterItem editPhone,
      @NonNull LinearLayout editPwd, @NonNull UserCenterItem fingerprint,
      @NonNull UserCenterItem forgetPwd,
      @NonNull LinearLayout writeOff, @NonNull LinearLayout llFingerprint) {
    this.root = rootView;
    this.rootLayout = rootLayout;
    this.alreadyBinding = alreadyBinding;
    this.editEmail = editEmail;
    this.editLoginPwd = editLoginPwd;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.fingerprint = fingerprint;
    this.forgetPwd = forgetPwd;
    this.writeOff = writeOff;
    this.llFingerprint = llFingerprint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root and not the
    // parent; parent only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    // A true flag with a null parent throws a NullPointerException here, so attaching needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException rather than the missing-view error.
    LinearLayout rootLayout = (LinearLayout) rootView;

    // Set before each lookup so that after a break it still holds the id that was not found, which
    // the code after the block reports.
    int id;
    missingId: {
      id = R.id.layout_already_binding;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      UserCenterItem alreadyBinding = ViewBindings.findChildViewById(rootView, id);
      if (alreadyBinding == null) {
        break missingId;
      }

      id = R.id.layout_edit_email;
      UserCenterItem editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.layout_edit_login_pwd;
      UserCenterItem editLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (editLoginPwd == null) {
        break missingId;
      }

      id = R.id.layout_edit_phone;
      UserCenterItem editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.layout_edit_pwd;
      LinearLayout editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.layout_fingerprint;
      UserCenterItem fingerprint = ViewBindings.findChildViewById(rootView, id);
      if (fingerprint == null) {
        break missingId;
      }

      id = R.id.layout_forget_pwd;
      UserCenterItem forgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.layout_write_off;
      LinearLayout writeOff = ViewBindings.findChildViewById(rootView, id);
      if (writeOff == null) {
        break missingId;
      }

      id = R.id.ll_fingerprint;
      LinearLayout llFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (llFingerprint == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the root returned by getRoot and once for the public
      // rootLayout field.
      return new ActivityAccountSecurityBinding(rootLayout, rootLayout, alreadyBinding, editEmail,
          editLoginPwd, editPhone, editPwd, fingerprint, forgetPwd, writeOff,
          llFingerprint);
    }
    // Reached only by a break. Example: if both layout_edit_email and ll_fingerprint are absent,
    // the search stops at layout_edit_email, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
