package com.android.base.develop.utils.other;

/**
 * 无用代码占位符
 */
public final class UtilsPlaceholder {
}
