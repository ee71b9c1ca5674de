package com.ixsaren.jcstock.common;

/**
 * The base addresses of the account-opening and mining services, kept for the test or the live
 * environment (AppSession.refreshUrlConfig fills them in).
 */
public class ServerUrls {

    public static boolean testMode;
    public static String testAccountBaseUrl;
    public static String testMiningBaseUrl;
    public static String accountBaseUrl;
    public static String miningBaseUrl;

    private static final String DAILY_QA_PATH = "/dailyProfitQa";
    private static final String VENTURE_LEVEL_PATH = "/ventureLevel";

    /** The mining service of the environment in use; read from ServerUrls2 until it is set. */
    public static String getMiningBaseUrl() {
        String url = testMode ? testMiningBaseUrl : miningBaseUrl;
        return url != null ? url : ServerUrls2.getMiningBaseUrl();
    }

    public static String getAccountBaseUrl() {
        String url = testMode ? testAccountBaseUrl : accountBaseUrl;
        return url != null ? url : ServerUrls2.getMiningAccountBaseUrl();
    }

    public static String getMiningStockUrl() {
        return ServerUrls2.getAppMiningStockUrl();
    }

    /** The key the services know this app by (its trader name). */
    public static String getAppKey() {
        return MiningHelper.getMiningPrefix();
    }

    public static String getDailyQaUrl() {
        return getMiningBaseUrl() + DAILY_QA_PATH;
    }

    public static String getVentureLevelUrl() {
        return getMiningBaseUrl() + VENTURE_LEVEL_PATH;
    }
}
