/*
 * Declares a static initialize method whose body performs no action.
 */
package com.ixsaren.jcstock.common.biometric;

public final class BiometricSupportUtils {

	public static void initialize() {
	}
}
