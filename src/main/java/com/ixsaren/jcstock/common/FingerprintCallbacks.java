/*
 * Holds shared constants as interface fields, which Java makes implicitly public, static and
 * final, and declares no methods. Each blank-line block mixes one value from several families:
 * integer request, event, message, result, scene and item codes; small state, mode, status, type,
 * step, category, section, level, kind and option values; relative endpoint paths; two bare host
 * names and two scheme prefixes; navigation action names; string type codes; time-of-day offsets
 * in milliseconds; a few keys; and one shared list. The scheme prefixes end in "//", the hosts
 * carry no scheme or slash, and every PATH_ value begins with "/", so they join by plain
 * concatenation in that order.
 */
package com.ixsaren.jcstock.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Any implementing class can use these names unqualified. Every field except LONG_LIST is a
 * primitive or String set from a constant expression, so the compiler copies its value into each
 * caller, and a changed value reaches a caller only after that caller is recompiled.
 */
public interface FingerprintCallbacks {
    /**
     * STATE_0 shares the value 0 with MODE_0, STATUS_0, SECTION_0, LEVEL_0, SWITCH_0 and
     * SWITCH_0_ALT, so a bare 0 cannot show which family it came from; compare a value only
     * against constants of the family that produced it.
     */
    int STATE_0 = 0;
    /**
     * Each REQUEST_ constant holds the number written in its name, and the names ending in _ALT
     * repeat a value already held by another REQUEST_ constant; the family spans 5 to 421 and 1232
     * to 1250, with gaps.
     */
    int REQUEST_29 = 29;
    int REQUEST_81 = 81;
    int REQUEST_133 = 133;
    int REQUEST_348 = 348;
    int REQUEST_400 = 400;
    /**
     * Paths are case-sensitive strings, and the mix of camelCase and all-lowercase segments, such
     * as "/user/checkverificationcode" beside "/user/checkVerifyCode", is part of each value, so
     * changing the case produces a different string.
     */
    String PATH_KEEP_NEWS = "/news/keepNews";
    String PATH_GET_ACCOUNT_INFO_FOR_IPO = "/exchangeOMS/getAccountInfoForIPO";
    String PATH_GET_IPO_STATS = "/bdata/v1/getIPOStats";
    /**
     * EVENT_ values start at 10000 and rise, though not always by one.
     */
    int EVENT_10005 = 10005;
    /**
     * MSG_ values 1 to 37 overlap other families numerically; MSG_10 and REQUEST_10 are both 10,
     * so a switch that mixed message and request constants would be rejected for duplicate case
     * labels.
     */
    int MSG_10 = 10;
    /**
     * Action names are plain strings matched by content, so compare them with equals rather than
     * ==, and case counts: "goStockA" and "gostocka" are different values.
     */
    String ACTION_GO_STOCK_A = "goStockA";

    int STATE_1 = 1;
    int REQUEST_30 = 30;
    int REQUEST_82 = 82;
    int REQUEST_134 = 134;
    int REQUEST_349 = 349;
    int REQUEST_401 = 401;
    String PATH_DEL_KEEP_NEWS = "/news/delKeepNews";
    String PATH_GET_TRADE_TYPE_DESCRIPTION = "/exchange/getTradeTypeDescription";
    String PATH_GET_LAST_PRICE = "/quote/getLastPrice";
    int EVENT_10006 = 10006;
    int MSG_11 = 11;
    String ACTION_GO_STOCK_HK = "goStockHK";

    int STATE_2 = 2;
    int REQUEST_31 = 31;
    int REQUEST_83 = 83;
    int REQUEST_135 = 135;
    int REQUEST_350 = 350;
    int REQUEST_402 = 402;
    String PATH_CHECK_VERIFICATION_CODE = "/user/checkverificationcode";
    String PATH_GET_DEPOSITE_WEN_AN = "/deposit/getDepositeWenAn";
    String PATH_GET_WATCHLIST = "/user/getWatchlist";
    int EVENT_10007 = 10007;
    int MSG_12 = 12;
    String ACTION_GO_STOCK_US = "goStockUS";

    int MODE_0 = 0;
    int REQUEST_32 = 32;
    int REQUEST_84 = 84;
    int REQUEST_136 = 136;
    int REQUEST_351 = 351;
    int REQUEST_403 = 403;
    String PATH_REPORT_TOKEN = "/user/reporttoken";
    String PATH_GET_USER_BIND_BANK_STATUS = "/transfer/GetUserBindBankStatus";
    String PATH_GET_LAST_PRICE_EXT = "/quote/getLastPriceExt";
    int EVENT_10008 = 10008;
    int MSG_13 = 13;
    String ACTION_GO_MY_STOCK = "goMyStock";

    int MODE_1 = 1;
    int REQUEST_33 = 33;
    int REQUEST_85 = 85;
    int REQUEST_137 = 137;
    int REQUEST_352 = 352;
    int REQUEST_404 = 404;
    String PATH_GET_PREDICTION_SHOW_INFO = "/stock/getPredictionShowInfo";
    String PATH_SAVE_FRENQUENTLY_BANK = "/transfer/SaveFrenquentlyBank";
    String PATH_GET_WATCHLIST_EXT = "/user/getWatchlistExt";
    int EVENT_10010 = 10010;
    int MSG_14 = 14;
    String ACTION_GO_MY_REWARD = "goMyReward";

