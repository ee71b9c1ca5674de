/*
 * Binds a form layout under a LinearLayout root: three EditTexts, a CheckBox, the TextView held as
 * loginButton, two more TextViews and a scroll view, all required. inflate hands the new view to
 * bind, which searches eight ids in turn and stops at the first one absent, throwing a
 * NullPointerException with that id's resource name. Callers then read the views from public final
 * fields, and nothing is looked up again later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.OverScrollableScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IdentityAuthenticationBankcheckFragmentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final CheckBox agreeCheckBox;

  @androidx.annotation.NonNull
  public final EditText bankCodeEdit;

  @androidx.annotation.NonNull
  public final EditText bankNameEdit;

  @androidx.annotation.NonNull
  public final EditText bankPhoneEdit;

  @androidx.annotation.NonNull
  public final TextView loginButton;

  @androidx.annotation.NonNull
  public final TextView qa1Text;

  @androidx.annotation.NonNull
  public final TextView qa2Text;

  /**
   * Typed as OverScrollableScrollView, so the view under scroll must be that class or a subclass.
   * A mismatch fails at the assignment in bind with ClassCastException.
   */
  @androidx.annotation.NonNull
  public final OverScrollableScrollView scrollView;

  /**
   * Arguments arrive in lookup order, loginButton first. Only bind calls this, after all eight
   * views are found.
   */
  private IdentityAuthenticationBankcheckFragmentBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView loginButton, @androidx.annotation.NonNull CheckBox agreeCheckBox,
      @androidx.annotation.NonNull EditText bankNameEdit, @androidx.annotation.NonNull EditText bankPhoneEdit,
      @androidx.annotation.NonNull EditText bankCodeEdit, @androidx.annotation.NonNull TextView qa1Text,
      @androidx.annotation.NonNull TextView qa2Text, @androidx.annotation.NonNull OverScrollableScrollView scrollView) {
    this.root = root;
    this.loginButton = loginButton;
    this.agreeCheckBox = agreeCheckBox;
    this.bankNameEdit = bankNameEdit;
    this.bankPhoneEdit = bankPhoneEdit;
    this.bankCodeEdit = bankCodeEdit;
    this.qa1Text = qa1Text;
    this.qa2Text = qa2Text;
    this.scrollView = scrollView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static IdentityAuthenticationBankcheckFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, is used by LayoutInflater only for layout parameters. Because addView is
   * called by hand, attachToParent true with a null parent throws NullPointerException.
   */
  @androidx.annotation.NonNull
  public static IdentityAuthenticationBankcheckFragmentBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(AppResources.LayoutRes.fragment_identity_authentication_bankcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static IdentityAuthenticationBankcheckFragmentBinding bind(
      @androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Worked case: if et_bankcode is missing, the four lookups before it pass, id holds
    // et_bankcode at the break, and that name goes into the message.
    missingId: {
      id = AppResources.IdRes.bt_login;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.cb_agree;
      // Stored as CheckBox, so the view under cb_agree must be a CheckBox or the assignment throws
      // ClassCastException.
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_bank_name;
      EditText bankNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankNameEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_bank_phoneno;
      EditText bankPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankPhoneEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.et_bankcode;
      EditText bankCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (bankCodeEdit == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_qa1;
      TextView qa1Text = ViewBindings.findChildViewById(rootView, id);
      if (qa1Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_qa2;
      TextView qa2Text = ViewBindings.findChildViewById(rootView, id);
      if (qa2Text == null) {
        break missingId;
      }

      id = AppResources.IdRes.scroll;
      OverScrollableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child is found, so a missing child is
      // reported before a wrong root type.
      return new IdentityAuthenticationBankcheckFragmentBinding((LinearLayout) rootView, loginButton,
          agreeCheckBox, bankNameEdit, bankPhoneEdit, bankCodeEdit, qa1Text, qa2Text, scrollView);
    }
    // The resolved name uses the package:type/entry form. getResourceName throws
    // Resources.NotFoundException if the id is not defined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
