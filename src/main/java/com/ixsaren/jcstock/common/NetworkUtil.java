/*
 * Hands out server addresses, push ports and feature flags by asking the AppSession singleton and
 * AppState on every call. Nothing is cached, so a domain that changes in the session shows up on
 * the next call. Both push ports come from one preference value stored under a fixed key, with
 * 18360 as the fallback.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 运行时的服务器地址：发布环境下ServerUrls2的各个地址都取自这里，
 * 值来自AppSession中登录、短信和H5下发后保存的域名（未下发时按美股/港股账户版本给默认域名）
 */
public class NetworkUtil {

    /** 行情推送、交易推送的端口：主机偏好设置中的JCSTOCK_PUSH_PORT（与各推送主机同处），未设置时为18360 */
    private static final int PUSH_PORT = 18360;
    /**
     * The value read under this key is cast to Integer, so it must be stored as an int.
     */
    private static final String PUSH_PORT_KEY = "JCSTOCK_PUSH_PORT";

    /** 账户服务（miningaccount） */
    public static String getApiHost() {
        // This reads the session on each call rather than keeping a copy, so callers should fetch
        // the host right before they build a request.
        return AppSession.getInstance().getAccountUrl();
    }

    /** 交易服务 */
    public static String getWebHost() {
        return AppSession.getInstance().getTradeUrl();
    }

    /** 期权、业务介绍页所在的服务（miningopt） */
    public static String getPushHost() {
        return AppSession.getInstance().getOptUrl();
    }

    /** 行情服务（MiningStock） */
    public static String getAppHostname() {
        return AppSession.getInstance().getAppUrl();
    }

    public static String getH5Host() {
        return AppSession.getInstance().getH5Url();
    }

    /** 行情推送主机名，不带协议和端口 */
    public static String getImageHost() {
        return AppSession.getInstance().getStockPushHost();
    }

    /** 交易推送主机名，不带协议和端口 */
    public static String getWebHostname() {
        return AppSession.getInstance().getTradePushHost();
    }

    /** 资讯、F10数据 */
    public static String getDataHost() {
        return AppSession.getInstance().getNewsUrl();
    }

    /** 帮助中心 */
    public static String getStaticHost() {
        return AppSession.getInstance().getHelperUrl();
    }

    /** 行情推送端口 */
    public static int getApiPort() {
        return (Integer) SharedPrefUtil.getDefault(AppSession.getInstance().getContext(), PUSH_PORT_KEY, PUSH_PORT);
    }

    /** 交易推送端口 */
    public static int getWebPort() {
        // The trade push port is the same value as the market push port, so changing the
        // preference moves both.
        return getApiPort();
    }

    public static boolean isStockTradingAvailable() {
        return AppState.isStockTradingAvailable();
    }

    public static boolean isOptionAvailable() {
        return AppState.isOptionAvailable();
    }

    /**
     * @param width true取屏幕宽度，false取高度，单位像素
     */
    public static int getScreenDensity(Context context, boolean width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Returns raw pixels from the display metrics with no density scaling; the flag picks
        // width or height.
        return width ? metrics.widthPixels : metrics.heightPixels;
    }
}
