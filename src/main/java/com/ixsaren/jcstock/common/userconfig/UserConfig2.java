/*
 * Stores and reads display, market and login preferences through SharedPrefUtil, from one lazily
 * built singleton whose context comes from AppSession. Setters and getters come in pairs that must
 * build identical keys. Many keys join a fixed constant with either the current user id or
 * AppSession's getHkLevel2DueDays() value, so a different user or value reads a separate set of
 * entries. Most getters return a default when nothing is stored. The gray-market counter is also
 * cached in memory in showCount, which updateShowCount and shouldShowGrayMarket share.
 */
package com.ixsaren.jcstock.common.userconfig;

import android.content.Context;
import android.text.TextUtils;

import com.android.base.develop.utils.other.ResourceUtils;
import com.base.view.StockTabLayout;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.SharedPrefUtil;
import com.ixsaren.jcstock.common.StringUtils;
import com.ixsaren.jcstock.common.language.LanguageLocal;
import com.ixsaren.jcstock.module.Constant;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.LinkedHashMap;

public class UserConfig2 {
    /**
     * Joined with '_' and a stock code or symbol. The stored value is an underscore-joined list of
     * the dates recorded for that stock.
     */
    private static final String newStockRemindPrefix = "jc_show_new_stock_remind";
    private static final String showAccountProfitKey = "JCSTOCK_SHOW_ACCOUNT_PROFIT";
    private static final String grayMarketKey = "key_is_show_gray_market";
    private static final String historyLoginWayKey = "key_history_login_way";
    private static final String moneyTypeKey = "JC_KEY_USER_MONEY_TYPE";
    private static final String cryptoMoneyTypeKey = "JC_KEY_USER_CRYPTO_MONEY_TYPE";
    private static final String bsFlagKey = "key_bsflag";
    private static final String marketPageLabelKey = "key_market_page_label";
    private static final String buySellGearKey = "JC_KEY_USER_SHOW_BUYSELLGEAR";
    private static final String transactionKey = "JC_KEY_USER_SHOW_TRANSACTION";
    private static final String kLineSubchartKey = "JC_KEY_KLINE_SUBCHART";
    private static final String avgFlagKey = "JC_KEY_AVG_FLAG";
    private static final String cryptoPageKey = "_ISCRYPTO_PAGE";
    /**
     * -1 means the gray-market count has not been read from storage yet. shouldShowGrayMarket
     * loads it lazily, and updateShowCount overwrites it.
     */
    private int showCount = -1;
    /**
     * Captured once, when the singleton is built, so AppSession must already hold its context
     * before the first getInstance call.
     */
    private Context context = AppSession.getInstance().getContext();

    public static class RequestCodes {
        public static final int CODE_ONE = 10001;
        public static final int CODE_TWO = 10002;
        public static final int CODE_THREE = 10003;
        public static final int CODE_FOUR = 10004;
        public static final int CODE_FIVE = 10005;
        public static final int CODE_SIX = 10006;
        public static final int CODE_SEVEN = 10007;
        public static final int CODE_EIGHT = 10008;
    }

    /**
     * The holder class is initialized only on the first call, so the instance is created lazily
     * and exactly once under the JVM's class-initialization rules.
     */
    public static UserConfig2 getInstance() {
        return InstanceHolder.get();
    }

    private static class InstanceHolder {
        private static UserConfig2 instance = new UserConfig2();

        static UserConfig2 get() {
            return instance;
        }
    }

    private UserConfig2() {

    }

    /**
     * 设置occ是否显示买卖报价、千档行情,默认显示买卖报价和千档行情
     */
    public void setShowBuySellGear(Context context, Boolean isShow) {
        // Uses the passed context rather than the field. isShowBuySellGear must build the same
        // '_'-joined key, and it defaults to true.
        SharedPrefUtil.putDefault(context, buySellGearKey + "_" + AppSession.getInstance().getHkLevel2DueDays(),
                isShow);
    }

