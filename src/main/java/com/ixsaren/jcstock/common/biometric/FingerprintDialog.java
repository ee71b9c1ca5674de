/*
 * Shows the fingerprint prompt and turns scan results into storage and server calls. The code that
 * owns the scan drives it through three calls. setFingerStatus picks the mode, updateState shows
 * normal, retry, failed and error states, and onCipherReady runs once a Cipher has been
 * authorised. When binding, it encrypts a random password and stores it with its IV and its plain
 * value, then either sends it to the server or hands off to a trade-password bypass dialog. When
 * logging in, it decrypts the stored ciphertext and sends the result to the server. Server replies
 * come back through onMessage, and the ok button opens a trade-password dialog whose stage depends
 * on the last recorded state.
 */
package com.ixsaren.jcstock.common.biometric;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;
import app.skin.ViewUtils;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.event.ActivityStopEvent;
import com.ixsaren.jcstock.ui.fingerprint.FingerprintSettingActivity;
import com.ixsaren.jcstock.ui.verification.AuthTradePwdDialog;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;

import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.MessageListener;
import com.ixsaren.jcstock.common.LogUtil;
import app.skin.LunaResourceMapper;

public class FingerprintDialog extends Dialog implements View.OnClickListener, MessageListener {

    public static final int STATE_NORMAL = 1;
    public static final int STATE_RETRY  = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_ENCRYPT = 4;
    public static final int STATE_DECRYPT = 5;

    public static final int STATE_ERROR = 6;

    private TextView titleView;
    private View     llFingerprintContent;
    private TextView fingerprintTitleView;
    private TextView fingerprintTipsView;
    private TextView cancelView;
    private TextView okView;

    /**
     * Last state passed to updateState or onCipherReady; the decrypt error paths may overwrite it,
     * and onClick reads it to pick the password dialog stage.
     */
    private int state;

    /**
     * Stays BIND until setFingerStatus is called; every state decides from it which title, tip and
     * buttons to show.
     */
    private IBiometricPromptImpl.FingerStatus fingerStatus = IBiometricPromptImpl.FingerStatus.BIND;   //指纹状态

    /**
     * Passed on to every AuthTradePwdDialog this dialog opens, so their outcome reaches the same
     * caller.
     */
    private TradePwdCallback verificationCallback;  //二次验证回调

    private Context context;

    /**
     * Optional and may stay null; every call on it is null-checked.
     */
    private FingerprintDialogListener listener;

    public FingerprintDialog(@NonNull Context context, TradePwdCallback callback) {
        super(context, R.style.Radius_dialog_1);
        this.context = context;
        this.verificationCallback = callback;
        initView();
    }

    private void initView() {
        // Touching outside does not cancel it; the buttons, a server result or an
        // ActivityStopEvent close it.
        setCanceledOnTouchOutside(false);
        View       view    = View.inflate(getContext(), R.layout.dialog_fingerprint_container, null);
        View       content = view.findViewById(R.id.content_view);
        // Rounded background built in code, with the same colour for stroke and fill so no
        // separate border shows.
        GradientDrawable drawable = ViewUtils.createRoundedStrokeDrawable(2, 20,
                ResourceUtils.getColor(getContext(), R.color.cor_public_new_pop_bg),
                ResourceUtils.getColor(getContext(), R.color.cor_public_new_pop_bg));
        content.setBackgroundDrawable(drawable);
        titleView = view.findViewById(R.id.tv_title);
        llFingerprintContent = view.findViewById(R.id.ll_content_fingerprint);
        fingerprintTitleView = view.findViewById(R.id.tv_fingerprint_title);
        fingerprintTipsView = view.findViewById(R.id.tv_fingerprint_tips);
        cancelView = view.findViewById(R.id.tv_cancel);
        okView = view.findViewById(R.id.tv_ok);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);

