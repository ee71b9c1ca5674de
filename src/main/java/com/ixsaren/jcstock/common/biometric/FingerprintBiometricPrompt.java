/*
 * Runs fingerprint authentication through FingerprintManager while showing a FingerprintDialog,
 * and reports each outcome to both the dialog and the caller's AuthCallback. authenticate2 stores
 * the flow status and callback and shows the dialog. It then ties dialog dismissal and the
 * cancellation signal to each other and builds the cipher from FingerprintKeyHelper: a decrypt
 * cipher from the stored IV for LOGIN, or createCipher(true) for every other status. The inner
 * FingerprintAuthCallback reads the status, dialog and callback fields that authenticate2 sets, so
 * authenticate2 must run before any system callback can arrive.
 */
package com.ixsaren.jcstock.common.biometric;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.ui.verification.TradePwdCallback;
import com.solrenia.library.save.imp.LogWriter;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintBiometricPrompt implements IBiometricPromptImpl {

	private static final String TAG = "BiometricPromptApi23";
	private Context context;
	private FingerprintDialog dialog;
	private TradePwdCallback verificationHandler;
	private FingerStatus status;
	private BiometricAuthHelper.AuthCallback callback;
	private CancellationSignal cancellationSignal;
	/**
	 * 获取指纹管理器
	 */
	private FingerprintManager fingerprintManager;

	/**
	 * A single callback instance is reused across calls and reads whatever field values are
	 * current when the system calls it.
	 */
	private FingerprintAuthCallback authCallback = new FingerprintAuthCallback();

	public FingerprintBiometricPrompt(Context context, TradePwdCallback handler) {
		this.context = context;
		fingerprintManager = getFingerprintManager(context);
		verificationHandler = handler;
	}

	/**
	 * Looks the service up only while the field is null, then returns the cached instance on every
	 * later call.
	 */
	private FingerprintManager getFingerprintManager(Context context) {
		if (fingerprintManager == null) {
			fingerprintManager = context.getSystemService(FingerprintManager.class);
		}
		return fingerprintManager;
	}

	@SuppressLint("MissingPermission")
	@Override
	public void authenticate2(FingerStatus status, @Nullable CancellationSignal cancellationSignal, @NonNull BiometricAuthHelper.AuthCallback callback) {
		this.status = status;
		this.callback = callback;
		// A new dialog is built on each call and replaces the field that the auth callback
		// updates.
		dialog = new FingerprintDialog(context, verificationHandler);
		dialog.setDialogListener(new FingerprintDialog.FingerprintDialogListener() {
			@Override
			public void onDismiss() {
				// Dismissing the dialog stops the scan by cancelling the signal in use; the
				// isCanceled check stops the cancel-to-dismiss-to-cancel loop when the cancel came
				// first.
				CancellationSignal signal = FingerprintBiometricPrompt.this.cancellationSignal;
				if (signal != null && !signal.isCanceled()) {
					signal.cancel();
				}
			}

			@Override
			public void onCancel() {
				if (FingerprintBiometricPrompt.this.callback != null) {
					FingerprintBiometricPrompt.this.callback.onCancel();
				}
			}
		});
		dialog.setFingerStatus(status);
		dialog.show();

		this.cancellationSignal = cancellationSignal;
		// A null signal is replaced with a new one, so authenticate always receives a signal and
		// dismissal always has something to cancel.
		if (cancellationSignal == null) {
			this.cancellationSignal = new CancellationSignal();
		}

		// Cancelling from outside closes the dialog; onDismiss then finds the signal already
		// cancelled and does nothing more.
		this.cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
			@Override
			public void onCancel() {
				dialog.dismiss();
			}
		});

		final FingerprintKeyHelper cipherManager = new FingerprintKeyHelper(context);
		if (status == FingerStatus.LOGIN) {
			try {
				// The IV is read as URL-safe Base64; a value that fails to decode or to initialise
				// the cipher ends in the catch below.
				String fingerprintVi = AppSession.getInstance().getKeyedValue("JCSTOCK_FINGERPRINT_IV");
				byte[] iv = Base64.decode(fingerprintVi, Base64.URL_SAFE);
				FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipherManager.createDecryptCipher(iv));
				// Flags 0 and a null handler, so results are delivered on the main thread.
				getFingerprintManager(context).authenticate(cryptoObject, this.cancellationSignal, 0, authCallback, null);
			} catch (Exception e) {
				e.printStackTrace();
				LogWriter.writeLog("", "", "BiometricPromptApi23===" + e, "");
				// State 3 is the value onAuthenticationError also sets, so a setup failure reaches
				// the dialog and callback the same way a system error does.
				dialog.updateState(3);
				callback.onError(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, String.valueOf(e));
			}
		} else {
			// Any status other than LOGIN drops an invalidated key before createCipher(true)
			// builds the cipher.
			if (cipherManager.isKeyInvalidated()) {
				cipherManager.deleteKey();
			}
			try {
				FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipherManager.createCipher(true));
				getFingerprintManager(context).authenticate(cryptoObject, this.cancellationSignal, 0, authCallback, null);
			} catch (Exception e) {
				e.printStackTrace();
				LogWriter.writeLog("", "", "BiometricPromptApi23===" + e, "");
				dialog.updateState(3);
				callback.onError(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, String.valueOf(e));
			}
		}
	}

	@SuppressLint("MissingPermission")
	public boolean isFingerprintEnrolled() {
		// Returns false when the service lookup produced null, instead of throwing.
		if (fingerprintManager != null) {
			return fingerprintManager.hasEnrolledFingerprints();
		}
		return false;
	}

	@SuppressLint("MissingPermission")
	public boolean isHardwareAvailable() {
		if (fingerprintManager != null) {
			return fingerprintManager.isHardwareDetected();
		}
		return false;
	}

	private class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {

		@Override
		public void onAuthenticationError(int errMsgId, CharSequence errString) {
			super.onAuthenticationError(errMsgId, errString);
			LogUtil.info(TAG, "onAuthenticationError() called with: errorCode = [" + errMsgId + "], errString = [" + errString + "]");
			// Error code and text are forwarded unchanged after the dialog switches to state 3.
			dialog.updateState(3);
			callback.onError(errMsgId, errString.toString());
		}

		@Override
		public void onAuthenticationFailed() {
			super.onAuthenticationFailed();
			LogUtil.info(TAG, "onAuthenticationFailed() called");
			// An unrecognised finger is not terminal, so the scan goes on after the dialog shows
			// state 2 and onFailed fires.
			dialog.updateState(2);
			callback.onFailed();
		}

		@Override
		public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
			// Help messages are only logged, and neither the dialog nor the callback is told about
			// them.
			super.onAuthenticationHelp(helpMsgId, helpString);
			LogUtil.info(TAG, "onAuthenticationHelp() called with: helpCode = [" + helpMsgId + "], helpString = [" + helpString + "]");
		}

		@Override
		public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
			super.onAuthenticationSucceeded(result);
			LogUtil.info(TAG, "onAuthenticationSucceeded: ");
			// Hands the authenticated cipher to the dialog with code 5 for LOGIN and 4 for any
			// other status, before the caller's onSuccess runs.
			if (status == FingerStatus.LOGIN) {
				dialog.onCipherReady(5, result.getCryptoObject().getCipher());
			} else {
				dialog.onCipherReady(4, result.getCryptoObject().getCipher());
			}
			callback.onSuccess();
		}
	}
}
