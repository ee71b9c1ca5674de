/*
 * Declares a final class that has no fields or methods.
 */
package com.ixsaren.jcstock.common.userconfig;

public final class UserConfigUtils {
}
