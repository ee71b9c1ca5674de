/*
 * Sets a trading password through a two-field entry form, shown either in its own Dialog or, when
 * not cancelable, as a bare view that the caller places through getView(). Building it calls
 * submitVerifyCode with the session user's phone number, and all service replies come back through
 * onMessage. A successful reply with what 205 stores the ID number later used to derive the key.
 * On commit, the entries are validated and the password is encrypted with a key built from the
 * phone and ID number, then submitted with submitOpenAccountVerifyCode. A 211 reply either
 * notifies the callback and dismisses, or shows its error message.
 */
package com.ixsaren.jcstock.hktrade.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AesCryptoUtil;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StringUtils;
import app.skin.ViewUtils;
import com.ixsaren.jcstock.common.biometric.BiometricAuthHelper;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import listener.MessageListener;
import io.reactivex.functions.Consumer;

/**
 * 通用交易密码设置
 * 设置密码输入是否不可见
 */
public class TradePasswordDialog implements View.OnClickListener, MessageListener {
	/**
	 * Set only after a commit has been submitted, before the service has replied.
	 */
	private String password;
	/**
	 * Starts empty and is filled only by a 205 reply; until then the key's ID half is all padding.
	 */
	private String idNumber = "";
	private Context context;
	private View rootView;
	private View closeButton;
	private View resetPwdButton;
	private View resetPwd1Button;
	private View seePwdButton;
	private View seePwd1Button;
	private TextView titleView;
	private TextView errorView;
	private EditText passwordInput;
	private EditText confirmInput;
	private TradePasswordCallback callback;
	private Dialog dialog;
	/**
	 * Also decides whether a Dialog exists at all; when false, dialog stays null and show and
	 * dismiss do nothing.
	 */
	private final boolean cancelable;
	/**
	 * Holds the delayed keyboard task started by show so that dismiss can cancel it.
	 */
	private io.reactivex.disposables.Disposable disposable;
	private View progressBar;
	private TextView okText;
	private View commitLayout;
	private BiometricAuthHelper biometricHelper;


	/**
	 * The context must be an Activity, because the keyboard helpers cast it; initView runs the
	 * first service request right away.
	 */
	public TradePasswordDialog(@NonNull Context context, boolean cancelable) {
		this.context = context;
		this.cancelable = cancelable;
		if(cancelable) {
			dialog = new Dialog(context, AppResources.style.Radius_dialog_1);
		}
		initView();
	}

