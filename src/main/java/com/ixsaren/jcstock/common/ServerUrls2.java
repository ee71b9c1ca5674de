/*
 * Resolves the base addresses the app talks to (the H5 front end, trade, account, app API, PMS,
 * push and data hosts) and builds page and API URLs by appending fixed path suffixes to them. Each
 * base resolver checks useEnvOverride with envIndex first, then isDebug, and otherwise returns a
 * release value, mostly read from NetworkUtil at call time. Nothing is cached: every URL getter
 * calls its resolver again on each call, so changing isDebug, envIndex or useEnvOverride at
 * runtime changes the result of every later call. Account-service URLs whose suffix repeats the
 * account base's last segment go through withAccountBase, which trims that segment for the test
 * and dev bases. A static initializer decides once, at class load, whether LogUtil logging is on.
 */
package com.ixsaren.jcstock.common;

public class ServerUrls2 {
    /** 为true时使用测试环境地址 */
    public static boolean isDebug;
    /**
     * Picks one environment per resolver while useEnvOverride is true. The resolvers handle -2, -1
     * and 1 to 6, and a value a resolver has no case for falls through to the isDebug check. With
     * the default -2 and the override on, getAppBaseUrl, getTradeBaseUrl, getAppMiningStockUrl,
     * getMiningAccountBaseUrl and getCreateAccountUrl return their NetworkUtil release hosts even
     * if isDebug is true. getMiningBaseUrl and getPmsBaseUrl have no -2 case and still follow
     * isDebug.
     */
    public static int envIndex = -2;
    /** 为true时按envIndex选择环境 */
    public static boolean useEnvOverride = false;

    static {
        // Runs once, when the class is initialised. LogUtil.enabled is turned off when
        // MiningHelper's prefix ends in "p" and turned on for any other prefix, so here logging
        // depends only on that prefix, never on isDebug. Reading one of the public static final
        // String constants does not run this block, because Java inlines such compile-time
        // constants. Calling any getter does run it.
        if (MiningHelper.getMiningPrefix().endsWith("p")) {
            LogUtil.enabled = false;
        } else {
            LogUtil.enabled = true;
        }
    }


    /**
     * These three fixed trade bases are what getTradeBaseUrl returns for envIndex 2, 3 and 4 in
     * that order. Unlike most bases here, they end with a slash.
     */
    public static final String cnTradeUrl = "http://trade.brokercn.example/";

    public static final String shTradeUrl = "https://shtrade.broker.example/";

    public static final String cnTrade2Url = "http://trade2.brokercn.example/";

    /**
     * The dev trade base is chosen by envIndex 5. The test one below is chosen by envIndex -1 and
     * by any debug build that no override case catches.
     */
    private static final String devTradeUrl = "http://192.168.11.132:8081/trade";
    private static final String testTradeUrl = "http://testtrade.broker.example:8081/miningtrade";
    //规则路径后缀：后面有改动请保持规则一致
    private static final String gdcaAgreementPath = "/mining_fe/gdcaDigitalCertUserAgreementCrossBorder";//数字证书申请
    private static final String facialRecogPath = "/mining_fe/facialRecogServiceAgreement";//人脸识别
    /**
     * Every suffix in this block starts with a slash and is joined to its base with no separator,
     * so a base ending in a slash would give a double slash. A suffix ending in "=" or "?" leaves
     * the value for the caller to append.
     */
    private static final String businessIntroPath = "/introduce/business?hmsr=GFRJAPP";
    private static final String activityIntroPath = "/introduce/activity?hmsr=GFRJAPP";
    private static final String shareIndexPath = "/share/index?channelopen=APPFX";
    private static final String introductionPath = "/mining_fe/introduction";
    private static final String introductionPathB = "/mining_fe/introduction";
    private static final String introductionPathC = "/mining_fe/introduction";
    private static final String userPath = "/mining_fe/user";
    private static final String repurchasePagePath = "/pages/repurchase.html";
    private static final String forecastSharePath = "/share?method=forecast&i=";//分享
    private static final String remindPagePath = "/user/remindPage?";
    private static final String accountDetailPath = "/updateAccount/getAccountDetail?fundsAccount=";
    private static final String investmentDetailPath = "/investment/getinvestmentdetail?funds_account=";
    private static final String positionPath = "/mining_fe/position";
    private static final String w8Path = "/mining_fe/w8";
    private static final String tradePasswordOnePath = "/mining_fe/tradePasswordOne";
    private static final String fingerIdPath = "/mining_fe/fingerID";
    private static final String optionAgreePath = "/mining_fe/option_agree";
    private static final String addBailPath = "/mining_fe/addBail";
    private static final String bailPath = "/mining_fe/bail";
    private static final String orderConfirmPath = "/mining_fe/order_confirm";
    private static final String quotationLimitPath = "/mining_fe/quotationLimit";
    private static final String guidancePath = "/mining_fe/guidance";
    private static final String induceWordPath = "/mining_fe/induceWord";
    private static final String logoutAccountUsPath = "/mining_fe/logout_account_US";
    private static final String interestFreePath = "/mining_fe/interestFree";
    private static final String gridConditionalProtocolPath = "/mining_fe/gridConditionalProtocol";
    private static final String dispatchLevelPath = "/mining_fe/dispatchLevel";
    private static final String openGoldAccountPath = "/mining_fe/openGoldAccount";
    private static final String capitalPath = "/mining_fe/capital";
    private static final String switchPath = "/mining_fe/switch_2";
    private static final String accountListPath = "/mining_fe/accoutList";
    private static final String loginPath = "/mining_fe/login";
    private static final String aloginPath = "/mining_fe/alogin";
    private static final String moniPath = "/mining_fe/moni";
    private static final String guessRulesPath = "/mining_fe/guessrules";
    private static final String advisorPath = "/service/advisor?userId=";
    private static final String riskStatusPath = "/risk/getRiskStatus";
    private static final String virtualAssetAccountStepPath = "/virtualAssets/getOpenVirtualAssetAccountStep?fundsAccount=";
    private static final String supplementIndexPath = "/miningaccount/supplement/supplementIndex?fundsAccount=";
    private static final String supplementNextStepPath = "/miningaccount/supplement/nextStep?step=1&fundsAccount=";
    private static final String collectionStatementPath = "/miningaccount/file/pdf/collection_statement_ZHT.html";
    private static final String getPlaidPath = "/depositus/getplaid";
    private static final String upgradeAccountPath = "/miningaccount/openaccounth5usav6/jumpUpgradeAccountH5?fundsAccount=";
    private static final String transferPath = "/depositus/gettransfer?fundsAccount=";
    private static final String hkIpoRecursivePath = "/hkipo/recursive";
    private static final String keypointPath = "/f10/keypoint";
    private static final String hkKeypointPath = "/f10hk/keypoint";
    private static final String usProfilesPath = "/f10us/profiles";
    private static final String helpPath = "/qa/first/gethelp";
    private static final String gainPagePath = "/pages/common/gain.html";

