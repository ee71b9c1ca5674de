/*
 * Binds the popwindow_transfer_jc_info_us layout. inflate loads it and passes its LinearLayout top
 * view to bind, which finds one ImageView and five TextViews beneath it. bind hands them to the
 * private constructor. Callers reach the children through public final fields, all non-null once
 * construction succeeds. Any absent id makes bind throw a NullPointerException naming it, so no
 * partial binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class PopwindowTransferJcInfoUsBinding implements ViewBinding {
  /**
   * LinearLayout because bind casts the top view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final TextView tvBrokerNumber;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDtcNo;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvName;

  private PopwindowTransferJcInfoUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrompt, @NonNull TextView tvBrokerNumber, @NonNull TextView tvContact,
      @NonNull TextView tvDtcNo, @NonNull TextView tvMail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPrompt = ivPrompt;
    this.tvBrokerNumber = tvBrokerNumber;
    this.tvContact = tvContact;
    this.tvDtcNo = tvDtcNo;
    this.tvMail = tvMail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTransferJcInfoUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTransferJcInfoUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not parent, is what bind receives.
    View root = inflater.inflate(AppResources.LayoutRes.popwindow_transfer_jc_info_us, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTransferJcInfoUsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The image is looked up first, so its id is the one reported when every child is absent.
      id = AppResources.IdRes.iv_prompt;
      ImageView ivPrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivPrompt == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_broker_number;
      TextView tvBrokerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBrokerNumber == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_dtc_no;
      TextView tvDtcNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDtcNo == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast requires the top view to be a LinearLayout.
      return new PopwindowTransferJcInfoUsBinding((LinearLayout) rootView, ivPrompt,
          tvBrokerNumber, tvContact, tvDtcNo, tvMail, tvName);
    }
    // id still holds the failed lookup after the break; getResourceName turns the number into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
