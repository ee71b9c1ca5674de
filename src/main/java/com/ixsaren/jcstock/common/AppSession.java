/*
 * Holds the app's single session object: the signed-in user, login status, broker and fund
 * accounts, the trade session, and per-user preferences kept in shared preferences. Most
 * preference keys include the user ID, and some also include the device ID; the user and
 * user-settings rows live in an ORMLite database reached through getDbHelper. initApp runs the
 * startup sequence: it restores the login status, opens the database on a background thread,
 * applies broker environment overrides, sets up images, skins, fonts and pull-to-refresh defaults,
 * then resolves server hosts into AppState through refreshUrlConfig. Many getters try an in-memory
 * field first, then stored preferences, then a built-in default. Account and trade session changes
 * are posted on EventBus, and the static helpers classify market codes and build URL query
 * suffixes.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.jcvolley.toolbox.StringRequest;
import com.fay.HttpDnsClient;
import com.j256.ormlite.dao.Dao;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.JCFragmentActivity;
import com.ixsaren.jcstock.JCStockApp;
import com.ixsaren.jcstock.busi.POJO.BrokerListInfo;
import com.ixsaren.jcstock.busi.POJO.DeviceInfo;
import com.ixsaren.jcstock.busi.POJO.NewsChannel;
import com.ixsaren.jcstock.busi.POJO.OptionalLabelList;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.UserSetting;
import com.ixsaren.jcstock.busi.POJO.auth.HostDomain;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.openaccount.IDInfoDetail;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.POJO.trade.TradePositionHeader;
import com.ixsaren.jcstock.busi.db.JCDBHelper;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.busi.service.UserService2;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.timer.CountDownManager;
import com.ixsaren.jcstock.common.timer.CountDownType;
import com.ixsaren.jcstock.common.userconfig.AppSettings;
import com.ixsaren.jcstock.event.FundAccountChangeEvent;
import com.ixsaren.jcstock.event.GetLevel2Event;
import com.ixsaren.jcstock.event.TradeUIEvent;
import com.ixsaren.jcstock.network.HttpDnsManager;
import com.ixsaren.jcstock.push.PushManager;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.zhy.changeskin.SkinManager;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Instances come only from getInstance, which passes the object returned by JCStockApp.getInstance
 * as the context, so every caller shares one session and one context.
 */
public class AppSession {
    /**
     * Login status values kept in loginStatus; isLoggedIn counts 2 to 7 and 10 as logged in, so 1
     * and the default 0 mean logged out.
     */
    public static final int STATUS_CODE_1 = 1;
    public static final int STATUS_CODE_2 = 2;
    public static final int STATUS_CODE_3 = 3;
    public static final int STATUS_CODE_4 = 4;
    public static final int STATUS_CODE_5 = 5;
    public static final int STATUS_CODE_7 = 7;

    public static final int STATUS_CODE_10 = 10;
    public static final int STATUS_CODE_6 = 6;
    /**
     * Read without a lock on getInstance's fast path and assigned only inside the lock on
     * AppSession.class.
     */
    public static AppSession instance;
    private static final String SETTING_PREF = "Setting";
    private static final String MESSAGE_PREF = "MYMESSAGE";
    private static final String LOGIN_STATUS_KEY = "LOGIN_STATUS";
    private static final String USER_ID_KEY = "user_id";
    // 最大消息ID
    private static final String MAX_MSG_ID_KEY = "max_msg_id";
    /**
     * setFundAccount stores the FundAccout object under this key, getFundAccount reads it back,
     * and a null or empty account removes it.
     */
    public static final String FUND_ACCOUNT_KEY = "FundAccout";
    private static final String MARGIN_SIMULATION_KEY = "isMarginTradingSimulation";    //融资融券是否模拟交易
    public static final String RISE_COLOR_SETTING_KEY = "RISECOLORSETTING";
    /**
     * Prefix of the fingerprint flag key, which is followed by the device ID and the stored user
     * ID, so each user on each device has a separate flag.
     */
    private static final String FINGERPRINT_PREF_KEY = "JCSTOCK_FINGERPRINT";
    public static final String FINGERPRINT_PASSWORD_KEY = "JCSTOCK_FINGERPRINT_PASSWORD";
    public static final String FINGERPRINT_ENCODE_PASSWORD_KEY = "JCSTOCK_FINGERPRINT_ENCODEPASSWORD";
    public static final String FINGERPRINT_IV_KEY = "JCSTOCK_FINGERPRINT_IV";
    public static final String PROVINCE_KEY = "province";
    public static final String CITY_KEY = "city";
    private static final String PRIVACY_POLICY_KEY = "JCSTOCK_PRIVACY_POLICY";
    public static final String LOADED_MARKET_CACHE_KEY = "isLoadedMarketCache";
    /**
     * Trade adapter tag that setFundAccount sets on both the main and the crypto broker accounts
     * it builds.
     */
    public static final String TRADE_ADAPTER_AYERS = "Ayers1";

    /**
     * Filled once by getDeviceInfo and reused; resetUserState sets it to null to force a rebuild.
     */
    private DeviceInfo deviceInfo;

    /**
     * Host preference keys: updateDomains writes them, the matching get...Url and get...Host
     * methods read them, and clearUrlConfig removes them all.
     */
    private static final String URL_APP_KEY = "JCSTOCK_URL_GLOBAL_APP";
    private static final String URL_TRADE_KEY = "JCSTOCK_URL_GLOBAL_TRADE";
    private static final String URL_OPT_KEY = "JCSTOCK_URL_GLOBAL_OPT";
    private static final String URL_STOCK_PUSH_KEY = "JCSTOCK_URL_GLOBAL_STOCK_PUSH";
    private static final String URL_TRADE_PUSH_KEY = "JCSTOCK_URL_GLOBAL_TRADE_PUSH";
    private static final String URL_ACCOUNT_KEY = "JCSTOCK_URL_GLOBAL_ACCOUNT";
    private static final String URL_H5_KEY = "JCSTOCK_URL_GLOBAL_H5";
    private static final String URL_NEWS_KEY = "JCSTOCK_URL_GLOBAL_NEWS";
    private static final String URL_HELPER_KEY = "JCSTOCK_URL_GLOBAL_HELPER";
    /**
     * Prefixes of the per-user push sound and vibration flags; the full key appends "_" and the
     * stored user ID, for example "JCSTOCK_USER_PUSH_VOICE_42".
     */
    private static final String PUSH_VOICE_KEY = "JCSTOCK_USER_PUSH_VOICE";
    private static final String PUSH_VIBRATION_KEY = "JCSTOCK_USER_PUSH_VIBRATION";

    public static final String MARKET_KEY = "market";

    public static final String FROM_TYPE_KEY = "fromType";

    public static final String HKEX_CODE = "HKEX";

    public static final String NASDAQ_CODE = "NASDAQ";

    public static final String NYSE_CODE = "NYSE";

    public static final String US_CODE = "US";

    public static final String SESH_CODE = "SESH";

    public static final String SESZ_CODE = "SESZ";

    public static final String CRYPTO_CODE = "CRYPTO";

    public static final String SSE_CODE = "SSE";

    public static final String SZSE_CODE = "SZSE";
    /**
     * 30*60 = 1800 seconds, the same value pollIntervalSeconds holds.
     */
    public static int quoteRefreshSeconds = 30*60;
    private final Context context;
    // 需要获取与当前用户相关的信息，需要用到user
    private User user;

    // 获取或者更新用户信息
    private JCDBHelper dbHelper;

    // 存储热需要用到userSetting, 取推送相关的设置信息
    private UserSetting userSetting;
    /**
     * Set by getDeviceId the first time a non-empty ID is found and returned directly after that;
     * resetUserState clears it.
     */
    private String deviceId;


    /**
     * startTradeSession sets this flag and resetTradeSession clears it; volatile makes a write on
     * one thread visible to isTradeConnected on another.
     */
    private volatile boolean tradeConnected = false;


    public String getTradeSessionId() {
        return tradeSessionId;
    }



    /**
     * Holds a value only between startTradeSession, which accepts only non-empty IDs, and
     * resetTradeSession, which sets it back to null.
     */
    private String tradeSessionId;

    /**
     * In-memory copy of the main broker account. setBrokerAccount also writes it to preferences
     * under "BrokerAccount", and getBrokerAccount reads that copy while this field is null.
     */
    private BrokerAccount brokerAccount = null;

    /**
     * isAccountActive treats any non-zero value as active.
     */
    public int accountActive = 0;

    private BrokerListInfo brokerList;

    /**
     * Loaded from the Setting preference file in initApp and updated by setRiseColor; getRiseColor
     * returns this field without reading preferences.
     */
    private boolean riseColorEnabled = false;

    /**
     * In-memory mirror of the LOGIN_STATUS preference: initApp loads it, setLoginStatus writes
     * both copies, and isLoggedIn tests it.
     */
    private int loginStatus = 0;

    public BrokerListInfo selectedBroker;

    private AppSession(final Context context) {
        this.context = context;
    }

    /**
     * Crypto broker account built by setFundAccount. It lives only in memory, so after a restart
     * getFundBrokerAccount rebuilds it from the stored accounts each time it is asked.
     */
    private BrokerAccount fundBrokerAccount = null;
    private ImageLoader imageLoader;

    /**
     * Activities added by registerActivity. Weak keys let a finished activity be garbage collected
     * even if it was never unregistered; the map is created on first use and set to null by
     * releaseActivities.
     */
    private WeakHashMap<JCFragmentActivity, String> activities;

    /**
     * Double-checked creation: once the instance exists, the unlocked check returns it without
     * locking. The second check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static AppSession getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (AppSession.class) {

            if (instance == null) {
                instance = new AppSession(JCStockApp.getInstance());
            }

            return instance;
        }
    }

    /**
     * The random UUID is stored under imei_uuid on first use, so later calls and later launches
     * get the same value. getDeviceId reaches this only when it finds neither an ANDROID_ID nor a
     * saved device ID.
     */
    private String getOrCreateUuid() {
        String uuid = (String) SharedPrefUtil.getDefault(context, "imei_uuid", "");
        if (uuid == null || uuid.length() <= 0) {
            uuid = UUID.randomUUID().toString();
            SharedPrefUtil.putDefault(context, "imei_uuid", uuid);
        }
        return uuid;
    }

