/*
 * Binds the include_layout_head_portrait layout, rooted at a ConstraintLayout, to final fields for
 * its avatar, VIP icons, account texts and nested layouts. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves all ten children by ID in sequence and
 * constructs the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.jcstock.AppResources;
import com.meg7.widget.CircleImageView;

public final class ItemHeadPortraitBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not looked up by ID, because bind casts the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIconVip;

  @NonNull
  public final ImageView imgRightOne;

  @NonNull
  public final ImageView imgRightZero;

  /**
   * Typed as CircleImageView, so the view with ID iv_avatar must be that class. Otherwise the
   * generic lookup result fails its cast on assignment with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutCenterVip;

  @NonNull
  public final TextView tvFundAccount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOpenGoldAccount;

  @NonNull
  public final ConstraintLayout layoutUserInfo;

  @NonNull
  public final ConstraintLayout llCommon;

  private ItemHeadPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIconVip, @NonNull ImageView imgRightOne,
      @NonNull ImageView imgRightZero, @NonNull CircleImageView ivAvatar,
      @NonNull ConstraintLayout layoutCenterVip, @NonNull TextView tvFundAccount,
      @NonNull TextView tvNickname, @NonNull TextView tvOpenGoldAccount, @NonNull ConstraintLayout layoutUserInfo, @NonNull ConstraintLayout llCommon) {
    this.rootView = rootView;
    this.imgIconVip = imgIconVip;
    this.imgRightOne = imgRightOne;
    this.imgRightZero = imgRightZero;
    this.ivAvatar = ivAvatar;
    this.layoutCenterVip = layoutCenterVip;
    this.tvFundAccount = tvFundAccount;
    this.tvNickname = tvNickname;
    this.tvOpenGoldAccount = tvOpenGoldAccount;
    this.layoutUserInfo = layoutUserInfo;
    this.llCommon = llCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens separately and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.include_layout_head_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written, so only the earliest missing view is reported. If both
    // tv_nickname and ll_common are absent, the message names tv_nickname.
    missingId: {
      id = AppResources.IdRes.img_icon_vip;
      ImageView imgIconVip = ViewBindings.findChildViewById(rootView, id);
      if (imgIconVip == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_right_one;
      ImageView imgRightOne = ViewBindings.findChildViewById(rootView, id);
      if (imgRightOne == null) {
        break missingId;
      }

      id = AppResources.IdRes.img_right_zero;
      ImageView imgRightZero = ViewBindings.findChildViewById(rootView, id);
      if (imgRightZero == null) {
        break missingId;
      }

      id = AppResources.IdRes.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_center_vip;
      ConstraintLayout layoutCenterVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenterVip == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_fund_account;
      TextView tvFundAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFundAccount == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = AppResources.IdRes.tv_open_gold_account;
      TextView tvOpenGoldAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenGoldAccount == null) {
        break missingId;
      }

      id = AppResources.IdRes.layout_user_info;
      ConstraintLayout layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserInfo == null) {
        break missingId;
      }

      id = AppResources.IdRes.ll_common;
      ConstraintLayout llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass. A root that is not a ConstraintLayout
      // therefore surfaces as a ClassCastException here, not as a missing-view error.
      return new ItemHeadPortraitBinding((ConstraintLayout) rootView, imgIconVip, imgRightOne,
          imgRightZero, ivAvatar, layoutCenterVip, tvFundAccount, tvNickname, tvOpenGoldAccount, layoutUserInfo, llCommon);
    }
    // id still holds the ID whose lookup returned null. It is turned into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
