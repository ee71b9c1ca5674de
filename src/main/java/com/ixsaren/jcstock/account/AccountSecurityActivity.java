/*
 * Shows the account and security settings for the signed-in user from data held in AppSession.
 * onCreate sets the layout, registers with EventBus and wires the clickable items in initViews.
 * onResume then calls refreshAccountInfo each time the page returns, so the masked phone,
 * trade-password items, fingerprint state and email reflect changes made on child screens. onClick
 * reports a stat event under getPageId and opens the matching screen; only the login-password
 * screen is started for a result, handled in onActivityResult. A logout event closes the page and
 * a user-info change event re-queries the fund account.
 */
package com.ixsaren.jcstock.account;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixsaren.jcstock.AlreadyBindingDeviceActivity;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.biometric.BiometricAuthHelper;
import com.ixsaren.jcstock.event.ChangeUserInfoEvent;
import com.ixsaren.jcstock.event.LoginOutEvent;
import com.ixsaren.jcstock.ui.fingerprint.FingerprintSettingActivity;
import com.ixsaren.jcstock.view.UserCenterItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//账户与安全页面
public class AccountSecurityActivity extends JCFragmentActivity implements View.OnClickListener{
	
	/**
	 * Request code matched in onActivityResult to detect a finished login-password change or
	 * setup.
	 */
	public static final int REQUEST_EDIT_PASSWORD = 11;
	
	private UserCenterItem editLoginPwdItem, emailItem, phoneItem;

	private UserCenterItem fingerprintItem;

	private boolean fingerprintEnabled = false;
	View writeOffView;
	/**
	 * True when the session user has no login password set, which switches the item label and the
	 * stat text between setting and changing it.
	 */
	private boolean hasNoLoginPassword = false;


	@SuppressLint("NewApi")
	private void refreshAccountInfo() {
		String cellPhone = AppSession.getInstance().getUser().getMobilePhoneNumber();
		
		if (!TextUtils.isEmpty(cellPhone)) {
			String phoneSeceretTemp =
					  //掩盖手机号码
			          cellPhone.replaceAll("(\\d{" + (cellPhone.length() - 4)/2  + "})\\d{4}(\\d+)", "$1****$2");
			phoneItem.setRightText(phoneSeceretTemp);

			//已绑定设备
			findViewById(AppResources.IdRes.layout_already_binding).setVisibility(View.VISIBLE);

			FundAccout fundAccout=AppSession.getInstance().getFundAccount();
			// Trade-password items and the fingerprint row are shown only when a fund account
			// exists, its phone equals the user's phone and it has a funds account number;
			// otherwise all three are hidden. When the user has no phone at all, none of these
			// rows are touched.
			if (fundAccout!=null&&//用户有开户信息
					AppSession.getInstance().getUser().getMobilePhoneNumber().equals(fundAccout.getPhone())//并且两个手机号码一致
					&&!StringUtils.isEmpty(fundAccout.getFundsAccount())) {//并且有关联资金账号
				//修改交易密码
				findViewById(AppResources.IdRes.layout_edit_pwd).setVisibility(View.VISIBLE);
				//忘记交易密码
				findViewById(AppResources.IdRes.layout_forget_pwd).setVisibility(View.VISIBLE);
				//指纹解锁
				if (fingerprintHelper.isHardwareDetected()){
					findViewById(AppResources.IdRes.ll_fingerprint).setVisibility(View.VISIBLE);
					// The fingerprint row appears whenever hardware is detected, but its enabled
					// or unset text is written only when fingerprints are enrolled and the
					// keyguard is secure.
					if (fingerprintHelper.hasEnrolledFingerprints()&&fingerprintHelper.isKeyguardSecure2()){
						fingerprintEnabled = AppSession.getInstance().isFingerprintEnabled();
						if (fingerprintEnabled) {
							//已设置
							fingerprintItem.setRightText(getString(AppResources.StringRes.str_already_enabled));
						} else {
							//未设置
							fingerprintItem.setRightText(getString(AppResources.StringRes.str_unset));
						}
					}
				}
			}else{

				findViewById(AppResources.IdRes.ll_fingerprint).setVisibility(View.GONE);

				//修改交易密码
				findViewById(AppResources.IdRes.layout_edit_pwd).setVisibility(View.GONE);
				//忘记交易密码
				findViewById(AppResources.IdRes.layout_forget_pwd).setVisibility(View.GONE);
			}
		}

		//邮箱
		String email = AppSession.getInstance().getUser().getEmail();
		// An empty email hides the item; a non-empty one is shown through StringUtils.formatEmail.
		if (StringUtils.isEmpty(email)) {//未绑定邮箱
			emailItem.setVisibility(View.GONE);
		} else {
			emailItem.setRightText(StringUtils.formatEmail(email));
		}
	}

	private void queryFundAccount(){
		// Builds a query object carrying only the user's phone and passes this activity to
		// UserService3 along with it.
		FundAccout fundAccout=new FundAccout();
		fundAccout.setPhone(AppSession.getInstance().getUser().getMobilePhoneNumber());
		UserService3.getInstance(AppSession.getInstance().getContext())
				.queryFundAccount(this, fundAccout);
	}

	private BiometricAuthHelper fingerprintHelper;

