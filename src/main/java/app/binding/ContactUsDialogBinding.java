/*
 * Exposes seven text views of one dialog layout under a LinearLayout root. Both inflate paths end
 * in bind, which looks the views up in a fixed order and throws a NullPointerException carrying
 * the resource name of the first one missing. No binding is returned unless all seven exist, so
 * callers can use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactUsDialogBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final TextView chinaEmail;

  @androidx.annotation.NonNull
  public final TextView chinaPhone;

  @androidx.annotation.NonNull
  public final TextView hkEmail;

  @androidx.annotation.NonNull
  public final TextView hkPhone;

  @androidx.annotation.NonNull
  public final TextView usEmail;

  @androidx.annotation.NonNull
  public final TextView usPhone1;

  @androidx.annotation.NonNull
  public final TextView usPhone2;

  /**
   * Called only from bind once all lookups succeed. The parameter order matches the order in which
   * bind finds the views.
   */
  private ContactUsDialogBinding(@androidx.annotation.NonNull LinearLayout root,
      @androidx.annotation.NonNull TextView chinaEmail, @androidx.annotation.NonNull TextView chinaPhone,
      @androidx.annotation.NonNull TextView hkEmail, @androidx.annotation.NonNull TextView hkPhone,
      @androidx.annotation.NonNull TextView usEmail, @androidx.annotation.NonNull TextView usPhone1,
      @androidx.annotation.NonNull TextView usPhone2) {
    this.root = root;
    this.chinaEmail = chinaEmail;
    this.chinaPhone = chinaPhone;
    this.hkEmail = hkEmail;
    this.hkPhone = hkPhone;
    this.usEmail = usEmail;
    this.usPhone1 = usPhone1;
    this.usPhone2 = usPhone2;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ContactUsDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment, so layout attributes on the root
    // are not turned into layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ContactUsDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. addView below does the attaching,
    // so parent must not be null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ContactUsDialogBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookup order is failure order. With tv_hk_phone absent, chinaEmail, chinaPhone and hkEmail
    // are found first, and the exception names tv_hk_phone.
    missingId: {
      id = AppResources.IdRes.tv_china_email;
      TextView chinaEmail = ViewBindings.findChildViewById(rootView, id);
      if (chinaEmail == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_china_phone;
      TextView chinaPhone = ViewBindings.findChildViewById(rootView, id);
      if (chinaPhone == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hk_email;
      TextView hkEmail = ViewBindings.findChildViewById(rootView, id);
      if (hkEmail == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_hk_phone;
      TextView hkPhone = ViewBindings.findChildViewById(rootView, id);
      if (hkPhone == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_us_email;
      TextView usEmail = ViewBindings.findChildViewById(rootView, id);
      if (usEmail == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_us_phone1;
      TextView usPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (usPhone1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_us_phone2;
      TextView usPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (usPhone2 == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type could
      // raise ClassCastException.
      return new ContactUsDialogBinding((LinearLayout) rootView, chinaEmail, chinaPhone, hkEmail,
          hkPhone, usEmail, usPhone1, usPhone2);
    }
    // getResourceName gives the full package:type/entry form. An id that is not a defined resource
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