    /**
     * Suffixes for the question pages, all joined to getBaseHostUrl (the static host) by the
     * getQa… and getFaq… getters.
     */
    private static final String qa759Path = "/qa/three/759";
    private static final String qaSecond00239Path = "/qa/second/00239";
    private static final String qa494Path = "/qa/three/494";
    private static final String qa505Path = "/qa/three/505";
    private static final String qa510Path = "/qa/three/510";
    private static final String qa516Path = "/qa/three/516";
    private static final String qa517Path = "/qa/three/517";
    private static final String qa753Path = "/qa/three/753";
    private static final String qa44Path = "/qa/three/44";
    private static final String qaSecond00546Path = "/qa/second/00546";
    private static final String qa717Path = "/qa/three/717";
    private static final String qa165Path = "/qa/three/165";
    private static final String qa719Path = "/qa/three/719";
    private static final String qa756Path = "/qa/three/756";
    private static final String qa757Path = "/qa/three/757";
    private static final String qa297Path = "/qa/three/297?cache=1532425249000acme&trader=mining_p&miningfrom=wechat&from=singlemessage&isappinstalled=0";
    private static final String faq78305fPath = "/qa/frequentry/78305f9c563b02a5b831427854e91978.html";
    private static final String faqE7c198Path = "/qa/frequentry/e7c198a1226c21b41f2d32b02c68cdcc.html";
    private static final String qaIndependent21Path = "/qa/independent/21.html";
    private static final String faq15f476Path = "/qa/frequentry/15f476c6a1b7e2da0f572e1471afd608.html";
    private static final String faq161e92Path = "/qa/frequentry/161e92d24d99ad73956a96190f68a4e0.html";
    private static final String faqFc4aa5Path = "/qa/frequentry/fc4aa510e34c560c4fb550955d30a538.html";

    public static final String zjDownloadUrl = "https://apph5.broker.example/mining_fe/zjDownLoad";
    public static final String sobotChatUrl = "https://sobot.com/chat/h5/v2/index.html?sysnum=YOUR_SOBOT_SYSNUM&source=2";
    /**
     * Returned unchanged by getAppDownloadUrl, whatever the environment flags are.
     */
    private static final String appDownloadUrl ="http://www.quotes.example/index.php/Home/Appdownload/appdownload.html";
    private static final String iconPath = "/img/icon.png";


    private static final String ipHostUrl = "http://203.0.113.20:8080";
    /**
     * A bare host with no scheme, like the push host constants. getStockPushHost returns it for
     * envIndex -1 and for debug builds.
     */
    private static final String ipAddressHost = "203.0.113.10";
    /**
     * getAppBaseUrl uses cnOptUrl for envIndex 2 and 4.
     */
    public static final String cnOptUrl = "http://opt.brokercn.example/miningopt";
    public static final String usUatOptUrl = "http://opt.usuat.broker.example/miningopt";
    /**
     * getAppBaseUrl uses optTestUrl for envIndex -1 and debug builds, and devOptTestUrl for
     * envIndex 5.
     */
    private static final String optTestUrl = "http://opt.broker.example/opttest";
    private static final String devOptTestUrl = "http://192.168.11.132:8091/opttest";
    private static final String devLocalUrl="http://192.168.11.130:7503";
    /**
     * getMiningBaseUrl uses this H5 base for envIndex -1 and for debug builds.
     */
    private static final String localMiningUrl = "http://192.168.2.120:7503";


    /**
     * getAppMiningStockUrl uses this app API base for envIndex 5.
     */
    private static final String devMiningStockUrl = "http://192.168.11.132:8080/MiningStock";
    private static final String devHostIp = "192.168.2.218";
    private static final String devDataUrl = "http://192.168.2.232:8082/";
    private static final String devDataAltUrl = "http://192.168.2.232:8082/";

