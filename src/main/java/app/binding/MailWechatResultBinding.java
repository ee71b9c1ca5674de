/*
 * Turns the fragment_mail_wechat_result layout, rooted in a LinearLayout, into an object holding
 * seventeen typed child views: four arrow ImageViews plus ivInfo, the contentView FrameLayout,
 * five RelativeLayouts and six TextViews. The inflate overloads inflate that layout and hand the
 * root to bind; bind can also be called directly on a view inflated elsewhere. bind looks up each
 * child in field order and either returns a fully populated binding or throws naming the first
 * absent id. Nothing in the object changes after construction; getRoot returns the root bind was
 * given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MailWechatResultBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's outermost element must be a LinearLayout
   * or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final ImageView arrow4;

  @NonNull
  public final ImageView arrow5;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvInfoMethod;

  @NonNull
  public final TextView tvLoginMethod;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvPasswordMethod;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserMethod;

  /**
   * Eighteen positional arguments, the root followed by the seventeen children in field order;
   * many neighbours share a type, such as the five RelativeLayouts, so a swapped pair would
   * compile and bind the wrong views.
   */
  private MailWechatResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow1,
      @NonNull ImageView arrow2, @NonNull ImageView arrow4, @NonNull ImageView arrow5,
      @NonNull FrameLayout contentView, @NonNull ImageView ivInfo, @NonNull RelativeLayout rlInfo,
      @NonNull RelativeLayout rlLogin, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlUser,
      @NonNull TextView tvInfoMethod, @NonNull TextView tvLoginMethod,
      @NonNull TextView tvNotification, @NonNull TextView tvPasswordMethod,
      @NonNull TextView tvTips, @NonNull TextView tvUserMethod) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow4 = arrow4;
    this.arrow5 = arrow5;
    this.contentView = contentView;
    this.ivInfo = ivInfo;
    this.rlInfo = rlInfo;
    this.rlLogin = rlLogin;
    this.rlNotification = rlNotification;
    this.rlPassword = rlPassword;
    this.rlUser = rlUser;
    this.tvInfoMethod = tvInfoMethod;
    this.tvLoginMethod = tvLoginMethod;
    this.tvNotification = tvNotification;
    this.tvPasswordMethod = tvPasswordMethod;
    this.tvTips = tvTips;
    this.tvUserMethod = tvUserMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailWechatResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes in the XML are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailWechatResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the view is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(AppResources.LayoutRes.fragment_mail_wechat_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailWechatResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Seventeen lookups follow in the same order as the fields and constructor parameters;
      // adding or removing a child means changing the field, the lookup and the constructor call
      // together.
      id = AppResources.IdRes.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = AppResources.IdRes.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = AppResources.IdRes.arrow4;
      ImageView arrow4 = ViewBindings.findChildViewById(rootView, id);
      if (arrow4 == null) {
        break missingId;
      }

      id = AppResources.IdRes.arrow5;
      ImageView arrow5 = ViewBindings.findChildViewById(rootView, id);
      if (arrow5 == null) {
        break missingId;
      }

      // contentView must really be a FrameLayout; if the id belongs to a view of another type the
      // assignment throws ClassCastException instead of falling through to the missing-view
      // message.
      id = AppResources.IdRes.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_login;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_notification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      // Each lookup reassigns id before searching, which is what lets the code after the block
      // report exactly which view was absent.
      id = AppResources.IdRes.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_info_method;
      TextView tvInfoMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMethod == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_login_method;
      TextView tvLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMethod == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_password_method;
      TextView tvPasswordMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordMethod == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_user_method;
      TextView tvUserMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMethod == null) {
        break missingId;
      }

      // The root cast runs only once every child is found, so a root that is not a LinearLayout
      // throws ClassCastException here rather than a missing-view error.
      return new MailWechatResultBinding((LinearLayout) rootView, arrow1, arrow2, arrow4, arrow5,
          contentView, ivInfo, rlInfo, rlLogin, rlNotification, rlPassword, rlUser, tvInfoMethod,
          tvLoginMethod, tvNotification, tvPasswordMethod, tvTips, tvUserMethod);
    }
    // Because the lookups stop at the first gap, a layout lacking both rl_login and tv_tips
    // reports only rl_login, and fixing it may reveal the next absent id on the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
