/*
 * Reads and writes two app-wide preferences, the interface language and the theme type, through
 * SharedPrefUtil's default store. The skin accessors are aliases for the theme accessors, so both
 * names share one stored value.
 */
package com.ixsaren.jcstock.common.userconfig

import android.content.Context
import com.ixsaren.jcstock.common.SharedPrefUtil

/**
 * 软件设置相关信息
 */
class AppSettings {

    companion object {

        /**
         * The key string is used exactly as written, so changing its spelling would leave any
         * saved language unread.
         */
        private const val LANGUAGE_KEY = "USER_LAGUAGE"
        private const val THEME_TYPE_KEY = "SETTING_THEME_TYPE"


        /**
         * 获取软件语言设置
         */
        @JvmStatic
        fun getLanguage(context: Context): String {
            // Falls back to an empty string when nothing is saved. The result is cast to String,
            // so this key must only be written with a String.
            return SharedPrefUtil.getDefault(
                context, LANGUAGE_KEY,
                ""
            ) as String
        }

        /**
         * 获取主题类型设置
         */
        @JvmStatic
        fun getThemeType(context: Context): Int {
            // Falls back to 0 when unset. The cast needs the stored value to be an Int.
            return SharedPrefUtil.getDefault(
                context, THEME_TYPE_KEY,0) as Int
        }

        /**
         * 设置软件语言设置
         */
        @JvmStatic
        fun setLanguage(context: Context, language: String?) {
            SharedPrefUtil.putDefault(context, LANGUAGE_KEY, language)
        }

        /**
         * 设置主题类型设置
         */
        @JvmStatic
        fun setThemeType(context: Context, themeType: Int) {
            SharedPrefUtil.putDefault(context, THEME_TYPE_KEY, themeType)
        }

        /** The skin setting is the theme type under the skin page's names. */
        @JvmStatic
        fun getSkinType(context: Context): Int = getThemeType(context)

        @JvmStatic
        fun saveSkinType(context: Context, skinType: Int) = setThemeType(context, skinType)

    }

}