    public static final String accountApiHttpsUrl = "https://accountapi.broker.example";
    public static final String pmsHttpsUrl = "https://pms.broker.example";
    public static final String optHttpsUrl = "https://opt.broker.example/miningopt";
    public static final String usOptUrl = "https://usopt.broker.example/miningopt";

    public static final String apph5HttpsUrl = "https://apph5.broker.example";
    public static final String trade2HttpsUrl = "https://trade2.broker.example";
    public static final String usTrade2HttpsUrl = "https://ustrade2.broker.example";
    public static final String usUatTrade2Url = "http://trade2.usuat.broker.example";


    public static final String partnerAccountUrl = "https://account.partner.example";
    public static final String partnerApph5Url = "https://apph5.partner.example";

    public static final String dataMiningUrl = "https://t.quotes.example/";
    public static final String dataMiningAltUrl = "https://t.quotes.example/";
    public static final String usUatDataMiningUrl = "http://t.usuat.quotes.example/";
    public static final String usUatDataMiningAltUrl = "http://t.usuat.quotes.example/";


    /**
     * getAppMiningStockUrl uses this base for envIndex 2 and 4. atAppMiningStockUrl below serves
     * envIndex 3.
     */
    public static final String cnAppMiningStockUrl = "http://app.brokercn.example/MiningStock";
    public static final String cnAppMiningStockAltUrl = "http://app.brokercn.example/MiningStock";
    public static final String appMiningStockUrl = "http://shapp.broker.example/MiningStock";

    public static final String appMiningStockHttpsUrl = "https://app.broker.example/MiningStock";
    public static final String atAppMiningStockUrl = "http://shapp-at.broker.example/MiningStock";
    public static final String usAppMiningStockUrl = "https://usapp.broker.example/MiningStock";
    public static final String usUatAccountApiUrl = "http://accountapi.usuat.broker.example";
    public static final String usUatH5Url = "http://apph5.usuat.broker.example";
    public static final String usUatMiningStockUrl = "http://app.usuat.broker.example/MiningStock";
    public static final String stockPushUsUatHost = "stockpush.usuat.broker.example";
    public static final String tradePushUsUatHost = "tradepush.usuat.broker.example";
    /**
     * getPmsBaseUrl uses this PMS base for envIndex 6.
     */
    public static final String usUatPmsUrl = "http://pms.usuat.broker.example";


    /**
     * A complete address that already contains the create-account path and query and ends in
     * "userName=". getCreateAccountUrl returns it as it is for envIndex -1 and debug builds, and
     * the caller appends the user name.
     */
    private static final String testCreateAccountUrl="http://192.168.11.130:8787/miningaccount/accounth5v5/createAccount?device_type=android&step=6&userName=";
    private static final String createAccountPath = "/miningaccount/accounth5v5/createAccount?device_type=android&step=6&userName=";
    /**
     * For envIndex -1 and debug builds getStepPageByPhoneNumUrl returns this suffix alone, with no
     * host. Every other case of that method prefixes the API host.
     */
    private static final String stepPagePathByPhoneNumPath = "/miningaccount/openaccounth5usav6/getOpenAccountStepPagePathByPhoneNum";
    private static final String stepPagePathByPhoneNumAltPath = "/miningaccount/openaccounth5usav6/getOpenAccountStepPagePathByPhoneNum";
    private static final String continueOpenAccountPath = "/miningaccount/openaccounth5usav6/continueToOpenAccount";
    private static final String continueOpenAccountAltPath = "/miningaccount/openaccounth5usav6/continueToOpenAccount";

    /**
     * One of the two account bases that already end in the account segment. withAccountBase
     * compares the resolved base against it with equals.
     */
    private static final String testAppAccountUrl = "http://testapp.broker.example:8787/miningaccount";
    private static final String testAppMiningStockUrl = "http://testapp.broker.example:8080/MiningStock";
    private static final String testAppIndexUrl = "http://192.168.11.130:8787/miningaccount/accounth5v5/appIndex";
    private static final String openIndexPath = "/miningaccount/accounth5v4/openIndex?channel_open=fFzM4CXt2fwJ2wXMWm9QFA..&activity=&hmsr=GFQDAPPKH&hmpl=&hmcu=&hmkw=&hmci=&device_type=Android";
    /**
     * getStockPushHost returns this host name, without a scheme, for envIndex 2.
     */
    public static final String stockPushHost = "stockpush.broker.example";
    private static final String stockPushShHost = "stockpushsh.broker.example";
    /**
     * getMiningAccountBaseUrl uses this account base for envIndex 2 and 4. withAccountBase adds
     * its suffixes to it without trimming.
     */
    public static final String cnAccountApiUrl = "http://accountapi.brokercn.example";
    public static final String stockPushDomain = "stockpush.broker.example";
    public static final String tradePushHost = "tradepush.broker.example";
    public static final String usStockPushHost = "usstockpush.broker.example";
    public static final String tradePushUsHosst = "ustradepush.broker.example";

    /**
     * getMiningAccountBaseUrl uses this base for envIndex 5. Like testAppAccountUrl it ends in the
     * account segment, so withAccountBase trims suffixes joined to it.
     */
    private static final String devAccountUrl = "http://192.168.11.132:8087/miningaccount";
    private static final String devPmsUrl = "http://192.168.2.218:8280/miningpms";