    /**
     * Sets each due-soon flag when its stored day count is from 1 to 7; for example 5 sets the
     * flag, while 0 (the default when nothing is stored) or 8 leaves it as it was. Unlike the
     * setDueDays setters, this never clears a flag. It then copies the three right flags from
     * per-user keys, and getUser loads the user from the database if none is cached.
     */
    private void loadUserRights() {
        int days = getHkLevel2DueDays();
        if (days <= 7 && days > 0) {
            AppState.hkLevel2DueSoon = true;
        }

        days = getUsLevel2DueDays();
        if (days <= 7 && days > 0) {
            AppState.usLevel2DueSoon = true;
        }

        days = getUsOptionDueDays();
        if (days <= 7 && days > 0) {
            AppState.usOptionDueSoon = true;
        }

        // Keys take the form "<userId>:isUserLv2RightUS", and a missing value reads as false.
        AppState.usLevel2Right = (Boolean) SharedPrefUtil.getDefault(context, getInstance().getUser().getUserId() + ":isUserLv2RightUS", false);
        AppState.hkLevel2Right = (Boolean) SharedPrefUtil.getDefault(context, getInstance().getUser().getUserId() + ":isUserLv2RightHK", false);
        AppState.usOptionRight = (Boolean) SharedPrefUtil.getDefault(context, getInstance().getUser().getUserId() + ":isUserOptionRightUS", false);
    }

    public static final int INTERVAL_OPTIONS[] = new int[] { 0, 3, 5, 15, 30, 60 };

    public static final int SHORT_INTERVALS[] = new int[] { 0, 3, 5 };

    public static int NO_VALUE = -1;

    /**
     * The same value applySkin assigns to ResourceUtils.skinMode when no skin plugin is loaded.
     */
    public static int DEFAULT_SKIN_ID = 95533;

    public static boolean flagA = false;

    public static boolean flagB = false;

    /**
     * 1800 seconds, equal to quoteRefreshSeconds.
     */
    public static int pollIntervalSeconds = 1800;

    /**
     * Configures the shared Universal Image Loader singleton with disk caching, RGB_565 bitmaps (2
     * bytes a pixel rather than the 4 of ARGB_8888) and a weak-reference memory cache. initApp
     * calls it, and getImageLoader calls it again if the loader is still null.
     */
    private void initImageLoader() {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    private void initAnalytics() {
        AppInitializer.init(context);
    }

    /**
     * Matches only "CRYPTO" or "CC" exactly and is case-sensitive; null matches neither literal,
     * so it gives false.
     */
    public static boolean isCryptoCode(String sixer) {
        return TextUtils.equals(sixer, CRYPTO_CODE) || TextUtils.equals(sixer, "CC");
    }

    /**
     * Accepts the long code "HKEX" or the short "HK" exactly; isHkMarket, isHkExchange and
     * getExchangeSuffix all depend on this.
     */
    public static boolean isHkCode(String market) {
        return TextUtils.equals(market, HKEX_CODE) || TextUtils.equals(market, "HK");
    }

    public static boolean isSeshCode(String exchangeCode) {
        return TextUtils.equals(exchangeCode, SESH_CODE);
    }

    public String getPlatformTag() {
        return MiningHelper.getMiningPrefix();
    }

    /**
     * A true hasParam gives a suffix starting with "?", and false gives one starting with "&". For
     * example, hasParam true, skinMode 95534 and LANGUAGE_ZH_HK give
     * "?skin=black&fontName=complex". Any other skin mode gives skin=blue, and languages outside
     * the three cases use fontName=familiar.
     */
    public static String getSkinParams(boolean hasParam) {
        String kickoff = "&";
        if (hasParam) {
            kickoff = "?";
        }

        String skin = "skin=blue";
        if(ResourceUtils.skinMode == 95534){
            skin = "skin=black";
        }

        switch (MultiLanguageUtil.getLanguage()) {
            case LANGUAGE_ZH_CN:
                return kickoff + skin + "&fontName=familiar";
            case LANGUAGE_ZH_HK:
                return kickoff + skin + "&fontName=complex";
            case LANGUAGE_EN_US:
                return kickoff + skin + "&fontName=eng";
            default:
                return kickoff + skin + "&fontName=familiar";
        }
    }

    /** The app is in the foreground and its "foreground" event was reported. */
    public static boolean foregroundReported = false;
    /** MainActivity exists (between its onCreate and onDestroy). */
    public static boolean mainActivityAlive = false;
    /** The market indexes are polled while this is on. */
    public static boolean refreshEnabled = true;

    /**
     * These market and exchange helpers differ only in name: each one forwards to isUsCode,
     * isHkCode, isCryptoCode or isChinaMarketCode.
     */
    public static boolean isUsMarket(String market) {
        return isUsCode(market);
    }

    public static boolean isUsExchange(String market) {
        return isUsCode(market);
    }

    public static boolean isHkMarket(String market) {
        return isHkCode(market);
    }

    public static boolean isHkExchange(String market) {
        return isHkCode(market);
    }

    public static boolean isCryptoMarket(String market) {
        return isCryptoCode(market);
    }

    public static boolean isCnMarket(String market) {
        return isChinaMarketCode(market);
    }

    public static boolean isAShareMarket(String market) {
        return isChinaMarketCode(market);
    }

    /** Options trade on the US markets. */
    public static boolean isOptionMarket(String market) {
        return isUsCode(market);
    }

    /** Crypto trades round the clock. */
    public static boolean is24HourExchange(String market) {
        return isCryptoCode(market);
    }

    /** Crypto is bought and sold in fractions of a unit. */
    public static boolean supportsFractionalQty(String market) {
        return isCryptoCode(market);
    }

    /** A-shares show their order book but no trade list. */
    public static boolean isHandicapOnlyExchange(String market) {
        return isChinaMarketCode(market);
    }

    /** US stocks are named by their ticker code, other markets by the stock's name. */
    public static boolean isCodeExchange(String market) {
        return isUsCode(market);
    }

    /**
     * getUrlParams and getCommonUrlParams both return the getSkinParams suffix unchanged.
     */
    public static String getUrlParams(boolean hasParam) {
        return getSkinParams(hasParam);
    }

    public static String getCommonUrlParams(boolean hasParam) {
        return getSkinParams(hasParam);
    }

    /**
     * Same result as getColumnDetailUrl, including null for null or empty input.
     */
    public static String buildColumnUrl(String columnId) {
        return getColumnDetailUrl(columnId);
    }

    public static boolean isSeszCode(String exchangeCode) {
        return TextUtils.equals(exchangeCode, SESZ_CODE);
    }

    /**
     * Matches NASDAQ, NYSE or US exactly, or any non-blank code that contains "US" as a
     * case-sensitive substring; for example "USOPT" matches but "us" does not.
     */
    public static boolean isUsCode(String market) {
        return TextUtils.equals(market, NASDAQ_CODE) || TextUtils.equals(market, AppSession.NYSE_CODE) || TextUtils.equals(market, US_CODE) || (!StringUtils.isBlank(market) && market.contains("US"));
    }

    // 判断是否是中国市场
    public static boolean isChinaMarketCode(String exchangeCode) {
        // Exact match against the four mainland codes only; HKEX, HK and the US codes all give
        // false.
        return TextUtils.equals(exchangeCode, SESH_CODE) || TextUtils.equals(exchangeCode, SESZ_CODE) || TextUtils.equals(exchangeCode, SSE_CODE) || TextUtils.equals(exchangeCode, SZSE_CODE);
    }

    /**
     * initApp runs this on a background thread so the first database open happens away from
     * startup. getDbHelper is synchronized, so a caller that arrives during the open waits and
     * then reuses the same helper.
     */
    private void openDatabase() {
        getDbHelper();
    }

    /**
     * initApp starts this on its own thread, and only after the privacy policy has been accepted.
     */
    private void initStartupTask() {
        initAnalytics();
    }

    /**
     * Returns false until something stores true under isLoadedMarketCache.
     */
    public boolean isLoadedMarketCache() {
        return (boolean) SharedPrefUtil.getDefault(context, LOADED_MARKET_CACHE_KEY, false);
    }

    /**
     * Skips activities that are already destroyed, so finish is called only on live ones.
     */
    private void finishActivity(JCFragmentActivity activity) {
        if (activity.isDestroyed()) {
            return;
        }

        activity.finish();
    }

    /**
     * initApp runs this on a separate thread, so extracting the bundled APKs does not hold up the
     * rest of startup.
     */
    private void initStatistics() {
        ApkManager.extractBundledApks(context);
    }

    // 获取栏目的url{id},id为栏目对应的字符串；
    public static String getColumnDetailUrl(String columnId) {
        // Null or empty input gives null. For example, column "12" with user ID 42 gives "<data
        // host>columnDetail?id=12&uid=42" (the data host ends with "/", as its news end points need).
        if (TextUtils.isEmpty(columnId)) {
            return null;
        }
        StringBuilder url = new StringBuilder(ServerUrls2.getDataHostUrl());
        // getUserId2 gives 0 when no user ID is stored, so a signed-out caller gets "&uid=0".
        url.append("columnDetail").append("?id=").append(columnId).append("&uid=").append(getInstance().getUserId2());
        return url.toString();
    }

    /**
     * Reads the launch referrer flag with the application context; initApp calls it as the final
     * startup step.
     */
    private void runStartupJob() {
        new ReferrerStore().readLaunchReferrerFlag(context);
    }

    /**
     * With no override enabled, the stored environment index is removed, so a later override
     * starts again from ServerUrls2.envIndex. With an override, isDebug and envIndex are read from
     * preferences, defaulting to their current values, and the index then settles isDebug. The
     * result is copied into ServerUrls.testMode, which refreshUrlConfig reads.
     */
    private void loadBrokerConfig() {
        // Check to see if an override is enabled
        if (!ServerUrls2.useEnvOverride) {
            SharedPrefUtil.removeDefault(context, "BrokerConfig_userTradeTypeUrl");
            return;
        }

        boolean useTest = ServerUrls2.isDebug;

        ServerUrls2.isDebug = (boolean) SharedPrefUtil.getDefault(context, "BrokerConfig_userTestUrl", useTest);

        int envIndex = (Integer) SharedPrefUtil.getDefault(context, "BrokerConfig_userTradeTypeUrl", ServerUrls2.envIndex);
        ServerUrls2.envIndex = envIndex;

        if (ServerUrls2.useEnvOverride) {
            // Index -1 or 5 turns debug on and any other index turns it off, whatever
            // BrokerConfig_userTestUrl held; for example, a stored index 5 ends with testMode
            // true.
            if (ServerUrls2.envIndex == -1 || ServerUrls2.envIndex == 5) {
                ServerUrls2.isDebug = true;
            } else {
                ServerUrls2.isDebug = false;
            }
        }

        ServerUrls.testMode = ServerUrls2.isDebug;
    }

    /**
     * null gives "", SESH gives ".SH", SESZ gives ".SZ", HKEX or HK gives ".HK", and any code
     * isUsCode accepts gives ".US". Any other code is returned unchanged as the result, so "SSE"
     * gives "SSE" rather than a suffix.
     */
    public static String getExchangeSuffix(String market) {
        if (market == null) {
            return "";
        }

        if (isSeshCode(market)) {
            return ".SH";
        }

        if (isSeszCode(market)) {
            return ".SZ";
        }

        if (isHkCode(market)) {
            return ".HK";
        }

        if (isUsCode(market)) {
            return ".US";
        }

        return market;
    }

    // 返回预交金到账提示状态
    public boolean getDepositTips2Show() {
        // Per-user key "<userId>_DepositTips2Show"; it reads as true until setDepositTips2Show
        // stores a value.
        return (Boolean) SharedPrefUtil.getDefault(context, String.format(Locale.ENGLISH, "%s_DepositTips2Show", getInstance().getUser().getUserId()), true);
    }

    // 根据userId生成的key的value;
    public void putUserKeyedValue(String keyName, String value) {
        // Keys combine the name, the device ID and the stored user ID: keyName "token", device
        // "d1" and user 42 give "token_d1_42". A null device ID is formatted as "null".
        // getKeyedValue reads the same key.
        String key = String.format(Locale.ENGLISH, "%s_%s_%s", keyName, getDeviceId(), getUserId2());
        SharedPrefUtil.putDefault(context, key, value);
    }

    // 预交金提示（未到账）状态
    public boolean getDepositTips() {
        return (Boolean) SharedPrefUtil.getDefault(context, String.format(Locale.ENGLISH, "%s_DepositTipsShow", getInstance().getUser().getUserId()), true);
    }

    // 美股，期权有效期7天之类的提醒
    public int getUsLevel2DueDays() {
        // Reads the count written by setUsLevel2DueDays, or 0 when nothing is stored.
        return (int) SharedPrefUtil.getDefault(context, String.format("%s:isUSLevel2DueIn7Days", getInstance().getUser().getUserId()), 0);
    }

    public void setFingerprintEnabled(boolean flag) {
        // Uses the same key layout as isFingerprintEnabled, so the flag is separate for each
        // device and user pair.
        String key = String.format(Locale.ENGLISH, "%s_%s_%s", FINGERPRINT_PREF_KEY, getDeviceId(), getUserId2());
        SharedPrefUtil.putDefault(context, key, flag);
    }

    //deviceId
    public String getDeviceId() {
        try {
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }

            deviceId = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!StringUtils.isBlank(deviceId)) {
                SharedPrefUtil.putValue(context, SETTING_PREF, "deviceid", deviceId);
                return deviceId;
            }

            String savedId = (String) SharedPrefUtil.getValue(context, SETTING_PREF, "deviceid", null);
            if (savedId != null && savedId.length() > 0) {
                deviceId = savedId;
                return deviceId;
            }

            String uuid = getOrCreateUuid();
            if (uuid == null || uuid.length() <= 0) {
                return null;
            }


            deviceId = Md5Util.getStringMd5(uuid);
            SharedPrefUtil.putValue(context, SETTING_PREF, "deviceid", deviceId);
            return deviceId;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    public int getUsOptionDueDays() {
        return (int) SharedPrefUtil.getDefault(context, String.format("%s:isUSOptionDueIn7Days", getInstance().getUser().getUserId()), 0);
    }

    public void setBrokerAccount(BrokerAccount brokerAccount) {
        this.brokerAccount = brokerAccount;
        SharedPrefUtil.putObject(context, "BrokerAccount", brokerAccount);
    }

    // 生成deviceInfo信息
    public DeviceInfo getDeviceInfo() {
        if (deviceInfo != null) {
            return deviceInfo;
        }

        try {
            deviceInfo = new DeviceInfo();

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // 手机厂商
            deviceInfo.setVender(android.os.Build.MANUFACTURER);
            // 手机型号
            deviceInfo.setModel(android.os.Build.MODEL);
            // os操作版本
            deviceInfo.setOsVersion(String.valueOf(android.os.Build.VERSION.SDK_INT));
            // imei
            deviceInfo.setImei(getDeviceId());
            // 屏幕密度
            deviceInfo.setScreenDensity(getInstance().getScreenDensity());
            // 宽
            deviceInfo.setScreenWidth(getInstance().getScreenWidth());
            // 高
            deviceInfo.setScreenHeight(getInstance().getScreenHeight());
            deviceInfo.setVersionName(getVersionName());
            deviceInfo.setOs(1);
            deviceInfo.setProduct(Build.PRODUCT);

        } catch (final Exception e) {
            e.printStackTrace();
        }

        return deviceInfo;
    }


    /**
     * A null or empty ID is ignored and any current session stays in place. Otherwise the method
     * stores the ID, marks the trade connection, starts the HKAccount countdown and posts a
     * TradeUIEvent; resetTradeSession undoes the first two steps.
     */
    public void startTradeSession(final String tradeSessionId) {
        if (TextUtils.isEmpty(tradeSessionId)) {
            return;
        }

        this.tradeSessionId = tradeSessionId;
        tradeConnected = true;

        CountDownManager.getInstance().startTiming(CountDownType.HKAccount, null);
        EventBus.getDefault().post(new TradeUIEvent(""));
    }

    public String getKeyedValue(String keyName) {
        // Reads the key putUserKeyedValue builds, so it gives null for another device or user, or
        // when nothing was stored.
        String key = String.format(Locale.ENGLISH, "%s_%s_%s", keyName, getDeviceId(), getUserId2());
        return (String) SharedPrefUtil.getDefault(context, key, null);
    }

    /**
     * Reads the UMENG_APPKEY entry from the application's manifest meta-data. Any exception, such
     * as a missing meta-data bundle, leaves the empty string, while a bundle that lacks the key
     * gives null.
     */
    public String getUmengAppKey() {
        String umengKey = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            umengKey = info.metaData.getString("UMENG_APPKEY");
        } catch (Exception ignored) {
        }

        return umengKey;
    }

