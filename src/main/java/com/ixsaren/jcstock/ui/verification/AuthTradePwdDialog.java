/*
 * Runs a trade-unlock dialog: the user types the trade password, plus an image code once one is
 * shown, and onClick sends a login through BusinessRequestService with this dialog as the
 * listener. Replies arrive in onMessage, which splits them by arg1 into onSuccessMessage and
 * onKickOff. A successful login result starts the trade session, dismisses the dialog and calls
 * the TradePwdCallback before any fingerprint follow-up runs. The stage must be set before
 * initView, because initView binds the views and then applies the stage text. show() schedules the
 * soft keyboard after a delay, dismiss() cancels that timer, and an EventBus ActivityStopEvent
 * also dismisses the dialog.
 */
package com.ixsaren.jcstock.ui.verification;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.base.develop.ui.ToastUtils;
import com.base.view.EyeEdittextLayout;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.LoginVerifyCody;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.common.ResourceUtils;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.StringUtils;
import app.skin.ViewUtils;
import com.ixsaren.jcstock.common.biometric.BiometricAuthHelper;
import com.ixsaren.jcstock.common.biometric.IBiometricPromptImpl;
import com.ixsaren.jcstock.event.ActivityStopEvent;
import com.ixsaren.jcstock.ui.fingerprint.FingerprintSettingActivity;
import com.zhy.changeskin.SkinManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;
import listener.MessageListener;

/**
 * Trade-unlock dialog. It collects the trade password, plus an image code once the server sends
 * one, and submits it as a login. Results come back through onMessage. The Stage given at
 * construction picks the title and tips, and decides what happens to the fingerprint setting after
 * a successful login.
 */
public class AuthTradePwdDialog extends Dialog implements View.OnClickListener, MessageListener {
    /**
     * 解锁交易分为业务常规解锁，密码与指纹未关联验证
     */
    public enum Stage{
        //业务 - 常规
        LOGIN_BYPASS       ,
        //业务 - 设置新密码验证密码解锁
        LOGIN_CHANGEPASS_BYNEWPASS  ,
        //业务 - 更换指纹解锁
        LOGIN_CHANGEFINGERPRINT_BYPASS       ,
        //业务 - 指纹输错后验证密码解锁
        LOGIN_FINGERPRINTERR_BYPASS    ,
        //配置 - 设置指纹验证密码
        BIND_FINGERPRINT_BYPASS     ,
        //配置 - 删除指纹验证密码
        LOGIN_FINGERPRINTDEL_BYPASS  ,
        //配置 - 关闭指纹验证密码
        LOGIN_FINGERPRINTCLOSE_BYPASS
    }
    /**
     * 解锁交易的验证阶段，默认常规
     */
    private Stage stage = Stage.LOGIN_BYPASS;

    /**
     * 指纹对象
     */
    private BiometricAuthHelper fingerprintHelper;

    /**
     * Kept exactly as passed in and used to read strings, start the fingerprint settings activity
     * and open the password-recovery page, while view and system-service calls use the dialog's
     * own getContext().
     */
    private Context context;
    /**
     * Holds the delayed keyboard subscription made in show(), so that dismiss() can cancel it
     * before the keyboard is requested on a closed dialog.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * May be null, and every use below checks it first.
     */
    private TradePwdCallback callback;
    private View progressBar;

    private EyeEdittextLayout passwordLayout;
    /**
     * The three image-code views start hidden and are shown together only by showValidateImage;
     * onClick requires a code only while this edit field is visible.
     */
    private EditText validateCodeEdit;
    private ImageView validateCodeImage;
    private TextView validateCodeLabel;
    private TextView titleView;
    private TextView tipsView;
    private TextView commitView;
    private TextView setFingerprintView;
    private TextView forgetPasswordView;

