/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixsaren.jcstock.common.biometric;

public final class BiometricPlaceholderQ {
}
