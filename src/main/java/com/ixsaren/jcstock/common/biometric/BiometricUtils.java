/*
 * Declares a static initialize method whose body performs no action.
 */
package com.ixsaren.jcstock.common.biometric;

public final class BiometricUtils {

	public static void initialize() {
	}

}
