/*
 * Declares a final class whose only member is an empty public constructor.
 */
package com.ixsaren.jcstock.common.web;

/**
 * 网页辅助类
 */
public final class WebUtils {
    public WebUtils() {
    }
}
