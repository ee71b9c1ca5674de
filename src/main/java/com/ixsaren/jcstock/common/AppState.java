package com.ixsaren.jcstock.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.MyMessageActivity;
import com.ixsaren.jcstock.NewsActivity;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.MiniTimeBean;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo;
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail;

import java.util.HashMap;
import java.util.List;

/**
 * The app's state for the running process, shared by the screens: the trade accounts and their
 * money, the user's level-2 and trading rights, the server hosts, and the flags one screen leaves
 * for the next.
 */
public class AppState {

    // ------------------------------------------------------------- screens
    public static MainActivity mainActivity;
    public static MyMessageActivity myMessageActivity;
    public static NewsActivity newsActivity;
    /** When the process started (ms), for the start-up time shown by the splash screen. */
    public static long appStartTime;
    public static Integer screenWidth;
    public static Integer screenHeight;
    public static int screenDensity;
    public static Bitmap blurSourceBitmap;
    public static Integer tabIndex;
    public static boolean languageChanged;

    // ------------------------------------------------------------- trade accounts
    /** The securities account: its money per currency (assets), positions and fees. */
    public static BrokerAccountInfo.BrokerAccountInfoList stockAccountList;
    /** The crypto account. */
    public static BrokerAccountInfo.BrokerAccountInfoList cryptoAccountList;
    /** The base-currency entries of the two accounts. */
    public static BrokerAccountInfo primaryBrokerAccount;
    public static BrokerAccountInfo secondaryBrokerAccount;
    public static HashMap<String, Double> exchangeRates;
    public static HashMap<String, Double> quoteMap;
    public static IDInfoDetail idInfoDetail;
    /** The bill, profit-and-loss and assets pages of the trade account. */
    public static String billUrl;
    public static String profitLossUrl;
    public static String assetsUrl;
    public static String loginUrlPath;
    public static final String positionListKey = "position_list";

    public static void setPrimaryBrokerAccountList(BrokerAccountInfo.BrokerAccountInfoList list) {
        stockAccountList = list;
    }

    public static void setSecondaryBrokerAccountList(BrokerAccountInfo.BrokerAccountInfoList list) {
        cryptoAccountList = list;
    }

    public static BrokerAccountInfo.BrokerAccountInfoList getBrokerAccountList(boolean crypto) {
        return crypto ? cryptoAccountList : stockAccountList;
    }

    public static BrokerAccountInfo.BrokerAccountInfoList getAccountInfoList(boolean crypto) {
        return getBrokerAccountList(crypto);
    }

    public static BrokerAccountInfo getBrokerAccountInfo(boolean crypto) {
        return crypto ? secondaryBrokerAccount : primaryBrokerAccount;
    }

    public static BrokerAccountInfo getAccountInfo(boolean crypto) {
        return getBrokerAccountInfo(crypto);
    }

    // ------------------------------------------------------------- rights
    public static boolean hkLevel2Right;
    public static boolean usLevel2Right;
    public static boolean usOptionRight;
    public static boolean hkLevel2DueSoon;
    public static boolean usLevel2DueSoon;
    public static boolean usOptionDueSoon;
    public static Boolean kickUserAllLevel2;
    private static boolean fundEnabled;
    private static boolean stockTradingEnabled;
    private static boolean optionEnabled;
    private static boolean marginEnabled;
    public static int statusCode;
    public static int stockRight;
    public static int defaultStockRight;

    public static boolean hasHkLevel2() {
        return hkLevel2Right;
    }

    public static boolean hasUsLevel2() {
        return usLevel2Right;
    }

    public static boolean hasUsOptionLevel2() {
        return usOptionRight;
    }

    /** Level 2 of the markets other than HK and US is bought with the HK right. */
    public static boolean hasOtherLevel2() {
        return hkLevel2Right;
    }

    /** The defaults of the "bought level 2" settings are the rights the user holds. */
    public static boolean getHkLevel2Default() {
        return hkLevel2Right;
    }

    public static boolean getLevel2Default() {
        return hkLevel2Right;
    }

    public static boolean getUsLevel2Default() {
        return usLevel2Right;
    }