    // 资金账号
    public void setFundAccount(final FundAccout fundAccount) {
        if (fundAccount == null || TextUtils.isEmpty(fundAccount.getFundsAccount())) {
            PushManager.getInstance().stopMarketFeed();
            SharedPrefUtil.removeDefault(context, FUND_ACCOUNT_KEY);
            setBrokerAccount(null);
            setFundBrokerAccount(null);
            resetTradeSession();
        } else {
            SharedPrefUtil.putObject(context, FUND_ACCOUNT_KEY, fundAccount);
            BrokerAccount hkAccount = new BrokerAccount();
            hkAccount.setAccount(fundAccount.getFundsAccount());
            hkAccount.setTradeAdapter(TRADE_ADAPTER_AYERS);
            hkAccount.setType(fundAccount.getType());
            hkAccount.setAccountVersion(fundAccount.getAccountVersion());
            setBrokerAccount(hkAccount);

            String cryptoFundsAccount = AccountUtils.getCryptoFundsAccount(fundAccount);
            if (cryptoFundsAccount != null) {
                BrokerAccount cryptoAccount = new BrokerAccount();
                cryptoAccount.setAccount(cryptoFundsAccount);
                cryptoAccount.setTradeAdapter(TRADE_ADAPTER_AYERS);
                cryptoAccount.setType(fundAccount.getType());
                cryptoAccount.setAccountVersion(fundAccount.getAccountVersion());
                setFundBrokerAccount(cryptoAccount);
            }
        }

        EventBus.getDefault().post(new FundAccountChangeEvent());
    }

    public boolean isFingerprintEnabled() {
        // Reads the flag setFingerprintEnabled writes, and gives false when it is unset.
        String key = String.format(Locale.ENGLISH, "%s_%s_%s", FINGERPRINT_PREF_KEY, getDeviceId(), getUserId2());
        return (boolean) (Boolean) SharedPrefUtil.getDefault(context, key, false);
    }

    /**
     * Returns the cached user, loading it from the database first if none is held.
     */
    public User getUser() {
        return getCurrentUser();
    }

    public void setIntelligentSort(boolean intelligentSort) {
        // Per-user key "<userId>_IntelligentSortPosition"; isIntelligentSort reads it with true as
        // the default.
        SharedPrefUtil.putDefault(context, getInstance().getUser().getUserId() + "_" + "IntelligentSortPosition", intelligentSort);
    }

    public int getMaxRetryCount() {
        return 3;
    }

    /**
     * Kept only in memory, so it starts false in every new process.
     */
    private boolean kickShown;

    public User getUserInfo() {
        return getUser();
    }

    public void setCurrentUser(User user) {
        // All work, including the user-change handling, happens in saveUser.
        saveUser(user);
    }

    public Context getApplicationContext() {
        return context;
    }

    public Context getAppContext() {
        return context;
    }

    public boolean isRiseColorRed() {
        return getRiseColor();
    }

    public FundAccout getTradeAccount() {
        return getFundAccount();
    }

    public FundAccout getFundAccountInfo() {
        return getFundAccount();
    }

    /** The user has a securities account (its funds account number is known). */
    public boolean isAccountOpened() {
        return !TextUtils.isEmpty(getFundsAccountNo());
    }

