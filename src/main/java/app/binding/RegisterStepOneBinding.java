/*
 * Binds the first registration step layout, whose root is an AutoKeyboardConstraintLayout, to
 * seventeen typed fields. These cover a ClearEditText, two constraint groups, two images, nine
 * text views and three plain views. inflate creates the layout and passes its root to bind. bind
 * finds each child by id in a fixed order, casts it to the field's declared type, and constructs
 * the holder through the private constructor. The first absent id aborts bind with a
 * NullPointerException carrying that id's resource name, so no partly filled holder is ever
 * returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.base.view.AutoKeyboardConstraintLayout;
import com.base.view.ClearEditText;
import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterStepOneBinding implements ViewBinding {
  /**
   * The root is typed as the custom layout class, so getRoot gives callers its API without a cast;
   * bind casts rootView to this type.
   */
  @NonNull
  private final AutoKeyboardConstraintLayout root;

  @NonNull
  public final ClearEditText edtEmailOrPhoneNumber;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together, so
   * toggling either group affects several widgets at once.
   */
  @NonNull
  public final Group groupCountry;

  @NonNull
  public final Group groupSwitchEmailPhone;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Declared as AppCompatImageView while imgIcon is a plain ImageView. The layout must keep the
   * matching widget types, or bind fails with a cast error.
   */
  @NonNull
  public final AppCompatImageView imgIconLockGray;

  @NonNull
  public final TextView tvAllInformation;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryStr;

  @NonNull
  public final TextView tvEmailOrMobileNumberStr;

  @NonNull
  public final TextView tvInstead;

  @NonNull
  public final AppCompatTextView tvRegisterHeadLine;

  @NonNull
  public final TextView tvRegisterSupplementary;

  @NonNull
  public final TextView tvUsedAsYourLogin;

  /**
   * view1, viewInterval and viewOther are held only as View, so any widget class may sit under
   * those ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View viewInterval;

  @NonNull
  public final View viewOther;

  /**
   * Private; bind is the sole caller and passes only checked, non-null views in the same order as
   * the fields.
   */
  private RegisterStepOneBinding(@NonNull AutoKeyboardConstraintLayout root,
      @NonNull ClearEditText edtEmailOrPhoneNumber, @NonNull Group groupCountry,
      @NonNull Group groupSwitchEmailPhone, @NonNull ImageView imgIcon,
      @NonNull AppCompatImageView imgIconLockGray, @NonNull TextView tvAllInformation,
      @NonNull TextView tvContinue, @NonNull TextView tvCountry, @NonNull TextView tvCountryStr,
      @NonNull TextView tvEmailOrMobileNumberStr, @NonNull TextView tvInstead,
      @NonNull AppCompatTextView tvRegisterHeadLine, @NonNull TextView tvRegisterSupplementary,
      @NonNull TextView tvUsedAsYourLogin, @NonNull View view1, @NonNull View viewInterval,
      @NonNull View viewOther) {
    this.root = root;
    this.edtEmailOrPhoneNumber = edtEmailOrPhoneNumber;
    this.groupCountry = groupCountry;
    this.groupSwitchEmailPhone = groupSwitchEmailPhone;
    this.imgIcon = imgIcon;
    this.imgIconLockGray = imgIconLockGray;
    this.tvAllInformation = tvAllInformation;
    this.tvContinue = tvContinue;
    this.tvCountry = tvCountry;
    this.tvCountryStr = tvCountryStr;
    this.tvEmailOrMobileNumberStr = tvEmailOrMobileNumberStr;
    this.tvInstead = tvInstead;
    this.tvRegisterHeadLine = tvRegisterHeadLine;
    this.tvRegisterSupplementary = tvRegisterSupplementary;
    this.tvUsedAsYourLogin = tvUsedAsYourLogin;
    this.view1 = view1;
    this.viewInterval = viewInterval;
    this.viewOther = viewOther;
  }

  @Override
  @NonNull
  public AutoKeyboardConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is created detached, without layout
   * params from a parent.
   */
  @NonNull
  public static RegisterStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent-specific layout attributes apply while
    // inflate still returns this layout's root.
    View root = inflater.inflate(AppResources.LayoutRes.layout_register_step_one, parent, false);
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any rootView that already holds this layout, not only one from inflate. Lookups
   * follow field order, starting with edt_email_or_phone_number.
   */
  @NonNull
  public static RegisterStepOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.IdRes.edt_email_or_phone_number;
      // Each assignment throws ClassCastException before the null check if the layout declares a
      // different widget type under this id.
      ClearEditText edtEmailOrPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailOrPhoneNumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_country;
      Group groupCountry = ViewBindings.findChildViewById(rootView, id);
      if (groupCountry == null) {
        break missingId;
      }

      id = AppResources.IdRes.group_switch_email_phone;
      Group groupSwitchEmailPhone = ViewBindings.findChildViewById(rootView, id);
      if (groupSwitchEmailPhone == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_icon_lock_gray;
      AppCompatImageView imgIconLockGray = ViewBindings.findChildViewById(rootView, id);
      if (imgIconLockGray == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_all_information;
      TextView tvAllInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvAllInformation == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_country_str;
      TextView tvCountryStr = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryStr == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_email_or_mobile_number_str;
      TextView tvEmailOrMobileNumberStr = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailOrMobileNumberStr == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_instead;
      TextView tvInstead = ViewBindings.findChildViewById(rootView, id);
      if (tvInstead == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_register_head_line;
      AppCompatTextView tvRegisterHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterHeadLine == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_register_supplementary;
      TextView tvRegisterSupplementary = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterSupplementary == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_used_as_your_login;
      TextView tvUsedAsYourLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedAsYourLogin == null) {
        break missingId;
      }

      id = AppResources.IdRes.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      id = AppResources.IdRes.view_other;
      View viewOther = ViewBindings.findChildViewById(rootView, id);
      if (viewOther == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is any other layout class, even if every
      // child id was found.
      return new RegisterStepOneBinding((AutoKeyboardConstraintLayout) rootView,
          edtEmailOrPhoneNumber, groupCountry, groupSwitchEmailPhone, imgIcon, imgIconLockGray,
          tvAllInformation, tvContinue, tvCountry, tvCountryStr, tvEmailOrMobileNumberStr,
          tvInstead, tvRegisterHeadLine, tvRegisterSupplementary, tvUsedAsYourLogin, view1,
          viewInterval, viewOther);
    }
    // Only reached by a break, with id set to whichever lookup returned null. For example, if
    // tv_continue and view1 are both absent, tv_continue is checked earlier and is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