    /**
     * getEnvCode and getFallbackEnvCode return this number in debug builds that no override case
     * catches, instead of a port from NetworkUtil.
     */
    private static final int defaultEnvCode = 18360;

    /**
     * Base for the share, intro, activity and advisor pages. envIndex 1, 6 and -2 give
     * NetworkUtil's push host, -1 gives optTestUrl, 2 and 4 give cnOptUrl, and 5 gives
     * devOptTestUrl. envIndex 3 has no case, so with the override on and envIndex 3 a release
     * build still ends at getPushHost.
     */
    public static String getAppBaseUrl() {
        if (useEnvOverride) {
            if (envIndex == -1) {
                return optTestUrl;
            } else if (envIndex == 1 || envIndex == 6) {
                return NetworkUtil.getPushHost();
            } else if (envIndex==2 || envIndex==4){
                return cnOptUrl;
            } else if (envIndex == -2) {
                return NetworkUtil.getPushHost();
            } else if (envIndex == 5) {
                return devOptTestUrl;
            }
        }
        // Reached when the override is off or envIndex matched no case above. The same tail closes
        // every resolver below.
        if (isDebug) {
            return optTestUrl;
        } else {
            return NetworkUtil.getPushHost();
        }
    }

    /**
     * Base for the mining_fe H5 pages. Only envIndex -1 and 6 are handled, so envIndex 5 with
     * isDebug false yields NetworkUtil.getH5Host(), not a dev address.
     */
    public static String getMiningBaseUrl() {
        if (useEnvOverride) {
            if (envIndex == -1) {
                return localMiningUrl;
            } else if (envIndex == 6) {
                return NetworkUtil.getH5Host();
            }
        }
        if (isDebug) {
            return localMiningUrl;
        } else {
            return NetworkUtil.getH5Host();
        }
    }

    /**
     * Returns a host name without a scheme, unlike the URL resolvers. envIndex 1, 4 and 6 give
     * NetworkUtil's image host, 2 gives stockPushHost, and -1 gives ipAddressHost. envIndex 3, 5
     * and -2 fall through to the isDebug check.
     */
    public static String getStockPushHost() {
        if (useEnvOverride) {
            if (envIndex == 1){
                return NetworkUtil.getImageHost();
            }else if (envIndex == 2){
                return stockPushHost;
            }else if (envIndex == 4){
                return NetworkUtil.getImageHost();
            }else if (envIndex == -1){
                return ipAddressHost;
            }else if (envIndex == 2){
                return NetworkUtil.getImageHost();
            }else if (envIndex == 6){
                return NetworkUtil.getImageHost();
            }
        }
        if (isDebug) {
            return ipAddressHost;
        } else {
            return NetworkUtil.getImageHost();
        }
    }

    /**
     * The release branch returns the fixed pmsHttpsUrl rather than a NetworkUtil host, so only
     * envIndex -1, 6 and isDebug change the PMS base.
     */
    public static String getPmsBaseUrl() {
        if (useEnvOverride) {
            if (envIndex == -1) {
                return devPmsUrl;
            } else if (envIndex == 6) {
                return usUatPmsUrl;
            }
        }
        if (isDebug) {
            return devPmsUrl;
        } else {
            return pmsHttpsUrl;
        }
    }

    /**
     * Every envIndex value the class uses has a case here, so with the override on, isDebug is
     * never consulted. Example: a debug build with the override on and envIndex 3 gets shTradeUrl,
     * not testTradeUrl.
     */
    public static String getTradeBaseUrl() {
        if (useEnvOverride) {
            if (envIndex == 1 || envIndex == 6) {
                return NetworkUtil.getWebHost();
            } else if (envIndex==2 ){
                return cnTradeUrl;
            } else if (envIndex==3){
                return shTradeUrl;
            }else if (envIndex==4){
                return cnTrade2Url;
            } else if (envIndex == -1){
                return testTradeUrl;
            } else if (envIndex == -2){
                return NetworkUtil.getWebHost();
            } else if (envIndex == 5) {
                return devTradeUrl;
            }
        }
        if (isDebug) {
            return testTradeUrl;
        } else {
            return NetworkUtil.getWebHost();
        }
    }

    /**
     * Base of the app's own API. As in getTradeBaseUrl, every handled envIndex value has a case,
     * so isDebug matters only when the override is off or envIndex is outside -2, -1 and 1 to 6.
     */
    public static String getAppMiningStockUrl() {
        if (useEnvOverride) {
            if (envIndex == 1 || envIndex == 6){
                return NetworkUtil.getAppHostname();
            } else if (envIndex == 2 || envIndex == 4){
                return cnAppMiningStockUrl;
            } else if (envIndex==3){
                return atAppMiningStockUrl;
            }else if (envIndex==5){
                return devMiningStockUrl;
            }else if (envIndex == -2){
                return NetworkUtil.getAppHostname();
            }else if (envIndex == -1){
                return testAppMiningStockUrl;
            }

        }
        if (isDebug) {
            return testAppMiningStockUrl;
        } else {
            return NetworkUtil.getAppHostname();
        }
    }

    /**
     * This getter and the one-line getters that follow join the H5 base with a mining_fe suffix,
     * so they all follow getMiningBaseUrl's choice.
     */
    public static String getW8Url() {
        return getMiningBaseUrl() + w8Path;
    }
    public static String getTradePasswordUrl() { return getMiningBaseUrl() + tradePasswordOnePath;}