	private void showProgress() {
		if(commitLayout != null) {
			commitLayout.setVisibility(View.GONE);
		}
		if(progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	private void showCommitButton() {
		if(commitLayout != null) {
			commitLayout.setVisibility(View.VISIBLE);
		}
		if(progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	private void hideKeyboard() {
		// peekDecorView returns null before the window has a decor view, and in that case no hide
		// is attempted.
		View view = ((Activity)context).getWindow().peekDecorView();
		if(view != null) {
			InputMethodManager inputMethodManager=(InputMethodManager)((Activity)context).getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

    /**
     * Finds all views, wires the listeners and text watchers, and applies the skin; it attaches
     * the root to the Dialog only in cancelable mode.
     */
    private void initView() {
    	if(cancelable) {
	    	dialog.setCanceledOnTouchOutside(false);
    	}
        rootView = View.inflate(context, AppResources.layout.dialog_set_trade_pwd, null);

		View contentView = rootView.findViewById(AppResources.id.content_view);
		// Gives the content area a rounded, stroked background built from the card and white
		// colours.
		Drawable drawable = ViewUtils.createRoundedStrokeDrawable(2, 20, ResourceUtils.getColor(context, AppResources.color.cor_card_bg),
				ResourceUtils.getColor(context, AppResources.color.white));
		contentView.setBackgroundDrawable(drawable);

        closeButton = rootView.findViewById(AppResources.id.img_close);
        // A non-cancelable form has no close action, so its close button is hidden.
        if(cancelable) {
        	closeButton.setOnClickListener(this);
        } else {
        	closeButton.setVisibility(View.GONE);
        }
        resetPwdButton = rootView.findViewById(AppResources.id.iv_reset_password);
        resetPwdButton.setOnClickListener(this);
        resetPwd1Button = rootView.findViewById(AppResources.id.iv_reset_password_1);
        resetPwd1Button.setOnClickListener(this);
        seePwdButton = rootView.findViewById(AppResources.id.iv_see_password);
        seePwdButton.setOnClickListener(this);
        seePwd1Button = rootView.findViewById(AppResources.id.iv_see_password_1);
        seePwd1Button.setOnClickListener(this);
        titleView = rootView.findViewById(AppResources.id.tv_title); 
        errorView = rootView.findViewById(AppResources.id.tv_error_view); 
        commitLayout = rootView.findViewById(AppResources.id.layout_commit);
        commitLayout.setOnClickListener(this);
        okText = rootView.findViewById(AppResources.id.tv_ok);
		progressBar = rootView.findViewById(AppResources.id.progress_bar);
        passwordInput = rootView.findViewById(AppResources.id.et_password);
		confirmInput = rootView.findViewById(AppResources.id.et_password_1);
		passwordInput.requestFocus();
		passwordInput.setFocusableInTouchMode(true);
		// Any edit clears the error text; the clear and reveal icons show only while this field
		// has text.
		passwordInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String password = passwordInput.getText().toString();
				errorView.setText(null);
				if (TextUtils.isEmpty(password)) {
					if (resetPwdButton != null) {
						resetPwdButton.setVisibility(View.GONE);
					}
					if (seePwdButton != null) {
						seePwdButton.setVisibility(View.GONE);
					}
				} else {
					if (resetPwdButton != null) {
						resetPwdButton.setVisibility(View.VISIBLE);
					}
					if (seePwdButton != null) {
						seePwdButton.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		// This watcher does the same for the confirm field and its own clear and reveal icons.
		confirmInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String password = confirmInput.getText().toString();
				errorView.setText(null);
				if (TextUtils.isEmpty(password)) {
					if (resetPwd1Button != null) {
						resetPwd1Button.setVisibility(View.GONE);
					}
					if (seePwd1Button != null) {
						seePwd1Button.setVisibility(View.GONE);
					}
				} else {
					if (resetPwd1Button != null) {
						resetPwd1Button.setVisibility(View.VISIBLE);
					}
					if (seePwd1Button != null) {
						seePwd1Button.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		com.zhy.changeskin.SkinManager.getInstance().injectSkin(rootView);
		if(cancelable) {
			dialog.setContentView(rootView);
		}
		// Dereferences the session user directly, so a user must be present when the dialog is
		// built; the reply arrives through onMessage.
		VerifyCode code = new VerifyCode();
		code.setPhoneNumber(AppSession.getInstance().getUser().getMobilePhoneNumber());
		UserService3.getInstance(context).submitVerifyCode(code, this);
    }

	/**
	 * A null detail or ID info leaves idNumber unchanged.
	 */
	private void saveIdNumber(IDInfoDetail detail){
		if(detail == null) {
			return;
		}
		if(detail.getIdInfo() == null) {
			return;
		}
		this.idNumber = detail.getIdInfo().getId();
	}

	/**
	 * Restores the commit button, notifies the callback, then closes; in non-cancelable mode the
	 * close does nothing.
	 */
	private void onVerifySuccess() {
		showCommitButton();
		if(callback != null) {
			callback.onVerified();
		}
		dismiss();
	}
    
    private void showKeyboard(){
    	if(passwordInput == null) {
    		return ;
    	}
    	passwordInput.requestFocus();
    	passwordInput.setFocusableInTouchMode(true);
		// The system keyboard is requested for the password field, which has just taken focus.
		InputMethodManager inputMethodManager=(InputMethodManager)((Activity)context).getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(passwordInput, 0);
    }

    @Override
    public void onMessageSuccess(TMessage msg) {
		// Codes other than 211 and 205 are ignored on success.
		switch (msg.what) {
			case 211:
				onVerifySuccess();
				break;
			case 205:
				saveIdNumber((IDInfoDetail) msg.obj);
				break;
			default :
				break;
		}
	}
    
    @Override
    public void onMessageError(TMessage msg) {
    	showCommitButton();
    	if(msg.what == 211) {
    		if (msg.getErrorMessage() != null) {
    			errorView.setText(msg.getErrorMessage());
    		}
    	}
	}

	/**
	 * Cancels any pending keyboard task before closing the Dialog.
	 */
	public void dismiss() {
		if(cancelable) {
			if(disposable != null) {
				disposable.dispose();
			}
			dialog.dismiss();
		}
	}
	
	@Override
	public void onMessage(TMessage message) {
		// A null context drops the reply entirely.
		if (context == null) {
			return;
		}
		//请求成功
		if (message != null && message.arg1 == 0) {
			onMessageSuccess(message);
		//请求失败
		} else {
			onMessageError(message);
		}
	}
	
	public View getView() {
		return rootView;
	}
	
	public String getPassword() {
		return password;
	}
	
	public TradePasswordCallback getCallback() {
		return callback;
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == AppResources.id.img_close) {
			hideKeyboard();
			dismiss();
		} else if(id == AppResources.id.layout_commit) {
			// Checks run in order (empty password, empty confirmation, password policy, match,
			// pattern), and the first failure shows its message and stops.
			String password = passwordInput.getText().toString();
			if (TextUtils.isEmpty(password)) {
				errorView.setText(context.getString(AppResources.string.str_password_for_trading_account));
				return;
			}
			String rePassword = confirmInput.getText().toString();

			if (TextUtils.isEmpty(rePassword)) {
				errorView.setText(context.getString(AppResources.string.str_password_for_trading_account_again));
				return;
			}

			if (!StringUtils.isPasswordPolicyValid(passwordInput.getText().toString())) {
				errorView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(AppResources.string.str_login_password_policy));
				return;
			}

			if (!TextUtils.equals(password, rePassword)) {
				errorView.setText(context.getString(AppResources.string.str_password_different));
				return;
			}

			// Falls back to an empty phone when there is no user or no number, so the pattern
			// check and key derivation still get a string.
			String phone = AppSession.getInstance().getUser() != null
					&& AppSession.getInstance().getUser().getMobilePhoneNumber() != null
					? AppSession.getInstance().getUser().getMobilePhoneNumber()
					: "";
			// Results 2 and 3 each have their own error message; any other value is accepted.
			int passwordStyle = StringUtils.checkPasswordPattern(password, phone);
			if (passwordStyle == 2) {
				errorView.setText(context.getString(AppResources.string.str_password_cannot_be_the_same_number_or_letter));
				return;
			} else if (passwordStyle == 3) {
				errorView.setText(context.getString(AppResources.string.str_password_cannot_be_the_same_number));
				return;
			}
			errorView.setText("");
			showProgress();
			VerifyCode code = new VerifyCode();
			code.setPhoneNumber(phone);

			// 密钥由手机号后8位与证件号后8位拼接，不足8位以0补齐
			String key1 = "00000000";
			if (phone != null && phone.length() >= 8) {
				key1 = phone.substring(phone.length() - 8);
			} else if (phone == null) {
				key1 = "00000000";
			} else {
				key1 = phone + key1.substring(phone.length());
			}
			String key2 = "00000000";
			if (idNumber != null && idNumber.length() >= 8) {
				key2 = idNumber.substring(idNumber.length() - 8);
			} else if (idNumber != null) {
				key2 = idNumber + key2.substring(idNumber.length());
			}
			String key = key1 + key2;

			// The same 16-character key string is passed as both trailing arguments.
			code.setTransPwd(AesCryptoUtil.encryptAesCbcBase64(password, key, key));
			UserService3.getInstance(context).submitOpenAccountVerifyCode(code, this);
			// Stored once the request has been sent, whatever its outcome.
			this.password = password;
		} else if(id == AppResources.id.iv_reset_password) {
			if(passwordInput != null) {
				passwordInput.setText(null);
			}
		} else if(id == AppResources.id.iv_see_password) {
			// The button's selected state tracks visibility, and the cursor is moved back to the
			// end after switching.
			if(seePwdButton.isSelected()) {
				seePwdButton.setSelected(false);
				passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
				passwordInput.setSelection(passwordInput.getText().length());
			} else {
				seePwdButton.setSelected(true);
				passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				passwordInput.setSelection(passwordInput.getText().length());
			}
		} else if(id == AppResources.id.iv_reset_password_1) {
			if(passwordInput != null) {
				confirmInput.setText(null);
			}
		} else if(id == AppResources.id.iv_see_password_1) {
			// The confirm field toggles the same way, using its own reveal button.
			if(seePwd1Button.isSelected()) {
				seePwd1Button.setSelected(false);
				confirmInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
				confirmInput.setSelection(confirmInput.getText().length());
			} else {
				seePwd1Button.setSelected(true);
				confirmInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				confirmInput.setSelection(confirmInput.getText().length());
			}
		}
	}

	public void setCallback(TradePasswordCallback callback) {
		this.callback = callback;
	}

	/**
	 * Waits 300 ms on the main thread before raising the keyboard so the Dialog window is shown
	 * first.
	 */
	public void show() {
		if(cancelable) {
			dialog.show();
			disposable = Flowable.just("").delay(300L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(new Consumer<String>() {
				@Override
				public void accept(String s) throws Exception {
					showKeyboard();
				}
			}).subscribe();
		}
	}

	/**
	 * Called once the service confirms the password with a successful 211 reply.
	 */
	public interface TradePasswordCallback {

		public void onVerified();
	}

}
