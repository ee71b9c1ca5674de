/*
 * Picks a fingerprint prompt implementation by API level and answers questions about the device's
 * fingerprint setup. The constructor stores an Api28BiometricPromptImpl on API 28 and later and a
 * FingerprintBiometricPrompt below that, and authenticate hands every request to whichever was
 * stored. On API 28+ the hardware and enrollment checks ask the system FingerprintManager
 * directly. Below that they cast the stored prompt, so they rely on the constructor having chosen
 * the legacy class. The lock-screen and key checks use the context held by AppSession, not the one
 * passed in.
 */
package com.ixsaren.jcstock.common.biometric;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;

/**
 * 指纹验证 help
 */

public class BiometricAuthHelper {
    /**
     * Set once in the constructor; because isLegacySupported returns true, one of the two branches
     * always assigns it.
     */
    private IBiometricPromptImpl promptImpl;

    public BiometricAuthHelper(Context context, final TradePwdCallback callback) {
        if (isAndroidPOrLater()) {
            promptImpl = new Api28BiometricPromptImpl(context, callback);
        } else if (isLegacySupported()) {
            promptImpl = new FingerprintBiometricPrompt(context, callback);
        }
    }

    public static BiometricAuthHelper create(Context context, final TradePwdCallback callback) {
        return new BiometricAuthHelper(context, callback);
    }

    /**
     * 是否支持旧版指纹识别
     */
    private boolean isLegacySupported() {
        // Returns true unconditionally, so every device below API 28 takes the legacy branch here
        // and in the checks below.
        return true;
    }

    /**
     * 判断Android系统版本是否大于等于Api28
     */
    private boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public interface AuthCallback {
        void onSuccess();

        void onError(int errCode, String errString);

        void onFailed();

        void onCancel();
    }

    /**
     * 进行生物识别
     *
     * @param fingerStatus 指纹类型
     */
    @SuppressLint("NewApi")
    public void authenticate(IBiometricPromptImpl.FingerStatus fingerStatus, @NonNull AuthCallback callback) {
        // A fresh CancellationSignal is made per call and not kept, so this helper keeps no handle
        // to cancel the scan it starts; results go only to the given callback.
        promptImpl.authenticate2(fingerStatus, new CancellationSignal(), callback);
    }

    /**
     * 检查此设备的指纹是否可用
     *
     * @return 返回可用状态
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public int checkAvailability() {
        // Checks run in a fixed order and the first failing one decides the code: 1 for an
        // invalidated key, 3 for no enrolled fingerprint, 4 for no secure lock screen, and 2 when
        // all pass. Building the key helper loads AndroidKeyStore, and its invalidation check
        // creates the key if none exists yet.
        FingerprintKeyHelper fingerprintKeyHelper = new FingerprintKeyHelper(AppSession.getInstance().getContext());
        if (fingerprintKeyHelper.isKeyInvalidated()) {//指纹 key 是否失效
            return 1;
        }
        if (!hasEnrolledFingerprints()) {//手机是否录入过指纹
            return 3;
        }
        if (!isKeyguardSecure2()) {//手机是否设置了安全锁屏
            return 4;
        }
        return 2;
    }

    /**
     * 检查用户是否在设备上注册了至少一个指纹
     */
    @SuppressLint("MissingPermission")
    public boolean hasEnrolledFingerprints() {
        // On API 28+ the system service is queried directly, and a null manager counts as not
        // enrolled.
        if (isAndroidPOrLater()) {
            Context context = AppSession.getInstance().getContext();
            final FingerprintManager fingerprintManager;
            fingerprintManager = context.getSystemService(FingerprintManager.class);
            return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
        }

        if (isLegacySupported()) {
            // Below API 28 the constructor stored a FingerprintBiometricPrompt, which is what
            // makes this cast hold.
            return ((FingerprintBiometricPrompt) promptImpl).isFingerprintEnrolled();
        }

        return false;
    }

    /**判断设备是否支持指纹识别*/
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public boolean isAvailable(){
        // All four checks must pass, and the && stops at the first false, so the enrollment and
        // lock-screen queries run only when hardware is present.
        return isLegacySupported() && isHardwareDetected() && hasEnrolledFingerprints() && isKeyguardSecure2();
    }

    /**
     * 检查此设备是否支持指纹识别硬件
     */
    @SuppressLint("MissingPermission")
    public boolean isHardwareDetected() {
        if (isAndroidPOrLater()) {
            Context context = AppSession.getInstance().getContext();
            final FingerprintManager fingerprintManager;
            fingerprintManager = context.getSystemService(FingerprintManager.class);
            return fingerprintManager != null && fingerprintManager.isHardwareDetected();
        }
        if (isLegacySupported()) {
            return ((FingerprintBiometricPrompt) promptImpl).isHardwareAvailable();
        }
        return false;
    }

    /**
     * 检查锁屏是否安全配置 - PIN/Pattern/Password.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public boolean isKeyguardSecure2() {
        Context context = AppSession.getInstance().getContext();
        AppSession.getInstance().getContext();
        // True only when a PIN, pattern or password lock is set, which keystore keys that require
        // user authentication depend on.
        if (((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure()) {
            return true;
        } else {
            return false;
        }
    }
}