        // Applies the current skin to the inflated tree before it becomes the content view.
        com.zhy.changeskin.SkinManager.getInstance().injectSkin(view);
        setContentView(view);
    }

    /**
     * 打开绕开指纹弹框
     */
    private void openBindBypassDialog() {
        // Closes this dialog first, which also fires the listener's onDismiss, then opens the
        // trade-password dialog in its bind-bypass stage with the same callback.
        dismiss();
        AuthTradePwdDialog dialog = new AuthTradePwdDialog(getContext(), AuthTradePwdDialog.Stage.BIND_FINGERPRINT_BYPASS, verificationCallback);
        dialog.show();
    }

    /**
     * 错误信息处理
     */
    private void showErrorMessage(TMessage tMessage) {
        // An empty error message only shows a generic toast and leaves the dialog open. For the
        // two listed arg1 codes the dialog closes and a trade-password dialog opens showing the
        // server message. Any other code writes the message into the title.
        if (!TextUtils.isEmpty(tMessage.getErrorMessage())) {
            if (tMessage.arg1 == 10150 || tMessage.arg1 == 10153) {   //交易密码验证错误
                // onCancel fires before dismiss here, so the listener sees onCancel and then
                // onDismiss.
                if (null != listener)
                    listener.onCancel();
                dismiss();
                AuthTradePwdDialog dialog = new AuthTradePwdDialog(getContext(), AuthTradePwdDialog.Stage.LOGIN_CHANGEPASS_BYNEWPASS, verificationCallback);
                if(tMessage.getErrorMessage() != null){
                    dialog.showTip(tMessage.getErrorMessage());
                }
                dialog.show();
            } else {
                fingerprintTitleView.setText(tMessage.getErrorMessage());
            }
        } else {
            ToastUtils.show((getContext().getString(R.string.str_operation_failed)));
        }
    }

    private void saveAccessToken(TotalAccountInfo totalAccountInfo) {
        // A null account or an empty token does nothing and leaves the dialog open; otherwise the
        // trade session starts before the callback runs, and the dialog closes last.
        if (totalAccountInfo != null && !TextUtils.isEmpty(totalAccountInfo.getAccessToken())) {
            AppSession.getInstance().startTradeSession(totalAccountInfo.getAccessToken());
            if (verificationCallback != null) {
                verificationCallback.onSuccess();
            }
            dismiss();

        }
    }

    //绑定指纹失败，弹框提示
    private void showFailToast(TMessage tMessage) {
        // Shows the server message when errMsg is set and a generic failure text otherwise; the
        // dialog stays open either way.
        if (tMessage.errMsg != null) {
            ToastUtils.showCenterLong(tMessage.getErrorMessage());
        } else {
            ToastUtils.showCenterLong(getContext().getString(R.string.str_operation_failed));
        }
    }

    //二次验证成功，关闭弹框，回调成功
    private void onVerifySuccess() {
        // Dismiss runs before the callback, so the listener's onDismiss fires before the caller's
        // onSuccess.
        dismiss();
        if (verificationCallback != null) {
            verificationCallback.onSuccess();
        }

    }

    @Override
    public void onRequestSuccess(TMessage tMessage) {
        // Routed by request id in what; any id other than 408 or 410 is ignored.
        switch (tMessage.what) {
            case 408:
                saveAccessToken((TotalAccountInfo) tMessage.obj);
                break;
            case 410:  //二次验证（接口成功）
                onVerifySuccess();
                break;
        }
    }

    @Override
    public void onRequestFail(TMessage tMessage) {
        // Same routing as on success; a 408 failure can redirect to a password dialog, while a 410
        // failure only shows a toast.
        switch (tMessage.what) {
            case 408:
                showErrorMessage(tMessage);
                break;
            case 410: //二次验证(接口失败)
                showFailToast(tMessage);
                break;
        }
    }

    @Override
    public void onMessage(TMessage tMessage) {
        if (getContext() == null) {
            return;
        }

        // An arg1 of 0 means success; any other value, such as 10150, takes the failure path.
        if (tMessage == null || tMessage.arg1 != 0) {
            onRequestFail(tMessage);
        } else {
            onRequestSuccess(tMessage);
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss notifies onDismiss, including the ones this dialog makes itself after a
        // success or before opening another dialog.
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void setTipsClickListener(View.OnClickListener onClickListener) {
        // Replaces the tip text and makes the whole fingerprint content area clickable with the
        // given listener.
        fingerprintTipsView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_fingerprint_jcstock_tips2));
        llFingerprintContent.setOnClickListener(onClickListener);
    }

    public void setFingerStatus(IBiometricPromptImpl.FingerStatus fingerStatus) {
        // Call it after construction and before updateState. It hides ok for every mode except
        // LOGIN, and for BIND it hides the title until a later state update shows it again.
        this.fingerStatus = fingerStatus;
        if (this.fingerStatus != IBiometricPromptImpl.FingerStatus.LOGIN) {
            okView.setVisibility(View.GONE);
        }

        if (fingerStatus == IBiometricPromptImpl.FingerStatus.BIND) {
            fingerprintTitleView.setVisibility(View.GONE);
            fingerprintTipsView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_verify_the_fingerprint_to_unlock));
        }

        if (fingerStatus == IBiometricPromptImpl.FingerStatus.LOGIN_REBIND) {  //指纹改变，重新绑定
            fingerprintTitleView.setText(getContext().getString(R.string.str_rebind_fingerprint_tips));
        }

    }

    public void setDialogListener(FingerprintDialogListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NewApi")
    public void updateState(int state) {
        // Only NORMAL, RETRY, FAILED and ERROR change views here; any other value is just
        // recorded. BIND shows the title again after setFingerStatus hid it.
        this.state = state;
        if (fingerStatus == IBiometricPromptImpl.FingerStatus.BIND) {
            fingerprintTitleView.setVisibility(View.VISIBLE);
        }

        switch (state) {
            case STATE_NORMAL:
                cancelView.setVisibility(View.VISIBLE);
                okView.setVisibility(View.GONE);
                fingerprintTipsView.setVisibility(View.VISIBLE);
                break;

            // FAILED shows a red title chosen by mode, hides the tip and shows ok only for LOGIN,
            // then falls through into the ERROR case.
            case STATE_FAILED:
                cancelView.setVisibility(View.VISIBLE);
                okView.setVisibility(View.GONE);

                if (fingerStatus == IBiometricPromptImpl.FingerStatus.LOGIN) {
                    fingerprintTitleView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_fingerprint_unlock_timesfail_tips));
                } else {
                    fingerprintTitleView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_fingerprint_unlock_timesfail_tips2));
                }

                fingerprintTitleView.setTextColor(context.getColor(R.color.cor_EE2F21));
                fingerprintTipsView.setVisibility(View.GONE);
                if (fingerStatus == IBiometricPromptImpl.FingerStatus.LOGIN) {
                    okView.setVisibility(View.VISIBLE);
                } else {
                    okView.setVisibility(View.GONE);
                }
                // fall through
            case STATE_ERROR:
                // Coming from FAILED, this rewrites the same LOGIN title. When entered directly,
                // it sets the title only for LOGIN and changes no other view.
                if (fingerStatus == IBiometricPromptImpl.FingerStatus.LOGIN){
                    fingerprintTitleView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_fingerprint_unlock_timesfail_tips));
                }
                break;
            case STATE_RETRY:
                /**
                 * 设置指纹失败状态
                 */
                fingerprintTitleView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_fingerprint_jcstock_tips_tryagain));
                fingerprintTitleView.setTextColor(context.getColor(R.color.cor_EE2F21));
                // The red title fades from transparent to opaque over 1000 ms to mark the failed
                // attempt, and the tip is set back to the skin-mapped colour.
                Animation animation = new AlphaAnimation(0, 1);
                animation.setDuration(1000);
                fingerprintTitleView.startAnimation(animation);
                cancelView.setVisibility(View.VISIBLE);
                fingerprintTipsView.setVisibility(View.VISIBLE);
                fingerprintTipsView.setTextColor(context.getColor(LunaResourceMapper.Companion.mapColor(R.color.c0)));

                if (fingerStatus == IBiometricPromptImpl.FingerStatus.LOGIN) {
                    okView.setVisibility(View.VISIBLE);
                } else {
                    okView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCipherReady(int state, Cipher cipher) {
        // Expects a Cipher already authorised by the fingerprint scan: ENCRYPT when binding,
        // DECRYPT when logging in. Any other state is only recorded.
        this.state = state;

        if (fingerStatus == IBiometricPromptImpl.FingerStatus.BIND) {
            fingerprintTitleView.setVisibility(View.VISIBLE);
        }

        switch (state) {
            case STATE_ENCRYPT:

                // 每次新生成的uuid作为新的的密码
                String newPassword = UUID.randomUUID().toString().replaceAll("-", "");
                try {
                    // A random UUID with its dashes removed gives a 32-character hex password, for
                    // example 123e4567e89b12d3a456426614174000. getBytes uses the platform
                    // charset, and the decrypt path rebuilds the text with new String in the same
                    // way.
                    byte[] encryped = cipher.doFinal(newPassword.getBytes());

                    LogUtil.info("authenticate", "设置指纹时保存的加密密码: " + Base64.encodeToString(encryped, Base64.URL_SAFE));

                    // The ciphertext and IV are kept as URL-safe Base64 in user-keyed entries, and
                    // the plain password in a third entry. The decrypt path decodes the ciphertext
                    // with the same URL_SAFE flag.
                    AppSession.getInstance().putUserKeyedValue("JCSTOCK_FINGERPRINT_ENCODEPASSWORD", Base64.encodeToString(encryped, Base64.URL_SAFE));
                    // With CBC the IV is fixed when the cipher is set up for encryption, so it
                    // must be saved to set up the decrypt cipher later.
                    byte[] iv = cipher.getIV();

                    LogUtil.info("authenticate", "设置指纹时保存的加密IV: " + Base64.encodeToString(iv, Base64.URL_SAFE));

                    AppSession.getInstance().putUserKeyedValue("JCSTOCK_FINGERPRINT_IV", Base64.encodeToString(iv, Base64.URL_SAFE));
                    AppSession.getInstance().putUserKeyedValue("JCSTOCK_FINGERPRINT_PASSWORD", newPassword);

                } catch (IllegalBlockSizeException e) {
                    // On failure the title shows an internal error and the break leaves the
                    // switch, so nothing is sent and no bypass dialog opens.
                    e.printStackTrace();

                    com.solrenia.library.save.imp.LogWriter.writeLog("Fingerprint", "STATE_SUCCEED===" + e);
                    com.solrenia.library.save.imp.LogWriter.writeLog("", "", "STATE_SUCCEED===" + e, "");
                    fingerprintTitleView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_fingerprint_inner_error_tips));
                    break;

                } catch (BadPaddingException e) {
                    e.printStackTrace();

                    com.solrenia.library.save.imp.LogWriter.writeLog("Fingerprint", "STATE_SUCCEED===" + e);
                    com.solrenia.library.save.imp.LogWriter.writeLog("", "", "STATE_SUCCEED===" + e, "");
                    fingerprintTitleView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_fingerprint_inner_error_tips));
                    break;
                }

                // Reached only when the password was encrypted and saved.
                fingerprintTitleView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_fingerprint_unlock_success_tips));

                // The new password goes to the server only when a trade session is connected and
                // the dialog is not shown from the fingerprint settings screen. Otherwise the
                // bypass dialog opens 600 ms after the success title is set.
                if (AppSession.getInstance().isTradeConnected() && !(context instanceof FingerprintSettingActivity)) {
                    BusinessRequestService.getInstance(getContext()).loginWithFingerprintType1(newPassword, FingerprintDialog.this);
                } else {
                    // 打开指纹绕开弹框
                    fingerprintTitleView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openBindBypassDialog();
                        }
                    }, 600);
                }

                break;

            case STATE_DECRYPT:
                try {
                    //解密出密码，走网络校验
                    String bindAesPassword = AppSession.getInstance().getKeyedValue("JCSTOCK_FINGERPRINT_ENCODEPASSWORD");
                    LogUtil.info("authenticate", "获取保存的加密密码: " + bindAesPassword);
                    // The cipher must already be set up for decryption with the IV saved during
                    // binding, or the padding check fails.
                    byte[] decryptPasswordtBytes = cipher.doFinal(Base64.decode(bindAesPassword, Base64.URL_SAFE));

                    String decryptPassword = new String(decryptPasswordtBytes);

                    LogUtil.info("authenticate", "解密得出的加密的登录密码");
                    //发送解锁命令到后台
                    BusinessRequestService.getInstance(getContext()).loginWithFingerprint(decryptPassword, FingerprintDialog.this);

                    fingerprintTitleView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_fingerprint_unlock_success_tips));

                } catch (IllegalBlockSizeException e) {
                    // A block-size failure keeps the key and records FAILED, so under LOGIN the ok
                    // button opens the fingerprint-error password stage.
                    e.printStackTrace();

                    fingerprintTitleView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_fingerprint_inner_error_tips));
                    okView.setVisibility(View.VISIBLE);

                    this.state = STATE_FAILED;

                    com.solrenia.library.save.imp.LogWriter.writeLog("Fingerprint", "STATE_SUCCESS_UNLOCK===" + e);
                    com.solrenia.library.save.imp.LogWriter.writeLog("", "", "STATE_SUCCESS_UNLOCK===" + e, "");

                } catch (BadPaddingException e) {
                    e.printStackTrace();

                    // Bad padding is treated as an unusable key: the key is deleted and
                    // fingerprint login is turned off. Recording ERROR makes ok open the plain
                    // LOGIN_BYPASS stage.
                    FingerprintKeyHelper helper = new FingerprintKeyHelper(context);
                    helper.deleteKey();

                    //标记未开启
                    AppSession.getInstance().setFingerprintEnabled(false);

                    fingerprintTitleView.setText(com.android.base.develop.utils.other.ResourceUtils.getString(R.string.str_fingerprint_inner_error_tips2));

                    okView.setVisibility(View.VISIBLE);

                    this.state = STATE_ERROR;

                    com.solrenia.library.save.imp.LogWriter.writeLog("Fingerprint", "STATE_SUCCESS_UNLOCK===" + e);
                    com.solrenia.library.save.imp.LogWriter.writeLog("", "", "STATE_SUCCESS_UNLOCK===" + e, "");
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel always notifies onCancel and closes. Ok also notifies onCancel, but it closes and
        // opens a password dialog only under LOGIN.
        if (id == R.id.tv_cancel) {
            if (null != listener)
                listener.onCancel();

            dismiss();
        } else if (id == R.id.tv_ok) {
            if (null != listener)
                listener.onCancel();
            if (fingerStatus == IBiometricPromptImpl.FingerStatus.LOGIN) {
                dismiss();

                // FAILED, including a decrypt block-size failure, picks the fingerprint-error
                // stage; any other state, such as ERROR or RETRY, picks the plain login stage.
                if (state == STATE_FAILED) {
                    //指纹多次错误后，二次验证
                    AuthTradePwdDialog dialog = new AuthTradePwdDialog(getContext(), AuthTradePwdDialog.Stage.LOGIN_FINGERPRINTERR_BYPASS, verificationCallback);
                    dialog.show();
                } else {
                    AuthTradePwdDialog dialog = new AuthTradePwdDialog(getContext(), AuthTradePwdDialog.Stage.LOGIN_BYPASS, verificationCallback);//正常跳转登陆
                    dialog.show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onStop; while registered, an ActivityStopEvent delivered on
        // the main thread closes the dialog.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityStopEvent event) {
        dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * onCancel comes from both buttons and from the password-error redirect; onDismiss comes from
     * every dismiss.
     */
    public interface FingerprintDialogListener {

        void onCancel();

        void onDismiss();
    }

}
