/*
 * Settings screen that turns biometric unlock on or off and keeps its text in step with
 * AppSession's fingerprint flag. Turning it off asks for confirmation, then sends loginWithType0
 * with this activity as listener; a reply with what 410 reaches onSuccessMessage, which clears the
 * flag, resets the trade session and closes the screen, or onKickOff, which shows the error.
 * Turning it on runs BiometricAuthHelper's BIND prompt when available, otherwise shows a reminder;
 * the activity's onSuccess, from TradePwdCallback, then stores the flag and finishes. A tap
 * outside a focused EditText clears its focus and hides the keyboard.
 */
package com.ixsaren.jcstock.ui.fingerprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.develop.ui.ToastUtils;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.BrowserActivity;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.ServerUrls2;
import com.ixsaren.jcstock.common.StatUtils;
import com.ixsaren.jcstock.common.biometric.BiometricAuthHelper;
import com.ixsaren.jcstock.common.biometric.IBiometricPromptImpl;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;
import com.ixsaren.jcstock.view.DialogHelper2;

public class FingerprintSettingActivity extends JCFragmentActivity implements View.OnClickListener, TradePwdCallback {

    private TextView titleText;
    /**
     * Local copy of the session flag; it decides whether the agree button opens or closes
     * fingerprint unlock.
     */
    private boolean fingerprintEnabled = false;
    private TextView tipOneView;
    private TextView tipTwoView;
    private TextView agreementView;
    private TextView agreeButton;
    private LinearLayout agreementLayout;

    /**
     * Created in initViews with this activity passed as both arguments.
     */
    private BiometricAuthHelper fingerprintHelper = null;