    int MODE_2 = 2;
    int REQUEST_34 = 34;
    int REQUEST_86 = 86;
    int REQUEST_138 = 138;
    int REQUEST_353 = 353;
    int REQUEST_405 = 405;
    String PATH_SET_APP_CONFIG = "/layout/setAppConfig";
    String PATH_GET_DEPOSIT_MESSAGE = "/deposit/getDepositMessage";
    String PATH_GET_LOADING_DATA = "/depositus/getLoadingdata";
    int EVENT_10011 = 10011;
    int MSG_15 = 15;
    String ACTION_GO_SWITCHED_STOCK = "goSwitchedStock";

    int STATUS_0 = 0;
    int REQUEST_35 = 35;
    int REQUEST_87 = 87;
    int REQUEST_139 = 139;
    int REQUEST_354 = 354;
    int REQUEST_406 = 406;
    String PATH_GET_APP_CONFIG = "/layout/getAppConfig";
    String PATH_GET_DEBT_AND_RATE = "/conversion/getDebtAndRate";
    String PATH_BINDING_BANK_CARDS = "/depositus/bindingBankCards";
    int EVENT_10012 = 10012;
    int MSG_16 = 16;
    String ACTION_GO_TRADE_HK = "goTradeHK";

    int STATUS_1 = 1;
    int REQUEST_36 = 36;
    int REQUEST_88 = 88;
    int REQUEST_149 = 149;
    int REQUEST_355 = 355;
    int REQUEST_407 = 407;
    String PATH_GET_NEW_STOCK_PURCHASE_INFO = "/stock/getNewStockPurchaseInfo";
    String PATH_GET_CONVERSION_MESSAGE = "/conversion/getConversionMessage";
    String PATH_GET_BINDING_BANK_CARDS = "/depositus/getbindingBankCards";
    int EVENT_10013 = 10013;
    int MSG_17 = 17;
    String ACTION_GO_TRADE_NEW_STOCK = "goTradeNewStock";

    /**
     * One hour is 60 × 60 × 1000 = 3600000 ms. As an int it can be multiplied by at most 596,
     * since 597 × 3600000 = 2149200000 exceeds Integer.MAX_VALUE (2147483647) and wraps negative,
     * so widen to long before multiplying by a large count.
     */
    int HOUR_MILLIS = 3600000;
    int REQUEST_37 = 37;
    int REQUEST_89 = 89;
    int REQUEST_200 = 200;
    int REQUEST_356 = 356;
    int REQUEST_408 = 408;
    String PATH_SET_NEW_STOCK_NOTI = "/stock/setNewStockNoti";
    String PATH_GET_CONVERSION_RECORD = "/conversion/getConversionRecord";
    String PATH_UNTYING_BINDING_BANK_CARDS = "/depositus/untyingbindingBankCards";
    int EVENT_10014 = 10014;
    int MSG_18 = 18;
    String ACTION_GO_CASH_2_DEPOSIT = "goCash2Deposit";

    /**
     * This path has a single segment, as do PATH_MINING_STOCK and PATH_MINING_OPT; most other
     * PATH_ values have two.
     */
    String PATH_USER_BEHAVIOR = "/userbehavior";
    int REQUEST_38 = 38;
    int REQUEST_90 = 90;
    int REQUEST_201 = 201;
    int REQUEST_357 = 357;
    int REQUEST_409 = 409;
    /**
     * SETTING_KEY, KEY_CHANNEL_LAST_UPDATE_TIME, PARAM_BANK_CODE and METHOD_RELATED_STOCK are
     * names, not paths, so they carry no leading slash and must not be joined after a host.
     */
    String SETTING_KEY = "Setting";
    String PATH_APPLY_CONVERSION = "/conversion/applyConversion";
    String PATH_VERIFY_BANK_CARDS = "/depositus/verifyBankcards";
    int EVENT_10015 = 10015;
    int MSG_19 = 19;
    String ACTION_GO_CHANGE_MARKET = "goChangeMarket";

    int TYPE_1 = 1;
    int REQUEST_39 = 39;
    int REQUEST_91 = 91;
    int REQUEST_202 = 202;
    int REQUEST_358 = 358;
    int REQUEST_410 = 410;
    String KEY_CHANNEL_LAST_UPDATE_TIME = "channel_last_update_time";
    String PATH_CANCEL_CONVERSION = "/conversion/cancelConversion";
    String PATH_GET_DEPOSIT_LOADING_DATA = "/depositus/getdepositLoadingdata";
    int EVENT_10016 = 10016;
    int MSG_20 = 20;
    String ACTION_GO_ACTIVITY_CENTER = "goActivityCenter";

    int TYPE_2 = 2;
    int REQUEST_40 = 40;
    int REQUEST_92 = 92;
    int REQUEST_203 = 203;
    int REQUEST_359 = 359;
    int REQUEST_411 = 411;
    String PATH_GET_COLLATERAL_LIST = "/exchange/getCollateralList";
    String PATH_CHECK_TRANSFER_APPLY = "/transfer/checkTransferApply";
    String PATH_SAVE_RIA_DEPOSIT = "/depositus/saveRIAdeposit";
    int EVENT_10017 = 10017;
    int MSG_21 = 21;
    String ACTION_GO_GET_APP_COIN = "goGetAppCoin";

