package com.ixsaren.jcstock.common.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;
import com.solrenia.library.save.imp.LogWriter;

import javax.crypto.Cipher;

/**
 * The system BiometricPrompt (API 28 and later) in place of FingerprintManager. As with the API 23
 * prompt, LOGIN decrypts the saved password with the key's decrypt cipher and the other flows
 * encrypt a new one; once the finger is accepted, the fingerprint dialog takes the cipher and does
 * the rest (saving the password or the unlock request).
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public class Api28BiometricPromptImpl implements IBiometricPromptImpl {

	private static final String TAG = "BiometricPromptApi28";
	private final Context context;
	private final TradePwdCallback verificationHandler;

	public Api28BiometricPromptImpl(Context context, TradePwdCallback handler) {
		this.context = context;
		this.verificationHandler = handler;
	}

	@Override
	public void authenticate2(final FingerStatus status, CancellationSignal cancellationSignal,
			@NonNull final BiometricAuthHelper.AuthCallback callback) {
		if (cancellationSignal == null) {
			cancellationSignal = new CancellationSignal();
		}
		BiometricPrompt prompt = BiometricPromptBuilders.createBuilder(context)
				.setTitle(context.getString(R.string.str_fingerprint_unlock))
				.setNegativeButton(context.getString(R.string.str_cancel), context.getMainExecutor(),
						(dialogInterface, which) -> callback.onCancel())
				.build();
		FingerprintKeyHelper cipherManager = new FingerprintKeyHelper(context);
		Cipher cipher;
		try {
			if (status == FingerStatus.LOGIN) {
				String fingerprintVi = AppSession.getInstance().getKeyedValue("JCSTOCK_FINGERPRINT_IV");
				cipher = cipherManager.createDecryptCipher(Base64.decode(fingerprintVi, Base64.URL_SAFE));
			} else {
				// An invalidated key is deleted first, so the encrypt cipher is not built on it.
				if (cipherManager.isKeyInvalidated()) {
					cipherManager.deleteKey();
				}
				cipher = cipherManager.createCipher(true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogWriter.writeLog("", "", TAG + "===" + e, "");
			callback.onError(BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE, String.valueOf(e.getMessage()));
			return;
		}
		prompt.authenticate(CryptoObjectFactory.createCryptoObject(cipher), cancellationSignal,
				context.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
					@Override
					public void onAuthenticationError(int errorCode, CharSequence errString) {
						LogUtil.info(TAG, "onAuthenticationError() called with: errorCode = [" + errorCode + "], errString = [" + errString + "]");
						callback.onError(errorCode, String.valueOf(errString));
					}

					@Override
					public void onAuthenticationFailed() {
						LogUtil.info(TAG, "onAuthenticationFailed() called");
						callback.onFailed();
					}

					@Override
					public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
						LogUtil.info(TAG, "onAuthenticationSucceeded: ");
						FingerprintDialog dialog = new FingerprintDialog(context, verificationHandler);
						dialog.setFingerStatus(status);
						dialog.show();
						dialog.onCipherReady(status == FingerStatus.LOGIN ? FingerprintDialog.STATE_DECRYPT
								: FingerprintDialog.STATE_ENCRYPT, result.getCryptoObject().getCipher());
						callback.onSuccess();
					}
				});
	}
}
