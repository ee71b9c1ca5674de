/*
 * Each constant carries the SimpleDateFormat pattern that DateUtils.formatDate writes with;
 * YYYY_MM_DD_EN differs from YYYY_MM_DD only by using slashes in place of dashes.
 */
package com.android.base.develop.utils.other;

/**
 * The date formats the screens show.
 */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_EN("yyyy/MM/dd"),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

    private final String pattern;

    DateStyle(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