	private void initViews() {
		findViewById(AppResources.IdRes.ib_back).setOnClickListener(this);
        ((TextView) findViewById(AppResources.IdRes.tv_title)).setText(getString(AppResources.StringRes.str_accounts_and_security));

		// Created here, before onResume runs refreshAccountInfo, which reads it.
		fingerprintHelper=new BiometricAuthHelper(this,null);

		//指纹
		fingerprintItem = findViewById(AppResources.IdRes.layout_fingerprint);
		fingerprintItem.setOnClickListener(this);

		//修改交易密码
		findViewById(AppResources.IdRes.layout_edit_pwd).setOnClickListener(this);
		//已绑定设备
		findViewById(AppResources.IdRes.layout_already_binding).setOnClickListener(this);

		editLoginPwdItem = (UserCenterItem) findViewById(AppResources.IdRes.layout_edit_login_pwd);
		editLoginPwdItem.setOnClickListener(this);
		// A null flag is treated as a set password, so only an explicit 0 switches the label to
		// setting one.
		if (AppSession.getInstance().getUser().getIsSetPassWord()!=null&&AppSession.getInstance().getUser().getIsSetPassWord()==0){
			editLoginPwdItem.setLeftText(getString(AppResources.StringRes.str_set_login_password));
			hasNoLoginPassword=true;
		}
		//忘记交易密码
		findViewById(AppResources.IdRes.layout_forget_pwd).setOnClickListener(this);

        phoneItem = (UserCenterItem) findViewById(AppResources.IdRes.layout_edit_phone);
        phoneItem.setOnClickListener(this);

        emailItem = (UserCenterItem) findViewById(AppResources.IdRes.layout_edit_email);
        emailItem.setOnClickListener(this);
        // The write-off item is wired only for a logged-in session; otherwise writeOffView stays
        // null and the layout's own visibility applies.
        if(AppSession.getInstance().isLoggedIn()){
        	writeOffView=findViewById(AppResources.IdRes.layout_write_off);
        	writeOffView.setOnClickListener(this);
        	writeOffView.setVisibility(View.VISIBLE);
        }


	}

	@Override
	public String getPageId() {

		return getStringById(AppResources.StringRes.log_account_security);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a successful change the label returns to editing, and the session user is marked
		// as having a password, so a later initViews picks the same label.
		if(resultCode==Activity.RESULT_OK&&requestCode==REQUEST_EDIT_PASSWORD){
			editLoginPwdItem.setLeftText(getString(AppResources.StringRes.str_edit_login_password));
			hasNoLoginPassword=false;
			AppSession.getInstance().getUser().setIsSetPassWord(1);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == AppResources.IdRes.ib_back) {
			finish();
		} else if (v.getId() == AppResources.IdRes.layout_edit_pwd) {
			//修改交易密码
			StatUtils.reportBatch(getPageId(),null, getStringById(AppResources.StringRes.log_modify_trade_password));
			startActivity(new Intent(this, InputCapitalAccountActivity.class));
		} else if (v.getId()==AppResources.IdRes.layout_edit_login_pwd){
			// The stat label follows hasNoLoginPassword, and the result comes back through
			// REQUEST_EDIT_PASSWORD.
			StatUtils.reportBatch(getPageId(),null,getStringById(hasNoLoginPassword?AppResources.StringRes.str_set_login_password:AppResources.StringRes.log_modify_login_password));
			Intent in=new Intent(this, VerifyPasswordActivity.class);
			in.putExtra("fromType",2);
			startActivityForResult(in, REQUEST_EDIT_PASSWORD);
		} else if (v.getId() == AppResources.IdRes.layout_edit_phone) {
			//登录手机号
				StatUtils.reportBatch(getPageId(),null, getStringById(AppResources.StringRes.log_login_mobile));
				startActivity(new Intent(this, ShowCurMobileNumberActivity.class));
		} else if (v.getId() == AppResources.IdRes.layout_already_binding) {
			//已绑定设备
			StatUtils.reportBatch(getPageId(),null, "已绑定设备");
			startActivity(new Intent(this, AlreadyBindingDeviceActivity.class));
		} else if (v.getId() == AppResources.IdRes.layout_forget_pwd) {
			//忘记交易密码
			StatUtils.reportBatch(getPageId(),null, "忘记交易密码");
			PageNavigator.openGuessMarketPhone(this,
					AppSession.getInstance().getUser().getMobilePhoneNumber(),
					AppSession.getInstance().getUser().getAreaCountryCode());
		} else if (v.getId() == AppResources.IdRes.layout_fingerprint) {
			//指纹
			StatUtils.reportBatch(getPageId(),null, "指纹解锁");
			startActivity(new Intent(this, FingerprintSettingActivity.class));
		} else if (v.getId() == AppResources.IdRes.layout_write_off) {
			//注销账户
			StatUtils.reportBatch(getPageId(),null, "注销账户");
			PageNavigator.openGuessMarketWebE(this);
		} else if (v.getId() == AppResources.IdRes.layout_edit_email) {
			//绑定邮箱
			StatUtils.reportBatch(getPageId(),null, "绑定邮箱");
			startActivity(new Intent(this, ChangeEmailActivity.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(
				AppResources.LayoutRes.activity_account_security
		);
		skipPageLog = false;

		// Registered before the views are wired and unregistered in onDestroy, so both subscriber
		// methods run on the main thread only while this activity exists.
		EventBus.getDefault().register(this);
		initViews();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(LoginOutEvent loginOutEvent) {
		finish();
	}
	@Override
	protected void onResume() {
		super.onResume();
		refreshAccountInfo();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(ChangeUserInfoEvent changeUserInfoEvent) {
		queryFundAccount();
	}
}
