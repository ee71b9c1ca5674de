package com.ixsaren.jcstock.common;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Helper class for creating new {@link LocaleList} instances.
 */
public final class LocaleListHelper {

    /**
     * The array order is kept as the list's priority order.
     */
    public static LocaleList toLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