    /**
     * 用户当前内容期类型
     */
    public void setChartTabDefault(StockTabLayout.Type type) {
        // Saves the enum's name() so that getChartTabDefault can restore it with valueOf. The key
        // is per user id.
        SharedPrefUtil.putDefault(context, AppSession.getInstance().getUser().getUserId() +
                        "_" + "ChartTabDefault",
                type.name());
    }

    /**
     * 记录历史登录方式
     */
    public void setHistoryLoginWay(int type) {
        SharedPrefUtil.putDefault(context, historyLoginWayKey, type);
        AppState.tabIndex = null;
        LogUtil.info("==setHistoryLoginMode", "" + type);
    }

    /**
     * 是否已是加密货币页面了
     */
    public void setCryptoPage(boolean isCryptoPage) {
        // The constant and getHkLevel2DueDays() are joined with no '_' here. isCryptoPage builds
        // the same form.
        SharedPrefUtil.putDefault(context, cryptoPageKey + AppSession.getInstance().getHkLevel2DueDays(),
                isCryptoPage);
    }

    public void setKLineSubchart(Constant.KLineIndicatorType type) {
        // Read back by getKLineSubchart through SharedPrefUtil.getObject with the enum class, not
        // through getDefault.
        SharedPrefUtil.putDefault(context, kLineSubchartKey, type);
    }

    /**
     * 设置行情页标签
     */

    public void setMarketPageLabel(String marketPageLabel) {
        // The string must be comma-separated 'key|first_second' entries, which getMarketPageLabels
        // parses. Any other shape makes the getter fall back to its four defaults.
        SharedPrefUtil.putDefault(context, marketPageLabelKey,
                marketPageLabel);
    }

    /**
     * 设置用户期权收藏类型
     */
    public void setOptionStyleType(String styleType) {
        SharedPrefUtil.putDefault(context, AppSession.getInstance().getUser().getUserId() + "_" + "OptionStyleType",
                styleType);
    }

    /**
     * 记录当前标签
     */
    public void setCurLabel(String label) {
        SharedPrefUtil.putDefault(context, "key_cur_label", label);
    }

    /**
     * 记录标签
     */
    public void setLabelJson(String labelJson) {
        SharedPrefUtil.putDefault(context, "key_label_json", labelJson);
    }

    /**
     * 设置是否显示盈亏
     */
    public void setShowAccountProfit(boolean show) {
        SharedPrefUtil.putDefault(context, showAccountProfitKey + "_" + AppSession.getInstance().getUmengAppKey() + "_" +
                        AppSession.getInstance().getHkLevel2DueDays(),
                show);
    }

    /**
     * 记录新股提醒的日期
     *
     * @param codeOrSymbol 代码或者symbol
     */
    public void recordNewStockRemind(String codeOrSymbol) {
        // Null or empty codes store nothing.
        if (TextUtils.isEmpty(codeOrSymbol)) {
            return;
        }

        // Each call appends today's date, even when it is already the last entry. The first call
        // stores 'D1' and a later one stores 'D1_D2'; hasNewStockRemind counts these entries.
        String tempStr = (String) SharedPrefUtil.getDefault(context, newStockRemindPrefix + "_" + codeOrSymbol, null);
        if (TextUtils.isEmpty(tempStr)) {
            tempStr = FormatUtils.getTodayString();
        } else {
            tempStr += "_" + FormatUtils.getTodayString();
        }

        SharedPrefUtil.putDefault(context, newStockRemindPrefix + "_" + codeOrSymbol, tempStr);
    }

    /**
     * 设置是否展示逐笔成交,默认展示逐笔成交
     */
    public void setShowTransaction(Context context, Boolean isShow) {
        SharedPrefUtil.putDefault(context, transactionKey + "_" + AppSession.getInstance().getHkLevel2DueDays(),
                isShow);
    }

    /**
     * 自选列表加密货币
     */
    public void setWatchlistCryptoStock(boolean isShowFree) {
        SharedPrefUtil.putDefault(context, AppSession.getInstance().getUser().getUserId() +
                        "_" + "WatchlistCryptoStockCode",
                isShowFree);
    }

