package com.ixsaren.jcstock.common.biometric;

import android.hardware.biometrics.BiometricPrompt;

import javax.crypto.Cipher;

/**
 * Needs API 28; pass a cipher already initialized with its key.
 */
public final class CryptoObjectFactory {

	/**
	 * Wraps the cipher in a {@link BiometricPrompt.CryptoObject}.
	 */
	public static BiometricPrompt.CryptoObject createCryptoObject(Cipher cipher) {

		return new BiometricPrompt.CryptoObject(cipher);
	}
}