    int STEP_1 = 1;
    int REQUEST_41 = 41;
    int REQUEST_93 = 93;
    int REQUEST_204 = 204;
    /**
     * REQUEST_400_ALT equals REQUEST_400, so the two cannot be told apart at run time, and one
     * switch cannot list both as case labels.
     */
    int REQUEST_400_ALT = 400;
    int REQUEST_412 = 412;
    String PATH_COLLATERAL_TRANSFER = "/exchange/collateralTransfer";
    String PATH_LOGIN_AUTHORIZATION = "/auth/loginauthorization";
    String PATH_GET_RIA_TRANFER = "/depositus/getRIAtranfer";
    int EVENT_10018 = 10018;
    int MSG_22 = 22;
    String ACTION_GO_EXCHANGE_APP_COIN = "goExchangeAppCoin";

    int STEP_2 = 2;
    int REQUEST_42 = 42;
    int REQUEST_94 = 94;
    int REQUEST_205 = 205;
    /**
     * REQUEST_359_ALT holds the same 359 as REQUEST_359, with the same effect on comparisons and
     * case labels.
     */
    int REQUEST_359_ALT = 359;
    int REQUEST_413 = 413;
    String PATH_GET_NEW_STOCK_NOTI = "/stock/getNewStockNoti";
    String PATH_GET_BIND_USER_DEVICE = "/auth/getBindUserDevice";
    String PATH_GET_RIA_TRANFER_DATIL = "/depositus/getRIAtranferdatil";
    int EVENT_10019 = 10019;
    int MSG_23 = 23;
    String ACTION_GO_BUY_SALE_STOCK = "goBuySaleStock";

    /**
     * CATEGORY_1 to CATEGORY_4 run 1 to 4 with no zero, unlike STATE_, MODE_ and SECTION_, which
     * start at 0, so an int field left at its default 0 matches no category.
     */
    int CATEGORY_1 = 1;
    int REQUEST_43 = 43;
    int REQUEST_95 = 95;
    int REQUEST_206 = 206;
    int REQUEST_360 = 360;
    int REQUEST_414 = 414;
    String PATH_USER_LOGOUT = "/user/userlogout";
    String PATH_CHECK_ACCOUNT_PASSWORD_EXPIRE_DATE = "/auth/checkAccountPassWordExpireDate";
    String PATH_GET_FUNDS_ACCOUNT_JUMP = "/depositus/getfundsaccountjump";
    int EVENT_10020 = 10020;
    int MSG_24 = 24;
    String ACTION_GO_QUERY = "goQuery";

    int CATEGORY_2 = 2;
    int REQUEST_44 = 44;
    int REQUEST_96 = 96;
    int REQUEST_207 = 207;
    int REQUEST_361 = 361;
    int REQUEST_415 = 415;
    String PATH_GET_EXCHANGE_STATISTICS = "/pms/getExchangeStatistics";
    String PATH_DEPOSIT_FROM_CN = "/deposit/depositFromCN";
    String PATH_GET_BANK_TYPE_MESSAGE = "/depositus/getbanktypemessage";
    int EVENT_10021 = 10021;
    int MSG_25 = 25;
    String ACTION_GO_EXCHANGE_RECORDS = "goExchangeRecords";

    int CATEGORY_3 = 3;
    int REQUEST_45 = 45;
    int REQUEST_97 = 97;
    int REQUEST_208 = 208;
    int REQUEST_362 = 362;
    int REQUEST_416 = 416;
    String PATH_GET_CREATE_POSITONS_INFO = "/pms/getCreatePositonsInfo";
    String PATH_GET_DEPOSIT_RECORD_LAST = "/deposit/getDepositRecordLast";
    String PATH_PHOTO_ID_BUTTON = "/accountH5USA/photoIDbutton";
    int EVENT_10022 = 10022;
    int MSG_26 = 26;
    String ACTION_GO_BACK_TASK = "goBackTask";

    int CATEGORY_4 = 4;
    int REQUEST_46 = 46;
    int REQUEST_98 = 98;
    int REQUEST_209 = 209;
    int REQUEST_363 = 363;
    int REQUEST_417 = 417;
    String PATH_GET_TRADE_TYPE = "/exchange/getTradeType";
    String PATH_GET_HK_NEW_STOCK_LIST = "/stock/getHKNewStockList";
    String PATH_GET_DOCUMENT_TYPE = "/accountH5USA/getdocumentType";
    int EVENT_10023 = 10023;
    int MSG_27 = 27;
    String ACTION_GO_BIND_BANK_LIST_US = "goBindBankListUS";

    // 9:10 in milliseconds
    int TIME_0910_MILLIS = 33000000;
    /**
     * TIME_0910_MILLIS above counts from midnight: 9 × 3600000 + 10 × 60000 = 32400000 + 600000 =
     * 33000000, so it is meaningful only against a time of day in milliseconds, not against a raw
     * epoch timestamp.
     */
    int REQUEST_47 = 47;
    int REQUEST_99 = 99;
    int REQUEST_210 = 210;
    int REQUEST_364 = 364;
    int REQUEST_418 = 418;
    String PATH_GET_NEW_TRADE_TYPE = "/exchange/getNewTradeType";
    String PATH_GET_US_NEW_STOCK_IPO_LIST = "/stock/getUSNewStockIPOList";
    String PATH_SUBMIT_PHOTO_ID = "/accountH5USA/submitphotoID";
    int EVENT_10024 = 10024;
    int MSG_28 = 28;
    String ACTION_GO_BACK_PAGE = "goBackPage";

