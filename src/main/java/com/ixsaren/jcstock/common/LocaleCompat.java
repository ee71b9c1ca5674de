/*
 * Holds one static method with an empty body, which updateResources calls on API 24 and later.
 */
package com.ixsaren.jcstock.common;

public final class LocaleCompat {

    public static void ensureLocaleSupport() {
        // intentionally empty
    }
}
