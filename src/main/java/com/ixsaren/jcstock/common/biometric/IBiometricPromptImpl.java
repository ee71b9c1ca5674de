/*
 * Defines the contract for starting fingerprint authentication for one of three flows and
 * reporting the outcome through an AuthCallback.
 */
package com.ixsaren.jcstock.common.biometric;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

public interface IBiometricPromptImpl {
	enum FingerStatus{
		LOGIN,//登录验证
		BIND,//绑定开通
		LOGIN_REBIND//登录过程中，指纹重新开通
	}

void authenticate2(FingerStatus status,@NonNull CancellationSignal cancellationSignal,
			   @NonNull BiometricAuthHelper.AuthCallback callback);
}
