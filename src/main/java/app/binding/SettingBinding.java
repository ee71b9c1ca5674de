/*
 * Binds the activity_setting layout, rooted at a LinearLayout, to a Button, eleven UserCenterItem
 * views and one included sub-layout wrapped in its own IncludedLayoutBinding. inflate creates the
 * tree and optionally attaches it. bind finds each child by id in a fixed order and builds the
 * holder only when all are present; otherwise it throws with the name of the first missing id.
 * Field names do not always mirror the ids, so the id constants in bind are the reference when
 * editing the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.view.UserCenterItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final UserCenterItem rlClearCache;

  @NonNull
  public final UserCenterItem rlAbout;

  @NonNull
  public final UserCenterItem rlAccountAddSecurity;

  @NonNull
  public final UserCenterItem rlChangeLanguage;

  @NonNull
  public final UserCenterItem rlMailWechatSetting;

  /**
   * Holds a nested binding, not a View, so the included layout's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final IncludedLayoutBinding rlMailWechatSettingDivide;

  @NonNull
  public final UserCenterItem rlOpenSkin;

  @NonNull
  public final UserCenterItem rlPushSetting;

  @NonNull
  public final UserCenterItem rlRefreshFrequency;

  @NonNull
  public final UserCenterItem rlSetRiseColor;

  @NonNull
  public final UserCenterItem rlTradeSetting;

  @NonNull
  public final UserCenterItem rlSoftwareUpdate;

  /**
   * Private, so only bind constructs it, after every lookup has succeeded.
   */
  private SettingBinding(@NonNull LinearLayout root, @NonNull Button btnLogout,
      @NonNull UserCenterItem rlClearCache, @NonNull UserCenterItem rlAbout,
      @NonNull UserCenterItem rlAccountAddSecurity, @NonNull UserCenterItem rlChangeLanguage,
      @NonNull UserCenterItem rlMailWechatSetting,
      @NonNull IncludedLayoutBinding rlMailWechatSettingDivide,
      @NonNull UserCenterItem rlOpenSkin, @NonNull UserCenterItem rlPushSetting,
      @NonNull UserCenterItem rlRefreshFrequency, @NonNull UserCenterItem rlSetRiseColor,
      @NonNull UserCenterItem rlTradeSetting, @NonNull UserCenterItem rlSoftwareUpdate) {
    this.root = root;
    this.btnLogout = btnLogout;
    this.rlClearCache = rlClearCache;
    this.rlAbout = rlAbout;
    this.rlAccountAddSecurity = rlAccountAddSecurity;
    this.rlChangeLanguage = rlChangeLanguage;
    this.rlMailWechatSetting = rlMailWechatSetting;
    this.rlMailWechatSettingDivide = rlMailWechatSettingDivide;
    this.rlOpenSkin = rlOpenSkin;
    this.rlPushSetting = rlPushSetting;
    this.rlRefreshFrequency = rlRefreshFrequency;
    this.rlSetRiseColor = rlSetRiseColor;
    this.rlTradeSetting = rlTradeSetting;
    this.rlSoftwareUpdate = rlSoftwareUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach rule as the other bindings: the parent supplies LayoutParams only and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.LayoutRes.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Ids and field names differ in places: bt_logout feeds btnLogout, clear_cache_rl feeds
      // rlClearCache, rl_setrisecolor feeds rlSetRiseColor and software_update_rl feeds
      // rlSoftwareUpdate.
      id = AppResources.IdRes.bt_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = AppResources.IdRes.clear_cache_rl;
      UserCenterItem rlClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlClearCache == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_about;
      UserCenterItem rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_account_add_security;
      UserCenterItem rlAccountAddSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountAddSecurity == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_change_language;
      UserCenterItem rlChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeLanguage == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_mail_wechat_setting;
      UserCenterItem rlMailWechatSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlMailWechatSetting == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_mail_wechat_setting_divide;
      // Looked up as a plain View because the included layout's root is handed whole to the nested
      // binding instead of being kept here.
      View rlMailWechatSettingDivide = ViewBindings.findChildViewById(rootView, id);
      if (rlMailWechatSettingDivide == null) {
        break missingId;
      }
      // Bound at once, before rl_open_skin is looked up, so anything IncludedLayoutBinding.bind
      // throws surfaces ahead of a later missing id in this method.
      IncludedLayoutBinding binding_rlMailWechatSettingDivide = IncludedLayoutBinding.bind(rlMailWechatSettingDivide);

      id = AppResources.IdRes.rl_open_skin;
      UserCenterItem rlOpenSkin = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenSkin == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_push_setting;
      UserCenterItem rlPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlPushSetting == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_refresh_frequency;
      UserCenterItem rlRefreshFrequency = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshFrequency == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_setrisecolor;
      UserCenterItem rlSetRiseColor = ViewBindings.findChildViewById(rootView, id);
      if (rlSetRiseColor == null) {
        break missingId;
      }

      id = AppResources.IdRes.rl_trade_setting;
      UserCenterItem rlTradeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlTradeSetting == null) {
        break missingId;
      }

      id = AppResources.IdRes.software_update_rl;
      UserCenterItem rlSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlSoftwareUpdate == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view. The root is cast without a lookup,
      // so a root that is not a LinearLayout throws ClassCastException.
      return new SettingBinding((LinearLayout) rootView, btnLogout, rlClearCache, rlAbout,
          rlAccountAddSecurity, rlChangeLanguage, rlMailWechatSetting, binding_rlMailWechatSettingDivide,
          rlOpenSkin, rlPushSetting, rlRefreshFrequency, rlSetRiseColor, rlTradeSetting,
          rlSoftwareUpdate);
    }
    // Reached only through a break; id then holds the lookup that failed, for example
    // rl_push_setting if every earlier id was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
