/*
 * A final class with no members; it declares no constants.
 */
package com.android.base.develop.utils;

public final class ConstantsHolder {
}