    // 15:00 in milliseconds
    int TIME_1500_MILLIS = 54000000;
    /**
     * TIME_1500_MILLIS above is 15 × 3600000 = 54000000. The span from 09:10 to 15:00 is 54000000
     * − 33000000 = 21000000 ms, which is 5 hours 50 minutes, and even a full day of 86400000 ms
     * fits in an int.
     */
    int REQUEST_48 = 48;
    int REQUEST_100 = 100;
    int REQUEST_211 = 211;
    int REQUEST_365 = 365;
    int REQUEST_419 = 419;
    String PATH_ALTER_MOBILE_NO = "/user/alterMobileNo";
    String PATH_GET_STOCK_BASIC_INFO = "/stock/getStockBasicInfo";
    String PATH_UPDATE_OPTION_AGREEMENT = "/account/updateOptionAgreement";
    int EVENT_10025 = 10025;
    int MSG_29 = 29;
    String ACTION_GO_TYPE_CHANGE_PHONE_NUM = "goTypeChangePhoneNum";

    int SECTION_0 = 0;
    int REQUEST_49 = 49;
    int REQUEST_101 = 101;
    int REQUEST_212 = 212;
    int REQUEST_366 = 366;
    int REQUEST_420 = 420;
    String PATH_GET_ALL_FX_INDEX_INFO = "/layout/getAllFxIndexInfo";
    String PATH_ADD_USER_NEW_STOCK_MESSAGE = "/user/addUserNewStockMessage";
    String PATH_CHECK_IDENTIFICATION_CODE = "/account/checkIdentificationCode";
    int EVENT_10026 = 10026;
    int MSG_30 = 30;
    String ACTION_GO_TYPE_LOGIN_NEW = "goTypeLoginNew";

    int SECTION_1 = 1;
    int REQUEST_50 = 50;
    int REQUEST_102 = 102;
    int REQUEST_213 = 213;
    int REQUEST_367 = 367;
    int REQUEST_421 = 421;
    String PATH_GET_ALL_VIRTUAL_CURRENCY = "/layout/getAllVirtualCurrency";
    String PATH_GET_STOCK_LIST_BY_SEARCH = "/stock/getStockListBySearch";
    String PATH_SAVE_IDENTIFICATION_CODE = "/account/saveIdentificationCode";
    int EVENT_10029 = 10029;
    int MSG_31 = 31;
    String ACTION_GO_MARKET_HK = "goMarketHK";

    int SECTION_2 = 2;
    int REQUEST_51 = 51;
    int REQUEST_103 = 103;
    int REQUEST_214 = 214;
    int REQUEST_368 = 368;
    int REQUEST_1232 = 1232;
    String PATH_CHECK_DEVICE = "/exchange/checkDevice";
    String PATH_GET_MARGIN_STOCK_INFO = "/stock/getMarginStockInfo";
    String PATH_CHECK_ACCOUNT_CA = "/accountCA/checkAccountCA";
    int EVENT_10039 = 10039;
    int MSG_32 = 32;
    String ACTION_GO_MARKET_US = "goMarketUS";

    int SECTION_3 = 3;
    int REQUEST_52 = 52;
    int REQUEST_104 = 104;
    int REQUEST_215 = 215;
    int REQUEST_369 = 369;
    int REQUEST_1233 = 1233;
    String PATH_BIND_TRADE_USER_DEVICE = "/exchange/bindTradeUserDevice";
    String PATH_GET_STOCK_HANDICAP = "/stock/getStockHandicap";
    String PATH_APPLY_ACCOUNT = "/accountCA/applyAccount";
    int EVENT_10040 = 10040;
    int MSG_33 = 33;
    String ACTION_GO_MARKET_CN = "goMarketCN";

    int SECTION_4 = 4;
    int REQUEST_53 = 53;
    int REQUEST_105 = 105;
    int REQUEST_216 = 216;
    int REQUEST_370 = 370;
    int REQUEST_1234 = 1234;
    String PATH_GET_TRADE_DEVICE_LIST = "/exchange/getTradeDeviceList";
    String PATH_PROMPT_DIALOG_BOX = "/hint/promptDialogBox";
    String PATH_GET_BANK_NAME = "/accountCA/getBankName";
    int EVENT_10104 = 10104;
    int MSG_34 = 34;
    String ACTION_GO_MARKET = "goMarket";

    /**
     * SECTION_4_ALT repeats SECTION_4's value 4, so the two are interchangeable in every
     * comparison.
     */
    int SECTION_4_ALT = 4;
    int REQUEST_54 = 54;
    int REQUEST_106 = 106;
    int REQUEST_217 = 217;
    int REQUEST_371 = 371;
    int REQUEST_1235 = 1235;
    String PATH_GET_BILL_LIST = "/exchange/getBillList";
    String PATH_GET_OPTION_STOCK_INFO = "/stock/getOptionStockInfo";
    String PATH_GET_DEPOSITE_INFO = "/account/getDepositeInfo";
    /**
     * EVENT_100001 has six digits and is a separate value from EVENT_10001, whose value is 10001.
     */
    int EVENT_100001 = 100001;
    int MSG_35 = 35;
    String ACTION_GO_NEW_STOCK_LIST_HK = "goNewStockListHK";