    private String pendingText;
    /**
     * Last dialog opened from onClick, either the close confirmation or the reminder alert;
     * onCloseSuccess dismisses it when set.
     */
    ConfirmDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipPageLog = false;
        setContentView(AppResources.Layout2.activity_setting_fingerprint);
        setupToolbar();
        initViews();
    }

    private void initViews(){
        tipOneView = findViewById(AppResources.IdRes.tv_fingerprint_tips1);
        tipTwoView = findViewById(AppResources.IdRes.tv_fingerprint_tips2);
        agreementView = findViewById(AppResources.IdRes.tv_agreement);
        // OR-ing in the underline flag keeps the view's existing paint flags.
        agreementView.setPaintFlags(agreementView.getPaintFlags()   | Paint.UNDERLINE_TEXT_FLAG);
        agreementView.setOnClickListener(this);

        agreementLayout = findViewById(AppResources.IdRes.ll_agreement);
        agreeButton = findViewById(AppResources.IdRes.btn_agree);
        agreeButton.setOnClickListener(this);

        // Read from the session before updateViews so the first layout matches the stored state.
        fingerprintEnabled = AppSession.getInstance().isFingerprintEnabled();
        fingerprintHelper = BiometricAuthHelper.create(this, this);
        updateViews(fingerprintEnabled);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide the keyboard from; HIDE_NOT_ALWAYS leaves
        // a keyboard the user forced open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void setupToolbar(){
        findViewById(AppResources.IdRes.ib_back).setOnClickListener(this::onBackClicked);
        titleText = findViewById(AppResources.IdRes.activity_title);
        titleText.setText(AppResources.StringRes.str_fingerprint_unlock);
    }

    /**
     * Compares event coordinates with the view's window bounds, which are exclusive, so a touch
     * exactly on an edge counts as outside. Example: an EditText at (100, 200) sized 300 by 50
     * spans x 100 to 400 and y 200 to 250, so a touch at (150, 220) returns false and one at (50,
     * 220) returns true. Null or non-EditText views always return false.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top
                    && ev.getY() < bottom)
                return false;
            else
                return true;
        }

        return false;
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onConfirmClose(ConfirmDialog dialog){
        // This activity is the listener, so the reply is matched by what 410 in onSuccessMessage
        // and onKickOff.
        BusinessRequestService.getInstance(this).loginWithType0(this);
    }

    private void showCloseError(TMessage message){
        ToastUtils.show(message.getErrorMessage());
    }

    private void onCloseSuccess(){
        // Flag and session are cleared before the views update and the screen finishes, so later
        // screens see fingerprint unlock off.
        fingerprintEnabled = false;
        AppSession.getInstance().setFingerprintEnabled(false);
        AppSession.getInstance().resetTradeSession();
        if (dialog != null) {
            dialog.dismiss();
        }
        updateViews(false);
        ToastUtils.showCenterLong(getString(AppResources.StringRes.str_close_success));
        this.finish();
    }

    @Override
    public void onSuccessMessage(TMessage message) {
        if(message.what == 410){
            onCloseSuccess();
        }
        // Base handling still runs after the 410 check, for every message.
        super.onSuccessMessage(message);
    }
    @Override
    public void onKickOff(TMessage message) {
        if(message.what == 410){
            // A kicked-off close request shows the server's error message and leaves fingerprint
            // unlock on.
            showCloseError(message);
        }
        super.onKickOff(message);
    }

    void updateViews(boolean enabled){
        if (enabled){
            tipOneView.setText(AppResources.StringRes.str_close_fingerprint_tip1);
            tipTwoView.setText(AppResources.StringRes.str_close_fingerprint_tip2);
            // INVISIBLE rather than GONE keeps the agreement row's space, so the layout does not
            // shift between the two states.
            agreementLayout.setVisibility(View.INVISIBLE);
            agreeButton.setText(AppResources.StringRes.str_close_fingerprint);
        } else {
            tipOneView.setText(AppResources.StringRes.str_open_fingerprint_tip1);
            tipTwoView.setText(AppResources.StringRes.str_open_fingerprint_tip2);
            agreementLayout.setVisibility(View.VISIBLE);
            agreeButton.setText(AppResources.StringRes.str_agree_agreement_fingerprint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked; the event always goes on to super so the
        // tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                v.clearFocus();
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        int id = view.getId();
        if (id == AppResources.IdRes.tv_agreement){
            Bundle bundle = new Bundle();
            // Opens the agreement page in BrowserActivity, with skin parameters appended to the
            // URL and the USE_WEB_TITLE extra passed along.
            bundle.putString("url", ServerUrls2.getFingerIdUrl() + AppSession.getSkinParams(true));
            bundle.putString("USE_WEB_TITLE", "USE_WEB_TITLE");
            Intent intent = new Intent();
            intent.putExtras(bundle);
            intent.setClass(this, BrowserActivity.class);
            startActivity(intent);

        } else if (id == AppResources.IdRes.btn_agree){
            // The current flag picks the branch: enabled leads to the close confirmation, disabled
            // to enrolment.
            if (fingerprintEnabled){
                StatUtils.reportBatch(getPageId(), null, "关闭指纹解锁");
                DialogHelper2.DialogParams params = new DialogHelper2.DialogParams();
                params.title = getString(AppResources.StringRes.str_close_fingerprint_dialog_title);
                params.message = getString(AppResources.StringRes.str_close_fingerprint_dialog_msg);
                dialog = DialogHelper2.showParamsDialogWithCancel(this, params, this::onConfirmClose, null);
            } else {
                StatUtils.reportBatch(getPageId(), null, "同意协议并开通");
                if (fingerprintHelper.isAvailable()){//指纹可用
                    // Of these callbacks only onCancel acts, showing the failure toast; turning
                    // the flag on is done in the activity's own onSuccess.
                    fingerprintHelper.authenticate(IBiometricPromptImpl.FingerStatus.BIND, new BiometricAuthHelper.AuthCallback() {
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
                            ToastUtils.show(getString(AppResources.StringRes.str_open_fail));
                        }
                    });
                } else {
                    dialog = DialogHelper2.showTitledAlert(this,
                            getString(AppResources.StringRes.str_kindly_reminder),
                            getString(AppResources.StringRes.str_set_fingerprint_dialog_msg),
                            getString(AppResources.StringRes.str_OK));
                    // The reminder ignores touches outside it, so the user must tap its button to
                    // dismiss it.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }

            }
        }
    }

    @Override
    public String getPageId() {
        // Fixed page id passed to StatUtils.reportBatch in onClick.
        return "指纹解锁";
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCancel2() {
        ToastUtils.showCenterLong(getString(AppResources.StringRes.str_open_fail));
    }

    @Override
    public void onSuccess() {
        // Flag and session are set before the views update; the value stored under the user key is
        // then cleared with null before the screen closes.
        fingerprintEnabled = true;
        AppSession.getInstance().setFingerprintEnabled(true);
        updateViews(true);
        ToastUtils.showCenterLong(getString(AppResources.StringRes.str_open_success));
        AppSession.getInstance().putUserKeyedValue("JCSTOCK_FINGERPRINT_PASSWORD", null);
        this.finish();
    }
}
