/*
 * Shows the settings list, labels each row from string resources, and routes every row tap through
 * one click handler. Depending on the row, the handler opens a sub-screen, clears caches, asks for
 * the latest version, or confirms log-out. The version check is asynchronous: the request names
 * this activity as listener, and the reply comes back in onSuccessMessage as message 75. There it
 * is compared with the installed version code before the update manager is started. Log-out runs
 * only after the confirm dialog's positive button.
 */
package com.ixsaren.jcstock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.account.AccountSecurityActivity;
import com.ixsaren.jcstock.busi.POJO.AppVersionInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.AppVersionService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.downloadmanager.AppUpdateManager;
import com.ixsaren.jcstock.mailwechat.MailWechatSettingActivity;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.network.RequestManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.binding.SettingBinding;

/**
 * Settings of the Me tab: language, rise colour, skin, push, refresh frequency, account security,
 * statement delivery, trade settings, cache, version check, about, and log-out.
 */
public class SystemSettingActivity extends JCFragmentActivity implements View.OnClickListener {

	private SettingBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = SettingBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// The title and back button are looked up by id rather than through the binding, and each
		// is null-checked, so a layout without them still loads.
		TextView title = findViewById(R.id.activity_title);
		if (title != null) {
			title.setText(getStringById(R.string.str_setting));
		}
		ImageButton back = findViewById(R.id.ib_back);
		if (back != null) {
			back.setVisibility(View.VISIBLE);
			back.setOnClickListener(this);
		}

		binding.rlChangeLanguage.setLeftText(getStringById(R.string.str_change_language));
		binding.rlSetRiseColor.setLeftText(getStringById(R.string.str_rise_fall_color));
		binding.rlOpenSkin.setLeftText(getStringById(R.string.str_switch_style));
		binding.rlPushSetting.setLeftText(getStringById(R.string.str_push_setting));
		binding.rlRefreshFrequency.setLeftText(getStringById(R.string.str_stock_refresh_frequency_setting));
		binding.rlAccountAddSecurity.setLeftText(getStringById(R.string.str_accounts_and_security));
		binding.rlMailWechatSetting.setLeftText(getStringById(R.string.str_mail_wechat_setting));
		binding.rlTradeSetting.setLeftText(getStringById(R.string.str_trade_setting));
		binding.rlClearCache.setLeftText(getStringById(R.string.str_clear_cache));
		binding.rlSoftwareUpdate.setLeftText(getStringById(R.string.str_software_update));
		// The right side of the update row shows the installed version name from the session, next
		// to the row that checks for a newer one.
		binding.rlSoftwareUpdate.setRightText(AppSession.getInstance().getVersionName());
		binding.rlAbout.setLeftText(getStringById(R.string.str_about_setting));
		binding.btnLogout.setText(getStringById(R.string.str_logout));

		// Every clickable row shares this activity as listener; a view left out of this array gets
		// no click handling.
		View[] rows = {binding.rlChangeLanguage, binding.rlSetRiseColor, binding.rlOpenSkin,
				binding.rlPushSetting, binding.rlRefreshFrequency, binding.rlAccountAddSecurity,
				binding.rlMailWechatSetting, binding.rlTradeSetting, binding.rlClearCache,
				binding.rlSoftwareUpdate, binding.rlAbout, binding.btnLogout};
		for (View row : rows) {
			row.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The back button is matched by id because it is looked up with findViewById. The bound
		// rows are matched by reference.
		if (id == R.id.ib_back) {
			finish();
		} else if (v == binding.rlChangeLanguage) {
			startActivity(new Intent(this, LanguageSettingActivity.class));
		} else if (v == binding.rlSetRiseColor) {
			startActivity(new Intent(this, RiseColorSettingActivity.class));
		} else if (v == binding.rlOpenSkin) {
			startActivity(new Intent(this, SkinSettingActivity.class));
		} else if (v == binding.rlPushSetting) {
			startActivity(new Intent(this, MessagePushSettingActivity.class));
		} else if (v == binding.rlRefreshFrequency) {
			startActivity(new Intent(this, FrequencyActivity.class));
		} else if (v == binding.rlAccountAddSecurity) {
			startActivity(new Intent(this, AccountSecurityActivity.class));
		} else if (v == binding.rlMailWechatSetting) {
			startActivity(new Intent(this, MailWechatSettingActivity.class));
		} else if (v == binding.rlTradeSetting) {
			PageNavigator.openTradeSetting(this);
		} else if (v == binding.rlClearCache) {
			clearCache();
		} else if (v == binding.rlSoftwareUpdate) {
			// Only sends the request; the result arrives later in onSuccessMessage.
			AppVersionService.getInstance(this).requestAppVersion(this);
		} else if (v == binding.rlAbout) {
			startActivity(new Intent(this, AboutActivity.class));
		} else if (v == binding.btnLogout) {
			confirmLogout();
		}
	}

	/** Drops the cached replies and images; they are fetched again when next shown. */
	private void clearCache() {
		// The request cache is cleared unconditionally. The image caches are cleared only when the
		// session holds a loader, and the toast shows in either case.
		RequestManager.getInstance(this).clearCache();
		ImageLoader imageLoader = AppSession.getInstance().getImageLoader();
		if (imageLoader != null) {
			imageLoader.clearMemoryCache();
			imageLoader.clearDiskCache();
		}
		ToastUtils.show(getStringById(R.string.str_cache_cleared));
	}

	private void confirmLogout() {
		new ConfirmDialog.Builder(this)
				.withContent(getStringById(R.string.str_logout_confirm))
				.withCancelVisible(true)
				.withConfirmListener(dialog -> {
					dialog.dismiss();
					// MainActivity takes LogoutSuccessEvent and opens the log-in boot page
					logout();
					// The settings page closes once logout has been called.
					finish();
				})
				.withCancelListener(dialog -> dialog.dismiss())
				.create().show();
	}

	@Override
	public void onSuccessMessage(TMessage message) {
		// Only the reply with code 75 is handled; any other message reaching this listener is
		// ignored.
		if (message.what == 75) {
			AppVersionInfo versionInfo = (AppVersionInfo) message.obj;
			long installed = AppSession.getInstance().getVersionCode();
			// A missing info object, a missing internal version, or one not greater than the
			// installed code all count as up to date. For example, server 120 against installed
			// 120 shows the toast, while 121 starts the update.
			if (versionInfo == null || versionInfo.getInternalVersion() == null
					|| versionInfo.getInternalVersion() <= installed) {
				ToastUtils.show(getStringById(R.string.str_already_latest_version));
				return;
			}
			// The handler is bound to the main looper, so whatever the update manager posts to it
			// runs on the UI thread.
			new AppUpdateManager(this).checkUpdate(new Handler(Looper.getMainLooper()), versionInfo);
		}
	}

	@Override
	public String getPageId() {
		// The page id is the same string resource used for the title.
		return getStringById(R.string.str_setting);
	}
}
