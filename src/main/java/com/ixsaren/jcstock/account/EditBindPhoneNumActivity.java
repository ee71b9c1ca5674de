/*
 * Runs a two-step flow on one form. A tap on the code button reads the new number, requests an SMS
 * code and starts a 60-second countdown. The finish button is enabled only when six characters of
 * code are entered, and it submits number, area code, code and the old password. The number sent
 * is the one captured when the code was requested, held in newNumber, not whatever the field holds
 * later. Reply 7 either updates the session user and closes the page or, on a kick-off, shows the
 * server's error text under the number.
 */
package com.ixsaren.jcstock.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.GetVerifycode;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;

import app.binding.ChangeMobileBinding;
import app.binding.ModifyMobileBinding;

/**
 * Changes the bound mobile number: the new number gets an SMS code, and number, code and the
 * login password checked on the previous screen ("OldPassword") go to /user/bindMobileNo. On
 * success the session user takes the new number.
 */
public class EditBindPhoneNumActivity extends JCFragmentActivity implements View.OnClickListener {

	/** SMS type of a code sent to the new number. */
	private static final String SMS_TYPE_NEW_MOBILE = "3";

	/**
	 * The form itself; it sits inside the page's container frame, while the title bar belongs to
	 * the outer page layout.
	 */
	private ModifyMobileBinding binding;
	private String oldPassword;
	/**
	 * Set by sendVerifyCode on every call, even when the field is empty; submit and the success
	 * handler both read it.
	 */
	private String newNumber;
	/**
	 * Kept so onDestroy can cancel it; each code request assigns a new one.
	 */
	private CountDownTimer countDownTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ChangeMobileBinding page = ChangeMobileBinding.inflate(getLayoutInflater());
		setContentView(page.getRoot());
		// attachToRoot is true, so the form is already added to flChangeMobile and needs no
		// addView.
		binding = ModifyMobileBinding.inflate(getLayoutInflater(), page.flChangeMobile, true);
		// Null if the previous screen passed no such extra; it is then sent as null.
		oldPassword = getIntent().getStringExtra("OldPassword");

		TextView title = findViewById(R.id.activity_title);
		if (title != null) {
			title.setText(getStringById(R.string.str_edit_login_by_moblie_number));
		}
		ImageButton back = findViewById(R.id.ib_back);
		if (back != null) {
			back.setVisibility(View.VISIBLE);
			back.setOnClickListener(this);
		}

		User user = AppSession.getInstance().getUser();
		// Falls back to the default prefix string when there is no session user or the user has no
		// area code.
		binding.prefixNumberText.setText(user == null || TextUtils.isEmpty(user.getAreaCountryCode())
				? getStringById(R.string.str_default_phone_prefix) : user.getAreaCountryCode());
		binding.usernameEdit.setHint(getStringById(R.string.str_input_phonenumber));
		binding.verifyCodeEdit.setHint(getStringById(R.string.str_input_verifycode));
		binding.getVerifyCodeButton.setText(getStringById(R.string.str_get_verifycode));
		binding.numberErrorText.setVisibility(View.GONE);
		binding.getVerifyCodeButton.setOnClickListener(this);
		binding.finishButton.setOnClickListener(this);
		binding.resetUsernameIcon.setOnClickListener(this);
		binding.resetVerifyCodeIcon.setOnClickListener(this);
		// Starts disabled; only the watcher below turns it on.
		binding.finishButton.setEnabled(false);
		binding.verifyCodeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// the code has six characters, as on the other verify-code screens
				binding.finishButton.setEnabled(s.length() == 6);
			}
		});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ib_back) {
			finish();
		} else if (v == binding.resetUsernameIcon) {
			binding.usernameEdit.setText("");
		} else if (v == binding.resetVerifyCodeIcon) {
			binding.verifyCodeEdit.setText("");
		} else if (v == binding.getVerifyCodeButton) {
			sendVerifyCode();
		} else if (v == binding.finishButton) {
			submit();
		}
	}

	private void sendVerifyCode() {
		// Trimmed, so a number typed with surrounding spaces is sent without them.
		newNumber = binding.usernameEdit.getText().toString().trim();
		if (TextUtils.isEmpty(newNumber)) {
			binding.numberErrorText.setText(getStringById(R.string.str_input_phonenumber));
			binding.numberErrorText.setVisibility(View.VISIBLE);
			return;
		}
		binding.numberErrorText.setVisibility(View.GONE);
		GetVerifycode verifycode = new GetVerifycode();
		verifycode.setMobilePhoneNumber(newNumber);
		verifycode.setAreaCountryCode(binding.prefixNumberText.getText().toString());
		verifycode.setType(SMS_TYPE_NEW_MOBILE);
		// The countdown starts right after the request is sent, without waiting for a reply, so a
		// failed send still locks the button for 60 seconds.
		UserService3.getInstance(this).sendVerifyCode(verifycode, this);
		startCountDown();
	}

	private void startCountDown() {
		binding.getVerifyCodeButton.setEnabled(false);
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Rounded rather than truncated: the first tick arrives a little under 60000 ms
				// and shows 60s, where truncation would show 59s.
				binding.getVerifyCodeButton.setText(Math.round(millisUntilFinished / 1000.0) + "s");
			}

			@Override
			public void onFinish() {
				binding.getVerifyCodeButton.setEnabled(true);
				binding.getVerifyCodeButton.setText(getStringById(R.string.str_get_verifycode_again));
			}
		}.start();
	}

	private void submit() {
		// Without a captured number, finish acts like the code button: it validates the field and
		// requests a code.
		if (TextUtils.isEmpty(newNumber)) {
			sendVerifyCode();
			return;
		}
		// Both handlers for reply 7 call hideLoading to end this state.
		onRequestStart();
		User user = new User();
		user.setMobilePhoneNumber(newNumber);
		user.setAreaCountryCode(binding.prefixNumberText.getText().toString());
		user.setVerifyCode(binding.verifyCodeEdit.getText().toString());
		user.setUserPassword(oldPassword);
		// /user/bindMobileNo, reply 7
		UserService3.getInstance(this).logoutUser(this, user);
	}

	@Override
	public void onSuccessMessage(TMessage message) {
		// Other message codes leave the loading state as it is.
		if (message.what != 7) {
			return;
		}
		hideLoading();
		User user = AppSession.getInstance().getUser();
		if (user != null) {
			// The session user gets the same number and prefix the request carried.
			user.setMobilePhoneNumber(newNumber);
			user.setAreaCountryCode(binding.prefixNumberText.getText().toString());
		}
		ToastUtils.show(getStringById(R.string.str_update_successed));
		finish();
	}

	@Override
	public void onKickOff(TMessage message) {
		// The base handling runs for every kick-off message; only reply 7 gets the extra handling
		// below.
		super.onKickOff(message);
		if (message == null || message.what != 7) {
			return;
		}
		hideLoading();
		// An empty error text leaves the error line as it was.
		if (!TextUtils.isEmpty(message.getErrorMessage())) {
			binding.numberErrorText.setText(message.getErrorMessage());
			binding.numberErrorText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the timer callbacks from touching the binding after the activity is
		// gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	@Override
	public String getPageId() {
		return getStringById(R.string.log_modify_bind_mobile);
	}
}
