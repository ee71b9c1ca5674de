/*
 * Exposes ten child views of a LinearLayout layout: a confirm button, a content FrameLayout and
 * two parallel groups, each made of a check box, a RelativeLayout and two text views. inflate
 * creates the tree from the layout resource and always passes it to bind. bind resolves the ten
 * ids one after another and builds the instance only if all exist. A failed lookup ends in a
 * NullPointerException that names the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;

public final class MailWechatChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final CheckBox mailCheckBox;

  @NonNull
  public final CheckBox wechatCheckBox;

  @NonNull
  public final RelativeLayout mailLayout;

  @NonNull
  public final RelativeLayout wechatLayout;

  @NonNull
  public final TextView mailText;

  @NonNull
  public final TextView mailTipText;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final TextView wechatTipText;

  /**
   * Reachable only from bind, which guarantees that none of the eleven arguments is null.
   */
  private MailWechatChooseBinding(@NonNull LinearLayout rootView, @NonNull Button okButton,
      @NonNull FrameLayout contentLayout, @NonNull CheckBox mailCheckBox,
      @NonNull CheckBox wechatCheckBox, @NonNull RelativeLayout mailLayout,
      @NonNull RelativeLayout wechatLayout, @NonNull TextView mailText,
      @NonNull TextView mailTipText, @NonNull TextView wechatText, @NonNull TextView wechatTipText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.contentLayout = contentLayout;
    this.mailCheckBox = mailCheckBox;
    this.wechatCheckBox = wechatCheckBox;
    this.mailLayout = mailLayout;
    this.wechatLayout = wechatLayout;
    this.mailText = mailText;
    this.mailTipText = mailTipText;
    this.wechatText = wechatText;
    this.wechatTipText = wechatTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailWechatChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailWechatChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand below, so bind always receives the layout root
    // and not the parent.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_mail_wechat_choose_info_method, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailWechatChooseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names it in the error.
    int id;
    missingId: {
      id = AppResources.IdRes.btn_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = AppResources.IdRes.content_view;
      // DepositTipsBinding binds this same content_view id constant as a RelativeLayout; here the
      // assignment casts to FrameLayout, so the view class at that id depends on each layout, and
      // a mismatch throws ClassCastException.
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_mail;
      // The two check boxes are bound independently; nothing in this class links the mail and
      // wechat choices.
      CheckBox mailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mailCheckBox == null) {
        break missingId;
      }

      id = AppResources.IdRes.rb_wechat;
      CheckBox wechatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wechatCheckBox == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_mail;
      RelativeLayout mailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_wechat;
      RelativeLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_mail;
      TextView mailText = ViewBindings.findChildViewById(rootView, id);
      if (mailText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_mail_tip;
      TextView mailTipText = ViewBindings.findChildViewById(rootView, id);
      if (mailTipText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_wechat;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_wechat_tip;
      // Tenth lookup; if it fails, id holds tv_wechat_tip's value and that name appears in the
      // message.
      TextView wechatTipText = ViewBindings.findChildViewById(rootView, id);
      if (wechatTipText == null) {
        break missingId;
      }

      return new MailWechatChooseBinding((LinearLayout) rootView, okButton, contentLayout,
          mailCheckBox, wechatCheckBox, mailLayout, wechatLayout, mailText, mailTipText,
          wechatText, wechatTipText);
    }
    // Runs only after a break; getResourceName converts the int id into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