    /**
     * Leaves the stage at its LOGIN_BYPASS default.
     */
    public AuthTradePwdDialog(@NonNull Context context, TradePwdCallback callback) {
        super(context, R.style.Radius_dialog_1);
        this.context = context;
        this.callback = callback;

        initView();
    }
    public AuthTradePwdDialog(@NonNull Context context, Stage stage, TradePwdCallback callback) {
        super(context, R.style.Radius_dialog_1);
        this.context = context;
        // The stage has to be assigned before initView runs, because initView ends by calling
        // applyStageText, which reads it.
        this.stage = stage;
        this.callback = callback;

        initView();
    }
    /**
     * Sets the title and tips for the current stage. BIND_FINGERPRINT_BYPASS changes only the
     * title and leaves the tips view as the layout has it. LOGIN_BYPASS clears the tips and may
     * reveal the set-fingerprint link. Each remaining stage uses the unlock title plus its own
     * tip.
     */
    private void applyStageText(){
        if(stage == Stage.BIND_FINGERPRINT_BYPASS)
        {
            titleView.setText(getContext().getString(R.string.str_open_fingerprint));
        }
        else if(stage == Stage.LOGIN_BYPASS){
            titleView.setText(getContext().getString(R.string.str_unlock_trade_title));
            setTipsText("");
            // Built with a null callback only to query the device, so the link appears only when
            // the hardware is present, fingerprints are enrolled, isKeyguardSecure2 holds and
            // fingerprint is not already enabled in the session.
            BiometricAuthHelper helper = new BiometricAuthHelper(context,null);
            if (helper.isHardwareDetected() && helper.hasEnrolledFingerprints() && helper.isKeyguardSecure2()) {
                if(!AppSession.getInstance().isFingerprintEnabled()) {
                    setFingerprintView.setVisibility(View.VISIBLE);
                }
            }
        }
        else if(stage == Stage.LOGIN_CHANGEFINGERPRINT_BYPASS)
        {
            titleView.setText(getContext().getString(R.string.str_unlock_trade_title));
            setTipsText(getContext().getString(R.string.str_unlock_trade_tips_change));
        }
        else if(stage == Stage.LOGIN_CHANGEPASS_BYNEWPASS) {
            titleView.setText(getContext().getString(R.string.str_unlock_trade_title));
            setTipsText(getContext().getString(R.string.str_unlock_trade_tips_passchange));
        }
        else if(stage == Stage.LOGIN_FINGERPRINTERR_BYPASS)
        {
            titleView.setText(getContext().getString(R.string.str_unlock_trade_title));
            setTipsText(getContext().getString(R.string.str_fingerprint_unlock_timesfail_tips));
        }
        else if(stage == Stage.LOGIN_FINGERPRINTDEL_BYPASS)
        {
            titleView.setText(getContext().getString(R.string.str_unlock_trade_title));
            setTipsText(getContext().getString(R.string.str_unlock_trade_tips_delete));
        }
        else if(stage == Stage.LOGIN_FINGERPRINTCLOSE_BYPASS)
        {
            titleView.setText(getContext().getString(R.string.str_unlock_trade_title));
            setTipsText(getContext().getString(R.string.str_unlock_trade_tips_close));
            setTipsText(getContext().getString(R.string.str_unlock_trade_tips_close));
        }
    }
    private void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 找不到实证码就重新登录一次券商
     */
    private void requestLogin() {
        BrokerLoginInfo loginInfo = new BrokerLoginInfo();
        loginInfo.setLogin(AppSession.getInstance().getBrokerAccount());
        UserService3.getInstance(AppSession.getInstance().getContext()).brokerLogin(this, loginInfo);
    }
    private void hideSoftInput() {
        // peekDecorView returns null if the window's decor has not been created yet, and in that
        // case there is no keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    view.getWindowToken(), 0);
        }
    }
    private void initView() {
        // Touching outside does not close the dialog, so closing goes through the close icon,
        // which also reports onCancel2.
        setCanceledOnTouchOutside(false);

        View root = View.inflate(getContext(), R.layout.dialog_auth_by_trade_pwd_new, null);
        View contentView = root.findViewById(R.id.content_view);
        // The fill and the stroke use the same colour, so the rounded panel shows no visible
        // border.
        contentView.setBackgroundDrawable(
                ViewUtils.createRoundedStrokeDrawable(2, 20,
                        ResourceUtils.getColor(getContext(), R.color.cor_public_new_pop_bg),
                        ResourceUtils.getColor(getContext(), R.color.cor_public_new_pop_bg)));
        root.findViewById(R.id.img_close).setOnClickListener(this);
        titleView = root.findViewById(R.id.tv_title);
        validateCodeLabel = root.findViewById(R.id.tv_validate_code);
        validateCodeEdit = root.findViewById(R.id.et_validate_code);
        validateCodeImage = root.findViewById(R.id.iv_validate_code);
        validateCodeLabel.setVisibility(View.GONE);
        validateCodeImage.setVisibility(View.GONE);
        validateCodeEdit.setVisibility(View.GONE);
        tipsView =  root.findViewById(R.id.tv_tips_view);
        forgetPasswordView = root.findViewById(R.id.tv_forget_password);
        forgetPasswordView.setOnClickListener(this);
        setFingerprintView = root.findViewById(R.id.tv_set_fingerprint);
        setFingerprintView.setOnClickListener(this);
        // Hidden here, before applyStageText runs, so only the LOGIN_BYPASS checks can reveal the
        // link.
        setFingerprintView.setVisibility(View.GONE);
        commitView = root.findViewById(R.id.layout_commit);
        commitView.setOnClickListener(this);
        progressBar = root.findViewById(R.id.progress_bar);
        passwordLayout = root.findViewById(R.id.et_password);
        // Focus goes to the password field at construction, and show() later brings up the
        // keyboard for it.
        passwordLayout.getEditText().requestFocus();
        passwordLayout.getEditText().setFocusableInTouchMode(true);
        passwordLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The commit button is enabled at six or more characters: "12345" disables it and
                // "123456" enables it. An empty field returns before either branch, so the button
                // keeps the state it had.
                String input = passwordLayout.getEditText().getText().toString();
                if (TextUtils.isEmpty(input)){
                    return;
                }else if (input.length() >= 6){
                    ViewUtils.setButtonEnabled(commitView, true);
                }else{
                    ViewUtils.setButtonEnabled(commitView, false);
                }
            }
        });
        passwordLayout.setDisableAutoFill(true);

        // Runs only after every view field is bound, since it writes to titleView, tipsView and
        // setFingerprintView.
        applyStageText();

        // The skin is applied to the inflated tree before it becomes the dialog's content.
        SkinManager.getInstance().injectSkin(root);
        setContentView(root);
    }
    /**
     * 显示验证码图片
     */
    private void showVerifyCode(LoginVerifyCody imgData) {
        if(null == imgData) {
            return;
        }
        if (TextUtils.isEmpty(imgData.getVerifyCode())) {
            return;
        }
        try {
            byte[] bytes = Base64.decode(imgData.getVerifyCode(), Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bmp == null) {
                requestLogin();
            } else {
                this.showValidateImage(bmp);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    /**
     * 登录成功后保存交易会话，并按验证阶段处理指纹绑定状态
     */
    @SuppressLint("NewApi")
    private void onLoginSuccess(final TotalAccountInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccessToken())) {
            return;
        }

        AppSession.getInstance().startTradeSession(info.getAccessToken());
        // The broker account type is overwritten only when the login result carries a non-empty
        // funds type.
        if (info.getFundsInfo() != null
                && !TextUtils.isEmpty(info.getFundsInfo().getType())) {
            AppSession.getInstance().getBrokerAccount().setType(info.getFundsInfo().getType());
        }

        // The dialog is dismissed and the caller notified before the stage-specific fingerprint
        // handling below runs, so that handling continues on a closed dialog.
        dismiss();
        if (callback != null) {
            callback.onSuccess();
        }
        /**
         * 修改指纹，重新绑定指纹对应的新密码
         */
        if(stage == Stage.LOGIN_CHANGEFINGERPRINT_BYPASS || stage == Stage.LOGIN_CHANGEPASS_BYNEWPASS)
        {
            if(AppSession.getInstance().isFingerprintEnabled())
            {
                // When this callback's onSuccess runs, it turns fingerprint back on, shows the
                // rebind toast and clears the stored fingerprint password value.
                fingerprintHelper = BiometricAuthHelper.create(getContext(), new TradePwdCallback() {
                    @Override
                    public void onSuccess() {
                        //指纹重新绑定成功
                        AppSession.getInstance().setFingerprintEnabled(true);
                        ToastUtils.show(getDialogContext().getString(R.string.str_rebind_fingerprint_success));
                        AppSession.getInstance().putUserKeyedValue("JCSTOCK_FINGERPRINT_PASSWORD",null);
                    }

                    @Override
                    public void onCancel2() {
                    }
                });
                // Fingerprint stays switched off unless the rebind callback above later turns it
                // back on.
                AppSession.getInstance().setFingerprintEnabled(false); /**** 修改指纹代表用户还未绑定新密码  ****/
                if (fingerprintHelper.isAvailable()) {
                    fingerprintHelper.authenticate(IBiometricPromptImpl.FingerStatus.LOGIN_REBIND, new BiometricAuthHelper.AuthCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int code, String reason) {

                        }

                        @Override
                        public void onFailed() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        }
        else if(stage == Stage.LOGIN_FINGERPRINTDEL_BYPASS || stage == Stage.LOGIN_FINGERPRINTCLOSE_BYPASS)
        {
            // A password unlock for deleting or closing fingerprint turns fingerprint off in the
            // session.
            AppSession.getInstance().setFingerprintEnabled(false);
        }
    }
    /**
     * Used for message 410. It notifies the caller before dismissing, which is the reverse of the
     * order in onLoginSuccess.
     */
    private void finishWithSuccess() {
        if (callback != null) {
            callback.onSuccess();
        }
        dismiss();
    }

    /**
     * Returns the constructor's context so the anonymous rebind callback can load its toast
     * string.
     */
    private Context getDialogContext() {
        return context;
    }
    private void showKeyboard() {
        if(passwordLayout == null)
            return;
        passwordLayout.getEditText().requestFocus();
        passwordLayout.getEditText().setFocusableInTouchMode(true);
        ((InputMethodManager) getContext().getSystemService("input_method")).showSoftInput(passwordLayout.getEditText(), 0);
    }
    private void showProgress(){
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows the label, image and input together. Nothing in this class hides them again, so every
     * later submit needs a code.
     */
    private void showValidateImage(Bitmap bitmap) {
        validateCodeLabel.setVisibility(View.VISIBLE);
        validateCodeImage.setVisibility(View.VISIBLE);
        validateCodeEdit.setVisibility(View.VISIBLE);
        validateCodeImage.setImageBitmap(bitmap);
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        // Routes by message.what: 126 carries a LoginVerifyCody image, 408 a TotalAccountInfo
        // login result, and 410 ends with success. Any other value is ignored, and 126 leaves the
        // progress bar as it is.
        switch (message.what){
            case 126:
                showVerifyCode((LoginVerifyCody)message.obj);
                break;
            case 408:
                hideProgress();
                onLoginSuccess((TotalAccountInfo) message.obj);
                break;
            case 410:
                hideProgress();
                finishWithSuccess();
                break;
        }
    }

    @Override
    public void onKickOff(TMessage message) {
        // The progress bar is hidden for every failure, but tips change only for failures of
        // requests 408 and 410.
        hideProgress();
        if (message.what == 408
                || message.what == 410) {
            if (!TextUtils.isEmpty(message.getErrorMessage())) {
                // For these arg1 codes a new broker login is requested before the error is shown.
                // For example, what 408 with arg1 10061 and a non-empty message does both.
                if(message.arg1 == 10013
                    || message.arg1 == 10062
                    || message.arg1 == 10061
                    || message.arg1 == 10010 ) {
                    requestLogin();
                }
                setTipsText(message.getErrorMessage());
            }
        }
    }

    @Override
    public void onMessage(TMessage message) {
        // Entry point for every service reply; an arg1 of 0 takes the success path and anything
        // else the failure path.
        if (getContext() == null) {
            return;
        }
        if (message != null && message.arg1 == 0) {
            this.onSuccessMessage(message);
        } else {
            // These three codes clear the trade session before the usual failure handling runs.
            if(message.arg1 == 10151
                    || message.arg1 == 10152
                    || message.arg1 == 10153) {
                AppSession.getInstance().resetTradeSession();
            }
            this.onKickOff(message);
        }
    }
    /**
     * 取消订阅
     */
    @Override
    public void dismiss() {
        // It is also reached from onLoginSuccess, finishWithSuccess, the close icon and
        // ActivityStopEvent, so each of these cancels a pending keyboard request.
        if (disposable != null) {
            disposable.dispose();
        }
        super.dismiss();
    }

    /**
     * 显示后延时300ms弹出键盘
     */
    @Override
    @SuppressLint("CheckResult")
    public void show() {
        super.show();
        // Each call replaces the stored subscription. The delayed item is observed on the main
        // thread so that showKeyboard can touch the views.
        disposable = Flowable.just("")
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        showKeyboard();
                    }
                })
                .subscribe();
    }

    /**
     * 显示提示语
     */
    public void showTip(String tip) {
        setTipsText(tip);
    }

    /**
     * An empty tip clears the text and hides the view, so stages with no tip leave no gap.
     */
    void setTipsText(String tip) {
        if (StringUtils.isEmpty(tip)) {
            tipsView.setText("");
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setText(tip);
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Close hides the keyboard, reports onCancel2 and dismisses. Commit validates the input and
     * sends a login. The fingerprint link and the forgot-password link each report a statistic and
     * open another screen while the dialog stays up.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            hideSoftInput();
            if (callback != null) {
                callback.onCancel2();
            }
            dismiss();
        } else if (id == R.id.layout_commit) {
            String password = passwordLayout.getEditText().getText().toString();
            // An empty password does nothing, with no tip shown.
            if (TextUtils.isEmpty(password)) {
                return;
            }
            // The code stays null while the image code is hidden, so the first attempt is sent
            // without one.
            String code = null;
            if (validateCodeEdit != null && validateCodeEdit.getVisibility() == View.VISIBLE) {
                code = validateCodeEdit.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    setTipsText(context.getString(R.string.str_input_verifycode));
                    return;
                }
            }
            // Shown before the request. The progress bar is hidden again only when a reply arrives
            // in onSuccessMessage (408 or 410) or in onKickOff.
            showProgress();
            if(stage == Stage.BIND_FINGERPRINT_BYPASS)
            {
                // The bind stage sends the stored fingerprint password value along with the typed
                // password and the code.
                String key = AppSession.getInstance().getKeyedValue("JCSTOCK_FINGERPRINT_PASSWORD");
                BusinessRequestService.getInstance(getContext()).loginWithVerifyCodeAndFingerprint(password, code,key, this);
            }
            else {
                BusinessRequestService.getInstance(getContext()).loginWithPasswordAndVerifyCode(password, code, this);
            }
        } else if (id == R.id.tv_set_fingerprint) {   // 指纹解锁
            StatUtils.reportBatch("\u89e3\u9501\u4ea4\u6613", null,
                    "\u6307\u7eb9\u89e3\u9501");
            Intent intent = new Intent(context, FingerprintSettingActivity.class);
            context.startActivity(intent);
        }
        else if (id == R.id.tv_forget_password) {   // 忘记密码
            StatUtils.reportBatch("\u89e3\u9501\u4ea4\u6613", null,
                    "\u5fd8\u8bb0\u5bc6\u7801");
            // Passes the current user's mobile number and area code to the recovery page.
            PageNavigator.openGuessMarketPhone(context, AppSession.getInstance().getUser().getMobilePhoneNumber(),
                    AppSession.getInstance().getUser().getAreaCountryCode());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for ActivityStopEvent when the dialog is created, and onStop unregisters it.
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
}
