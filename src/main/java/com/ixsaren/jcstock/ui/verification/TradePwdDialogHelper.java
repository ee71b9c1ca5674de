/*
 * Picks how trade access gets unlocked. Without forcing, an already connected trade session
 * succeeds at once. With fingerprint enabled, the helper's availability result selects either a
 * password dialog in a fingerprint-related stage or a fingerprint prompt. Otherwise the default
 * password dialog opens. verify and verifyForced are the public entry points to one shared
 * instance.
 */
package com.ixsaren.jcstock.ui.verification;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.biometric.BiometricAuthHelper;
import com.ixsaren.jcstock.common.biometric.IBiometricPromptImpl;

public class TradePwdDialogHelper {
    /**
     * Created eagerly. The instance holds no state and only groups the entry points.
     */
    private static TradePwdDialogHelper instance = new TradePwdDialogHelper();

    private TradePwdDialogHelper() {
    }

    public static TradePwdDialogHelper getInstance() {
        return instance;
    }

    /** Result of an unlock with the reason of a cancel. */
    public interface Callback {
        void onSuccess();

        void onCancel(String str);
    }

    /**
     * 弹出交易密码输入框验证
     * @param context ：上下文
     * @param callback ：回调
     */
    private void showDialog(Context context, TradePwdCallback callback) {
        // Uses the two-argument constructor, so the dialog runs in the LOGIN_BYPASS stage.
        AuthTradePwdDialog tradeDialog = new AuthTradePwdDialog(context, callback);
        tradeDialog.show();
    }

    /********************************************************************
     * 非强制且交易已连接时直接回调成功
     * 已开启指纹时根据指纹状态处理
     *      1===== 更换指纹，密码验证
     *      2===== 指纹验证
     *      3===== 删除指纹，密码验证
     *      4===== 关闭指纹，密码验证
     * 未开启指纹时弹出交易密码输入框
     * @param context ：上下文
     * @param forced ：强制
     * @param callback ：回调
     *******************************************************************/
    private void authenticate(Context context, TradePwdCallback callback, boolean forced) {
        // For example, verify with a connected trade session calls onSuccess with no dialog, while
        // verifyForced always goes on to the checks below.
        if (!forced && AppSession.getInstance().isTradeConnected()) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        if (AppSession.getInstance().isFingerprintEnabled()) {
            // The helper receives the caller's callback, so the fingerprint path reports through
            // the same TradePwdCallback.
            BiometricAuthHelper helper = BiometricAuthHelper.create(context, callback);

            // checkAvailability is called again for each branch. Result 1 opens the
            // change-fingerprint dialog, 2 starts a fingerprint prompt only if isAvailable holds,
            // 3 opens the delete dialog and 4 the close dialog. Any other result opens nothing and
            // calls no callback.
            if (helper.checkAvailability() == 1) {
                //变更指纹
                AuthTradePwdDialog tradeDialog = new AuthTradePwdDialog(context, AuthTradePwdDialog.Stage.LOGIN_CHANGEFINGERPRINT_BYPASS, callback);
                tradeDialog.show();
            }
            else if(helper.checkAvailability() == 2){
                //指纹验证登入
                if (helper.isAvailable()) {
                    helper.authenticate(IBiometricPromptImpl.FingerStatus.LOGIN, new BiometricAuthHelper.AuthCallback() {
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
            else if(helper.checkAvailability() == 3){
                //删除指纹
                AuthTradePwdDialog tradeDialog = new AuthTradePwdDialog(context, AuthTradePwdDialog.Stage.LOGIN_FINGERPRINTDEL_BYPASS, callback);
                tradeDialog.show();
            }
            else if(helper.checkAvailability() == 4){
                //关闭指纹
                AuthTradePwdDialog tradeDialog = new AuthTradePwdDialog(context, AuthTradePwdDialog.Stage.LOGIN_FINGERPRINTCLOSE_BYPASS, callback);
                tradeDialog.show();
            }
        }else{
            //验证 APP 密码
            showDialog(context, callback);
        }
    }

    @SuppressLint("NewApi")
    public void verify(Context context, TradePwdCallback callback) {
        authenticate(context, callback, false);
    }

    /**
     * Always asks again, even when trade is already connected.
     */
    public void verifyForced(Context context, TradePwdCallback callback) {
        authenticate(context, callback, true);
    }

}