    public static String getFacialRecogUrl() { return getMiningBaseUrl() + facialRecogPath;}
    public static String getGdcaAgreementUrl() { return getMiningBaseUrl() + gdcaAgreementPath;}
    /**
     * Unlike its neighbours, this getter is built on getAppBaseUrl. With envIndex 2 or 4 it
     * therefore points at cnOptUrl, while the mining_fe pages beside it stay on the H5 base.
     */
    public static String getBusinessIntroUrl() { return getAppBaseUrl() + businessIntroPath;}
    public static String getFingerIdUrl() { return getMiningBaseUrl() + fingerIdPath;}
    public static String getOptionAgreeUrl() { return getMiningBaseUrl() + optionAgreePath;}
    public static String getAddBailUrl() { return getMiningBaseUrl() + addBailPath;}
    public static String getBailUrl() { return getMiningBaseUrl() + bailPath;}
    public static String getOrderConfirmUrl() { return getMiningBaseUrl() + orderConfirmPath;}
    public static String getQuotationLimitUrl() { return getMiningBaseUrl() + quotationLimitPath;}
    public static String getGuideUrl() { return getMiningBaseUrl() + guidancePath;}
    public static String getInduceWordUrl() { return getMiningBaseUrl() + induceWordPath;}
    public static String getLogoutAccountUsUrl() { return getMiningBaseUrl() + logoutAccountUsPath;}
    public static String getInterestFreeUrl() { return getMiningBaseUrl() + interestFreePath;}
    public static String getGridConditionalProtocolUrl() { return getMiningBaseUrl() + gridConditionalProtocolPath;}
    public static String getDispatchLevelUrl() { return getMiningBaseUrl() + dispatchLevelPath;}
    public static String getOpenGoldAccountUrl() { return getMiningBaseUrl() + openGoldAccountPath;}
    public static String getCapitalUrl() { return getMiningBaseUrl() + capitalPath;}
    public static String getSwitchUrl() { return getMiningBaseUrl() + switchPath;}
    public static String getAccountListUrl() { return getMiningBaseUrl() + accountListPath;}
    public static String getMoniUrl() { return getMiningBaseUrl() + moniPath;}
    public static String getGuessRulesUrl() { return getMiningBaseUrl() + guessRulesPath;}
    public static String getUserUrl() {
        return getMiningBaseUrl() + userPath;
    }

    public static String getPositionUrl() {
        return getMiningBaseUrl() + positionPath;
    }

    /**
     * Built on getAppBaseUrl, like getActivityIntroUrl and getAdvisorUrl below.
     */
    public static String getShareIndexUrl() {
        return getAppBaseUrl() + shareIndexPath;
    }
    public static String getIntroductionPageUrl() {
        return getMiningBaseUrl() + introductionPath;
    }
    public static String getActivityIntroUrl() {
        return getAppBaseUrl() + activityIntroPath;
    }
    /**
     * The suffix ends in "userId=", so the caller appends the user id.
     */
    public static String getAdvisorUrl() {
        return getAppBaseUrl() + advisorPath;
    }


    public static String getAppDownloadUrl() {
        return appDownloadUrl;
    }
    /**
     * Calls NetworkUtil.getWebHostname, a different call from the getWebHost used for the trade
     * base, and ignores every flag.
     */
    public static String getDefaultHostUrl() {
        return NetworkUtil.getWebHostname();
    }

    /**
     * The data host ignores all flags. The keypoint and profiles getters join their suffixes to
     * it.
     */
    public static String getDataHostUrl() {
        return NetworkUtil.getDataHost();
    }

    public static String getKeypointUrl() {
        return getDataHostUrl() + keypointPath;
    }
    public static String getHkKeypointUrl() {
        return getDataHostUrl() + hkKeypointPath;
    }

    public static String getUsProfilesUrl() {
        return getDataHostUrl() + usProfilesPath;
    }


    /**
     * Static host with no flag checks. It serves the help, HK IPO, broker logo and numbered
     * question pages.
     */
    public static String getBaseHostUrl() {
        return NetworkUtil.getStaticHost();
    }

    /** 经纪业务用：如开户，证券转帐，合资格投资者认定。*/
    public static String getAloginUrl() {
        return getMiningBaseUrl() + aloginPath;
    }


    /**
     * Account-service base. envIndex -1 gives testAppAccountUrl, 1, 6 and -2 give NetworkUtil's
     * API host, 2 and 4 give cnAccountApiUrl, and 5 gives devAccountUrl. Example: with the
     * override on, envIndex 3 and isDebug true, no case matches and the result is
     * testAppAccountUrl.
     */
    public static String getMiningAccountBaseUrl() {
        if (useEnvOverride) {
            if (envIndex == -1) {
                return testAppAccountUrl;
            } else if (envIndex == 1 || envIndex == 6) {
                return NetworkUtil.getApiHost();
            } else if (envIndex == 2 || envIndex == 4){
                return cnAccountApiUrl;
            }else if (envIndex == -2){
                return NetworkUtil.getApiHost();
            } else if (envIndex == 5) {
                return devAccountUrl;
            }
        }
        if (isDebug) {
            return testAppAccountUrl;
        } else {
            return NetworkUtil.getApiHost();
        }
    }

