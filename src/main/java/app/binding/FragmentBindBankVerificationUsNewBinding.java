/*
 * Wraps layout fragment_bind_bank_verification_us_new: three text inputs, a row with id
 * ll_accoutname, a tips text and a tv_ok button. bind looks up the children in declaration order,
 * reuses the root as the container field and then calls the private constructor. The first child
 * that cannot be found produces an exception naming its resource, and no instance is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.R;

public final class FragmentBindBankVerificationUsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * fund1, fund2 and fund3 come from et_fund1, et_fund2 and et_fund3 respectively; they are
   * separate EditTexts, so any combining of their text happens in the caller.
   */
  @NonNull
  public final EditText fund1;

  @NonNull
  public final EditText fund2;

  @NonNull
  public final EditText fund3;

  /**
   * Taken from R.id.ll_accoutname, spelled that way in the layout, so renaming the id there
   * requires the same change in bind.
   */
  @NonNull
  public final LinearLayout accountName;

  /**
   * Refers to the same LinearLayout as root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView verificationUsTips;

  private FragmentBindBankVerificationUsNewBinding(@NonNull LinearLayout root,
      @NonNull EditText fund1, @NonNull EditText fund2, @NonNull EditText fund3,
      @NonNull LinearLayout accountName, @NonNull LinearLayout container, @NonNull TextView ok,
      @NonNull TextView verificationUsTips) {
    this.root = root;
    this.fund1 = fund1;
    this.fund2 = fund2;
    this.fund3 = fund3;
    this.accountName = accountName;
    this.container = container;
    this.ok = ok;
    this.verificationUsTips = verificationUsTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBindBankVerificationUsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindBankVerificationUsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies LayoutParams; attaching is done by the
    // following step.
    View root = inflater.inflate(R.layout.fragment_bind_bank_verification_us_new, parent, false);
    // Passing true with a null parent ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindBankVerificationUsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_fund1;
      EditText fund1 = ViewBindings.findChildViewById(rootView, id);
      if (fund1 == null) {
        break missingId;
      }

      id = R.id.et_fund2;
      EditText fund2 = ViewBindings.findChildViewById(rootView, id);
      if (fund2 == null) {
        break missingId;
      }

      id = R.id.et_fund3;
      EditText fund3 = ViewBindings.findChildViewById(rootView, id);
      if (fund3 == null) {
        break missingId;
      }

      id = R.id.ll_accoutname;
      LinearLayout accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      // Reuses the root instead of a lookup, so id still holds R.id.ll_accoutname; that is
      // harmless because the next lookup overwrites it before it can be read.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_verification_us_tips;
      TextView verificationUsTips = ViewBindings.findChildViewById(rootView, id);
      if (verificationUsTips == null) {
        break missingId;
      }

      return new FragmentBindBankVerificationUsNewBinding((LinearLayout) rootView, fund1, fund2,
          fund3, accountName, container, ok, verificationUsTips);
    }
    // For example, if et_fund2 is missing, the block breaks after the second lookup and the
    // message names et_fund2 even when later views are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