    /**
     * The scheme prefix already ends in "//", so a bare host such as HOST_MAIN follows it
     * directly; adding another slash would produce three.
     */
    String PROTOCOL_HTTPS = "https://";
    int REQUEST_5 = 5;
    int REQUEST_55 = 55;
    int REQUEST_107 = 107;
    int REQUEST_218 = 218;
    int REQUEST_372 = 372;
    int REQUEST_1236 = 1236;
    String PATH_GET_HK_NEW_STOCK_NEW_LIST = "/exchange/getHKNewStockNewList";
    String PATH_GET_WARRANTS_ZHENG_STOCK_DETAIL = "/stock/getWarrantsZhengStockDetail";
    String PATH_GET_EXCHANGE_DETAIL = "/exchange/getExchangeDetail";
    int RESULT_80000 = 80000;
    int MSG_36 = 36;
    String ACTION_GO_NEW_STOCK_LIST_US = "goNewStockListUS";

    /**
     * PROTOCOL_HTTP differs from PROTOCOL_HTTPS only by the missing "s", so the chosen prefix
     * alone decides whether the joined URL uses plain HTTP or HTTPS.
     */
    String PROTOCOL_HTTP = "http://";
    int REQUEST_6 = 6;
    int REQUEST_56 = 56;
    int REQUEST_108 = 108;
    int REQUEST_219 = 219;
    int REQUEST_373 = 373;
    int REQUEST_1237 = 1237;
    String PATH_GET_US_NEW_STOCK_LIST = "/exchange/getUSNewStockList";
    String PATH_GET_OPTION_MARKET_LIST = "/stock/getOptionMarketList";
    String PATH_DEPOSIT_TIME_INFO = "/deposit/depositTimeInfo";
    int RESULT_80001 = 80001;
    int MSG_37 = 37;
    String ACTION_GO_OPTION_LIST_US = "goOptionListUS";

    /**
     * PATH_MINING_STOCK and PATH_MINING_OPT use different capitalization ("/MiningStock" and
     * "/miningopt"), and each string is used exactly as written.
     */
    String PATH_MINING_STOCK = "/MiningStock";
    int REQUEST_7 = 7;
    int REQUEST_57 = 57;
    int REQUEST_109 = 109;
    int REQUEST_220 = 220;
    int REQUEST_374 = 374;
    int REQUEST_1238 = 1238;
    String PATH_HK_IPO_REQUEST = "/exchange/HKIPORequest";
    String PATH_COUPON_LIST = "/coupon/couponList";
    String PATH_GET_TRADER_LIST = "/transfer/getTraderList";
    int RESULT_80002 = 80002;
    /**
     * SCENE_101 to SCENE_104 are consecutive, 101 through 104.
     */
    int SCENE_101 = 101;
    String PARAM_BANK_CODE = "bankCode";

    String PATH_MINING_OPT = "/miningopt";
    int REQUEST_8 = 8;
    int REQUEST_58 = 58;
    int REQUEST_110 = 110;
    int REQUEST_221 = 221;
    int REQUEST_375 = 375;
    int REQUEST_1239 = 1239;
    String PATH_US_IPO_REQUEST = "/exchange/USIPORequest";
    String PATH_CHECK_VERIFY_CODE = "/user/checkVerifyCode";
    String PATH_CHECK_ID_AND_FAMILY_ASSET = "/account/checkIdAndFamilyAsset";
    int RESULT_80003 = 80003;
    int SCENE_102 = 102;
    String PATH_CHECK_USER = "/auth/checkUser";

    /**
     * Host names carry no scheme and no trailing slash. Joined as PROTOCOL_HTTPS + HOST_MAIN +
     * PATH_GET_LAST_PRICE, they give the scheme, then the host, then "/quote/getLastPrice", with
     * one slash at each join.
     */
    String HOST_MAIN = "app.stockapp.example";
    /**
     * REQUEST_8_ALT repeats REQUEST_8's value 8.
     */
    int REQUEST_8_ALT = 8;
    int REQUEST_59 = 59;
    int REQUEST_111 = 111;
    int REQUEST_222 = 222;
    int REQUEST_376 = 376;
    int REQUEST_1240 = 1240;
    String PATH_GET_US_IPO_STOCK_DETAIL = "/exchange/getUSIPOStockDetail";
    String PATH_ALTER_EMAIL = "/user/alterEmail";
    String PATH_CHECK_DEPOSIT_AMOUNT = "/deposit/checkDepositAmount";
    int RESULT_80004 = 80004;
    int SCENE_103 = 103;
    String PATH_GET_AREA_COUNTRY_CODE_BY_IP = "/share/getAreaCountryCodeByIp";

    /**
     * HOST_H5 has the same form as HOST_MAIN and joins with a scheme and a path in the same way.
     */
    String HOST_H5 = "apph5.stockapp.example";
    int REQUEST_9 = 9;
    int REQUEST_60 = 60;
    int REQUEST_112 = 112;
    int REQUEST_223 = 223;
    int REQUEST_380 = 380;
    int REQUEST_1241 = 1241;
    String PATH_GET_IPO_ORDERS = "/exchange/getIPOOrders";
    String PATH_GET_ZJ_EVENT_LST = "/stock/getZjEventLst";
    String PATH_CHECK_TRANSFER_AMOUNT = "/transfer/checkTransferAmount";
    int RESULT_80010 = 80010;
    int SCENE_104 = 104;
    String PATH_GET_COMPANY_FINANCIAL = "/stock/getCompanyFinancial";