    /**
     * Returns NetworkUtil's API port for envIndex 1 or 6 under the override and for release
     * builds. A debug build that no override case catches gets defaultEnvCode instead.
     */
    public static int getFallbackEnvCode() {
        if (useEnvOverride) {
            if (envIndex == 1 || envIndex == 6) {
                return NetworkUtil.getApiPort();
            }
        }
        if (isDebug) {
            return defaultEnvCode;
        }
        return NetworkUtil.getApiPort();
    }


    /**
     * Same selection as getFallbackEnvCode, except that the port comes from NetworkUtil.getWebPort
     * rather than getApiPort.
     */
    public static int getEnvCode() {
        if (useEnvOverride) {
            if (envIndex == 1 || envIndex == 6) {
                return NetworkUtil.getWebPort();
            }
        }
        if (isDebug) {
            return defaultEnvCode;
        }
        return NetworkUtil.getWebPort();
    }


    /**
     * Returns a full address ending in "userName=". envIndex 6 joins a fixed host, the same string
     * as usUatAccountApiUrl, instead of asking NetworkUtil. envIndex 2 and 4 have no case here, so
     * they do not use cnAccountApiUrl the way getMiningAccountBaseUrl does.
     */
    public static String getCreateAccountUrl() {
        if (useEnvOverride) {
            if (envIndex == -1) {
                return testCreateAccountUrl;
            } else if (envIndex == 1 || envIndex == -2) {
                return NetworkUtil.getApiHost() +createAccountPath;
            } else if (envIndex == 6) {
                return "http://accountapi.usuat.broker.example"+createAccountPath;
            }
        }
        if (isDebug) {
            return testCreateAccountUrl;
        } else {
            return NetworkUtil.getApiHost() +createAccountPath;
        }
    }

    /**
     * envIndex 1 and 6 produce the same result as a release build: the API host followed by the
     * suffix.
     */
    public static String getStepPageByPhoneNumUrl() {

        if (useEnvOverride) {
            if (envIndex == -1) {
                return stepPagePathByPhoneNumPath;
            } else if (envIndex == 1) {
                return NetworkUtil.getApiHost() + stepPagePathByPhoneNumPath;
            } else if (envIndex == 6) {
                return NetworkUtil.getApiHost() + stepPagePathByPhoneNumPath;
            }
        }
        if (isDebug) {
            return stepPagePathByPhoneNumPath;
        } else {
            return NetworkUtil.getApiHost() + stepPagePathByPhoneNumPath;
        }
    }

    /**
     * envIndex 6 goes through getMiningAccountBaseUrl, which returns NetworkUtil.getApiHost() for
     * 6. The result is therefore the same as for envIndex 1.
     */
    public static String getContinueOpenAccountUrl() {
        if (useEnvOverride) {
            if (envIndex == -1) {
                return continueOpenAccountPath;
            } else if (envIndex == 1) {
                return NetworkUtil.getApiHost() + continueOpenAccountPath;
            } else if (envIndex == 6) {
                return getMiningAccountBaseUrl() + continueOpenAccountPath;
            }
        }
        if (isDebug) {
            return continueOpenAccountPath;
        } else {
            return NetworkUtil.getApiHost() + continueOpenAccountPath;
        }
    }

    /** 测试与开发环境的开户地址已带 /miningaccount，需去掉路径中的重复部分 */
    public static String getSupplementNextStepUrl() {
        // The suffix ends in "fundsAccount=", so the caller appends the funds account.
        return withAccountBase(supplementNextStepPath);
    }

    public static String getSupplementIndexUrl() {
        return withAccountBase(supplementIndexPath);
    }

    /**
     * The test and dev account bases (envIndex -1 and 5, or a debug build) already end in
     * /miningaccount, so "/miningaccount/supplement/supplementIndex?fundsAccount=" becomes
     * "/supplement/supplementIndex?fundsAccount=" before such a base is prefixed.
     */
    private static String withAccountBase(String path) {
        // Only exact equality with testAppAccountUrl or devAccountUrl triggers trimming. Bases
        // from NetworkUtil or cnAccountApiUrl receive the suffix unchanged. String.replace removes
        // every occurrence, but each suffix passed in here contains the segment once.
        String base = getMiningAccountBaseUrl();
        if (base.equals(testAppAccountUrl) || base.equals(devAccountUrl)) {
            // Example: with envIndex 5 the collection statement suffix "/miningaccount/file/pdf/…"
            // is joined as "/file/pdf/…" after devAccountUrl.
            return base + path.replace("miningaccount/", "");
        }
        return base + path;
    }


    public static String getHelpUrl() {
        return getBaseHostUrl() + helpPath;
    }

    /**
     * Icon, remind, repurchase, gain and forecast pages are served from the app API base, not the
     * H5 base.
     */
    public static String getIconUrl() {
        return getAppMiningStockUrl() + iconPath;
    }

    /**
     * Produces the same URL as getIntroductionPageUrl and getIntroductionUrl, because the three
     * introduction suffixes are equal strings.
     */
    public static String getIntroUrl() {
        return getMiningBaseUrl() + introductionPathB;
    }
    public static String getIntroductionUrl() {
        return getMiningBaseUrl() + introductionPathC;
    }

    /**
     * The suffix ends in "?", so the caller adds the query parameters.
     */
    public static String getRemindPageUrl() {
        return getAppMiningStockUrl() + remindPagePath;
    }


