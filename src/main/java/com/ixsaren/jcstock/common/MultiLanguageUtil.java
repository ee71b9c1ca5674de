/*
 * Decides the app's language and puts the matching Locale into Android resource configurations.
 * The choice sits in the static currentLanguage field. It is set on first use from the code stored
 * in AppSettings, or from the system locale if no code is stored, and setLanguage replaces it and
 * stores the new code. Every Chinese code and enum value ends up as Locale.SIMPLIFIED_CHINESE, and
 * everything else ends up as English. wrapContext suits wrapping one context, while initAndApply
 * and updateResources change the application's resources and the process defaults.
 */
package com.ixsaren.jcstock.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.ixsaren.jcstock.common.language.LanguageLocal;
import com.ixsaren.jcstock.common.userconfig.AppSettings;

import java.util.Locale;

/**
 * 多语言配置
 */

public class MultiLanguageUtil {

    public static final String CODE_EN_US = "en-us";
    public static final String CODE_ZH_CN = "zh-cn";
    public static final String CODE_ZH_HK = "zh-hk";

    /**
     * Null until detectLanguage or setLanguage runs. After that it is shared by the whole process,
     * so the stored setting is only read again through setLanguage.
     */
    private static LanguageLocal currentLanguage;

    private static final String TAG = "MultiLanguageUtil";

    /**
     * Applies the stored language choice, or one derived from the system
     * locale, to the given context. Chinese system locales map to Chinese,
     * everything else to English.
     *
     * @param context
     * @return a configuration context on API 24+, otherwise the given context
     */
    public static Context wrapContext(Context context) {
        Context wrapped;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wrapped = createConfigContext(context);
        } else {
            updateResourcesLegacy(context);
            wrapped = context;
        }
        return wrapped;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createConfigContext(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale = resolveLocale(context);
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    /**
     * Switching on a String throws on null, so callers pass only non-empty codes. "zh-hk" maps to
     * the same value as "zh-cn", and any unknown code such as "fr-fr" maps to English.
     */
    private static void setLanguageFromCode(String code) {
        switch (code) {
            case CODE_EN_US:
                currentLanguage = LanguageLocal.LANGUAGE_EN_US;
                break;
            case CODE_ZH_HK:
                currentLanguage = LanguageLocal.LANGUAGE_ZH_CN;
                break;
            case CODE_ZH_CN:
                currentLanguage = LanguageLocal.LANGUAGE_ZH_CN;
                break;
            default:
                currentLanguage = LanguageLocal.LANGUAGE_EN_US;
                break;
        }
    }

    private static Locale resolveLocale(Context context) {
        // Detection runs only once; later calls use the cached value.
        if (currentLanguage == null) {
            detectLanguage(context);
        }
        Locale locale = currentLocale();

        return locale;
    }

    private static Locale currentLocale() {
        Locale locale = null;
        // currentLanguage must be non-null here, and resolveLocale makes sure of that. Both
        // Chinese enum values give the same locale.
        switch (currentLanguage) {
            case LANGUAGE_EN_US:
                locale = Locale.ENGLISH;
                break;
            case LANGUAGE_ZH_HK:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case LANGUAGE_ZH_CN:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            default:
                locale = Locale.ENGLISH;
                break;
        }
        return locale;
    }

    private static Locale getSystemLocale() {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and later, this takes the first entry of the user's preferred locale list.
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale;
    }

    /**
     * May return null if nothing has started detection yet.
     */
    public static LanguageLocal getLanguage() {
        return currentLanguage;
    }

    public static void initAndApply(Context context) {
        if (currentLanguage == null) {
            detectLanguage(context);
        }
        updateResources(context);
    }

    private static void detectLanguage(Context context) {
        // A stored code wins. Only a null or empty code falls back to the system locale, where for
        // example zh_TW gives LANGUAGE_ZH_CN and ja_JP gives LANGUAGE_EN_US.
        String language = AppSettings.getLanguage(context);
        if (TextUtils.isEmpty(language)) {
            Locale locale = getSystemLocale();
            String sysLang = locale.getLanguage();
            String country = locale.getCountry();
            if ("zh".equals(sysLang)) {
                if ("CN".equals(country)) {
                    currentLanguage = LanguageLocal.LANGUAGE_ZH_CN;
                } else if ("HK".equals(country) || "TW".equals(country)) {
                    currentLanguage = LanguageLocal.LANGUAGE_ZH_CN;
                } else {
                    currentLanguage = LanguageLocal.LANGUAGE_ZH_CN;
                }
            } else if ("en".equals(sysLang)) {
                currentLanguage = LanguageLocal.LANGUAGE_EN_US;
            } else {
                currentLanguage = LanguageLocal.LANGUAGE_EN_US;
            }
        } else {
            setLanguageFromCode(language);
        }
    }

    /**
     * Always changes the application context's resources, whatever context is passed in. On API 24
     * and later it also replaces the default LocaleList and the default Locale.
     */
    public static void updateResources(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        Locale locale = resolveLocale(context);
        configuration.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleCompat.ensureLocaleSupport();
            LocaleList localeList = LocaleListHelper.toLocaleList(new Locale[] { locale });
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(configuration);
            Locale.setDefault(locale);
        }
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * The pre-24 path changes the resources of the given context itself, not those of the
     * application context.
     */
    private static void updateResourcesLegacy(Context context) {
        Locale locale = resolveLocale(context);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        Resources res = context.getResources();
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * Null or empty codes are ignored. The in-memory value is set before updateResources, so
     * resolveLocale sees the new choice instead of detecting again.
     */
    public static void setLanguage(Context context, String language) {
        if (language == null || language.length() == 0) {
            return;
        }
        setLanguageFromCode(language);
        AppSettings.setLanguage(context, language);
        updateResources(context);
    }

}
