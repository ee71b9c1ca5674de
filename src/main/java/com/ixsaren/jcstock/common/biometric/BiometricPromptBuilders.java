/*
 * Supplies a static factory that returns a new platform BiometricPrompt.Builder bound to the given
 * context.
 */
package com.ixsaren.jcstock.common.biometric;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

public final class BiometricPromptBuilders {

	/**
	 * Creates a builder for BiometricPrompt.
	 */
	public static BiometricPrompt.Builder createBuilder(Context context) {
		return new BiometricPrompt.Builder(context);
	}
}