    public static String getRepurchaseUrl() {
        return getAppMiningStockUrl() + repurchasePagePath;
    }

    public static String getGainPageUrl() {
        return getAppMiningStockUrl() + gainPagePath;
    }

    /**
     * The suffix ends in "&i=", so the caller appends the share id.
     */
    public static String getForecastShareUrl() {
        return getAppMiningStockUrl() + forecastSharePath;
    }

    public static String getEmptyUrl() {
        return "";
    }

    /** 证券转账*/
    public static String getTransfer(){
        // This suffix has no account segment, so it is appended directly without withAccountBase.
        // The caller appends the funds account after "fundsAccount=".
        return  getMiningAccountBaseUrl() + transferPath;
    }

    /**绑定银行卡*/
    public static String getPlaidUrl() {
        return  getMiningAccountBaseUrl() + getPlaidPath;
    }

    /** 账户资金流水详情*/
    public static String getAccountDetail() {
        return  getMiningAccountBaseUrl() + accountDetailPath;
    }

    /**
     * The caller appends the account after "funds_account=". The parameter name uses an underscore
     * here, unlike the other account suffixes.
     */
    public static String getInvestmentDetailUrl() { return getMiningAccountBaseUrl() + investmentDetailPath; }

    public static String getRiskStatusUrl() {
        return getMiningAccountBaseUrl() + riskStatusPath;
    }

    /**
     * Goes through withAccountBase because the upgrade suffix starts with the account segment.
     */
    public static String getUpgradeAccountUrl() {
        return withAccountBase(upgradeAccountPath);
    }

    public static String getVirtualAssetAccountStepUrl() {
        return getMiningAccountBaseUrl() + virtualAssetAccountStepPath;
    }

    /**
     * Goes through withAccountBase for the same reason, so test and dev builds do not repeat the
     * account segment.
     */
    public static String getCollectionStatementUrl() {
        return withAccountBase(collectionStatementPath);
    }

    public static String getHkIpoRecursiveUrl() {
        return getBaseHostUrl() + hkIpoRecursivePath;
    }

    /**
     * Each getQa… and getFaq… getter below joins the static host with one suffix. Some write the
     * suffix inline instead of using a constant, which builds the URL the same way.
     */
    public static String getQa759Url() {
        return getBaseHostUrl() + qa759Path;
    }

    public static String getQa719Url() {
        return getBaseHostUrl() + qa719Path;
    }

    public static String getQa501Url() {
        return getBaseHostUrl() + "/qa/three/501";
    }

    public static String getQa510Url() {
        return getBaseHostUrl() + qa510Path;
    }

    public static String getQa757Url() {
        return getBaseHostUrl() + qa757Path;
    }

    public static String getQa297Url() {
        return getBaseHostUrl() + qa297Path;
    }

    public static String getQa494Url() {
        return getBaseHostUrl() + qa494Path;
    }

    public static String getQaSecond00239Url() {
        return getBaseHostUrl() + qaSecond00239Path;
    }

    public static String getQa505Url() {
        return getBaseHostUrl() + qa505Path;
    }

    public static String getQa756Url() {
        return getBaseHostUrl() + qa756Path;
    }

    public static String getQa597Url() {
        return getBaseHostUrl() + "/qa/three/597";
    }

    public static String getQa506Url() {
        return getBaseHostUrl() + "/qa/three/506";
    }

    public static String getQa44Url() {
        return getBaseHostUrl() + qa44Path;
    }

    public static String getQa516Url() {
        return getBaseHostUrl() + qa516Path;
    }

    public static String getQa753Url() {
        return getBaseHostUrl() + qa753Path;
    }

    public static String getQa517Url() {
        return getBaseHostUrl() + qa517Path;
    }

    public static String getQa165Url() {
        return getBaseHostUrl() + qa165Path;
    }

    public static String getQaSecond00546Url() {
        return getBaseHostUrl() + qaSecond00546Path;
    }

    public static String getQa93Url() {
        return getBaseHostUrl() + "/qa/three/93";
    }

    public static String getQa205Url() {
        return getBaseHostUrl() + "/qa/three/205";
    }

    public static String getQa544Url() {
        return getBaseHostUrl() + "/qa/three/544";
    }

    public static String getQa542Url() {
        return getBaseHostUrl() + "/qa/three/542";
    }

    public static String getQa717Url() {
        return getBaseHostUrl() + qa717Path;
    }

    public static String getQa515Url() {
        return getBaseHostUrl() + "/qa/three/515";
    }

    public static String getQa596Url() {
        return getBaseHostUrl() + "/qa/three/596";
    }

    public static String getQaIndependent21Url() {
        return getBaseHostUrl() + qaIndependent21Path;
    }

    public static String getFaq78305fUrl() {
        return getBaseHostUrl() + faq78305fPath;
    }

    public static String getFaqE7c198Url() {
        return getBaseHostUrl() + faqE7c198Path;
    }

    public static String getFaq15f476Url() {
        return getBaseHostUrl() + faq15f476Path;
    }

    public static String getFaq161e92Url() {
        return getBaseHostUrl() + faq161e92Path;
    }

    public static String getFaqFc4aa5Url() {
        return getBaseHostUrl() + faqFc4aa5Path;
    }

    // ---------------------------------------------------------------------------------------
    // Service bases under the names the request code uses.

    /** The account service, which also answers the deposit and bank-card requests. */
    public static String getServerUrl() {
        return getMiningAccountBaseUrl();
    }