    /**
     * 自选列表港股
     */
    public void setWatchlistHkStock(boolean isShowFree) {
        SharedPrefUtil.putDefault(context, AppSession.getInstance().getUser().getUserId() +
                        "_" + "WatchlistHkStockCode",
                isShowFree);
    }

    /**
     * 自选列表美股
     */
    public void setWatchlistUsStock(boolean isShowFree) {
        SharedPrefUtil.putDefault(context, AppSession.getInstance().getUser().getUserId() +
                        "_" + "WatchlistUsStockCode",
                isShowFree);
    }

    /**
     * 更新灰色市场显示计数（最大为3），并异步保存
     *
     * @param increment 为 true 时计数加 2，否则加 1
     */
    public void updateShowCount(boolean increment) {
        // If showCount is still -1 because it was never loaded, counting restarts here rather than
        // from the saved value. Example: 0 with increment true becomes 2; 1 with increment false
        // becomes 2.
        if (showCount <= 0) {
            showCount = increment ? 2 : 1;
        } else if (showCount < 3) {
            showCount += increment ? 2 : 1;
        } else {
            showCount = 3;
        }
        // The in-memory count changes at once, but the preference write runs later on the io
        // scheduler, with the value captured when Single.just was built.
        Single.just(showCount).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess(integer -> saveShowCount(integer))
                .subscribe();
    }

    private void saveShowCount(Integer showCount) throws Exception {
        // The getHkLevel2DueDays() value comes before grayMarketKey; shouldShowGrayMarket reads
        // the key in the same order.
        SharedPrefUtil.putDefault(context, AppSession.getInstance().getHkLevel2DueDays()
                + grayMarketKey, showCount);
    }

    public Boolean getAvgFlag() {
        return (Boolean) SharedPrefUtil.getDefault(context, avgFlagKey, false);
    }

    public Boolean getBsFlag() {
        return (Boolean) SharedPrefUtil.getDefault(context, bsFlagKey, true);
    }

    /**
     * occ是否显示买卖报价、千档行情
     */
    public Boolean isShowBuySellGear(Context context) {
        // Unset means true, so buy/sell quotes are shown by default.
        return (Boolean) SharedPrefUtil.getDefault(context, buySellGearKey + "_" + AppSession.getInstance()
                .getHkLevel2DueDays(), true);
    }

    /**
     * 获取用户当前的内容期类型
     */
    public StockTabLayout.Type getChartTabDefault() {
        String chartTabDefaultStr = (String) SharedPrefUtil.getDefault(context, AppSession.getInstance().
                getUser().getUserId() + "_" + "ChartTabDefault", null);

        // A missing value and a stored name that no longer matches a Type constant (valueOf throws
        // IllegalArgumentException) both give NOW.
        if (chartTabDefaultStr == null) {
            return StockTabLayout.Type.NOW;
        }
        try {
            return StockTabLayout.Type.valueOf(chartTabDefaultStr);
        } catch (IllegalArgumentException e) {
            return StockTabLayout.Type.NOW;
        }
    }

    /**
     * 获取历史登录类型
     *
     * @return 默认为0
     */
    public int getHistoryLoginWay() {
        // The (int) cast unboxes the stored Object, so the value must have been saved as an
        // Integer, as setHistoryLoginWay does.
        return (int) SharedPrefUtil.getDefault(context, historyLoginWayKey, 0);
    }

    public boolean isCryptoPage() {
        return (boolean) SharedPrefUtil.getDefault(context, cryptoPageKey + AppSession.getInstance().
                getHkLevel2DueDays(), false);
    }

    /**
     * 是否显示灰色市场
     */
    public boolean shouldShowGrayMarket(boolean isMarket) {
        // Loaded only on the first call; later calls use the cached count, which updateShowCount
        // keeps current.
        if (showCount == -1) {
            showCount = (int) SharedPrefUtil.getDefault(context, AppSession.getInstance().
                    getHkLevel2DueDays() + grayMarketKey, 0);
        }

        // Trace: a count of 0 shows in both places, 1 shows only when isMarket is true, 2 shows
        // only when it is false, and 3 or more hides everywhere.
        if (showCount >= 3) {
            return false;
        }

        if (isMarket) {
            return showCount != 2;
        } else {
            return showCount != 1;
        }
    }

