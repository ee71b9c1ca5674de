/*
 * Binds a dialog layout whose root is a RelativeLayout, exposing that root twice (rootView and
 * layout) plus five children: a Button, a FrameLayout, an EditText and two TextViews. inflate
 * builds the tree from the layout resource and passes it to bind. bind casts the root first, then
 * looks up each child by id in declaration order and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class FingerprintBackupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, not a separate child found by id.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final FrameLayout description;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView newFingerprintEnrolledDescription;

  @NonNull
  public final TextView passwordDescription;

  private FingerprintBackupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull Button btnOk, @NonNull FrameLayout description,
      @NonNull EditText etPassword, @NonNull TextView newFingerprintEnrolledDescription,
      @NonNull TextView passwordDescription) {
    this.rootView = rootView;
    this.layout = layout;
    this.btnOk = btnOk;
    this.description = description;
    this.etPassword = etPassword;
    this.newFingerprintEnrolledDescription = newFingerprintEnrolledDescription;
    this.passwordDescription = passwordDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout params to the root; attaching, if
    // asked for, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_fingerprint_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintBackupBinding bind(@NonNull View rootView) {
    // Holds the id under search; if btn_ok and description are found but et_password is not, the
    // exception names et_password and the two TextViews are never looked up.
    int id;
    missingId: {
      // The root is taken by cast rather than by id, because findChildViewById looks only below
      // the given view; a root that is not a RelativeLayout fails here with ClassCastException
      // before any child is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = AppResources.IdRes.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.IdRes.description;
      FrameLayout description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = AppResources.IdRes.new_fingerprint_enrolled_description;
      TextView newFingerprintEnrolledDescription = ViewBindings.findChildViewById(rootView, id);
      if (newFingerprintEnrolledDescription == null) {
        break missingId;
      }

      id = AppResources.IdRes.password_description;
      TextView passwordDescription = ViewBindings.findChildViewById(rootView, id);
      if (passwordDescription == null) {
        break missingId;
      }

      // rootView is cast again, so rootView and layout end up referring to one object.
      return new FingerprintBackupBinding((RelativeLayout) rootView, layout, btnOk, description,
          etPassword, newFingerprintEnrolledDescription, passwordDescription);
    }
    // The name comes from the last id assigned, which is the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