    public BrokerAccountInfo getAccountInfo(boolean crypto) {
        return AppState.getAccountInfo(crypto);
    }

    public BrokerAccount getHkBrokerAccount() {
        return getBrokerAccount();
    }

    public BrokerAccount getBrokerId() {
        return getBrokerAccount();
    }

    /** The crypto broker account. */
    public BrokerAccount getSecondaryBrokerAccount() {
        return getFundBrokerAccount();
    }

    public OptionalLabelList getOptionalCurLabelJson() {
        return getOptionalLabels();
    }

    /** 1 for a margin account (account type 6), 0 for a cash one. */
    public int getHKTradeType() {
        IDInfoDetail detail = AppState.idInfoDetail;
        // A missing detail or missing ID info counts as cash (0), and only the exact string "6"
        // counts as margin.
        if (detail != null && detail.getIdInfo() != null && TextUtils.equals(detail.getIdInfo().getAccountType(), "6")) {
            return 1;
        }
        return 0;
    }

    public String getAccountQueryType(boolean isHkUser) {
        return getServerBaseUrl(isHkUser);
    }

    /** The kick-off notice is shown once a session. */
    public boolean isKickShown() {
        return kickShown;
    }

    public void setKickShown(boolean shown) {
        kickShown = shown;
    }

    /** Reads the stored user and settings ahead, off the main thread. */
    public void preloadData() {
        getCurrentUser();
        getUserSetting();
    }

    public String getLoginInfo() {
        User u = getUser();
        // Builds text for logs, for example "user 42 status 3".
        return u == null ? "no user" : "user " + u.getUserId() + " status " + getLoginStatus();
    }

    public void notifySkinChanged() {
        applySkin();
    }

    /** The securities account holds no cash yet. */
    public boolean isNeedDeposit() {
        BrokerAccountInfo account = AppState.primaryBrokerAccount;
        // No cached primary account gives false; a null fund, 0 or any negative amount gives true.
        return account != null && (account.getFund() == null || account.getFund() <= 0);
    }

    public void clearTradeLogin() {
        resetTradeSession();
    }

    public void setIntelligentSortEnabled(boolean enabled) {
        setIntelligentSort(enabled);
    }

    /**
     * Returns the cached user, or loads one using the stored user ID and type. loadUser also
     * caches what it loads, so the database is queried only while no user is held. The result is
     * null only if the read throws before any user is built.
     */
    public User getCurrentUser() {
        if (user != null) {
            return user;
        }
        return loadUser(getUserId2(), getUserType());
    }

    /**
     * Unlike loadUserRights, this both sets and clears the flag: 1 to 7 sets it, while 0, negative
     * values and 8 or more clear it. The raw count is then stored for getHkLevel2DueDays.
     */
    public void setHkLevel2DueDays(int days) {
        if (days <= 7 && days > 0) {
            AppState.hkLevel2DueSoon = true;
        } else {
            AppState.hkLevel2DueSoon = false;
        }
        SharedPrefUtil.putDefault(context, String.format("%s:isHKLevel2DueIn7Days", getInstance().getUser().getUserId()), days);
    }

    public FundAccout getFundAccount() {
        // There is no in-memory copy, so each call reads and converts the stored object again.
        return (FundAccout) SharedPrefUtil.getObject(context, FUND_ACCOUNT_KEY, FundAccout.class);
    }

    // userid
    public int getUserId2() {
        // Gives 0 when no ID is stored; saveUser writes this same Setting file "user_id" key.
        return (int) SharedPrefUtil.getValue(context, SETTING_PREF, USER_ID_KEY, 0);
    }

    public void setHkLevel2Right(boolean isHkLevel2Right) {
        AppState.hkLevel2Right = isHkLevel2Right;
        SharedPrefUtil.putDefault(context, String.format("%s:isUserLv2RightHK", getInstance().getUser().getUserId()), isHkLevel2Right);
    }

    // 交易的资金号
    public String getFundsAccountNo() {
        if (getCurrentUser().getFundsAccount() == null) {
            return getFundAccount() == null ? null : getFundAccount().getFundsAccount();
        }

        return getCurrentUser().getFundsAccount();
    }

