/*
 * Binds the transfer info popup: a LinearLayout root with six TextViews. Both inflate overloads
 * produce the root and pass it to bind, which looks the six TextViews up in field order and builds
 * the binding only if all are found. The first missing one ends the lookups and is named in the
 * thrown NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources.IdRes;
import com.ixsaren.jcstock.AppResources.LayoutRes;

public final class TransferJcInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCcass;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactNum;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameEn;

  private TransferJcInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCcass,
      @NonNull TextView tvContact, @NonNull TextView tvContactNum, @NonNull TextView tvMail,
      @NonNull TextView tvName, @NonNull TextView tvNameEn) {
    this.rootView = rootView;
    this.tvCcass = tvCcass;
    this.tvContact = tvContact;
    this.tvContactNum = tvContactNum;
    this.tvMail = tvMail;
    this.tvName = tvName;
    this.tvNameEn = tvNameEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferJcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferJcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.popwindow_transfer_jc_info_new, parent, false);
    // parent must be non-null here when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferJcInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name
    int id;
    missingId: {
      // Trace: if tv_contact_num and tv_mail are both absent, the first two are found, id becomes
      // IdRes.tv_contact_num, the break fires and only tv_contact_num is reported; tv_mail is
      // never checked.
      id = IdRes.tv_ccass;
      TextView tvCcass = ViewBindings.findChildViewById(rootView, id);
      if (tvCcass == null) {
        break missingId;
      }

      id = IdRes.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = IdRes.tv_contact_num;
      TextView tvContactNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNum == null) {
        break missingId;
      }

      id = IdRes.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = IdRes.tv_name_en;
      TextView tvNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEn == null) {
        break missingId;
      }

      // Root must be a LinearLayout. The cast throws ClassCastException otherwise, and only after
      // all six lookups have succeeded.
      return new TransferJcInfoBinding((LinearLayout) rootView, tvCcass, tvContact, tvContactNum,
          tvMail, tvName, tvNameEn);
    }
    // id still holds the last id assigned before the break, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