    public static boolean getUsOptionLevel2Default() {
        return usOptionRight;
    }

    public static boolean isFundAvailable() {
        return fundEnabled;
    }

    public static void setFundEnabled(boolean enabled) {
        fundEnabled = enabled;
    }

    public static boolean isStockTradingAvailable() {
        return stockTradingEnabled;
    }

    public static void setStockTradingEnabled(boolean enabled) {
        stockTradingEnabled = enabled;
    }

    public static boolean isOptionAvailable() {
        return optionEnabled;
    }

    public static void setOptionEnabled(boolean enabled) {
        optionEnabled = enabled;
    }

    public static boolean isMarginAvailable() {
        return marginEnabled;
    }

    public static void setMarginEnabled(boolean enabled) {
        marginEnabled = enabled;
    }

    // ------------------------------------------------------------- server
    /** The header of the last request sent. */
    public static Header header;
    /** The server's time from the last reply header. */
    public static Long userIdB;
    public static boolean loadingFlagB;
    public static boolean loadingFlagC;
    public static String sessionKey;
    public static String webHost;
    public static String loginUrl;
    public static String pushHost;
    public static String apiHost;
    public static String webHostname;
    public static String apiHostname;
    public static Integer apiPort;
    public static Integer webPort;
    public static String h5Host;
    public static String imageHost;
    public static String staticHost;
    public static HashMap<String, String> hostCache;

    public static String getWebHostname() {
        return host(webHost);
    }

    public static String getApiHostname() {
        return host(apiHost);
    }

    public static Integer getApiPort() {
        return port(apiHost);
    }

    public static Integer getWebPort() {
        return port(webHost);
    }

    /** The API server's address (scheme, host and port). */
    public static String getApiHost() {
        return apiHost;
    }

    /** The push and business-page server's address. */
    public static String getPushHost() {
        return pushHost;
    }

    public static String getWebHost() {
        return webHost;
    }

    /** The app server's host name, which is the API host's. */
    public static String getAppHostname() {
        return getApiHostname();
    }

    /** The quote data pages are served by the web host. */
    public static String getDataHost() {
        return origin(webHost);
    }

    /** The H5 pages, the images and the static files are served by the web host. */
    public static String getH5Host() {
        return origin(webHost);
    }

    public static String getImageHost() {
        return origin(webHost);
    }

    public static String getStaticHost() {
        return origin(webHost);
    }

    private static String host(String url) {
        return url == null ? null : Uri.parse(url).getHost();
    }

    /** The port of the address, or the scheme's default. */
    private static Integer port(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getPort() != -1) {
            return uri.getPort();
        }
        return "http".equalsIgnoreCase(uri.getScheme()) ? 80 : 443;
    }

    private static String origin(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    // ------------------------------------------------------------- flags between screens
    /** Open the HK trade page once the main screen shows. */
    public static boolean tradeLoginFlag;
    /**
     * 1: the trade page opens on the HK market. Every caller sets 1 and FragmentTradeHtml loads its
     * page only at 1, so the trade tab of a user without an account starts at 1 as well.
     */
    public static int pageSize = 1;
    public static boolean pendingRefreshFlag;
    /** The trade tab shows the crypto page. */
    public static boolean offlineFlag;
    public static boolean marketOpenFlag;
    public static boolean sortFlagB;
    public static boolean volatileFlagZ;
    public static boolean accountFlag;
    public static boolean tradeFlag;
    public static boolean registerPending;
    public static String pendingAccount;
    public static String firstTips;
    public static boolean cachedGuideShown;
    public static boolean cachedTopTip;
    public static boolean cachedPushOn;
    /** The watchlist stocks the stock page pages through. */
    public static List<OptionalStockBasicInfo> optionalStockInfos;
    public static final HashMap<String, MiniTimeBean> miniTimeCache = new HashMap<>();

    /** Whether order rows show the code before the name. */
    public static boolean getAccountFlag() {
        return accountFlag;
    }

    public static boolean getTradeFlag() {
        return tradeFlag;
    }

    /** The screen's width (or height) in px. */
    public static int getScreenDensity(Context context, boolean width) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }
}
