/*
 * Empty final holder class for biometric constants; it declares no members.
 */
package com.ixsaren.jcstock.common.biometric;

public final class BiometricConstants {
}