    int CODE_18360 = 18360;
    /**
     * REQUEST_9_ALT repeats REQUEST_9's value 9.
     */
    int REQUEST_9_ALT = 9;
    int REQUEST_61 = 61;
    int REQUEST_113 = 113;
    int REQUEST_224 = 224;
    int REQUEST_381 = 381;
    int REQUEST_1242 = 1242;
    String PATH_GET_PRE_TRADE_INFO = "/exchange/getPreTradeInfo";
    String PATH_GET_STOCK_DEAL_CENSUS = "/stock/getStockDealCensus";
    String PATH_CHECK_TARGET_CRYPTO = "/account/checkTargetCrypto";
    int RESULT_80011 = 80011;
    int SWITCH_0 = 0;
    String PATH_GET_COMPANY_PROFILE = "/stock/getCompanyProfile";

    /**
     * DEFAULT_FLAG is a constant false, so the compiler resolves a branch guarded only by it at
     * compile time.
     */
    boolean DEFAULT_FLAG = false;
    int REQUEST_10 = 10;
    int REQUEST_62 = 62;
    int REQUEST_114 = 114;
    int REQUEST_225 = 225;
    int REQUEST_382 = 382;
    int REQUEST_1243 = 1243;
    String PATH_GET_MONETARY_FUND_LIST = "/exchange/getMonetaryFundList";
    String PATH_GET_HK_MARKET_SORT_NEW = "/stock/getHKMarketSortNew";
    String PATH_SAVE_TARGET_CRYPTO = "/account/saveTargetCrypto";
    int RESULT_80012 = 80012;
    /**
     * SWITCH_0_ALT repeats SWITCH_0's value 0.
     */
    int SWITCH_0_ALT = 0;
    String PATH_GET_ETF_BASIC_INFO = "/stock/getEtfBasicInfo";

    /**
     * INTERVAL_10000 has the same value as EVENT_10000, so only the family a value came from
     * separates them.
     */
    int INTERVAL_10000 = 10000;
    int REQUEST_11 = 11;
    int REQUEST_63 = 63;
    int REQUEST_115 = 115;
    int REQUEST_226 = 226;
    int REQUEST_383 = 383;
    int REQUEST_1244 = 1244;
    String PATH_HK_MONETARY_FUND_REQUEST = "/exchange/HKMonetaryFundRequest";
    String PATH_GET_US_MARKET_SORT_NEW = "/stock/getUSMarketSortNew";
    String PATH_GET_ACCOUNT_QR_CODE = "/account/getAccountQrCode";
    int RESULT_80020 = 80020;
    /**
     * TYPE_CODE_01 to TYPE_CODE_12 and TYPE_CODE_30 are zero-padded strings, while TYPE_CODE_0 to
     * TYPE_CODE_4 are single digits. "01" and "1" are unequal as strings, yet Integer.parseInt
     * turns both into 1, so parsing would merge codes that string comparison keeps apart.
     */
    String TYPE_CODE_01 = "01";
    String PATH_GET_ETF_ANNUAL_RETURN = "/stock/getEtfAnnualReturn";

    int LEVEL_0 = 0;
    int REQUEST_12 = 12;
    int REQUEST_64 = 64;
    int REQUEST_116 = 116;
    int REQUEST_227 = 227;
    int REQUEST_384 = 384;
    int REQUEST_1245 = 1245;
    String PATH_GET_MONETARY_FUND_ORDERS = "/exchange/getMonetaryFundOrders";
    String PATH_GET_OPTION_STOCK_RANK = "/stock/getOptionStockRank";
    String PATH_GET_POPUP_LIST = "/account/getPopupList";
    int RESULT_80021 = 80021;
    String TYPE_CODE_02 = "02";
    String PATH_GET_OPTION_ENTRY_STATUS = "/stock/getOptionEntryStatus";

    int LEVEL_100 = 100;
    int REQUEST_13 = 13;
    int REQUEST_65 = 65;
    int REQUEST_117 = 117;
    int REQUEST_228 = 228;
    int REQUEST_385 = 385;
    int REQUEST_1246 = 1246;
    String PATH_GET_MARGIN_TRADING_DETAIL = "/exchange/getMarginTradingDetail";
    String PATH_FUNCTION_SUGGEST = "/user/functionSuggest";
    String PATH_GET_OPTION_AGREEMENT = "/account/getOptionAgreement";
    int RESULT_80022 = 80022;
    String TYPE_CODE_03 = "03";
    String METHOD_RELATED_STOCK = "getRelatedStock";

    int LEVEL_1 = 1;
    int REQUEST_14 = 14;
    int REQUEST_66 = 66;
    int REQUEST_118 = 118;
    int REQUEST_229 = 229;
    int REQUEST_386 = 386;
    int REQUEST_1247 = 1247;
    String PATH_MARGIN_ORDER = "/exchange/marginOrder";
    String PATH_GET_INTELLIGENCE_QA = "/chat/getIntelligenceQA";
    String PATH_CAN_ACCESS_CRYPTO_FEATURE = "/virtualAssets/canAccessCryptoFeature";
    int RESULT_80030 = 80030;
    String TYPE_CODE_04 = "04";
    int ITEM_10980 = 10980;

