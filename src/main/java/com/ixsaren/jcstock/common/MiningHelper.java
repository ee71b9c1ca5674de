package com.ixsaren.jcstock.common;

import android.content.Context;
import android.content.Intent;

import com.ixsaren.jcstock.OpenTradeAccountActivity;

/**
 * Every method but getUrl returns a fixed value; isMiningEnabled is always false and initMining
 * does nothing. getUrl is the account server's base address of the environment in use.
 */
public class MiningHelper {

    public static boolean isMiningEnabled() {
        return false;
    }

    public static void initMining(Context context) {
    }

    public static String getMiningName() {
        return "mining";
    }

    public static String getEmptyValue() {
        return "";
    }

    /**
     * AppLogger caches this prefix on first read, so it stays fixed for the process.
     */
    public static String getMiningPrefix() {
        return "mining_p";
    }

    public static final int NO_VALUE = -1;

    public static String getUrl() {
        return ServerUrls2.getMiningAccountBaseUrl();
    }

    public static void openTradeAccount(Context context) {
        Intent intent = new Intent(context, OpenTradeAccountActivity.class);
        context.startActivity(intent);
    }

}