    /**
     * 获取用户副图指标信息
     */
    public Constant.KLineIndicatorType getKLineSubchart() {
        Constant.KLineIndicatorType type =
                (Constant.KLineIndicatorType) SharedPrefUtil.getObject(context, kLineSubchartKey,
                        Constant.KLineIndicatorType.class);
        return type;
    }

    /**
     * 取得行情页标签
     */
    public LinkedHashMap<String, String> getMarketPageLabels() {
        LinkedHashMap<String, String> marketPageLabels = new LinkedHashMap<>();
        String marketPageLabl = (String) SharedPrefUtil.getDefault(context, marketPageLabelKey,
                null);
        boolean isValid = false;
        // Expected form: 'hk|A_B,us|C_D' gives hk→B and us→D under LANGUAGE_EN_US, and hk→A and
        // us→C otherwise, kept in stored order.
        if (!StringUtils.isEmpty(marketPageLabl)) {
            String[] marketPageLabelsArray = marketPageLabl.split(",");
            // A single entry such as 'hk|A_B' does not pass this check and falls through to the
            // defaults.
            if (marketPageLabelsArray.length > 1)
                for (int i = 0; i < marketPageLabelsArray.length; i++) {
                    String[] keyValue = marketPageLabelsArray[i].split("\\|");
                    // A malformed entry, for example a value 'A_B_C' with three parts, stops the
                    // loop before isValid is set.
                    if (keyValue.length != 2) {
                        break;
                    }
                    String[] values = keyValue[1].split("_");
                    if (values.length != 2) {
                        break;
                    }
                    if (MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US) {
                        marketPageLabels.put(keyValue[0], values[1]);
                    } else {
                        marketPageLabels.put(keyValue[0], values[0]);
                    }
                    // isValid becomes true only when the last entry has parsed, so every entry
                    // must be well formed.
                    if (i == marketPageLabelsArray.length - 1) {
                        isValid = true;
                    }
                }
        }

        if (!isValid) {
            // Clearing drops any entries parsed before a malformed one, so partial results are
            // never mixed with the defaults.
            marketPageLabels.clear();
            marketPageLabels.put("hk",
                    ResourceUtils.getString(AppResources.StringRes.str_HongKongShare));
            marketPageLabels.put("us",
                    ResourceUtils.getString(AppResources.StringRes.str_stock_us));
            marketPageLabels.put("hs",
                    ResourceUtils.getString(AppResources.StringRes.str_stock_hs));
            marketPageLabels.put("cc",
                    ResourceUtils.getString(AppResources.StringRes.str_crypto_currency));
        }

        return marketPageLabels;
    }

    /**
     * 获取用户期权收藏类型
     */
    public String getOptionStyleType() {
        // This key equals the setter's userId + '_' + 'OptionStyleType'.
        return (String) SharedPrefUtil.getDefault(context, AppSession.getInstance().getUser().getUserId() + "_OptionStyleType", "T_STYLE");
    }

    /**
     * 获取当前标签
     */
    public String getCurLabel() {
        return (String) SharedPrefUtil.getDefault(context, "key_cur_label", "全部");
    }

    /**
     * 是否显示盈亏
     */
    public boolean isShowAccountProfit() {
        // The key also includes the Umeng app key, so each app key and getHkLevel2DueDays() value
        // has its own flag, which defaults to true.
        return (boolean) SharedPrefUtil.getDefault(context, showAccountProfitKey + "_" + AppSession.getInstance().
                        getUmengAppKey() + "_" + AppSession.getInstance().getHkLevel2DueDays(),
                true);
    }