    int LEVEL_2 = 2;
    int REQUEST_15 = 15;
    int REQUEST_67 = 67;
    int REQUEST_119 = 119;
    int REQUEST_330 = 330;
    int REQUEST_387 = 387;
    int REQUEST_1248 = 1248;
    String PATH_MARGIN_ORDER_CANCEL = "/exchange/marginOrderCancel";
    String PATH_GET_MINI_STOCK_TIMER = "/stock/getMiniStockTimer";
    String PATH_GET_FUND_INTERNAL_TRANS_INFO = "/fund/getFundInternalTransInfo";
    int RESULT_80031 = 80031;
    String TYPE_CODE_05 = "05";
    int ITEM_10325 = 10325;

    int LEVEL_3 = 3;
    int REQUEST_16 = 16;
    int REQUEST_68 = 68;
    int REQUEST_120 = 120;
    int REQUEST_331 = 331;
    int REQUEST_388 = 388;
    int REQUEST_1249 = 1249;
    String PATH_GET_MARGIN_STOCK_LOAN_POSITION = "/exchange/getMarginStockLoanPosition";
    String PATH_GET_USER_LOGIN_INFO = "/user/getUserLoginInfo";
    String PATH_SUBMIT_INTERNAL_TRANS = "/fund/submitInternalTrans";
    int RESULT_80032 = 80032;
    String TYPE_CODE_06 = "06";
    int ITEM_10326 = 10326;

    int LEVEL_4 = 4;
    int REQUEST_17 = 17;
    int REQUEST_69 = 69;
    int REQUEST_121 = 121;
    int REQUEST_332 = 332;
    int REQUEST_389 = 389;
    int REQUEST_1250 = 1250;
    String PATH_GET_ACCOUNT_INFO = "/exchangeOMS/getAccountInfo";
    String PATH_UPLOAD_LOG_FILE = "/log/uploadLogFile";
    String PATH_GET_INTERNAL_TRANS_RECORDS = "/fund/getInternalTransRecords";
    int RESULT_80040 = 80040;
    String TYPE_CODE_07 = "07";
    int ITEM_10341 = 10341;

    int LEVEL_5 = 5;
    int REQUEST_18 = 18;
    int REQUEST_70 = 70;
    int REQUEST_122 = 122;
    int REQUEST_333 = 333;
    int REQUEST_390 = 390;
    String PATH_SEND_VERIFICATION_SMS = "/user/sendverificationsms";
    String PATH_STOCK_ORDER = "/exchange/stockOrder";
    String PATH_CHECK_INVITE_CODE = "/user/checkInviteCode";
    String PATH_GET_INTERNAL_TRANS_DETAIL = "/fund/getInternalTransDetail";
    /**
     * RESULT_ values are 80000–80004, 80010–80012, 80020–80022, 80030–80032, 80040 and 99999, so a
     * range test such as value >= 80000 && value <= 80040 would leave out RESULT_99999 and take in
     * unlisted numbers such as 80005.
     */
    int RESULT_99999 = 99999;
    String TYPE_CODE_09 = "09";
    int ITEM_10342 = 10342;

    int LEVEL_6 = 6;
    int REQUEST_19 = 19;
    int REQUEST_71 = 71;
    int REQUEST_123 = 123;
    int REQUEST_334 = 334;
    int REQUEST_391 = 391;
    String PATH_GET_FOLLOWED_USER_LIST = "/user/getfolloweduserlist";
    String PATH_UPDATE_ORDER = "/exchange/updateOrder";
    String PATH_GET_INTRADAY_DATA = "/stock/getIntradayData";
    String PATH_CANCEL_INTERNAL_TRANS_APPLY = "/fund/cancelInternalTransApply";
    /**
     * As an interface field this list is static and final: the reference cannot change, but its
     * contents can, and one instance is shared by every user. ArrayList has no synchronization of
     * its own, so concurrent writers must coordinate. Its elements are Long, so contains(5) boxes
     * the int to an Integer and never matches a stored 5L; use contains(5L).
     */
    List<Long> LONG_LIST = new ArrayList<>();
    String TYPE_CODE_10 = "10";
    int ITEM_10343 = 10343;

    /**
     * LEVEL_6_ALT repeats 6. The level values are 0 to 8, 10 and 100, so they do not form a
     * contiguous index range.
     */
    int LEVEL_6_ALT = 6;
    int REQUEST_20 = 20;
    int REQUEST_72 = 72;
    int REQUEST_124 = 124;
    int REQUEST_335 = 335;
    int REQUEST_392 = 392;
    String PATH_GET_FOLLOW_USER_LIST = "/user/getfollowuserlist";
    String PATH_GET_IPO_APPLY_RESULT = "/exchange/getIPOApplyResult";
    String PATH_SAVE_OPTIONAL_LABEL = "/stock/saveOptionalLabel";
    String PATH_GET_TRADING_PERMISSION_CHANGE = "/account/getTradingPermissionChange";
    int MSG_1 = 1;
    String TYPE_CODE_11 = "11";
    int ITEM_10096 = 10096;

    int LEVEL_7 = 7;
    int REQUEST_21 = 21;
    int REQUEST_73 = 73;
    int REQUEST_125 = 125;
    int REQUEST_340 = 340;
    int REQUEST_393 = 393;
    String PATH_IS_STOCK_TIME = "/stock/isStockTime";
    String PATH_INSERT_CONDITION_ORDER = "/condition/insertConditionOrder";
    String PATH_EDIT_OPTIONAL_LABEL = "/stock/editOptionalLabel";
    String PATH_CHECK_TRADING_PERMISSION_RESULT = "/account/checkTradingPermissionResult";
    int MSG_2 = 2;
    String TYPE_CODE_12 = "12";
    int ITEM_10364 = 10364;