    /**
     * These aliases only delegate, so each follows exactly the flags of the method it calls.
     */
    public static String getTradeUrl() {
        return getTradeBaseUrl();
    }

    /** The app's own API service (MiningStock). */
    public static String getMiningUrl() {
        return getAppMiningStockUrl();
    }

    public static String getMiningStockUrl() {
        return getAppMiningStockUrl();
    }

    public static String getTransferUrl() {
        return getTransfer();
    }

    public static String getJumpUpgradeUrl() {
        return getUpgradeAccountUrl();
    }

    public static String getVirtualAssetUrl() {
        return getVirtualAssetAccountStepUrl();
    }

    /**
     * Delegates to getQaSecond00239Url, so the page lives under the "second" path rather than
     * "three".
     */
    public static String getQa239Url() {
        return getQaSecond00239Url();
    }

    // ---------------------------------------------------------------------------------------
    // H5 pages of the mining front end (agreements, risk notes, help).

    private static final String accountCenterPath = "/mining_fe/accountCenter";
    /**
     * getBrokerLogoBaseUrl returns the static host plus this suffix with no trailing separator, so
     * the caller adds the rest of the path.
     */
    private static final String brokerLogoPath = "/img/broker";
    private static final String buyOverCurrencyPath = "/mining_fe/buyOverCurrency";
    private static final String caProtocolAPath = "/mining_fe/caProtocolA";
    private static final String caProtocolBPath = "/mining_fe/caProtocolB";
    private static final String cbbcRiskTipPath = "/mining_fe/cbbcRiskTip";
    private static final String warrantRiskTipPath = "/mining_fe/warrantRiskTip";
    private static final String contactVerifyPath = "/mining_fe/contactVerify";
    private static final String customerServicePath = "/mining_fe/customerService";
    private static final String dailyProfitQaPath = "/qa/three/dailyProfit";
    private static final String frequentry161Path = "/qa/frequentry/161.html";
    private static final String fundSalesServiceAgreementPath = "/mining_fe/fundSalesServiceAgreement";
    private static final String marginTipsPath = "/mining_fe/marginTips";
    private static final String oddLotPath = "/mining_fe/oddLot";
    private static final String optionTradeRiskPath = "/mining_fe/optionTradeRisk";
    private static final String privacyPolicyPath = "/mining_fe/privacyPolicy";
    private static final String privacyPolicySecondPath = "/mining_fe/privacyPolicySecond";
    private static final String serviceProtocolPath = "/mining_fe/serviceProtocol";
    private static final String purchaseInstructionsPath = "/mining_fe/purchaseInstructions";
    private static final String purchaseTipsPath = "/mining_fe/purchaseTips";
    private static final String riskLevelPath = "/mining_fe/riskLevel";

    /**
     * Apart from the broker logo and the two question pages on the web hostname, these pages join
     * getMiningBaseUrl with a mining_fe suffix.
     */
    public static String getAccountCenterUrl() { return getMiningBaseUrl() + accountCenterPath; }
    public static String getBrokerLogoBaseUrl() { return getBaseHostUrl() + brokerLogoPath; }
    public static String getBuyOverCurrencyUrl() { return getMiningBaseUrl() + buyOverCurrencyPath; }
    public static String getCAProtocolAUrl() { return getMiningBaseUrl() + caProtocolAPath; }
    public static String getCAProtocolBUrl() { return getMiningBaseUrl() + caProtocolBPath; }
    public static String getCbbcRiskTipUrl() { return getMiningBaseUrl() + cbbcRiskTipPath; }
    public static String getWarrantRiskTipUrl() { return getMiningBaseUrl() + warrantRiskTipPath; }
    public static String getContactVerifyUrl() { return getMiningBaseUrl() + contactVerifyPath; }
    public static String getCustomerServiceUrl() { return getMiningBaseUrl() + customerServicePath; }
    /**
     * These two question pages use getDefaultHostUrl (NetworkUtil's web hostname), while the other
     * question pages use the static host from getBaseHostUrl.
     */
    public static String getDailyProfitQaUrl() { return getDefaultHostUrl() + dailyProfitQaPath; }
    public static String getFrequentry161Url() { return getDefaultHostUrl() + frequentry161Path; }
    public static String getFundSalesServiceAgreementUrl() { return getMiningBaseUrl() + fundSalesServiceAgreementPath; }
    public static String getMarginTipsUrl() { return getMiningBaseUrl() + marginTipsPath; }
    public static String getOddLotUrl() { return getMiningBaseUrl() + oddLotPath; }
    public static String getOptionTradeRiskUrl() { return getMiningBaseUrl() + optionTradeRiskPath; }
    public static String getPrivacyPolicyUrl() { return getMiningBaseUrl() + privacyPolicyPath; }
    public static String getPrivacyPolicySecondUrl() { return getMiningBaseUrl() + privacyPolicySecondPath; }
    public static String getServiceProtocolUrl() { return getMiningBaseUrl() + serviceProtocolPath; }
    public static String getPurchaseInstructionsUrl() { return getMiningBaseUrl() + purchaseInstructionsPath; }
    public static String getPurchaseTipsUrl() { return getMiningBaseUrl() + purchaseTipsPath; }
    public static String getRiskLevelUrl() { return getMiningBaseUrl() + riskLevelPath; }
}