    /**
     * Loads the row by ID, or makes an unsaved User holding only that ID when no row exists. The
     * user type comes from the caller, not the database, and the result replaces the cached user.
     * On a database error the exception is printed and whatever user was cached is returned.
     */
    public User loadUser(int userId, int userType) {
        try {
            user = getDbHelper().getUserDataDao().queryForId(userId);
            if (user == null) {
                user = new User();
                user.setUserId(userId);
            }
            user.setUserType(userType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return user;
    }

    // 如果港股L2提示被关闭，则记录关闭的时间点
    public void markHkLevel2TipsClosed() {
        // Stores the close time in epoch milliseconds; getHkLevel2TipsClosedTime reads it and
        // gives 0 if the tip was never closed.
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s:isHKLevel2Tips:close", getInstance().getUser().getUserId()), System.currentTimeMillis());
    }

    // 从memory里获取保存的brokerAccount，如果没有，则从文件系统里取
    public BrokerAccount getBrokerAccount() {
        // A copy read from preferences is not put back into the field, so every call reads
        // preferences again while the field is null.
        return brokerAccount == null ? (BrokerAccount) SharedPrefUtil.getObject(context, "BrokerAccount",
                BrokerAccount.class) : brokerAccount;
    }

    public boolean isVibrationEnabled() {
        // Keyed by the stored user ID, and reads as true until setVibrationEnabled stores a value.
        return (boolean) (Boolean) SharedPrefUtil.getDefault(context, PUSH_VIBRATION_KEY + "_" + getUserId2(), true);
    }

    // 踢出所有的二级行情; 需要flag来控制
    public void setKickAllLevel2(boolean isKickAllLevel2) {
        // The static AppState flag is updated first, so isKickAllLevel2 returns the new value
        // without reading preferences.
        AppState.kickUserAllLevel2 = isKickAllLevel2;
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s:isKickUserAllLevel2", getInstance().getUser().getUserId()), isKickAllLevel2);
    }


    public boolean isVoiceEnabled() {
        return (boolean) (Boolean) SharedPrefUtil.getDefault(context, PUSH_VOICE_KEY + "_" + getUserId2(), true);
    }

    public void setWarrantTipShown(boolean isWarrantTipShown) {
        // A single key shared by all users, unlike most flags here; isWarrantTipShown gives true
        // when it is unset.
        SharedPrefUtil.putDefault(context, "isShowWarrantTip", isWarrantTipShown);
    }

    public int getHkLevel2DueDays() {
        return (int) SharedPrefUtil.getDefault(context, String.format("%s:isHKLevel2DueIn7Days", getInstance().getUser().getUserId()), 0);
    }


    // 获取用户设置
    public UserSetting getUserSetting() {
        try {
            if (userSetting != null) {
                return userSetting;
            }

            int userId = getUserId2();
            userSetting = getDbHelper().getUserSettingDataDao().queryForId(userId);
            if (userSetting == null) {
                userSetting = new UserSetting();
                // 新闻推送
                userSetting.setNewsPushType(1);
                // 活动推送
                userSetting.setActivitiesPushType(1);
                // 移动网络行情刷新频率
                userSetting.setMobileFrequency(1);
                // wifi网络行情刷新频率
                userSetting.setWifiFrequency(1);
                // 用户Id
                userSetting.setUserId(userId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return userSetting;
    }

    public void setUsLevel2DueDays(int days) {
        if (days <= 7 && days > 0) {
            AppState.usLevel2DueSoon = true;
        } else {
            AppState.usLevel2DueSoon = false;
        }
        SharedPrefUtil.putDefault(context, String.format("%s:isUSLevel2DueIn7Days", getInstance().getUser().getUserId()), days);
    }

    public String getServerBaseUrl(boolean isHkUser) {
        return isHkUser ? ServerUrls2.getTradeBaseUrl() : ServerUrls2.getTradeBaseUrl();
    }

    // 从文件系统里获取userType, 没有的话默认返回6
    public int getUserType() {
        return (int) SharedPrefUtil.getValue(context, SETTING_PREF, "usertype", 6);
    }

    public void setUsLevel2Right(boolean isUsLevel2Right) {
        AppState.usLevel2Right = isUsLevel2Right;
        SharedPrefUtil.putDefault(context, String.format("%s:isUserLv2RightUS", getInstance().getUser().getUserId()), isUsLevel2Right);
    }

    public String getAccountType() {
        BrokerAccount brokerAccount = getBrokerAccount();
        // A missing broker account or a missing type both give "0".
        if (brokerAccount == null || brokerAccount.getType() == null) {
            return "0";
        }

        return brokerAccount.getType();
    }

    public boolean isAutoSorting() {
        // Per-user key "<userId>_isAutoSorting", read as true by default and written by
        // setAutoSorting.
        return (boolean) (Boolean) SharedPrefUtil.getDefault(context, getInstance().getUser().getUserId() + "_" + "isAutoSorting", true);
    }

    public void markUsLevel2TipsClosed() {
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s:isUSLevel2Tips:close", getInstance().getUser().getUserId()), System.currentTimeMillis());
    }

    public ImageLoader getImageLoader() {
        // Covers calls made before initApp, or a loader that is still null for any other reason.
        if (imageLoader == null) {
            initImageLoader();
        }

        return imageLoader;
    }

    public boolean isOrderAddToWatchlist() {
        return (boolean) (Boolean) SharedPrefUtil.getDefault(context, getInstance().getUser().getUserId() + "_" + "isOrderAdd2Watchlist", true);
    }

    public void setUsOptionDueDays(int days) {
        if (days <= 7 && days > 0) {
            AppState.usOptionDueSoon = true;
        } else {
            AppState.usOptionDueSoon = false;
        }

        SharedPrefUtil.putDefault(context, String.format("%s:isUSOptionDueIn7Days", getInstance().getUser().getUserId()), days);
    }

    /**
     * Order matters here. loginStatus must be loaded before refreshUrlConfig, because getAppUrl
     * and getH5Url branch on isLoggedIn. loadBrokerConfig must run before refreshUrlConfig so
     * testMode and envIndex are settled. SkinManager.init has to come before applySkin, which
     * reads its preferences. HTTP DNS, device info, the ping and the startup task run only after
     * the privacy policy is accepted.
     */
    public void initApp() {
        // 获取上次登录状态key
        loginStatus = (int) SharedPrefUtil.getValue(context, SETTING_PREF, LOGIN_STATUS_KEY, 0);
        HttpDnsClient.getInstance().setProtocol(context);
        // getDbHelper is synchronized, so a foreground database call made during this open waits
        // for it rather than creating a second helper.
        new Thread(this::openDatabase).start();


        loadBrokerConfig();
        // 初始化加载image
        initImageLoader();

        if (getInstance().isPrivacyPolicyAccepted()) {
            HttpDnsManager.getInstance().init(AppSession.getInstance().getContext());

            getDeviceInfo();
            UserService3.getInstance(context).sendPingRequest();

            Thread thread = new Thread(this::initStartupTask);
            thread.start();
        }

        DensityUtilsHolder.init(context);

        // The field's current value (false on first run) is the default when nothing is stored.
        riseColorEnabled = (boolean) SharedPrefUtil.getValue(context, SETTING_PREF, RISE_COLOR_SETTING_KEY, riseColorEnabled);

        SkinManager.getInstance().init(context);
        getInstance().applySkin();

        MiningHelper.initMining(context);

        new Thread(this::initStatistics).start();

        // 字体样式更改
        ViewPump.init(
                ViewPump.builder().addInterceptor(
                        new CalligraphyInterceptor(
                                new CalligraphyConfig.Builder().setDefaultFontPath("font/OpenSans_Regular.ttf").setFontAttrId(AppResources.AttrRes.fontPath).build())
                ).build()
        );

        // Must run before any SmartRefreshLayout is created, because the library reads these
        // default creators when it builds each layout.
        initRefreshLayout();

        refreshUrlConfig();
        // Runs after the URLs are settled; it reads the current user, which may trigger a database
        // load.
        loadUserRights();

        // run() 在当前线程同步执行
        new Thread(this::runStartupJob).run();
    }

    public void setUsOptionRight(boolean isUsOptionRight) {
        AppState.usOptionRight = isUsOptionRight;
        SharedPrefUtil.putDefault(context, String.format("%s:isUserOptionRightUS", getInstance().getUser().getUserId()), isUsOptionRight);
    }

    public boolean isIntelligentSort() {
        return (boolean) (Boolean) SharedPrefUtil.getDefault(context, getInstance().getUser().getUserId() + "_" + "IntelligentSortPosition", true);
    }

    public void markUsOptionTipsClosed() {
        SharedPrefUtil.putDefault(context, String.format("%s:isUSOptionTips:close", getInstance().getUser().getUserId()), System.currentTimeMillis());
    }

    public long getHkLevel2TipsClosedTime() {
        // Gives 0 when the tip was never closed, otherwise the epoch milliseconds stored by
        // markHkLevel2TipsClosed.
        return (long) SharedPrefUtil.getDefault(context, String.format("%s:isHKLevel2Tips:close", getInstance().getUser().getUserId()), 0l);
    }

    /**
     * Every cached host is cleared first, so no AppState getter below can see a host from before
     * this call. webHost, loginUrl and pushHost come from this class's stored or default URLs and
     * apiHost from getAccountUrl, while the rest come from AppState's own getters. Finally it sets
     * the mining base URLs and shares AppState.header with UserService2.
     */
    public void refreshUrlConfig() {
        AppState.webHost = null;
        AppState.loginUrl = null;
        AppState.pushHost = null;
        AppState.webHostname = null;
        AppState.apiHostname = null;
        AppState.apiHost = null;
        AppState.apiPort = null;
        AppState.webPort = null;
        AppState.h5Host = null;
        AppState.imageHost = null;
        AppState.staticHost = null;
        AppState.webHost = getAppUrl();
        AppState.loginUrl = getTradeUrl();
        AppState.pushHost = getOptUrl();
        AppState.webHostname = AppState.getWebHostname();
        AppState.apiHostname = AppState.getApiHostname();
        AppState.apiHost = getAccountUrl();
        AppState.apiPort = AppState.getApiPort();
        AppState.webPort = AppState.getWebPort();
        AppState.h5Host = AppState.getH5Host();
        AppState.imageHost = AppState.getImageHost();
        AppState.staticHost = AppState.getStaticHost();

        // Only one pair is written, so the pair for the other mode keeps whatever value it had
        // before.
        if (ServerUrls.testMode) {
            ServerUrls.testAccountBaseUrl = ServerUrls2.getMiningAccountBaseUrl();
            ServerUrls.testMiningBaseUrl = ServerUrls2.getAppMiningStockUrl();
        } else {
            ServerUrls.accountBaseUrl = ServerUrls2.getMiningAccountBaseUrl();
            ServerUrls.miningBaseUrl = ServerUrls2.getAppMiningStockUrl();
        }

        UserService2.header = AppState.header;
    }

    public void setHkLevel2Buy(boolean isHkLevel2Buy) {
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s:isuserbuyHKlevel2", getInstance().getUser().getUserId()), isHkLevel2Buy);
    }

    public boolean isKickAllLevel2() {
        // Loaded from preferences only on first use, while the static flag is still null; after
        // that the cached AppState value is returned.
        if (AppState.kickUserAllLevel2 == null) {
            AppState.kickUserAllLevel2 = (boolean) SharedPrefUtil.getDefault(context, String.format("%s:isKickUserAllLevel2", getInstance().getUserId2()), false);
        }

        return AppState.kickUserAllLevel2;
    }

    public void setLevel2Buy(boolean isLevel2Buy) {
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s:isuserbuylevel2", getInstance().getUser().getUserId()), isLevel2Buy);
    }

    // 是否显示认股证
    public boolean isWarrantTipShown() {
        return (boolean) (Boolean) SharedPrefUtil.getDefault(context, "isShowWarrantTip", true);
    }

    public void setUsLevel2Buy(boolean isUsLevel2Buy) {
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s:isuserbuyUSlevel2", getInstance().getUser().getUserId()), isUsLevel2Buy);
    }

    public long getUsLevel2TipsClosedTime() {
        return (long) SharedPrefUtil.getDefault(context, String.format("%s:isUSLevel2Tips:close", getInstance().getUser().getUserId()), 0l);
    }


    public boolean isAccountActive() {
        return accountActive != 0;
    }


    public void setUsOptionLevel2Buy(boolean isUsOptionLevel2Buy) {
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s:isuserbuyUSOptionlevel2", getInstance().getUser().getUserId()), isUsOptionLevel2Buy);
    }

    public long getUsOptionTipsClosedTime() {
        return (long) SharedPrefUtil.getDefault(context, String.format("%s:isUSOptionTips:close", getInstance().getUser().getUserId()), 0l);
    }

    public boolean isTradeConnected() {
        return tradeConnected;
    }

    public void setLoginStatus(int loginStatus) {
        // Writes the field and the preference together, so isLoggedIn and the next launch's
        // initApp see the same status.
        this.loginStatus = loginStatus;
        SharedPrefUtil.putValue(context, SETTING_PREF, LOGIN_STATUS_KEY, loginStatus);
    }

    public boolean isHkLevel2Buy() {
        // When nothing is stored, the default comes from AppState.getHkLevel2Default instead of a
        // fixed value.
        return (boolean) SharedPrefUtil.getDefault(context, String.format(Locale.ENGLISH, "%s:isuserbuyHKlevel2", getInstance().getUserId2()), AppState.getHkLevel2Default());
    }

    public boolean hasBrokerAccount() {
        return hasCachedBrokerAccount();
    }

    /**
     * Stores the message ID next to the owning user's ID in the MYMESSAGE file, so getMaxMsgId can
     * check that they match. Any error, including having no current user, is printed and nothing
     * is stored.
     */
    public void saveMaxMsgId(int maxId) {
        try {
            int userId = getCurrentUser().getUserId();
            SharedPrefUtil.putValue(context, MESSAGE_PREF, USER_ID_KEY, userId);
            SharedPrefUtil.putValue(context, MESSAGE_PREF, MAX_MSG_ID_KEY, maxId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isLevel2Buy() {
        return (boolean) SharedPrefUtil.getDefault(context, String.format(Locale.ENGLISH, "%s:isuserbuylevel2", getInstance().getUser().getUserId()), AppState.getLevel2Default());
    }

    public void saveNewsChannels(String json) {
        // Stores the raw JSON unparsed; getNewsChannels parses it on every read.
        SharedPrefUtil.putDefault(getInstance().getContext(), "NEWS_CHANNELS2023", json);
    }

    public boolean isUsLevel2Buy() {
        return (boolean) SharedPrefUtil.getDefault(context, String.format(Locale.ENGLISH, "%s:isuserbuyUSlevel2", getInstance().getUser().getUserId()), AppState.getUsLevel2Default());
    }

    public void setOrderAddToWatchlist(boolean isOrderAddToWatchlist) {
        SharedPrefUtil.putDefault(context, String.format("%s_isOrderAdd2Watchlist", getInstance().getUser().getUserId()), isOrderAddToWatchlist);
    }

    public boolean isUsOptionLevel2Buy() {
        return (boolean) SharedPrefUtil.getDefault(context, String.format(Locale.ENGLISH, "%s:isuserbuyUSOptionlevel2", getInstance().getUser().getUserId()), AppState.getUsOptionLevel2Default());
    }

    public void markPrivacyPolicyAccepted() {
        // initApp checks this flag at startup, so the network setup it guards first runs on the
        // next initApp call after acceptance.
        SharedPrefUtil.putDefault(context, PRIVACY_POLICY_KEY, true);
    }

    public void setProvince(String province) {
        SharedPrefUtil.putDefault(context, PROVINCE_KEY, province);
    }

    public int getLoginStatus() {
        return loginStatus;
    }


    public void setRiseColor(boolean isRiseColor) {
        // Updates the field and the stored value together; getRiseColor reads only the field.
        riseColorEnabled = isRiseColor;
        SharedPrefUtil.putValue(context, SETTING_PREF, RISE_COLOR_SETTING_KEY, isRiseColor);
    }

    // 获取最大消息Id
    public int getMaxMsgId() {
        int maxMsgId = 0;
        try {
            int userId = (int) SharedPrefUtil.getValue(context, MESSAGE_PREF, USER_ID_KEY, 0);
            if (user.getUserId() == userId) {
                maxMsgId = (int) SharedPrefUtil.getValue(context, MESSAGE_PREF, MAX_MSG_ID_KEY, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return maxMsgId;
    }

    public void setShowClearedStockToday(boolean showClearedStockToday) {
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s_ShowClearedStockToday", getInstance().getUser().getUserId()), showClearedStockToday);
    }

    // 获取新闻频道
    public List<NewsChannel> getNewsChannels() {
        String value = (String) SharedPrefUtil.getDefault(context, "NEWS_CHANNELS2023", null);
        List<NewsChannel> channels;
        if (!TextUtils.isEmpty(value)) {
            channels = FormatUtils.fromJson(value, NewsChannel.NewsChannelList.class);

            for (NewsChannel item : channels) {
                if (item.getChannel().equals("21")) {
                    item.setChannelName(com.android.base.develop.utils.other.ResourceUtils.getString(AppResources.StringRes.str_news_for_you));
                } else if (item.getChannel().equals("26")) {
                    item.setChannelName(com.android.base.develop.utils.other.ResourceUtils.getString(AppResources.StringRes.str_stock));
                } else if (item.getChannel().equals("100")) {
                    item.setChannelName(com.android.base.develop.utils.other.ResourceUtils.getString(AppResources.StringRes.str_7x24_news));
                } else if (item.getChannel().equals("29")) {
                    item.setChannelName(com.android.base.develop.utils.other.ResourceUtils.getString(AppResources.StringRes.str_hk_new_stock));
                }
            }
        } else {
            channels = new ArrayList<>();

            // 为你推荐
            NewsChannel channel = new NewsChannel();
            channel.setChannel("21");
            channel.setChannelName(context.getString(AppResources.StringRes.str_news_for_you));
            channels.add(channel);

            // 股市要闻
            channel = new NewsChannel();
            channel.setChannel("26");
            channel.setChannelName(context.getString(AppResources.StringRes.str_stock));
            channels.add(channel);

            // 7X24快讯
            channel = new NewsChannel();
            channel.setChannel("100");
            channel.setChannelName(context.getString(AppResources.StringRes.str_7x24_news));
            channels.add(channel);
        }

        return channels;
    }

    public boolean hasCachedBrokerAccount() {
        // Checks only the in-memory field, so after a restart it gives false until
        // setBrokerAccount runs, even when a stored copy exists.
        return brokerAccount != null;
    }

    public void setShowMiniTimerLine(boolean showMiniTimerLine) {
        SharedPrefUtil.putDefault(context, String.format("%s_ShowMiniTimerLine", getInstance().getUser().getUserId()), showMiniTimerLine);
    }

    // 是否模拟交易融资融券
    public boolean isMarginTradingSimulation() {
        return (boolean) SharedPrefUtil.getDefault(context, MARGIN_SIMULATION_KEY, false);
    }

    // 获取optionalLabel(自选标签列表);
    public OptionalLabelList getOptionalLabels() {
        // Falls back to a built-in list of three labels (hk, us and hs) when nothing is stored
        // under key_label_json.
        String labelInfo = (String) SharedPrefUtil.getDefault(context, "key_label_json", "");
        if (TextUtils.isEmpty(labelInfo)) {
            labelInfo = "{\"label_json\":[{\"can_del\":2,\"label\":\"hk\",\"label_name\":\"港股\"},{\"can_del\":2,\"label\":\"us\",\"label_name\":\"美股\"},{\"can_del\":2,\"label\":\"hs\",\"label_name\":\"沪深\"}]}";
        }

        return JsonUtil.fromJson(labelInfo, OptionalLabelList.class);
    }

    // 查看是否已经登陆或者登陆中, 状态为2，3，4，5, 6, 7, 10都是处于登陆中；
    public boolean isLoggedIn() {
        return loginStatus == STATUS_CODE_2 || loginStatus == STATUS_CODE_3 || loginStatus == STATUS_CODE_4
                || loginStatus == STATUS_CODE_5 || loginStatus == STATUS_CODE_6 || loginStatus == STATUS_CODE_7
                || loginStatus == STATUS_CODE_10;
    }

    public void updateDomains(HostDomain hostDomain) {
        if (hostDomain == null) {
            return;
        }

        if(ServerUrls2.useEnvOverride&&(ServerUrls2.envIndex==1||ServerUrls2.envIndex==6)){
            SharedPrefUtil.putDefault(context, URL_APP_KEY, "http://" + hostDomain.getApp_domain() + "/MiningStock");

            SharedPrefUtil.putDefault(context, URL_TRADE_KEY, "http://" + hostDomain.getTrade_domain());

            SharedPrefUtil.putDefault(context, URL_OPT_KEY, "http://" + hostDomain.getOpt_domain() + "/miningopt");

            SharedPrefUtil.putDefault(context, URL_STOCK_PUSH_KEY, hostDomain.getStock_push_domain());

            SharedPrefUtil.putDefault(context, URL_TRADE_PUSH_KEY, hostDomain.getTrade_push_domain());

            SharedPrefUtil.putDefault(context, URL_ACCOUNT_KEY, "http://" + hostDomain.getAccount_api_domain());

            SharedPrefUtil.putDefault(context, URL_H5_KEY, "http://" + hostDomain.getApph5_domain());

            if (!StringUtils.isBlank(hostDomain.getNews_domain())) {
                SharedPrefUtil.putDefault(context, URL_NEWS_KEY, "http://" + hostDomain.getNews_domain());
            }

            if (!StringUtils.isBlank(hostDomain.getHelper_domain())) {
                SharedPrefUtil.putDefault(context, URL_HELPER_KEY, "http://" + hostDomain.getHelper_domain());
            }
        }else{
            SharedPrefUtil.putDefault(context, URL_APP_KEY, "https://" + hostDomain.getApp_domain() + "/MiningStock");

            SharedPrefUtil.putDefault(context, URL_TRADE_KEY, "https://" + hostDomain.getTrade_domain());

            SharedPrefUtil.putDefault(context, URL_OPT_KEY, "https://" + hostDomain.getOpt_domain() + "/miningopt");

            SharedPrefUtil.putDefault(context, URL_STOCK_PUSH_KEY, hostDomain.getStock_push_domain());

            SharedPrefUtil.putDefault(context, URL_TRADE_PUSH_KEY, hostDomain.getTrade_push_domain());

            SharedPrefUtil.putDefault(context, URL_ACCOUNT_KEY, "https://" + hostDomain.getAccount_api_domain());

            SharedPrefUtil.putDefault(context, URL_H5_KEY, "https://" + hostDomain.getApph5_domain());

            if (!StringUtils.isBlank(hostDomain.getNews_domain())) {
                SharedPrefUtil.putDefault(context, URL_NEWS_KEY, "https://" + hostDomain.getNews_domain());
            }

            if (!StringUtils.isBlank(hostDomain.getHelper_domain())) {
                SharedPrefUtil.putDefault(context, URL_HELPER_KEY, "https://" + hostDomain.getHelper_domain());
            }
        }

        // Applies the new hosts to AppState at once, rather than waiting for the next launch.
        refreshUrlConfig();
    }

    public void registerActivity(JCFragmentActivity activity) {
        if (activities == null) {
            activities = new WeakHashMap<>();
        }

        // The stored value is the activity's toString; releaseActivities uses only the keys.
        activities.put(activity, activity.toString());
    }

    public boolean isPrivacyPolicyAccepted() {
        // Gives false until markPrivacyPolicyAccepted stores true.
        return (boolean) SharedPrefUtil.getDefault(context, PRIVACY_POLICY_KEY, false);
    }

    public void setTradeConfirmRemind(boolean remind) {
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s_TradeConfirmRemind", getInstance().getUser().getUserId()), remind);
    }

    /**
     * UserService3.getInstance is called first and its result is thrown away. The method returns
     * true only when the shared request params, their connection and their state are all present
     * and the state is not 6.
     */
    public boolean isQuoteConnected() {
        UserService3.getInstance(context);
        BaseRequestParams requestParams = RequestService.requestParams;
        return requestParams != null && requestParams.getConnection() != null && RequestService.requestParams.getState() != null && RequestService.requestParams.getState() != 6;
    }

    public String getProvince() {
        return (String) SharedPrefUtil.getDefault(context, AppSession.PROVINCE_KEY, null);
    }

    public boolean getRiseColor() {
        return riseColorEnabled;
    }

    public void setTradeMarginRemind(boolean remind) {
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s_TradeMarginDialogRemind", getInstance().getUser().getUserId()), remind);
    }

    public boolean isTradeMarginRemind() {
        return (boolean) SharedPrefUtil.getDefault(context, String.format(Locale.ENGLISH, "%s_TradeMarginDialogRemind", getInstance().getUser().getUserId()), true);
    }

    /**
     * Finishes each registered activity that is still alive, then drops the map; registerActivity
     * creates a fresh one on its next call. Null keys are skipped.
     */
    public void releaseActivities() {
        if (activities == null) {
            return;
        }

        for (Map.Entry<JCFragmentActivity, String> entry : activities.entrySet()) {
            if (entry.getKey() == null) {
                continue;
            }

            finishActivity(entry.getKey());
        }

        activities.clear();
        activities = null;
    }

    public int getScreenHeight() {
        return DensityUtils.getScreenHeight(context);
    }

    public boolean isUsUser() {
        // True when the stored user type is 6, which getUserType also returns when no type is
        // stored.
        return getUserType() == 6 || getUserType() == 6;
    }

    public void setOtherCurrencyRemind(boolean remind) {
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s_TradeOtherCurrencyDialogRemind", getInstance().getUser().getUserId()), remind);
    }

    /**
     * Clears the session ID and the connected flag, then posts a TradeUIEvent. setFundAccount,
     * clearTradeLogin and clearTradeUi all go through here.
     */
    public void resetTradeSession() {
        tradeSessionId = null;
        tradeConnected = false;

        EventBus.getDefault().post(new TradeUIEvent(""));
    }

    public int getScreenWidth() {
        return DensityUtils.getScreenWidth(context);
    }

    /**
     * No stored fund account gives true, so the getters pick their first default branch before any
     * account exists; a fund account with no version gives false. Otherwise the broker account's
     * version decides: it counts when StringUtils.equalsAny matches it to "6", or when it contains
     * "US" in any case, so "us2" gives true.
     */
    public boolean isUsAccountVersion() {
        if (getFundAccount() == null) {
            return true;
        }

        if (getFundAccount().getAccountVersion() == null) {
            return false;
        }

        return StringUtils.equalsAny("6", getBrokerAccount().getAccountVersion()) || getBrokerAccount().getAccountVersion().toUpperCase().contains("US");
    }

    // 保存持仓表头顺序
    public void saveTradePositionHeader(TradePositionHeader header, boolean isCrypto) {
        // Crypto and non-crypto column orders use separate per-user keys, and getTradePositionList
        // reads the same keys back.
        if (isCrypto) {
            SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s_TradePositionHeaderOrder_Crypto", getInstance().getUser().getUserId()), header);
        } else {
            SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s_TradePositionHeaderOrder", getInstance().getUser().getUserId()), header);
        }
    }

    /**
     * Removes every stored host and nulls the AppState copies and hostCache while holding this
     * object's monitor, the same one the synchronized getDbHelper uses. Afterwards the URL getters
     * return built-in defaults until updateDomains stores new hosts.
     */
    public void clearUrlConfig() {
        synchronized (this) {
            SharedPrefUtil.removeDefault(context, URL_APP_KEY);
            SharedPrefUtil.removeDefault(context, URL_TRADE_KEY);
            SharedPrefUtil.removeDefault(context, URL_OPT_KEY);
            SharedPrefUtil.removeDefault(context, URL_STOCK_PUSH_KEY);
            SharedPrefUtil.removeDefault(context, URL_TRADE_PUSH_KEY);
            SharedPrefUtil.removeDefault(context, URL_ACCOUNT_KEY);
            SharedPrefUtil.removeDefault(context, URL_H5_KEY);
            SharedPrefUtil.removeDefault(context, URL_NEWS_KEY);
            SharedPrefUtil.removeDefault(context, URL_HELPER_KEY);

            AppState.webHost = null;
            AppState.loginUrl = null;
            AppState.pushHost = null;
            AppState.webHostname = null;
            AppState.apiHostname = null;
            AppState.apiHost = null;
            AppState.apiPort = null;
            AppState.webPort = null;
            AppState.h5Host = null;
            AppState.imageHost = null;
            AppState.staticHost = null;
            AppState.hostCache = null;
        }
    }

    public boolean isShowClearedStockToday() {
        return (boolean) SharedPrefUtil.getDefault(context, String.format(Locale.ENGLISH, "%s_ShowClearedStockToday", getInstance().getUser().getUserId()), true);
    }

    /**
     * When the new user is null or has a different ID from the cached one, it raises two AppState
     * flags, drops the cached settings and posts GetLevel2Event before anything else changes. It
     * then copies the funds account, email and name from fundsInfo where they are present, caches
     * the user, and stores the ID in preferences and on StringRequest.userid. Last it creates or
     * updates the database row. A null user only clears the cache; the stored ID and row are left
     * as they were.
     */
    public void saveUser(User user) {
        if(user==null||!TextUtils.equals(user.getUserId().toString(), this.user.getUserId().toString())){
            AppState.sortFlagB = true;
            AppState.volatileFlagZ = true;
            userSetting = null;

            EventBus.getDefault().post(new GetLevel2Event());
        }

        if (user != null && user.getFundsInfo() != null) {
            if (user.getFundsInfo().getFundsAccount() != null) {
                user.setFundsAccount(user.getFundsInfo().getFundsAccount());
            }

            if (user.getFundsInfo().getEmail() != null) {
                user.setEmail(user.getFundsInfo().getEmail());
            }

            if (user.getFundsInfo().getName() != null) {
                user.setName(user.getFundsInfo().getName());
            }
        }

        this.user = user;
        if (user == null) {
            return;
        }
        Integer userId = user.getUserId();
        if (userId != null) {
            SharedPrefUtil.putValue(context, SETTING_PREF, "user_id", userId);
            StringRequest.userid = userId;
        }

        try {
            Dao<User, Integer> userDao = getDbHelper().getUserDataDao();
            User u = userDao.queryForId(user.getUserId());
            if (u == null) {
                userDao.create(user);
            } else {
                userDao.update(user);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Setting the field to null makes the next getDbHelper call open a new helper instead of
     * reusing the closed one.
     */
    public void closeDb() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    public boolean isShowMiniTimerLine() {
        return (boolean) SharedPrefUtil.getDefault(context, String.format(Locale.ENGLISH, "%s_ShowMiniTimerLine", getInstance().getUser().getUserId()), true);
    }

    public void setVibrationEnabled(boolean vibration) {
        SharedPrefUtil.putDefault(context, PUSH_VIBRATION_KEY + "_" + getUserId2(), vibration);
    }

    // 获取accountAPI的url地址
    public String getAccountUrl() {
        String url = (String) SharedPrefUtil.getDefault(context, URL_ACCOUNT_KEY, null);
        // The stored host wins; otherwise isUsAccountVersion chooses between two defaults. Only a
        // null value triggers the fallback.
        if (url == null) {
            url = isUsAccountVersion() ? "https://account.north.example" : "https://accountapi.south.example";
        }

        return url;
    }

    public void setVoiceEnabled(boolean voice) {
        SharedPrefUtil.putDefault(context, PUSH_VOICE_KEY + "_" + getUserId2(), voice);
    }

    /**
     * With nothing stored, a logged-in user gets a default chosen by isUsAccountVersion. A
     * logged-out user gets an environment-specific host when the override selects env 1 or 6, and
     * the general default otherwise.
     */
    public String getAppUrl() {
        String url = (String) SharedPrefUtil.getDefault(context, URL_APP_KEY, null);
        if (url == null) {
            if (isLoggedIn()) {
                url = isUsAccountVersion() ? "https://usapp.south.example/MiningStock" : "https://app.south.example/MiningStock";
            } else if(ServerUrls2.useEnvOverride&&ServerUrls2.envIndex==1){
                url = "http://192.168.2.218:8080/MiningStock";
            } else if(ServerUrls2.useEnvOverride&&ServerUrls2.envIndex==6){
                url = "http://app.usuat.south.example/MiningStock";
            } else {
                url = "https://app.north.example/MiningStock";
            }
        }

        return url;
    }

    /**
     * The setting is cached before the write, so the new value is used even if the database write
     * fails. The row is created or updated by the setting's user ID.
     */
    public void saveUserSetting(UserSetting setting) {
        userSetting = setting;
        try {
            Dao<UserSetting, Integer> dao = getDbHelper().getUserSettingDataDao();
            UserSetting savedSetting = dao.queryForId(setting.getUserId());
            if (savedSetting == null) {
                dao.create(setting);
            } else {
                dao.update(setting);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isAllTradeUsExtendedHours() {
        // Per-user key "<userId>_AllTradeUsExtendedHours", read as true by default and written by
        // setAllTradeUsExtendedHours.
        return (boolean) (Boolean) SharedPrefUtil.getDefault(context, getInstance().getUser().getUserId() + "_" + "AllTradeUsExtendedHours", true);
    }

    /**
     * With nothing stored, a logged-out user gets one fixed default. A logged-in user gets a
     * default chosen by isUsAccountVersion, with env 6 under the override changing the US choice.
     */
    public String getH5Url() {
        String url = (String) SharedPrefUtil.getDefault(context, URL_H5_KEY, null);
        if (url == null) {

            if (isLoggedIn()) {
                url = isUsAccountVersion() ? ( ServerUrls2.useEnvOverride&&ServerUrls2.envIndex==6?"http://apph5.usuat.south.example":"https://apph5.north.example") : "https://apph5.south.example";
            } else {
                url = "https://apph5.north.example";
            }
        }

        return url;
    }

    public void setMarginTradingSimulation(boolean isMarginTradingSimulation) {
        SharedPrefUtil.putDefault(context, MARGIN_SIMULATION_KEY, isMarginTradingSimulation);
    }

    public boolean isIntervalUnset() {
        // True when AppState.statusCode is 0 or negative.
        return AppState.statusCode <= 0;
    }

    /**
     * Gives 0 if the package manager cannot find this app's own package.
     */
    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return 0;
    }

    public String getHelperUrl() {
        String url = (String) SharedPrefUtil.getDefault(context, URL_HELPER_KEY, null);
        // A blank stored value also falls back to the default, unlike getAppUrl, which replaces
        // only null.
        return StringUtils.isBlank(url) ? "https://t.east.example/" : url;
    }

    /**
     * Gives "" if the package manager cannot find this app's own package.
     */
    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }


    public String getNewsUrl() {
        String url = (String) SharedPrefUtil.getDefault(context, URL_NEWS_KEY, null);
        if (StringUtils.isBlank(url)) {
            url = isUsAccountVersion() ? "https://t.east.example/" : "https://t.east.example/";
        }

        return url;
    }

    /**
     * Does nothing when the map was never created or is empty.
     */
    public void unregisterActivity(JCFragmentActivity activity) {
        if (activities == null) {
            return;
        }

        if (activities.size() == 0) {
            return;
        }

        activities.remove(activity);
    }

    public Context getContext() {
        return context;
    }

    /**
     * With nothing stored, isUsAccountVersion picks the default, and env 6 under the override
     * changes the US choice.
     */
    public String getOptUrl() {
        String url = (String) SharedPrefUtil.getDefault(context, URL_OPT_KEY, null);
        if (url == null) {
            url = isUsAccountVersion() ? ( ServerUrls2.useEnvOverride&&ServerUrls2.envIndex==6?"http://trade2.usuat.south.example":"https://usopt.south.example/miningopt") : "https://opt.south.example/miningopt";
        }

        return url;
    }

    /**
     * Installs process-wide default header and footer factories for SmartRefreshLayout. Each new
     * layout calls them, so the colors are looked up when the layout is created, not once here.
     */
    public void initRefreshLayout() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout builder) {
                builder.setPrimaryColors(ResourceUtils.getColor(AppResources.ColorRes.cor_public_divider_lines), ResourceUtils.getColor(AppResources.ColorRes.cor_public_text_indicator));
                builder.setHeaderHeight(50.0F);
                return new ClassicsHeader(context).setArrowResource(AppResources.DrawableRes.pull_to_refresh_top).setProgressResource(AppResources.DrawableRes.loadingimage0001);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout builder) {
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }

    public BrokerAccount getLocalBrokerAccount(boolean isHkLevel2Buy) {
        // The flag is not used; this returns the main broker account.
        return getBrokerAccount();
    }

    /**
     * Defaults are bare host names with no scheme, matching updateDomains, which stores the push
     * domains as they arrive.
     */
    public String getStockPushHost() {
        String url = (String) SharedPrefUtil.getDefault(context, URL_STOCK_PUSH_KEY, null);
        if (url == null) {
            url = isUsAccountVersion() ? ( ServerUrls2.useEnvOverride&&ServerUrls2.envIndex==6?"stockpush.usuat.south.example":"usstockpush.south.example") : "stockpush.south.example";
        }

        return url;
    }

    /**
     * Drops the cached device ID and device info and resets UserService3. It then rebuilds the
     * device info, which reads the device ID again, cancels pending requests and sends a new ping,
     * in that order.
     */
    public void resetUserState() {
        deviceId = null;

        UserService3.reset();

        deviceInfo = null;
        getDeviceInfo();

        RequestService.getInstance(context).cancelRequests();

        UserService3.getInstance(context).sendPingRequest();
    }

    /**
     * true gives the crypto account from getFundBrokerAccount, and false gives the main broker
     * account.
     */
    public BrokerAccount getActiveBrokerAccount(boolean isHkLevel2Buy) {
        if (isHkLevel2Buy) {
            return getFundBrokerAccount();
        }

        return getBrokerAccount();
    }

    /**
     * Defaults are bare host names with no scheme, chosen the same way as getStockPushHost.
     */
    public String getTradePushHost() {
        String url = (String) SharedPrefUtil.getDefault(context, URL_TRADE_PUSH_KEY, null);
        if (url == null) {
            url = isUsAccountVersion() ? ( ServerUrls2.useEnvOverride&&ServerUrls2.envIndex==6?"tradepush.usuat.south.example":"ustradepush.south.example") : "tradepush.south.example";
        }

        return url;
    }

    // 清空交易UI
    public void clearTradeUi() {
        resetTradeSession();
    }

    /**
     * Reads the UMENG_CHANNEL manifest meta-data entry, falling back the same way getUmengAppKey
     * does.
     */
    public String getUmengChannel() {
        String channel = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            channel = info.metaData.getString("UMENG_CHANNEL");
        } catch (Exception ignored) {
        }

        return channel;
    }

    /**
     * With nothing stored, isUsAccountVersion picks the default, and env 6 under the override
     * changes the US choice.
     */
    public String getTradeUrl() {
        String url = (String) SharedPrefUtil.getDefault(context, URL_TRADE_KEY, null);
        if (url == null) {
            url = isUsAccountVersion() ? ( ServerUrls2.useEnvOverride&&ServerUrls2.envIndex==6?"http://trade2.usuat.south.example":"https://ustrade2.south.example") : "https://trade2.south.example";
        }

        return url;
    }

    public void setAllTradeUsExtendedHours(boolean allTradeUsExtendedHours) {
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s_AllTradeUsExtendedHours", getInstance().getUser().getUserId()), allTradeUsExtendedHours);
    }

    public String getCity() {
        return (String) SharedPrefUtil.getDefault(context, AppSession.CITY_KEY, null);
    }

    public void setAppUrl(String domain) {
        if (domain == null) {
            return;
        }

        AppState.webHost = "https://" + domain + "/MiningStock";
        SharedPrefUtil.putDefault(context, URL_APP_KEY, AppState.webHost);
    }

    /**
     * With no in-memory crypto account, it loads the stored main account and replaces its number
     * with the crypto funds number taken from the stored fund account. That copy is not cached, so
     * each call rebuilds it.
     */
    public BrokerAccount getFundBrokerAccount() {
        BrokerAccount account = this.fundBrokerAccount;
        if (account == null) {
            account = (BrokerAccount) SharedPrefUtil.getObject(context, "BrokerAccount", BrokerAccount.class);
            if (account != null) {
                account.setAccount(AccountUtils.getCryptoFundsAccount(getFundAccount()));
            }
        }

        return account;
    }

    public boolean isTradeConfirmRemind() {
        return (boolean) SharedPrefUtil.getDefault(context, String.format(Locale.ENGLISH, "%s_TradeConfirmRemind", getInstance().getUser().getUserId()), true);
    }

    public void setAutoSorting(boolean autoSorting) {
        SharedPrefUtil.putDefault(context, getInstance().getUser().getUserId() + "_" + "isAutoSorting", autoSorting);
    }

    /**
     * Gives the crypto account number: from the in-memory crypto account, else worked out from the
     * stored fund account, else null. It does not consult the stored main broker account.
     */
    public String getAccountNo() {
        if (fundBrokerAccount != null) {
            return fundBrokerAccount.getAccount();
        } else if (getFundAccount() != null) {
            return AccountUtils.getCryptoFundsAccount(getFundAccount());
        } else {
            return null;
        }
    }

    public String getServerUrl(boolean isHkUser) {
        return getServerBaseUrl(isHkUser);
    }

    // 保存城市信息
    public void setCity(String city) {
        SharedPrefUtil.putDefault(context, AppSession.CITY_KEY, city);
    }

    /**
     * With theme type 95535, night mode decides: night loads the "luna" plugin if no skin is
     * loaded and sets 95534, while day removes "luna" and sets 95533. With any other theme, the
     * loaded plugin decides: none gives 95533, and "luna" gives 95534 and also stores 95534 as the
     * theme when the theme type was 0. Any other plugin leaves skinMode unchanged, and
     * getSkinParams reads the resulting mode.
     */
    public int applySkin() {
        SkinManager manager = SkinManager.getInstance();
        String skinPluginPath = manager.getPrefUtils().getSuffix();
        int themeType = AppSettings.getThemeType(context);
        if (themeType == 95535) {
            if (ResourceUtils.isNightMode(context)) {
                if (TextUtils.isEmpty(skinPluginPath)) {
                    manager.changeSkin("luna");
                }

                ResourceUtils.skinMode = 95534;
            } else {
                if (TextUtils.equals(skinPluginPath, "luna")) {
                    manager.removeAnySkin();
                }

                ResourceUtils.skinMode = 95533;
            }
        } else {
            if (TextUtils.isEmpty(skinPluginPath)) {
                ResourceUtils.skinMode = 95533;
            } else if (TextUtils.equals(skinPluginPath, "luna")) {
                if (themeType == 0) {
                    AppSettings.setThemeType(context, 95534);
                }

                ResourceUtils.skinMode = 95534;
            }
        }

        return ResourceUtils.skinMode;
    }

    /**
     * Memory only: unlike setBrokerAccount, this writes nothing to preferences.
     */
    public void setFundBrokerAccount(BrokerAccount brokerAccount) {
        this.fundBrokerAccount = brokerAccount;
    }

    /**
     * Synchronized so the background open in initApp and any foreground caller share one helper
     * instead of racing to create two.
     */
    public synchronized JCDBHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new JCDBHelper(context);
        }

        return dbHelper;
    }

    public boolean isOtherCurrencyRemind() {
        return (boolean) SharedPrefUtil.getDefault(context, String.format(Locale.ENGLISH, "%s_TradeOtherCurrencyDialogRemind", getInstance().getUser().getUserId()), true);
    }

    public void setDepositTips2Show(boolean remind) {
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s_DepositTips2Show", getInstance().getUser().getUserId()), remind);
    }

    public int getScreenDensity() {
        return DensityUtils.getScreenDensity(context);
    }

    /**
     * When nothing is stored, or the stored header has no list, this returns the five default
     * column keys in order; otherwise it returns the stored list.
     */
    public List<String> getTradePositionList(boolean isCrypto) {
        TradePositionHeader header;
        if (isCrypto) {
            header = (TradePositionHeader) SharedPrefUtil.getObject(context, String.format(Locale.ENGLISH, "%s_TradePositionHeaderOrder_Crypto", getInstance().getUser().getUserId()), TradePositionHeader.class);
        } else {
            header = (TradePositionHeader) SharedPrefUtil.getObject(context, String.format(Locale.ENGLISH, "%s_TradePositionHeaderOrder", getInstance().getUser().getUserId()), TradePositionHeader.class);
        }

        List<String> list;
        if (header == null || header.getPositionList() == null) {
            list = new ArrayList<>();
            list.add("CON_TRADE_POSITION_1");
            list.add("CON_TRADE_POSITION_2");
            list.add("CON_TRADE_POSITION_3");
            list.add("CON_TRADE_POSITION_4");
            list.add("CON_TRADE_POSITION_5");
        } else {
            list = header.getPositionList();
        }

        return list;
    }

    public void setDepositTipsShow(boolean remind) {
        // Per-user key "<userId>_DepositTipsShow", read by getDepositTips with true as the
        // default.
        SharedPrefUtil.putDefault(context, String.format(Locale.ENGLISH, "%s_DepositTipsShow", getInstance().getUser().getUserId()), remind);
    }

    // ---------------------------------------------------------------------------------------
    // Names some callers use for the members above.

    public static AppSession instance() {
        // Each alias below simply forwards to the member it names.
        return getInstance();
    }

    public int getUserId() {
        return getUserId2();
    }

    public String getFundsAccount() {
        return getFundsAccountNo();
    }

    public boolean getDepositTipsShow() {
        return getDepositTips();
    }

}