    int LEVEL_8 = 8;
    int REQUEST_22 = 22;
    int REQUEST_74 = 74;
    int REQUEST_126 = 126;
    int REQUEST_341 = 341;
    /**
     * REQUEST_401_ALT equals REQUEST_401, so the two cannot appear together as case labels.
     */
    int REQUEST_401_ALT = 401;
    String PATH_GET_STOCK_ID = "/stock/getStockId";
    String PATH_QUERY_CONDITION_ORDER = "/condition/queryConditionOrder";
    String PATH_DELETE_OPTIONAL_LABEL = "/stock/deleteOptionalLabel";
    String PATH_GET_LINK_TOKEN = "/plaidAccess/getLinkToken";
    int MSG_3 = 3;
    String TYPE_CODE_30 = "30";

    int LEVEL_10 = 10;
    int REQUEST_23 = 23;
    int REQUEST_75 = 75;
    int REQUEST_127 = 127;
    int REQUEST_342 = 342;
    int REQUEST_394 = 394;
    String PATH_EDIT_OPTIONAL_STOCK = "/stock/editOptionalStock";
    String PATH_CANCEL_CONDITION_ORDER = "/condition/cancelConditionOrder";
    String PATH_GET_OPTIONAL_LABEL = "/stock/getOptionalLabel";
    String PATH_ACCESS_PUBLIC_TOKEN = "/plaidAccess/accessPublicToken";
    int MSG_4 = 4;
    /**
     * TYPE_CODE_0 is "0", which differs from every two-digit code in this interface, including
     * "01".
     */
    String TYPE_CODE_0 = "0";

    int KIND_1 = 1;
    int REQUEST_24 = 24;
    int REQUEST_76 = 76;
    int REQUEST_128 = 128;
    int REQUEST_343 = 343;
    int REQUEST_395 = 395;
    String PATH_GET_ANALYSIS_DETAIL = "/pms/getAnalysisDetail";
    String PATH_UPDATE_CONDITION_ORDER = "/condition/updateConditionOrder";
    String PATH_GET_OPTIONAL_LABEL_BY_EXCHANGE_AND_CODE = "/stock/getOptionalLabelByExchangeAndCode";
    /**
     * EVENT_10000 is the lowest EVENT_ value and equals INTERVAL_10000.
     */
    int EVENT_10000 = 10000;
    int MSG_5 = 5;
    String TYPE_CODE_1 = "1";

    int KIND_2 = 2;
    int REQUEST_25 = 25;
    int REQUEST_77 = 77;
    int REQUEST_129 = 129;
    int REQUEST_344 = 344;
    int REQUEST_396 = 396;
    String PATH_GET_PERFORMANCE_HIS = "/pms/getPerformanceHis";
    String PATH_GET_USER_ASSET_RATIO = "/exchangeOMS/getUserAssetRatio";
    String PATH_SAVE_OPTIONAL_STOCK = "/stock/saveOptionalStock";
    int EVENT_10001 = 10001;
    int MSG_6 = 6;
    String TYPE_CODE_2 = "2";

    int OPTION_1 = 1;
    int REQUEST_26 = 26;
    int REQUEST_78 = 78;
    int REQUEST_130 = 130;
    int REQUEST_345 = 345;
    int REQUEST_397 = 397;
    String PATH_GET_SPECIAL_EXCHANGE = "/pms/getSpecialExchange";
    String PATH_GET_DEPUTE_ALL = "/exchange/getDeputeAll";
    String PATH_EDIT_WATCHLIST_PIN = "/stock/editWatchlistPin";
    int EVENT_10002 = 10002;
    int MSG_7 = 7;
    String TYPE_CODE_3 = "3";

    int OPTION_2 = 2;
    int REQUEST_27 = 27;
    int REQUEST_79 = 79;
    int REQUEST_131 = 131;
    int REQUEST_346 = 346;
    int REQUEST_398 = 398;
    String PATH_GET_SPECIAL_POSITION = "/pms/getSpecialPosition";
    String PATH_GET_COMMISSION_CALCULATION = "/exchange/getCommissionCalculation";
    String PATH_SAVE_OR_UPDATE_ADJUST_INFO = "/user/saveOrUpdateAdjustInfo";
    int EVENT_10003 = 10003;
    int MSG_8 = 8;
    String TYPE_CODE_4 = "4";

    /**
     * INVALID_VALUE is the only negative int in this interface, so it cannot collide with any
     * other int constant here.
     */
    int INVALID_VALUE = -1;
    int REQUEST_28 = 28;
    int REQUEST_80 = 80;
    int REQUEST_132 = 132;
    int REQUEST_347 = 347;
    int REQUEST_399 = 399;
    String PATH_GET_PROFIT = "/pms/getProfit";
    String PATH_STOCK_ORDER_CANCEL = "/exchange/stockOrderCancel";
    String PATH_GET_CRYPTO_HOT_LIST = "/hot/getCryptoHotList";
    int EVENT_10004 = 10004;
    int MSG_9 = 9;
    String ACTION_goDeposit = "goDeposit";
}