    /**
     * 是否有新股提醒
     */
    public boolean hasNewStockRemind(String codeOrSymbol) {
        String tempStr = (String) SharedPrefUtil.getDefault(context, newStockRemindPrefix + "_" + codeOrSymbol, null);
        if (TextUtils.isEmpty(tempStr)) {
            return false;
        }

        // Trace: 'D1' has one entry and 'D1_D2' has two, and both depend on the last date. Three
        // or more entries return true without checking any date.
        String[] strs = tempStr.split("_");
        if (strs.length >= 3) {
            return true;
        }

        try {
            // Shows only when the latest recorded date is today; a ParseException is logged and
            // gives false.
            return FormatUtils.isTodayString(strs[strs.length - 1]);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 是否展示逐笔成交
     */
    public Boolean isShowTransaction(Context context) {
        return (Boolean) SharedPrefUtil.getDefault(context, transactionKey + "_" + AppSession.getInstance()
                .getHkLevel2DueDays(), true);
    }

    /**
     * 获取加密货币资金类型
     */
    public String getCryptoMoneyType() {
        // Null when unset. setCryptoMoneyType writes the same key, again with no '_' separator.
        return (String) SharedPrefUtil.getDefault(context, cryptoMoneyTypeKey +
                        AppSession.getInstance().getHkLevel2DueDays(),
                null);
    }

    /**
     * 获取用户资金类型
     */
    public String getMoneyType() {
        return (String) SharedPrefUtil.getDefault(context, moneyTypeKey +
                AppSession.getInstance().getHkLevel2DueDays(), null);
    }

    /**
     * 自选列表加密货币
     */
    public boolean isWatchlistCryptoStock() {
        // Per user, defaulting to true. isNameFirst returns this same stored flag.
        boolean showStock = (boolean) SharedPrefUtil.getDefault(context, AppSession.getInstance().
                        getUser().getUserId() + "_" + "WatchlistCryptoStockCode", true);
        return showStock;
    }

    /**
     * 自选列表港股
     */
    public boolean isWatchlistHkStock() {
        boolean showStock = (boolean) SharedPrefUtil.getDefault(context, AppSession.getInstance().
                        getUser().getUserId() + "_" + "WatchlistHkStockCode", true);
        return showStock;
    }

    /**
     * 自选列表美股
     */
    public boolean isWatchlistUsStock() {
        boolean showStock = (boolean) SharedPrefUtil.getDefault(context, AppSession.getInstance().
                        getUser().getUserId() + "_" + "WatchlistUsStockCode", true);
        return showStock;
    }

    /**
     * 设置加密货币资金类型
     */
    public void setCryptoMoneyType(String moneyTypeKey) {
        // Despite its name, the parameter holds the money type value; the key comes from the
        // static cryptoMoneyTypeKey.
        SharedPrefUtil.putDefault(context, cryptoMoneyTypeKey + AppSession.getInstance().
                getHkLevel2DueDays(), moneyTypeKey);
    }

    /**
     * 保存用户资金类型
     */
    public void setMoneyType(String moneyTypeKey) {
        // The class qualifier is required because the parameter shadows the static key field.
        // Without it, the value itself would become the key.
        SharedPrefUtil.putDefault(context, UserConfig2.moneyTypeKey +
                AppSession.getInstance().getHkLevel2DueDays(), moneyTypeKey);
    }

    public void setAvgFlag(Boolean isEnable) {
        SharedPrefUtil.putDefault(context, avgFlagKey, isEnable);
    }

    public void setBsFlag(Boolean isEnable) {
        SharedPrefUtil.putDefault(context, bsFlagKey, isEnable);
    }

    /* The same settings under the names other pages read them by. */
    public Boolean getAvgShow() {
        return getAvgFlag();
    }

    public Boolean getShowAvgPrice() {
        return getAvgFlag();
    }

    public Boolean getBsShow() {
        return getBsFlag();
    }

    public String getLabelJson() {
        return (String) SharedPrefUtil.getDefault(context, "key_label_json", null);
    }

    public boolean isHkNameFirst() {
        // Reads the same stored flag as isWatchlistHkStock, so setWatchlistHkStock changes both.
        return isWatchlistHkStock();
    }

    public boolean isNameFirst() {
        return isWatchlistCryptoStock();
    }
}
