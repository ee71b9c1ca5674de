package com.ixsaren.jcstock.common;

import com.android.base.develop.ContextProvider;

/**
 * The currency the account pages show the assets in, kept in the preferences (HKD until chosen).
 */
public class SettingsManager extends ContextProvider {

    private static final String CURRENCY_KEY = "asset_currency";
    private static final String DEFAULT_CURRENCY = "HKD";

    public static String getCurrency() {
        return (String) SharedPrefUtil.getDefault(requireContext(), CURRENCY_KEY, DEFAULT_CURRENCY);
    }

    public static void saveCurrencySetting(String currency) {
        SharedPrefUtil.putDefault(requireContext(), CURRENCY_KEY, currency);
    }
}
