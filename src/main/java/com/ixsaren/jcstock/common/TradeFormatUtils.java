/*
 * Supplies the trading screens with static helpers: icon and title resource tables for menus and
 * tabs, currency code, name and symbol mapping, tick sizes and price bands per market and order
 * side, lot-size and quantity checks, an IPO fee total, a sell-price jump warning, lookups in
 * broker asset and position lists, and per-user settings. Tick text is chosen from a market code
 * (getMarketCode or getOrderMarketCode), then a table picked by market, spread table code and
 * side. On the buy side the larger tick already applies at a band bound; on the sell side it
 * applies only past the bound. isPriceJumpAlert combines the band ceiling, band floor and those
 * tick sizes to decide whether a price lies more than 24 ticks from the last price. Account checks
 * read AppState.idInfoDetail, colours follow AppSession's rise-colour setting, and preferences are
 * stored under keys ending in the current user id. The closing group of methods forwards to the
 * helpers above under other names.
 */
package com.ixsaren.jcstock.common;

import android.content.Context;
import android.text.TextUtils;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.CryptoInfo;
import com.ixsaren.jcstock.busi.POJO.HandicapBean;
import com.ixsaren.jcstock.busi.POJO.IPO.HKNewStockCountInfo;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.TradeType;
import com.ixsaren.jcstock.busi.POJO.TrustBean;
import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.common.userconfig.OrderFollowConfig;
import com.ixsaren.jcstock.common.userconfig.UserConfig2;
import app.skin.LunaResourceMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members; the tab and account arrays below are public and not final, so they
 * are shared by every caller and any caller can change an entry or replace the array.
 */
public class TradeFormatUtils {

    /**
     * The trade page's menu grid: icons and their titles, paired by index. The icon ids double as
     * the item ids the page's onItemClick switches on. Its adapter shows five at most, the last
     * being "All", the page of every function.
     */
    public static final int[] tradeMenuNewRes = new int[]{
            R.drawable.ic_jc_icon_new_trade,
            R.drawable.ic_jc_icon_new_account_detail,
            R.drawable.ic_jc_icon_new_deposit,
            R.drawable.ic_jc_icon_new_ipo,
            R.drawable.ic_jc_icon_new_all};
    /**
     * Titles for tradeMenuNewRes at the same index, so both arrays have to keep the same length
     * and order when an item is added or moved.
     */
    public static final int[] tradeMenuNewText = new int[]{
            R.string.str_trade,
            R.string.str_account_detail,
            R.string.str_in_money,
            R.string.str_new_stock_purchase,
            R.string.str_all};
    /** The crypto trade page's menu grid, as above. */
    public static final int[] tradeMenuCryptoRes = new int[]{
            R.drawable.ic_jc_icon_new_trade,
            R.drawable.ic_jc_icon_new_asset,
            R.drawable.ic_jc_icon_new_fund_transfer,
            R.drawable.ic_jc_icon_new_bill_colored,
            R.drawable.ic_jc_icon_new_transaction};
    /**
     * Paired with tradeMenuCryptoRes by index even where the names differ: the asset icon carries
     * the account detail title, the bill icon the stock bill title and the transaction icon the
     * query title.
     */
    public static final int[] tradeMenuCryptoText = new int[]{
            R.string.str_trade,
            R.string.str_account_detail,
            R.string.str_fund_transfer,
            R.string.str_stock_bill,
            R.string.str_query};

    /**
     * Labels for ten sell levels; index i holds the resource for level i + 1, so a lookup past
     * index 9 throws ArrayIndexOutOfBoundsException.
     */
    private static int[] sellLevelTitles = new int[]{
            R.string.str_sell1,
            R.string.str_sell2,
            R.string.str_sell3,
            R.string.str_sell4,
            R.string.str_sell5,
            R.string.str_sell6,
            R.string.str_sell7,
            R.string.str_sell8,
            R.string.str_sell9,
            R.string.str_sell10};

    /**
     * The matching ten buy-level labels, indexed like sellLevelTitles.
     */
    private static int[] buyLevelTitles = new int[]{
            R.string.str_buy1,
            R.string.str_buy2,
            R.string.str_buy3,
            R.string.str_buy4,
            R.string.str_buy5,
            R.string.str_buy6,
            R.string.str_buy7,
            R.string.str_buy8,
            R.string.str_buy9,
            R.string.str_buy10};

    /**
     * Icons of tab set A, paired by index with tabTitlesA. The five-item sets (A, C, E, G) end
     * with the more icon under the all title, while the seven-item sets (B, D, F, H) have no such
     * entry.
     */
    public static int[] tabIconsA = new int[]{
            R.drawable.jc_icon_buy,
            R.drawable.jc_img_pms,
            R.drawable.jc_icon_ipo,
            R.drawable.jc_icon_deposit,
            R.drawable.jc_icon_more
    };
    public static int[] tabTitlesA = new int[]{
            R.string.str_trade,
            R.string.str_profit_loss_analysis,
            R.string.str_new_stock_purchase,
            R.string.str_in_money,
            R.string.str_all};

    /**
     * Set B has seven entries matching tabTitlesB by index; sets B and D hold the same icons in
     * the same order.
     */
    public static int[] tabIconsB = new int[]{
            R.drawable.jc_icon_buy,
            R.drawable.jc_icon_conditional,
            R.drawable.jc_icon_query,
            R.drawable.jc_icon_edit,
            R.drawable.jc_icon_ipo,
            R.drawable.jc_img_short,
            R.drawable.jc_img_money_fund
    };
    public static int[] tabTitlesB = new int[]{
            R.string.str_trade,
            R.string.str_conditional_trade,
            R.string.str_query,
            R.string.str_change_cancel_order,
            R.string.str_new_stock_purchase,
            R.string.str_apply_for_stock_for_short,
            R.string.str_money_fund};

    /**
     * Sets C and A hold the same icons and titles in the same order, so a change meant for both
     * has to be made in both places.
     */
    public static int[] tabIconsC = new int[]{
            R.drawable.jc_icon_buy,
            R.drawable.jc_img_pms,
            R.drawable.jc_icon_ipo,
            R.drawable.jc_icon_deposit,
            R.drawable.jc_icon_more
    };
    public static int[] tabTitlesC = new int[]{
            R.string.str_trade,
            R.string.str_profit_loss_analysis,
            R.string.str_new_stock_purchase,
            R.string.str_in_money,
            R.string.str_all};

    /**
     * Identical to set B, icons and titles alike.
     */
    public static int[] tabIconsD = new int[]{
            R.drawable.jc_icon_buy,
            R.drawable.jc_icon_conditional,
            R.drawable.jc_icon_query,
            R.drawable.jc_icon_edit,
            R.drawable.jc_icon_ipo,
            R.drawable.jc_img_short,
            R.drawable.jc_img_money_fund
    };
    public static int[] tabTitlesD = new int[]{
            R.string.str_trade,
            R.string.str_conditional_trade,
            R.string.str_query,
            R.string.str_change_cancel_order,
            R.string.str_new_stock_purchase,
            R.string.str_apply_for_stock_for_short,
            R.string.str_money_fund};

    /**
     * Set E replaces the profit analysis and IPO items of set A with change/cancel order and robo
     * advisor; set G repeats it exactly.
     */
    public static int[] tabIconsE = new int[]{
            R.drawable.jc_icon_buy,
            R.drawable.jc_icon_edit,
            R.drawable.jc_img_robo_advisor,
            R.drawable.jc_icon_deposit,
            R.drawable.jc_icon_more
    };
    public static int[] tabTitlesE = new int[]{
            R.string.str_trade,
            R.string.str_change_cancel_order,
            R.string.str_robo_advisor,
            R.string.str_in_money,
            R.string.str_all};



    /**
     * Set F has the functions of set B except that robo advisor replaces money fund, in a
     * different order; set H repeats it exactly.
     */
    public static int[] tabIconsF = new int[]{
            R.drawable.jc_icon_buy,
            R.drawable.jc_icon_conditional,
            R.drawable.jc_icon_edit,
            R.drawable.jc_icon_query,
            R.drawable.jc_img_short,
            R.drawable.jc_img_robo_advisor,
            R.drawable.jc_icon_ipo
    };
    public static int[] tabTitlesF = new int[]{
            R.string.str_trade,
            R.string.str_conditional_trade,
            R.string.str_change_cancel_order,
            R.string.str_query,
            R.string.str_apply_for_stock_for_short,
            R.string.str_robo_advisor,
            R.string.str_new_stock_purchase};


    /**
     * Same icons and titles as set E.
     */
    public static int[] tabIconsG = new int[]{
            R.drawable.jc_icon_buy,
            R.drawable.jc_icon_edit,
            R.drawable.jc_img_robo_advisor,
            R.drawable.jc_icon_deposit,
            R.drawable.jc_icon_more
    };
    public static int[] tabTitlesG = new int[]{
            R.string.str_trade,
            R.string.str_change_cancel_order,
            R.string.str_robo_advisor,
            R.string.str_in_money,
            R.string.str_all
    };

    /**
     * Same icons and titles as set F.
     */
    public static int[] tabIconsH = new int[]{
            R.drawable.jc_icon_buy,
            R.drawable.jc_icon_conditional,
            R.drawable.jc_icon_edit,
            R.drawable.jc_icon_query,
            R.drawable.jc_img_short,
            R.drawable.jc_img_robo_advisor,
            R.drawable.jc_icon_ipo
    };


    public static int[] tabTitlesH = new int[]{
            R.string.str_trade,
            R.string.str_conditional_trade,
            R.string.str_change_cancel_order,
            R.string.str_query,
            R.string.str_apply_for_stock_for_short,
            R.string.str_robo_advisor,
            R.string.str_new_stock_purchase
    };

    /**
     * Four icons paired by index with accountTitles; the transaction icon at the end goes with the
     * trading record title.
     */
    public static int[] newTradeIcons = new int[]{
            R.drawable.ic_jc_icon_new_trade,
            R.drawable.ic_jc_icon_new_account_detail,
            R.drawable.ic_jc_icon_new_deposit,
            R.drawable.ic_jc_icon_new_transaction
    };
    public static int[] accountTitles = new int[]{
            R.string.str_trade,
            R.string.str_account_detail,
            R.string.str_in_money,
            R.string.str_trading_record};
    /**
     * Five icons paired by index with accountTitlesB: transaction goes with trading record, asset
     * with account detail and the bill icon with stock bill.
     */
    public static int[] accountIcons = new int[]{
            R.drawable.ic_jc_icon_new_trade,
            R.drawable.ic_jc_icon_new_transaction,
            R.drawable.ic_jc_icon_new_fund_transfer,
            R.drawable.ic_jc_icon_new_asset,
            R.drawable.ic_jc_icon_new_bill_colored
    };

    public static int[] accountTitlesB = new int[]{
            R.string.str_trade,
            R.string.str_trading_record,
            R.string.str_fund_transfer,
            R.string.str_account_detail,
            R.string.str_stock_bill};

    /**
     * The same five titles, in the same order, that getPositionHeaderTitle returns for
     * CON_TRADE_POSITION_1 to _5 when usd is false.
     */
    public static int[] profitHeaderTitles = new int[]{
            R.string.str_daily_profit,
            R.string.str_profit_loss_ratio2,
            R.string.str_orderamount_marketvalue,
            R.string.str_stock_header_price_and_cost_price,
            R.string.str_stock_position_rate};

    /**
     * Maps the currency codes "2", "3" and "4" to localized names; null or any other code gives
     * "". These codes differ from the "0" to "2" scheme getCurrencyNameByType reads, so the same
     * text means different currencies in the two methods.
     */
    public static String getCurrencyNameByCode(Context context, String code) {
        String str = "";
        if (code == null) {
            return str;
        }
        if (StringUtils.isSame(code, "2")) {//HKD
            str = context.getString(R.string.str_HK_dollar);
        } else if (StringUtils.isSame(code, "3")) {//USD
            str = context.getString(R.string.str_us_dollor);
        } else if (StringUtils.isSame(code, "4")) {//CNH
            str = context.getString(R.string.str_RMB);
        }
        return str;

    }

    /**
     * Gives the localized name of a transfer type code: null or empty gives "", the codes "1",
     * "4", "5" and "6" each get their text, and any other code gives "--".
     */
    public static String getTransferTypeName(Context context, String transferType) {
        String str = "";
        if (StringUtils.isEmpty(transferType)) {
            return str;
        }
        if (StringUtils.isSame(transferType, "1")) {
            return context.getString(R.string.str_money_transfer);
        } else if (StringUtils.isSame(transferType, "4")) {
            return context.getString(R.string.str_telegraphic_transfer_with_tips);
        } else if (StringUtils.isSame(transferType, "5")) {
            return context.getString(R.string.str_transfer_fps);
        } else if (StringUtils.isSame(transferType, "6")) {

            // Code "6" joins two separate strings with no separator between them.
            return context.getString(R.string.str_deposit_bank_security) + context.getString(R.string.str_deposit_bank_security2);
        }
        return "--";

    }


    /**
     * Turns the side into a multiplier, +1 for buy and -1 for sell. The Boolean is unboxed, so a
     * null argument throws NullPointerException.
     */
    public static int toSignValue(Boolean isBuy) {
        if (isBuy) {
            return +1;
        } else {
            return -1;

        }
    }

    /**
     * Builds a six-digit numeric key from user, instrument and time. A null user or instrument
     * gives null, and so does an MD5 text of six characters or fewer.
     */
    public static String shortHashKey(String userId, String instrument, long time) {
        if (userId == null || instrument == null) {
            return null;
        }
        // The time is appended as its decimal text, so the same three inputs give the same key.
        String key = userId + instrument + time;
        String md5Key = Md5Util.getStringMd5(key);
        String shortKey = null;
        if (md5Key != null && md5Key.length() > 6) {
            shortKey = "";
            for (int i = 0; i < 6; i++) {
                char c = md5Key.charAt(i);
                // Each of the first six characters is read as one hex digit, and its value 0 to 15
                // is appended in decimal, so one character adds one or two digits.
                int value = Integer.parseInt(String.valueOf(c), 16);
                shortKey = shortKey + value;
            }
            // The joined digits are six to twelve long and are cut to the first six. Example: a
            // digest starting "a3f09b" gives 10, 3, 15, 0, 9 and 11, joined as "103150911" and cut
            // to "103150".
            shortKey = shortKey.substring(0, 6);
        }
        return shortKey;

    }

    /**
     * Returns the lower bound of the default price band containing price, each bound exclusive.
     * Example: 15 gives 10 and 0.3 gives 0.25, while exactly 10 gives 0.5 because it is not above
     * 10. getPriceBandCeil gives the matching upper bound.
     */
    private static double getDefaultSpreadStep(double price) {
        if (price > 5000) {
            return 5000;
        } else if (price > 2000) {
            return 2000;
        } else if (price > 1000) {
            return 1000;
        } else if (price > 500) {
            return 500;
        } else if (price > 200) {
            return 200;
        } else if (price > 100) {
            return 100;
        } else if (price > 50) {
            return 50;
        } else if (price > 20) {
            return 20;
        } else if (price > 10) {
            return 10;
        } else if (price > 0.5) {
            // There is no bound between 0.5 and 10, so every price above 0.5 up to and including
            // 10 shares the floor 0.5.
            return 0.5;
        } else if (price > 0.25) {
            return 0.25;
        }
        // Prices at or below 0.25, zero and negatives included, give 0.
        return 0;
    }

    /**
     * Picks the band floor by the stock's spread table. The default bands apply without stock info
     * or a table code, for non-HK exchanges, and for HK codes other than "03" and "05".
     * isPriceJumpAlert uses the result as the point below which its tick count switches band.
     */
    public static double getSpreadStep(double price, StockInfo stockInfo) {
        if (stockInfo == null || stockInfo.getSpreadtablecode() == null) {
            return getDefaultSpreadStep(price);
        } else {
            if (AppSession.isHkCode(stockInfo.getExchange())) {
                if ("01".equalsIgnoreCase(stockInfo.getSpreadtablecode()) || "04".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    return getDefaultSpreadStep(price);
                } else if ("03".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    // Table "03" has a fixed floor of 0.5 whatever the price.
                    return 0.5;
                } else if ("05".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    // Table "05" has its own bounds, again exclusive: 7 gives 5, 1 gives 0.01, and
                    // 0.01 or less gives 0.
                    if (price > 2000) {
                        return 2000;
                    } else if (price > 1000) {
                        return 1000;
                    } else if (price > 500) {
                        return 500;
                    } else if (price > 200) {
                        return 200;
                    } else if (price > 100) {
                        return 100;
                    } else if (price > 20) {
                        return 20;
                    } else if (price > 10) {
                        return 10;
                    } else if (price > 5) {
                        return 5;
                    } else if (price > 0.01) {
                        return 0.01;
                    }
                    return 0;
                } else {
                    return getDefaultSpreadStep(price);
                }
            } else {
                return getDefaultSpreadStep(price);
            }
        }
    }


    /**
     * Tick text for the default table with inclusive upper bounds, the sell-side choice. A price
     * exactly on a bound gets the smaller tick below it: 0.5 gives "0.005" and 20 gives "0.01". A
     * null price gives the smallest tick.
     */
    private static String hkTickText(Float price) {
        if (price == null) {
            return "0.001";
        }
        if (price <= 0.25) {
            return "0.001";
        } else if (price <= 0.5) {
            return "0.005";
        } else if (price <= 10) {
            // The bands up to 10 and up to 20 give the same tick 0.01, so after 0.5 the tick first
            // changes above 20.
            return "0.01";
        } else if (price <= 20) {
            return "0.01";
        } else if (price <= 50) {
            return "0.02";
        } else if (price <= 100) {
            return "0.05";
        } else if (price <= 200) {
            return "0.10";
        } else if (price <= 500) {
            return "0.20";
        } else if (price <= 1000) {
            return "0.50";
        } else if (price <= 2000) {
            return "1.00";
        } else if (price <= 5000) {
            return "2.00";
        } else {
            return "5.00";
        }
    }

    /**
     * Sell-side tick text. It chooses hkTickText, a fixed "0.05" for table "03", the table "05"
     * steps, or hkTickTextAlt for tables "04" and "06". Missing stock info, a missing table code,
     * a non-HK exchange and any other code fall back to hkTickText.
     */
    public static String getTickText(Float price, StockInfo stockInfo) {
        if (stockInfo == null || stockInfo.getSpreadtablecode() == null) {
            return hkTickText(price);
        } else {
            if (AppSession.isHkCode(stockInfo.getExchange())) {
                if ("01".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    return hkTickText(price);
                } else if ("03".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    return "0.05";
                } else if ("05".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    // Table "05" with inclusive bounds: 5 gives "0.002" and 5.01 gives "0.005".
                    if (price == null) {
                        return "0.001";
                    } else if (price <= 1) {
                        return "0.001";
                    } else if (price <= 5) {
                        return "0.002";
                    } else if (price <= 10) {
                        return "0.005";
                    } else if (price <= 20) {
                        return "0.01";
                    } else if (price <= 100) {
                        return "0.02";
                    } else if (price <= 200) {
                        return "0.05";
                    } else if (price <= 500) {
                        return "0.1";
                    } else if (price <= 1000) {
                        return "0.2";
                    } else if (price <= 2000) {
                        return "0.5";
                    } else {
                        return "1";
                    }
                } else if ("04".equalsIgnoreCase(stockInfo.getSpreadtablecode()) || "06".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    return hkTickTextAlt(price);
                } else {
                    return hkTickText(price);
                }
            } else {
                return hkTickText(price);
            }
        }
    }

    /**
     * Differs from hkTickText above 10: the band from 10 to 20 has tick 0.02, and there is no
     * bound at 50, so 20 to 100 is one 0.05 band. getPriceBandCeilFor still gives the default
     * ceilings, 50 included, for the tables that use this.
     */
    private static String hkTickTextAlt(Float price) {
        if (price == null) {
            return "0.001";
        } else if (price <= 0.25) {
            return "0.001";
        } else if (price <= 0.5) {
            return "0.005";
        } else if (price <= 10) {
            return "0.01";
        } else if (price <= 20) {
            return "0.02";
        } else if (price <= 100) {
            return "0.05";
        } else if (price <= 200) {
            return "0.10";
        } else if (price <= 500) {
            return "0.20";
        } else if (price <= 1000) {
            return "0.50";
        } else if (price <= 2000) {
            return "1.00";
        } else if (price <= 5000) {
            return "2.00";
        } else {
            return "5.00";
        }
    }

    /**
     * Upper bound of the default band containing price, exclusive, so a price on a bound moves to
     * the next band: 10 gives 20 and 9.99 gives 10. It pairs with getDefaultSpreadStep's lower
     * bound.
     */
    private static double getPriceBandCeil(double price) {
        if (price < 0.25) {
            return 0.25;
        } else if (price < 0.5) {
            return 0.5;
        } else if (price < 10) {
            return 10;
        } else if (price < 20) {
            return 20;
        } else if (price < 50) {
            return 50;
        } else if (price < 100) {
            return 100;
        } else if (price < 200) {
            return 200;
        } else if (price < 500) {
            return 500;
        } else if (price < 1000) {
            return 1000;
        } else if (price < 2000) {
            return 2000;
        } else if (price < 5000) {
            return 5000;
        } else {
            // Above the top band there is no ceiling; Double.MAX_VALUE keeps the price010 > ceil
            // test in isPriceJumpAlert false.
            return Double.MAX_VALUE;
        }
    }


    /**
     * Band ceiling chosen by the same spread table rules as getTickText; tables "04", "06" and
     * unknown codes use the default ceilings.
     */
    public static double getPriceBandCeilFor(double price, StockInfo stockInfo) {
        if (stockInfo == null || stockInfo.getSpreadtablecode() == null) {
            return getPriceBandCeil(price);
        } else {
            if (AppSession.isHkCode(stockInfo.getExchange())) {
                if ("01".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    return getPriceBandCeil(price);
                } else if ("03".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    // Table "03" has one band with this fixed ceiling.
                    return 9999.95;
                } else if ("05".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    if (price < 1) {
                        return 1;
                    } else if (price < 5) {
                        return 5;
                    } else if (price < 10) {
                        return 10;
                    } else if (price < 20) {
                        return 20;
                    } else if (price < 100) {
                        return 100;
                    } else if (price < 200) {
                        return 200;
                    } else if (price < 500) {
                        return 500;
                    } else if (price < 1000) {
                        return 1000;
                    } else if (price < 2000) {
                        return 2000;
                    } else if (price < 9999) {
                        // Prices from 2000 up to 9999 share the ceiling 9999; beyond it there is
                        // no ceiling, as in the default table.
                        return 9999;
                    } else {
                        return Double.MAX_VALUE;
                    }
                } else if ("04".equalsIgnoreCase(stockInfo.getSpreadtablecode()) || "06".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    return getPriceBandCeil(price);
                } else {
                    return getPriceBandCeil(price);
                }
            } else {
                return getPriceBandCeil(price);
            }
        }
    }

    /**
     * The default tick table with exclusive upper bounds, the buy-side choice. A price on a bound
     * takes the larger tick above it: 0.5 gives "0.01" where hkTickText gives "0.005". The values
     * equal hkTickText's numerically but have no trailing zeros.
     */
    private static String hkTickTextLt(Float price) {
        if (price == null) {
            return "0.001";
        }
        if (price < 0.25) {
            return "0.001";
        } else if (price < 0.5) {
            return "0.005";
        } else if (price < 10) {
            return "0.01";
        } else if (price < 20) {
            return "0.01";
        } else if (price < 50) {
            return "0.02";
        } else if (price < 100) {
            return "0.05";
        } else if (price < 200) {
            return "0.1";
        } else if (price < 500) {
            return "0.2";
        } else if (price < 1000) {
            return "0.5";
        } else if (price < 2000) {
            return "1";
        } else if (price < 5000) {
            return "2";
        } else {
            return "5";
        }
    }

    /**
     * Buy-side counterpart of getTickText, with the same choice of table but exclusive bounds. For
     * table "05" a price of exactly 5 gives "0.005" here and "0.002" there.
     */
    public static String getTickTextStrict(Float price, StockInfo stockInfo) {
        if (stockInfo == null || stockInfo.getSpreadtablecode() == null) {
            return hkTickTextLt(price);
        } else {
            if (AppSession.isHkCode(stockInfo.getExchange())) {
                if ("01".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    return hkTickTextLt(price);
                } else if ("03".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    return "0.05";
                } else if ("05".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    if (price == null) {
                        return "0.001";
                    } else if (price < 1) {
                        return "0.001";
                    } else if (price < 5) {
                        return "0.002";
                    } else if (price < 10) {
                        return "0.005";
                    } else if (price < 20) {
                        return "0.01";
                    } else if (price < 100) {
                        return "0.02";
                    } else if (price < 200) {
                        return "0.05";
                    } else if (price < 500) {
                        return "0.1";
                    } else if (price < 1000) {
                        return "0.2";
                    } else if (price < 2000) {
                        return "0.5";
                    } else {
                        return "1";
                    }
                } else if ("04".equalsIgnoreCase(stockInfo.getSpreadtablecode()) || "06".equalsIgnoreCase(stockInfo.getSpreadtablecode())) {
                    return hkTickTextAltLt(price);
                } else {
                    return hkTickTextLt(price);
                }
            } else {
                return hkTickTextLt(price);
            }
        }
    }

    /**
     * Exclusive-bound version of hkTickTextAlt: 20 gives "0.05" where hkTickTextAlt gives "0.02".
     */
    private static String hkTickTextAltLt(Float price) {
        if (price == null) {
            return "0.001";
        } else if (price < 0.25) {
            return "0.001";
        } else if (price < 0.5) {
            return "0.005";
        } else if (price < 10) {
            return "0.01";
        } else if (price < 20) {
            return "0.02";
        } else if (price < 100) {
            return "0.05";
        } else if (price < 200) {
            return "0.1";
        } else if (price < 500) {
            return "0.2";
        } else if (price < 1000) {
            return "0.5";
        } else if (price < 2000) {
            return "1";
        } else if (price < 5000) {
            return "2";
        } else {
            return "5";
        }
    }


    /**
     * Reduces a bean to a market code: "CC", "HK", "US" or "A". A null bean, or an exchange no
     * check recognises, gives "HK", which the tick helpers then treat as a Hong Kong stock.
     */
    public static String getMarketCode(MarketBean marketBean) {
        if (marketBean == null) {
            return "HK";
        }
        String market = "HK";
        if (AppSession.isCryptoCode(marketBean.getExchange())) {
            market = "CC";
        } else if (AppSession.isHkCode(marketBean.getExchange())) {
            market = "HK";
        } else if (AppSession.isUsCode(marketBean.getExchange())) {
            market = "US";
        } else if (AppSession.isChinaMarketCode(marketBean.getExchange())) {
            market = "A";
        }

        return market;
    }

    /**
     * Same mapping for an order but without the crypto case, so a crypto exchange on an order
     * falls to the "HK" default unless one of the other checks matches it.
     */
    public static String getOrderMarketCode(OrderStatus orderStatus) {
        if (orderStatus == null) {
            return "HK";
        }
        String market = "HK";
        if (AppSession.isHkCode(orderStatus.getExchange())) {
            market = "HK";
        } else if (AppSession.isUsCode(orderStatus.getExchange())) {
            market = "US";
        } else if (AppSession.isChinaMarketCode(orderStatus.getExchange())) {
            market = "A";
        }
        return market;
    }

    /**
     * Currency code for an exchange; an unrecognised exchange gives "UNKNOWN", unlike
     * getCurrencyCodeOrDefault, which gives "HKD". buildCurrencyIndexMap keys its map by this
     * value.
     */
    public static String getCurrencyCode(String exchange) {
        if (AppSession.isHkCode(exchange)) {
            return "HKD";
        } else if (AppSession.isChinaMarketCode(exchange)) {
            return "CNH";
        } else if (AppSession.isUsCode(exchange)) {
            return "USD";
        } else {
            return "UNKNOWN";
        }
    }

    /**
     * Localized name for a plain currency code: a null context gives "", a null code gives "- -",
     * and an unmatched code is returned unchanged.
     */
    public static String getCurrencyDisplayName(Context context, String stringCur) {
        String str = "";
        if (context == null) {
            return str;
        }
        if (stringCur == null) {
            return "- -";
        }
        if (StringUtils.isSame(stringCur, "HKD")) {
            return context.getString(R.string.str_HK_dollar);
        } else if (StringUtils.isSame(stringCur, "USD")) {
            return context.getString(R.string.str_us_dollor);
        } else if (StringUtils.isSame(stringCur.toUpperCase(), "CNH") || StringUtils.isSame(stringCur.toUpperCase(), "CNY") || StringUtils.isSame(stringCur.toUpperCase(), "RMB")) {
            return context.getString(R.string.str_RMB);
        }
        return stringCur;
    }

    /**
     * Localized currency name for an exchange code, falling back to the HK dollar name for a null
     * or unrecognised exchange; a null context gives "".
     */
    public static String exchangeCurrencyName(Context context, String code) {
        String str = "";
        if (context == null) {
            return str;
        }

        if (code == null) {
            return context.getString(R.string.str_HK_dollar);
        }
        if (AppSession.isHkCode(code)) {
            return context.getString(R.string.str_HK_dollar);
        } else if (AppSession.isUsCode(code)) {
            return context.getString(R.string.str_us_dollor);
        } else if (AppSession.isChinaMarketCode(code)) {
            return context.getString(R.string.str_RMB);
        }
        return context.getString(R.string.str_HK_dollar);
    }

    /**
     * Like getCurrencyDisplayName but with the str_HK_dollar_1 text for HKD and "" instead of "-
     * -" for a null code.
     */
    public static String formatCurrencyLabelAlt(Context context, String stringCur) {
        String str = "";
        if (context == null) {
            return str;
        }
        if (stringCur == null) {
            return "";
        }
        if (StringUtils.isSame(stringCur, "HKD")) {
            return context.getString(R.string.str_HK_dollar_1);
        } else if (StringUtils.isSame(stringCur, "USD")) {
            return context.getString(R.string.str_us_dollor);
        } else if (StringUtils.isSame(stringCur.toUpperCase(), "CNH") || StringUtils.isSame(stringCur.toUpperCase(), "CNY") || StringUtils.isSame(stringCur.toUpperCase(), "RMB")) {
            return context.getString(R.string.str_RMB);
        }
        return stringCur;
    }

    /**
     * Like exchangeCurrencyName but with str_HK_dollar_1 for HK and for the fallback.
     */
    public static String exchangeCurrencyNameAlt(Context context, String code) {
        String str = "";
        if (context == null) {
            return str;
        }


        if (code == null) {
            return context.getString(R.string.str_HK_dollar_1);
        }
        if (AppSession.isHkCode(code)) {
            return context.getString(R.string.str_HK_dollar_1);
        } else if (AppSession.isUsCode(code)) {
            return context.getString(R.string.str_us_dollor);
        } else if (AppSession.isChinaMarketCode(code)) {
            return context.getString(R.string.str_RMB);
        }
        return context.getString(R.string.str_HK_dollar_1);
    }


    /**
     * Takes a market code compared case-insensitively; only "HK", "US" and "CN" are recognised,
     * and any other value, "A" included, gives the HK dollar name.
     */
    public static String getCurrencyNameByMarket(Context context, String market) {
        String str = "";
        if (context == null) {
            return str;
        }

        if (market == null) {
            return context.getString(R.string.str_HK_dollar_1);
        }
        if ("HK".equalsIgnoreCase(market)) {
            return context.getString(R.string.str_HK_dollar_1);
        } else if ("US".equalsIgnoreCase(market)) {
            return context.getString(R.string.str_us_dollor);
        } else if ("CN".equalsIgnoreCase(market)) {
            return context.getString(R.string.str_RMB);
        }
        return context.getString(R.string.str_HK_dollar_1);
    }


    /**
     * Same as getCurrencyCode except that an unrecognised exchange gives "HKD" rather than
     * "UNKNOWN".
     */
    public static String getCurrencyCodeOrDefault(String exchange) {
        if (AppSession.isHkCode(exchange)) {
            return "HKD";
        } else if (AppSession.isChinaMarketCode(exchange)) {
            return "CNH";
        } else if (AppSession.isUsCode(exchange)) {
            return "USD";
        } else {
            return "HKD";
        }
    }


    /**
     * Localized name for an account currency id, accepting both the "T_" forms and the plain
     * codes; a null id or one not listed gives the HK dollar name.
     */
    public static String getAccountCurrencyName(Context context, String stringCur) {
        String str = "";
        if (context == null) {
            return str;
        }
        if (stringCur == null) {
            return context.getString(R.string.str_HK_dollar);
        }
        if (StringUtils.isSame(stringCur, "T_HKD") || StringUtils.isSame(stringCur, "HKD")) {
            return context.getString(R.string.str_HK_dollar);
        } else if (StringUtils.isSame(stringCur, "T_USD") || StringUtils.isSame(stringCur, "USD")) {
            return context.getString(R.string.str_us_dollor);
        } else if (StringUtils.isSame(stringCur, "T_CNH") || StringUtils.isSame(stringCur, "CNH") || StringUtils.isSame(stringCur, "RMB")) {
            return context.getString(R.string.str_RMB);
        }
        return context.getString(R.string.str_HK_dollar);
    }

    /**
     * Variant that returns defaultVal for a null context, a null id or an unknown id; unlike
     * getAccountCurrencyName it does not accept "RMB".
     */
    public static String getAccountCurrencyNameOr(Context context, String stringCur, String defaultVal) {
        if (context == null) {
            return defaultVal;
        }
        if (stringCur == null) {
            return defaultVal;
        }
        if (StringUtils.isSame(stringCur, "T_HKD") || StringUtils.isSame(stringCur, "HKD")) {
            return context.getString(R.string.str_HK_dollar);
        } else if (StringUtils.isSame(stringCur, "T_USD") || StringUtils.isSame(stringCur, "USD")) {
            return context.getString(R.string.str_us_dollor);
        } else if (StringUtils.isSame(stringCur, "T_CNH") || StringUtils.isSame(stringCur, "CNH")) {
            return context.getString(R.string.str_RMB);
        }
        return defaultVal;
    }

    /**
     * Display symbol for a currency id in "T_" or plain form, matched exactly. The yuan ids share
     * the symbol getCurrencySign gives China exchanges, and anything else gives "".
     */
    public static String getCurrencySymbol(String currencyId) {
        if (TextUtils.equals(currencyId, "T_CNH") || TextUtils.equals(currencyId, "CNH") || TextUtils.equals(currencyId, "CNY")) {
            return "\uffe5";
        } else if (TextUtils.equals(currencyId, "T_USD") || TextUtils.equals(currencyId, "USD")) {
            return "$";
        } else if (TextUtils.equals(currencyId, "T_HKD") || TextUtils.equals(currencyId, "HKD")) {
            return "HK$";
        } else {
            return "";
        }
    }


    /**
     * True only when the caller's margin flag is set and the bean's stock info has margin equal to
     * 1; a missing bean, stock info or margin value gives false.
     */
    public static boolean isMarginEnabled(boolean marginInfo, MarketBean marketBean) {
        return marginInfo && marketBean != null && marketBean.getStockInfo() != null && marketBean.getStockInfo().getMargin() != null && marketBean.getStockInfo().getMargin() == 1;
    }


    /**
     * Symbol by exchange rather than by currency id, ending in "" for an unrecognised exchange.
     */
    public static String getCurrencySign(String exchange) {
        if (AppSession.isChinaMarketCode(exchange)) {
            return "\uffe5";
        } else if (AppSession.isUsCode(exchange)) {
            return "$";
        } else if (AppSession.isHkCode(exchange)) {
            return "HK$";
        } else {
            return "";
        }
    }

    /**
     * Compares a crypto quantity with the instrument's limits: -1 below the minimum, +1 above the
     * maximum, 0 otherwise. Example: minimum 0.001 and qty 0.0005 give -1. A missing limit is not
     * checked, and qty 0 or null info gives 0.
     */
    public static int checkCryptoQty(double qty, CryptoInfo cryptoInfo) {
        if (qty != 0 && cryptoInfo != null) {
            if (cryptoInfo.getMinTradeQty() != null && qty < cryptoInfo.getMinTradeQty()) {
                return -1;
            } else if (cryptoInfo.getMaxTradeQty() != null && qty > cryptoInfo.getMaxTradeQty()) {
                return +1;
            }
        }
        return 0;
    }

    /**
     * Total fee text for an IPO subscription. The handling fee comes from the bill fee when
     * isPlacing is 1 and from the eIPO fee otherwise. Type "1" adds amount × (1 - financialRate),
     * a loan fee and interest; other types add the whole amount and the apply fee. The sum is
     * formatted by FormatUtils.formatPrice.
     */
    public static String calcNewStockFee(NewStockBuyInfo newStockBuyInfo) {
        double newStockFee = 0;
        double newStockLoanFee = 0;
        double kjamt = 0;
        if (newStockBuyInfo.getIsPlacing() != null && newStockBuyInfo.getIsPlacing() ==1) {
            // The bill fee passes through floatValue, so it carries float precision: 0.1 arrives
            // as 0.10000000149011612.
            newStockFee = newStockBuyInfo.getBillHandlingFee() != null ? newStockBuyInfo.getBillHandlingFee().floatValue() : 0;
        } else {
            newStockFee = newStockBuyInfo.geteIPOFee() != null ? newStockBuyInfo.geteIPOFee() : 0;
        }
        if (newStockBuyInfo.getJkamt() != null) {
            kjamt = newStockBuyInfo.getJkamt();
        }

        if (TextUtils.equals(newStockBuyInfo.getType(), "1")) {
            double interest = 0;
            // This test treats any non-zero isPlacing as placing, while the fee choice above needs
            // exactly 1, so a value such as 2 takes the eIPO fee and yet gets no loan fee or
            // interest.
            if (newStockBuyInfo.getIsPlacing() != null && newStockBuyInfo.getIsPlacing() != 0) {//打新股票是配售
                newStockLoanFee = 0;
                interest = 0;
            } else {
                // 取第一个与申购数量相同的档位的利息
                for (HKNewStockCountInfo hkNewStockCountInfo : newStockBuyInfo.getCountList()) {
                    // Quantities are compared as ints. The first count entry with the same amount
                    // supplies the interest, and the loop stops there even when that entry has no
                    // interest text, leaving 0.
                    if (hkNewStockCountInfo.getAmount() != null && newStockBuyInfo.getQty() != null && newStockBuyInfo.getQty().intValue() == hkNewStockCountInfo.getAmount().intValue()) {
                        if (!StringUtils.isEmpty(hkNewStockCountInfo.getIpoInterest())) {
                            interest = Double.valueOf(hkNewStockCountInfo.getIpoInterest());
                        }
                        break;
                    }
                }
                // At or above publicSplitQty the higher loan fee applies; with no split quantity
                // the plain loan fee is used.
                if (newStockBuyInfo.getPublicSplitQty() != null && newStockBuyInfo.getQty() >= newStockBuyInfo.getPublicSplitQty()) {//门槛
                    newStockLoanFee = newStockBuyInfo.getLoanFeeMore() != null ? newStockBuyInfo.getLoanFeeMore() : 0;
                } else {
                    newStockLoanFee = newStockBuyInfo.getLoanFee() != null ? newStockBuyInfo.getLoanFee() : 0;
                }
            }
            // Without a financial rate, 0.9 is assumed, so a tenth of the amount is counted.
            double financialRate = 0.9;
            if (newStockBuyInfo.getFinancialRate() != null) {
                financialRate = newStockBuyInfo.getFinancialRate();
            }
            // Example: amount 10000, rate 0.9, fee 50, loan fee 100 and interest 8 give 10000 ×
            // 0.1 + 50 + 100 + 8 = 1158. In double arithmetic 1 - 0.9 is slightly below 0.1, so
            // the raw sum is a hair under 1158 before formatting.
            double resultFee = kjamt * (1 - financialRate) + newStockFee + newStockLoanFee + interest;
            return FormatUtils.formatPrice(resultFee, null);
        } else {
            double applyfee = 0;
            if (newStockBuyInfo.getApplyfee() != null) {
                applyfee = newStockBuyInfo.getApplyfee();
            } else {
                // In this branch newStockLoanFee is still 0, since only the type "1" branch sets
                // it, so a missing apply fee adds nothing.
                applyfee = newStockLoanFee;
            }
            // Example: amount 10000, fee 50 and apply fee 10 give 10060.
            double resultFee = kjamt + newStockFee + applyfee;

            return FormatUtils.formatPrice(resultFee, null);
        }
    }

    /**
     * 判断是否是衍生产品账户
     */
    public static Boolean isDerivativeAccount() {
        // Three-valued: null when no id info is loaded in AppState, true when isDerivative is 1,
        // false otherwise, so a caller has to check for null before unboxing.
        Boolean val = null;
        if (AppState.idInfoDetail == null || AppState.idInfoDetail.getIdInfo() == null) {
            return val;
        }
        if (AppState.idInfoDetail.getIdInfo().getIsDerivative() != null && AppState.idInfoDetail.getIdInfo().getIsDerivative() == 1) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 持仓列表头
     */
    public static String getPositionHeaderTitle(String value, boolean usd) {
        // Maps a column key to its header text; value must not be null, because equals is called
        // on it. Only key 4 depends on usd, which selects the USD price and cost header.
        if (value.equals("CON_TRADE_POSITION_0")) {
            return ResourceUtils.getString(R.string.str_list_header_name);
        } else if (value.equals("CON_TRADE_POSITION_1")) {
            return ResourceUtils.getString(R.string.str_daily_profit);
        } else if (value.equals("CON_TRADE_POSITION_2")) {
            return ResourceUtils.getString(R.string.str_profit_loss_ratio2);
        } else if (value.equals("CON_TRADE_POSITION_3")) {
            return ResourceUtils.getString(R.string.str_orderamount_marketvalue);
        } else if (value.equals("CON_TRADE_POSITION_4")) {
            if (usd) {
                return ResourceUtils.getString(R.string.str_stock_header_price_and_cost_price_usd);
            }
            return ResourceUtils.getString(R.string.str_stock_header_price_and_cost_price);
        } else if (value.equals("CON_TRADE_POSITION_5")) {
            return ResourceUtils.getString(R.string.str_stock_position_rate);
        }
        // Unknown keys give the literal "NA" rather than an empty string.
        return "NA";


    }

    /**
     * Returns null when the context or the id info is missing and true otherwise; it never returns
     * false.
     */
    public static Boolean hasIdInfo(Context context) {
        Boolean val = null;
        if (context == null || AppState.idInfoDetail == null || AppState.idInfoDetail.getIdInfo() == null) {
            return val;
        }
        return true;
    }

    /**
     * 按持仓出现顺序为每个币种分配序号
     */
    public static HashMap<String, Integer> buildCurrencyIndexMap(AppPosition.PositionList positionList) {
        // Returns a new map on each call, empty when the list is missing or has no positions.
        HashMap<String, Integer> map = new HashMap<>();
        if (positionList == null || positionList.getPositions() == null || positionList.getPositions().size() <= 0) {
            return map;
        }
        List<AppPosition> assetList = positionList.getPositions();
        for (AppPosition asset : assetList) {
            // map.size() before the put is the next free index, so currencies are numbered 0, 1, 2
            // by first appearance. Example: positions on HK, US, HK and a China exchange give HKD
            // 0, USD 1, CNH 2. Positions with no exchange are skipped, and all unrecognised
            // exchanges share one UNKNOWN entry.
            if (asset.getExchange() != null && map.get(TradeFormatUtils.getCurrencyCode(asset.getExchange())) == null) {
                map.put(TradeFormatUtils.getCurrencyCode(asset.getExchange()), map.size());
            }
        }
        return map;
    }

    /**
     * Three-valued like isDerivativeAccount: null without id info, true when the account type is
     * "6", false otherwise.
     */
    public static Boolean isSpecialAccountType() {
        Boolean val = null;
        if (AppState.idInfoDetail == null || AppState.idInfoDetail.getIdInfo() == null) {
            return val;
        }
        if (StringUtils.isSame(AppState.idInfoDetail.getIdInfo().getAccountType(), "6")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Status codes 3 to 6 get their text; null and any other code give "".
     */
    public static String getStockStatusText(Integer stockStatus) {
        String ret = "";
        if (stockStatus == null) {
            return ret;
        }
        if (stockStatus == 3) {
            ret = ResourceUtils.getString(R.string.str_stock_status3);
        } else if (stockStatus == 4) {
            ret = ResourceUtils.getString(R.string.str_stock_status4);
        } else if (stockStatus == 5) {
            ret = ResourceUtils.getString(R.string.str_stock_status5);
        } else if (stockStatus == 6) {
            ret = ResourceUtils.getString(R.string.str_stock_status6);
        }
        return ret;
    }


    /**
     * Checks whether target is a whole multiple of base. A base of zero or below counts as no
     * restriction and gives true.
     */
    public static boolean isMultipleOf(double target, double base) {
        if (base <= 0) {
            return true;
        }
        try {
            // Both values go through String.valueOf so their decimal text is used rather than the
            // exact binary value; new BigDecimal(0.1) would carry a long binary fraction and make
            // exact multiples look inexact.
            BigDecimal targetDecimal = new BigDecimal(String.valueOf(target));
            // The quotient is rounded to 10 decimals and tested for a scale of zero or below after
            // stripping zeros. Example: 1.05 / 0.05 = 21.0000000000, stripped to 21, scale 0,
            // true; 1.07 / 0.05 = 21.4, scale 1, false. A quotient within half of 1e-10 of an
            // integer also passes.
            BigDecimal baseDecimal = new BigDecimal(String.valueOf(base));

            // 使用 divide 方法，并指定精度和舍入模式
            BigDecimal result = targetDecimal.divide(baseDecimal, 10, RoundingMode.HALF_UP); // 保留10位小数进行其判断

            // 检查是否为整数
            return result.stripTrailingZeros().scale() <= 0;

        } catch (Exception e) {

        }

        // Any exception also gives true, for example NaN or infinite input, whose text BigDecimal
        // cannot parse.
        return true;

    }

    /**
     * Returns the tick size text for a side and price: "- -" without a bean, the crypto tick for
     * crypto, and "0.01" for A shares. For US and HK the buy side moves to the larger tick at a
     * band bound, and the sell side only past it.
     */
    public static String formatPrice(boolean isBuy, MarketBean marketInfo, Double orderprice) {
        String price = "0.01";

        if (marketInfo == null) {
            return "- -";
        }
        if (AppSession.isCryptoCode(marketInfo.getExchange())) {
            return getCryptoTickText(marketInfo.getCryptoInfo());
        }


        String market = TradeFormatUtils.getMarketCode(marketInfo);
        if (market != null && market.equals("A")) {
            price = "0.01";
        } else if (market != null && market.equals("US")) {
            // US example: at exactly 1.00 a stock buy gets "0.01" and a sell "0.001".
            if (isBuy) {
                price = TradeFormatUtils.getUsTickTextGe(orderprice == null ? null : orderprice.floatValue(), marketInfo.getStockInfo());
            } else {
                price = TradeFormatUtils.getUsTickText(orderprice == null ? null : orderprice.floatValue(), marketInfo.getStockInfo());
            }
        } else if (market != null && market.equals("HK") && orderprice != null) {
            // HK example with no spread table: at 0.50 a buy gets "0.01" and a sell "0.005".
            if (isBuy) {
                price = TradeFormatUtils.getTickTextStrict(orderprice.floatValue(), marketInfo.getStockInfo());
            } else {
                price = TradeFormatUtils.getTickText(orderprice.floatValue(), marketInfo.getStockInfo());
            }
        } else {
            // Reached only for HK with a null price, since crypto returned earlier. The null case
            // of the strict table gives its smallest tick, or "0.05" for table "03".
            price = TradeFormatUtils.getTickTextStrict(orderprice == null ? null : orderprice.floatValue(), marketInfo.getStockInfo());
        }
        return price;
    }
    /**
     * Tells whether qty is not a whole number of lots, both given as decimal text. Because the
     * exception is swallowed, text that cannot be parsed, or a lot size that scales to zero, gives
     * false, meaning nothing wrong was found.
     */
    public static boolean isInvalidLot(String qty, String lotSize) {
        try {
            BigDecimal qtyDecimal = new BigDecimal(qty);
            BigDecimal lotSizeDecimal = new BigDecimal(lotSize);
            // Scaling by 100000 turns lot sizes with up to five decimals into integers, so a long
            // remainder can be used. Example: qty 0.003 and lot 0.001 give 300 % 100 = 0, valid;
            // qty 0.0025 gives 250 % 100 = 50, invalid.
            BigDecimal scaleFactor = BigDecimal.valueOf(100000);
            qtyDecimal = qtyDecimal.multiply(scaleFactor);
            lotSizeDecimal = lotSizeDecimal.multiply(scaleFactor);

            // A quantity with more than five decimals is not whole after scaling (0.000001 becomes
            // 0.1) and is reported as invalid.
            if (!isWholeNumber(qtyDecimal.doubleValue())) {
                return true;
            }
            if (qtyDecimal.longValue() % lotSizeDecimal.longValue() > 0) {
                return true;
            }

            return false;
        } catch (Exception e) {

        }
        return false;

    }

    /**
     * A value within 1e-8 of the nearest integer from Math.rint counts as whole, so 2.000000001
     * passes and 2.0001 does not.
     */
    public static boolean isWholeNumber(double d) {
        double EPSILON = 1e-8; // 可以根据需求调整容限值
        return Math.abs(d - Math.rint(d)) < EPSILON;
    }

    /**
     * Same tick choice as formatPrice, for an existing order, using its stored price and exchange.
     * There is no crypto branch, and getOrderMarketCode has no crypto case.
     */
    public static String formatOrderPrice(boolean isBuy, OrderStatus orderInfo) {
        String price = "0.01";

        if (orderInfo == null) {
            return "- -";
        }
        String market = TradeFormatUtils.getOrderMarketCode(orderInfo);
        Double orderprice = orderInfo.getOrderprice();
        if (market != null && market.equals("A")) {
            price = "0.01";
        } else if (market != null && market.equals("US")) {
            if (isBuy) {
                price = TradeFormatUtils.getUsTickTextGe(orderprice == null ? null : orderprice.floatValue(), orderInfo.getStockInfo());
            } else {
                price = TradeFormatUtils.getUsTickText(orderprice == null ? null : orderprice.floatValue(), orderInfo.getStockInfo());
            }
        } else if (market != null && market.equals("HK") && orderprice != null) {
            if (isBuy) {
                price = TradeFormatUtils.getTickTextStrict(orderprice.floatValue(), orderInfo.getStockInfo());
            } else {
                price = TradeFormatUtils.getTickText(orderprice.floatValue(), orderInfo.getStockInfo());
            }
        } else {
            // Reached only for HK with a null order price, the one market code the earlier
            // branches leave.
            price = TradeFormatUtils.getTickTextStrict(orderprice == null ? null : orderprice.floatValue(), orderInfo.getStockInfo());
        }
        return price;
    }


    /**
     * Per-user flag, true until saveRiskTipsShown stores another value under the same key; the
     * cast expects the stored value to be a Boolean.
     */
    public static boolean isRiskTipsShown(Context context) {
        return (Boolean) SharedPrefUtil.getDefault(context, "is_trade_option_risk_tips_showed_" + AppSession.getInstance().getUserId2(), true);
    }

    /**
     * Maps the operator codes "0" to "5" to symbols for the condition text; any other code gives
     * "?".
     */
    public static String getRelationalOperatorSymbol(String relationalOperator) {
        if (StringUtils.isSame(relationalOperator, "0")) {
            return "=";
        } else if (StringUtils.isSame(relationalOperator, "1")) {
            return "\u2260";
        } else if (StringUtils.isSame(relationalOperator, "2")) {
            return "<";
        } else if (StringUtils.isSame(relationalOperator, "3")) {
            return "\u2264";
        } else if (StringUtils.isSame(relationalOperator, "4")) {
            return ">";
        } else if (StringUtils.isSame(relationalOperator, "5")) {
            return "\u2265";
        } else {
            return "?";
        }
    }

    /**
     * Per-user flag read with default true; in this class saveTradeOptionTipsHidden writes it,
     * storing false.
     */
    public static boolean isTradeOptionTipsShown(Context context) {
        return (Boolean) SharedPrefUtil.getDefault(context, "is_trade_option_tips_showed_" + AppSession.getInstance().getUserId2(), true);
    }

    /**
     * Takes the first offer level as the best ask; a missing bean, a missing or empty list, or a
     * null first level gives null.
     */
    public static Double getBestAskPrice(HandicapBean handicapBean) {
        if (handicapBean == null) {
            return null;
        }
        List<TrustBean> arrOfferPriceLevels = handicapBean.getArrOfferPriceLevels();
        if (arrOfferPriceLevels == null || arrOfferPriceLevels.isEmpty()) {
            return null;
        }
        TrustBean trustBean = arrOfferPriceLevels.get(0);
        if (trustBean == null) {
            return null;
        }
        return trustBean.getPrice();
    }

    /**
     * Returns the first asset whose currency id equals currencyId exactly, case included, or null
     * when either argument or the asset list is missing or nothing matches.
     */
    public static BrokerAccountInfo findAssetByCurrency(BrokerAccountInfo.BrokerAccountInfoList brokerAccountInfoList, String currencyId) {
        BrokerAccountInfo temp1 = null;
        if (currencyId == null) {
            return temp1;
        }
        if (brokerAccountInfoList == null || brokerAccountInfoList.getAssets() == null) {
            return temp1;
        }
        Iterator iterator = brokerAccountInfoList.getAssets().iterator();
        BrokerAccountInfo temp;
        while (iterator.hasNext()) {
            temp = (BrokerAccountInfo) iterator.next();
            if (temp.getCurrencyId() != null && temp.getCurrencyId().equals(currencyId)) {
                temp1 = temp;
                break;
            }
        }
        return temp1;
    }

    /**
     * The same id getSavedCurrency falls back to.
     */
    public static String getDefaultCurrencyCode() {
        return "T_USD";
    }

    /**
     * Returns the first asset whose exchange rate is 1 within 0.000001, or null when none is;
     * assets without a rate are skipped.
     */
    public static BrokerAccountInfo findBaseCurrencyAsset(BrokerAccountInfo.BrokerAccountInfoList brokerAccountInfoList) {
        BrokerAccountInfo temp1 = null;

        if (brokerAccountInfoList == null || brokerAccountInfoList.getAssets() == null) {
            return temp1;
        }
        Iterator iterator = brokerAccountInfoList.getAssets().iterator();
        BrokerAccountInfo temp;
        while (iterator.hasNext()) {
            temp = (BrokerAccountInfo) iterator.next();
            if (temp.getCurrencyExchangeRate() != null) {
                if (Math.abs(temp.getCurrencyExchangeRate() - 1) < 0.000001) {
                    temp1 = temp;
                    break;
                }
            }
        }
        return temp1;
    }

    /**
     * Lot size for order quantities; the checks run in order and the first match wins. A US
     * non-option gives 1 and a China exchange 100 whatever the bean holds, then a crypto bean its
     * own lot size, then the bean's trading unit, then 100 for an option; otherwise null.
     */
    public static BigDecimal getLotSizeForBean(MarketBean bean) {
        if (bean == null) {
            return null;
        }
        if (AppSession.isUsCode(bean.getExchange()) && !StockViewUtils.isOptionBean(bean)) {
            return new BigDecimal(1);
        }

        if (AppSession.isChinaMarketCode(bean.getExchange())) {
            return new BigDecimal(100);
        }
        if (AppSession.isCryptoCode(bean.getExchange()) && bean.getCryptoInfo() != null && bean.getCryptoInfo().getLotSize() != null) {
            return BigDecimal.valueOf(bean.getCryptoInfo().getLotSize());
        }
        // Crypto beans without a lot size and HK stocks reach this check; a US option with a
        // trading unit also stops here and does not get the 100 below.
        if (bean.getTradingUnit() != null) {
            return BigDecimal.valueOf(bean.getTradingUnit());
        }
        if (StockViewUtils.isOptionBean(bean)) {
            return BigDecimal.valueOf(100);
        }

        return null;

    }

    /**
     * Finds the first position whose instrument and exchange both equal the arguments exactly;
     * null arguments, a missing list or no match give null.
     */
    public static AppPosition findPosition(BrokerAccountInfo.BrokerAccountInfoList brokerAccountInfoList, String instrument, String exchange) {
        AppPosition temp1 = null;
        if (instrument == null || exchange == null) {
            return temp1;
        }
        if (brokerAccountInfoList == null || brokerAccountInfoList.getPositions() == null) {
            return temp1;
        }
        Iterator it = brokerAccountInfoList.getPositions().iterator();
        AppPosition temp;
        while (it.hasNext()) {
            temp = (AppPosition) it.next();
            if (instrument.equals(temp.getInstrument()) && exchange.equals(temp.getExchange())) {
                temp1 = temp;
                break;
            }
        }
        return temp1;

    }


    /**
     * Builds the localized trigger text for a conditional order. A missing order, type or
     * direction gives "--", as does a type outside 1 to 5. Types 1 to 4 read getCondition()
     * without a null check, so the order has to carry a condition.
     */
    public static String getConditionDescription(Context context, OrderStatus orderStatus) {
        String ret = "--";
        if (orderStatus == null || orderStatus.getCond_order_type() == null || orderStatus.getDir() == null) {
            return ret;
        }
        // Types 1 and 2 produce the same text from the target price; dir 1 selects the buy wording
        // and any other direction the sell wording.
        if (orderStatus.getCond_order_type() == 1) {
            if (orderStatus.getDir() == 1) {
                ret = context.getString(R.string.str_trigger_condition_content_buy, orderStatus.getCondition().getTarget_price_str());
            } else {
                ret = context.getString(R.string.str_trigger_condition_content_sell, orderStatus.getCondition().getTarget_price_str());
            }
        } else if (orderStatus.getCond_order_type() == 2) {
            if (orderStatus.getDir() == 1) {
                ret = context.getString(R.string.str_trigger_condition_content_buy, orderStatus.getCondition().getTarget_price_str());
            } else {
                ret = context.getString(R.string.str_trigger_condition_content_sell, orderStatus.getCondition().getTarget_price_str());
            }
        } else if (orderStatus.getCond_order_type() == 3) {
            // Type 3 fills in the raw offset value.
            if (orderStatus.getDir() == 1) {
                ret = context.getString(R.string.str_bidask_spread_content_buy, orderStatus.getCondition().getOffset_value());
            } else {
                ret = context.getString(R.string.str_bidask_spread_content_sell, orderStatus.getCondition().getOffset_value());
            }
        } else if (orderStatus.getCond_order_type() == 4) {
            // Type 4 passes the offset through formatRatioPercent, so numeric text is shown
            // multiplied by 100.
            if (orderStatus.getDir() == 1) {
                ret = context.getString(R.string.str_ratio_content_buy, formatRatioPercent(orderStatus.getCondition().getOffset_value()));
            } else {
                ret = context.getString(R.string.str_ratio_content_sell, formatRatioPercent(orderStatus.getCondition().getOffset_value()));
            }
        } else if (orderStatus.getCond_order_type() == 5) {
            // Type 5 joins the latest price label, the operator symbol and the target text with no
            // spaces; if any part is missing the text stays "--".
            if (orderStatus.getCondition() != null && orderStatus.getCondition().getRelational_operator() != null && orderStatus.getCondition().getTarget_price_str() != null) {
                ret = context.getString(R.string.latest_price) + getRelationalOperatorSymbol(orderStatus.getCondition().getRelational_operator()) + orderStatus.getCondition().getTarget_price_str();
            }
        }
        return ret;
    }

    /**
     * Finds the position for a market bean. For crypto the instrument is the underlying symbol
     * when one is present, otherwise the bean code.
     */
    public static AppPosition findPositionForBean(BrokerAccountInfo.BrokerAccountInfoList brokerAccountInfoList, MarketBean marketBean) {
        AppPosition temp1 = null;
        if (marketBean == null || marketBean.getCode() == null || marketBean.getExchange() == null) {
            return temp1;
        }
        if (brokerAccountInfoList == null || brokerAccountInfoList.getPositions() == null) {
            return temp1;
        }
        String instrument = marketBean.getCode();
        if (AppSession.isCryptoCode(marketBean.getExchange()) && marketBean.getCryptoInfo() != null && marketBean.getCryptoInfo().getUnderSymbol() != null) {
            instrument = marketBean.getCryptoInfo().getUnderSymbol();
        }
        Iterator it = brokerAccountInfoList.getPositions().iterator();
        AppPosition temp;
        while (it.hasNext()) {
            temp = (AppPosition) it.next();
            // Exchanges match when equal, or when both are US exchanges even with different codes,
            // so a US bean finds its position whichever US exchange holds it.
            if (instrument.equals(temp.getInstrument()) && (StringUtils.isSame(marketBean.getExchange(), temp.getExchange()) || (AppSession.isUsCode(temp.getExchange()) && AppSession.isUsCode(marketBean.getExchange())))) {
                temp1 = temp;
                break;
            }
        }
        return temp1;
    }


    /**
     * Sell-side US tick text; a null price or stock info gives "0.01". Options follow tick_type:
     * null or penny_all gives 0.01, penny_3 gives 0.05 above 3 and 0.01 otherwise, nickel gives
     * 0.1 above 3 and 0.05 otherwise, and an unknown type keeps 0.01. Stocks get 0.001 at or below
     * 1 and 0.01 above.
     */
    public static String getUsTickText(Float price, StockInfo stockInfo) {
        String str = "0.01";
        if (price == null || stockInfo == null) {
            return str;
        }
        if (StockViewUtils.isOptionStock(stockInfo)) {
            if (stockInfo.getTick_type() == null || StringUtils.isSame(stockInfo.getTick_type(), "penny_all")) {
                str = "0.01";
            } else if (StringUtils.isSame(stockInfo.getTick_type(), "penny_3")) {
                if (price > 3) {
                    str = "0.05";
                }
            } else if (StringUtils.isSame(stockInfo.getTick_type(), "nickel")) {
                if (price > 3) {
                    str = "0.1";
                } else {
                    str = "0.05";
                }
            }
        } else {

            str = "0.01";
            if (price <= 1) {
                str = "0.001";
            }
        }
        return str;
    }


    /**
     * Buy-side version with the same values, but a price on a bound takes the upper band: exactly
     * 3 gives the larger option tick, and exactly 1 gives "0.01" for a stock.
     */
    public static String getUsTickTextGe(Float price, StockInfo stockInfo) {
        String str = "0.01";
        if (price == null || stockInfo == null) {
            return str;
        }
        if (StockViewUtils.isOptionStock(stockInfo)) {
            if (stockInfo.getTick_type() == null || StringUtils.isSame(stockInfo.getTick_type(), "penny_all")) {
                str = "0.01";
            } else if (StringUtils.isSame(stockInfo.getTick_type(), "penny_3")) {
                if (price >= 3) {
                    str = "0.05";
                }

            } else if (StringUtils.isSame(stockInfo.getTick_type(), "nickel")) {
                if (price >= 3) {
                    str = "0.1";
                } else {
                    str = "0.05";
                }
            }
        } else {

            str = "0.01";
            if (price < 1) {
                str = "0.001";
            }
        }
        return str;
    }

    /**
     * Builds the attached order types from a string array. Keys are set by comparing each entry
     * with the localized resource text, so the array and those strings have to match in the
     * current language; other entries get no key.
     */
    public static List<TradeType> getOrderTypeList() {
        String[] strings = ResourceUtils.getStringArray(R.array.array_attach_ordertype);
        List<TradeType> list = new ArrayList<>();
        for (String s : strings) {
            TradeType t = new TradeType();
            t.setValue(s);
            if (StringUtils.isSame(ResourceUtils.getString(R.string.str_nothing), s)) {
                t.setKey("empty");
            } else if (StringUtils.isSame(ResourceUtils.getString(R.string.str_take_profit_order), s)) {
                t.setKey("take_profit");
            }

            list.add(t);
        }
        return list;
    }


    /**
     * Takes the first bid level as the best bid, with the same null handling as getBestAskPrice.
     */
    public static Double getBestBidPrice(HandicapBean handicapBean) {
        if (handicapBean == null) {
            return null;
        }
        List<TrustBean> arrBidPriceLevels = handicapBean.getArrBidPriceLevels();
        if (arrBidPriceLevels == null || arrBidPriceLevels.isEmpty()) {
            return null;
        }
        TrustBean trustBean = arrBidPriceLevels.get(0);
        if (trustBean == null) {
            return null;
        }
        return trustBean.getPrice();
    }

    /**
     * True only when OrderFollowConfig's order mode is exactly "AttachOrder"; a null mode gives
     * false.
     */
    public static boolean isAttachOrderMode() {
        return "AttachOrder".equals(OrderFollowConfig.Companion.getOrderMode());
    }

    /**
     * Returns a colour resource id by side: the skin-mapped c0 for a null or zero price, otherwise
     * the rise or fall colour. With the rise-colour setting on, buy gets the rise colour and sell
     * the fall colour; with it off, they swap.
     */
    public static int getRiseFallColorRes(boolean isBuy, Double orderprice) {
        if (orderprice == null || orderprice == 0) {
            // Only this neutral colour goes through LunaResourceMapper; the side colours are
            // returned unmapped.
            return LunaResourceMapper.Companion.mapColor(R.color.c0);
        }
        if (isBuy) {
            int mPriceBuyTextColor;
            if (AppSession.getInstance().getRiseColor()) {
                mPriceBuyTextColor = R.color.cor_public_rise;
            } else {
                mPriceBuyTextColor = R.color.cor_public_fall;
            }
            return mPriceBuyTextColor;
        } else {
            int mPriceSellTextColor;
            if (AppSession.getInstance().getRiseColor()) {
                mPriceSellTextColor = R.color.cor_public_fall;
            } else {
                mPriceSellTextColor = R.color.cor_public_rise;
            }
            return mPriceSellTextColor;
        }
    }

    /**
     * Confirm-button background by the same rule as getRiseFallColorRes: with the rise-colour
     * setting on, buy gets bg_trade_buy_red and sell bg_trade_sell_green; with it off, they swap.
     */
    public static int getTradeBackgroundRes(boolean isBuy) {
        if (isBuy) {
            int mBuyBackground;
            if (AppSession.getInstance().getRiseColor()) {
                mBuyBackground = R.drawable.bg_trade_buy_red;
            } else {
                mBuyBackground = R.drawable.bg_trade_sell_green;
            }
            return mBuyBackground;
        } else {
            int mAskBackGround;
            if (AppSession.getInstance().getRiseColor()) {
                mAskBackGround = R.drawable.bg_trade_sell_green;
            } else {
                mAskBackGround = R.drawable.bg_trade_buy_red;
            }
            return mAskBackGround;
        }
    }

    /**
     * Positive only above 0.00001, so a tiny value such as 0.000005 counts as not positive.
     */
    public static boolean isPositive(double value) {
        return value > 0.00001;
    }


    /**
     * Resolved colour values, not resource ids. Index 0 is the buy colour and index 1 the sell
     * colour, under the same swap as getRiseFallColorRes; indexes 2 and 3 are skin-mapped colours
     * that do not depend on the setting. A new array is built on each call.
     */
    public static int[] getRiseFallColors() {
        if (AppSession.getInstance().getRiseColor()) {
            return new int[]{
                    ResourceUtils.getColor(R.color.cor_public_rise),
                    ResourceUtils.getColor(R.color.cor_public_fall),
                    ResourceUtils.getColor(LunaResourceMapper.Companion.mapColor(R.color.cor_F3F5FA)),
                    ResourceUtils.getColor(LunaResourceMapper.Companion.mapColor(R.color.c2))};
        } else {
            return new int[]{
                    ResourceUtils.getColor(R.color.cor_public_fall),
                    ResourceUtils.getColor(R.color.cor_public_rise),
                    ResourceUtils.getColor(LunaResourceMapper.Companion.mapColor(R.color.cor_F3F5FA)),
                    ResourceUtils.getColor(LunaResourceMapper.Companion.mapColor(R.color.c2))};
        }
    }


    /**
     * Keys compared with TradeType.getKey(). The two names are read from resources once, when the
     * class is initialised, so they keep the language that was current then.
     */
    private static final String ENHANCED_LIMITED_PRICE_KEY = "EnhancedLimitedPrice";
    private static final String ENHANCED_LIMITED_PRICE_NAME = ResourceUtils.getString(R.string.str_trade_type_enhanced_limited_price);
    private static final String LIMITED_PRICE_KEY = "LimitedPrice";
    private static final String LIMITED_PRICE_NAME = ResourceUtils.getString(R.string.str_trade_type_limited_price);
    private static final String ODD_LOT_PRICE_KEY = "OddLotPrice";
    private static final String ODD_LOT_MARKET_PRICE_KEY = "OddLotMarketPrice";


    /**
     * True for either odd-lot key; a null type gives false.
     */
    public static boolean isOddLotType(TradeType tradeType) {
        return tradeType != null && (StringUtils.isSame(tradeType.getKey(), ODD_LOT_PRICE_KEY) || StringUtils.isSame(tradeType.getKey(), ODD_LOT_MARKET_PRICE_KEY));
    }


    /**
     * Formats a ratio offset: null or empty gives "--", numeric text is multiplied by 100 and
     * formatted by FormatUtils.formatFloatTwo ("0.05" becomes 5), and anything else is returned
     * trimmed.
     */
    public static String formatRatioPercent(String offsetValue) {
        if (StringUtils.isEmpty(offsetValue)) {
            return "--";
        }
        if (StringUtils.isNumeric(offsetValue)) {
            return FormatUtils.formatFloatTwo(Float.valueOf(offsetValue) * 100f);
        } else {
            return StringUtils.trimmed(offsetValue);
        }

    }

    /**
     * Warns when a sell price lies more than 24 ticks from the last price of an HK stock. Buys,
     * other markets and a missing or non-positive last price give false. price is unboxed in the
     * comparisons, so it must not be null.
     */
    public static boolean isPriceJumpAlert(Double price, MarketBean marketBean, boolean isBuy) {
        if (marketBean == null || marketBean.getLastPx() == null || marketBean.getLastPx() <= 0 || !AppSession.isHkCode(marketBean.getExchange())) {
            return false;
        }

        if (isBuy) {//买
            return false;
        }
        // The last price is rounded to three decimals before any band or tick lookup.
        double lastPx = Double.parseDouble(FormatUtils.formatDoubleWithScale(marketBean.getLastPx(), 3)); // 3位是 0.001
        // ceil and spreadStep are the upper and lower bounds of the band that holds the last
        // price.
        double ceil = getPriceBandCeilFor(lastPx, marketBean.getStockInfo());
        double spreadStep = getSpreadStep(lastPx, marketBean.getStockInfo());
        // upBidTick is the buy-side tick and downBid10Tick the sell-side tick at the last price;
        // they differ when the last price sits on a band bound.
        double upBidTick = Double.valueOf(getTickTextForBean(true, BigDecimal.valueOf(lastPx), marketBean));
        double downBid10Tick = Double.valueOf(getTickTextForBean(false, BigDecimal.valueOf(lastPx), marketBean));
        // price010 and price610 lie 24 ticks above and below the last price, assuming the tick
        // stays the same over the whole distance.
        double price010 = BigDecimalUtils.addDouble(lastPx, BigDecimalUtils.multiplyDouble(24.0, upBidTick)); // 上方24个Tick
        double price610 = BigDecimalUtils.subtractDouble(lastPx, BigDecimalUtils.multiplyDouble(24.0, downBid10Tick)); // 下方24个Tick


        // When 24 ticks up would cross the band ceiling, the distance is counted in two parts:
        // ticks up to the ceiling at the current size, then the remaining ticks at the size found
        // there.
        if (price010 > ceil && price >= lastPx) { // 跨越价位区间上限时，超出部分按新区间的tick计算
            // Example with the default table: last 19.9, ceiling 20, tick 0.01, so diffTick =
            // ceil(0.1 / 0.01) = 10 and the adjusted point is 20.0. The buy tick at 20.0 is 0.02,
            // so the limit is 20.0 + 14 × 0.02 = 20.28; 20.30 alerts and 20.20 does not.
            double diffTick = Math.ceil(BigDecimalUtils.divideDoubleScaled(BigDecimalUtils.subtractDouble(ceil, lastPx), upBidTick, 5)); // 区间内的tick数量
            double price010Adjust = BigDecimalUtils.addDouble(lastPx, BigDecimalUtils.multiplyDouble(diffTick, upBidTick));
            double price610Adjust = BigDecimalUtils.addDouble(price010Adjust, BigDecimalUtils.multiplyDouble(24.0 - diffTick, Double.valueOf(getTickTextForBean(true, BigDecimal.valueOf(price010Adjust), marketBean)))); // 剩下的tick的改变
            if (price > price610Adjust) {
                return true;
            }
        } else {
            // Inside the band, a price at or above the last price alerts once it is more than 24
            // ticks up. Example: last 19.5 with tick 0.01 puts the limit at 19.74, so 19.80
            // alerts.
            if (price010 <= ceil && price > price010 && price >= lastPx) {
                return true;
            }

            // Downward, while 24 ticks stay at or above the band floor, a price below that point
            // alerts.
            if (price610 >= spreadStep && price < price610 && price <= lastPx) {
                return true;
            } else if (price610 < spreadStep && price <= lastPx) {
                // Otherwise the count is split at the floor: the ticks to the floor are counted
                // with the buy-side tick, the point moves down that many sell-side ticks, and the
                // remaining ticks use the sell-side tick found at the new point.
                double diffTick = Math.ceil(BigDecimalUtils.divideDoubleScaled(BigDecimalUtils.subtractDouble(lastPx, spreadStep), upBidTick, 5)); // 区间内的tick数量
                // Example: last 0.52, floor 0.5, ticks 0.01, so diffTick = 2 and the point is
                // 0.50. The sell tick at 0.50 is 0.005, so the limit is 0.50 - 22 × 0.005 = 0.39;
                // 0.38 alerts and 0.40 does not.
                double price010Adjust = BigDecimalUtils.subtractDouble(lastPx, BigDecimalUtils.multiplyDouble(diffTick, downBid10Tick));
                double price610Adjust = BigDecimalUtils.subtractDouble(price010Adjust, BigDecimalUtils.multiplyDouble(24.0 - diffTick, Double.valueOf(getTickTextForBean(false, BigDecimal.valueOf(price010Adjust), marketBean)))); // 剩下的tick的改变
                // The adjusted limit has to stay above zero for a low price to alert, so a limit
                // at or below zero gives no alert on this side.
                if (price610Adjust > 0 && price < price610Adjust) {
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * Tick text for a side and price on a market bean, used by isPriceJumpAlert. A null price
     * gives "0.01" and A shares get "0.01"; US and HK follow the same side rules as formatPrice.
     */
    static String getTickTextForBean(boolean isBuy, BigDecimal orderprice, MarketBean marketInfo) {
        String price = "0.01";
        String market = TradeFormatUtils.getMarketCode(marketInfo);
        if (orderprice == null) {
            return price;
        }
        if (market != null && market.equals("A")) {
            price = "0.01";
        } else if (marketInfo != null && market != null && market.equals("US")) {
            if (isBuy) {
                price = TradeFormatUtils.getUsTickTextGe(orderprice.floatValue(), marketInfo.getStockInfo());
            } else {
                price = TradeFormatUtils.getUsTickText(orderprice.floatValue(), marketInfo.getStockInfo());
            }
        } else if (marketInfo != null && market != null && market.equals("HK")) {
            if (isBuy) {
                price = TradeFormatUtils.getTickTextStrict(orderprice.floatValue(), marketInfo.getStockInfo());
            } else {
                price = TradeFormatUtils.getTickText(orderprice.floatValue(), marketInfo.getStockInfo());
            }
        } else {
            // Crypto beans, whose market code is "CC", take the strict HK table here rather than
            // the crypto tick size.
            price = TradeFormatUtils.getTickTextStrict(orderprice.floatValue(), marketInfo.getStockInfo());
        }
        return price;
    }


    /**
     * Localized name of a conditional order type key; "0" and "1" share one name, and null or any
     * key other than "0" to "5" gives "".
     */
    public static String getConditionalOrderTypeName(Context context, String key) {
        if (key == null) {
            return "";
        }
        if (StringUtils.isSame(key, "0") || StringUtils.isSame(key, "1")) {
            return context.getString(R.string.str_conditional_order_type_0_1);
        } else if (StringUtils.isSame(key, "2")) {
            return context.getString(R.string.str_conditional_order_type_2);
        } else if (StringUtils.isSame(key, "3")) {
            return context.getString(R.string.str_conditional_order_type_3);
        } else if (StringUtils.isSame(key, "4")) {
            return context.getString(R.string.str_conditional_order_type_4);
        } else if (StringUtils.isSame(key, "5")) {
            return context.getString(R.string.str_conditional_order_type_5);
        }
        return "";
    }

    /**
     * Stores the chosen money type in UserConfig2, the value getSelectedCurrency reads back.
     */
    public static void saveAccountSetting(String moneyType) {
        UserConfig2.getInstance().setMoneyType(moneyType);
    }


    /**
     * Crypto tick size as plain text, "0.01" when there is no info or tick size. Example: 1.0
     * gives "1", 100.0 gives "100", and 0.00010 gives "0.0001".
     */
    public static String getCryptoTickText(CryptoInfo cryptoInfo) {
        String str = "0.01";
        if (cryptoInfo == null) {
            return str;
        }
        if (cryptoInfo.getTickSize() != null) {
            BigDecimal bigDecimal = BigDecimal.valueOf(cryptoInfo.getTickSize());
            // A whole tick size is printed through toBigInteger, since stripTrailingZeros on 100
            // leaves 1E+2, which toString would show in exponent form.
            if (bigDecimal.stripTrailingZeros().scale() <= 0) {
                str = bigDecimal.toBigInteger().toString();
            } else {
                str = bigDecimal.stripTrailingZeros().toPlainString();
            }
        }
        return str;
    }

    //保存输入的币种
    public static void saveCurrencySetting(String cryptoMoneyType) {
        // Stored apart from the money type that saveAccountSetting writes; getSavedCurrency reads
        // this value.
        UserConfig2.getInstance().setCryptoMoneyType(cryptoMoneyType);
    }

    //加密货币默认USD
    public static String getSavedCurrency() {
        // A null or empty stored value gives "T_USD", the id getDefaultCurrencyCode returns.
        String cryptoMoneyType = UserConfig2.getInstance().getCryptoMoneyType();
        if (cryptoMoneyType == null || cryptoMoneyType.length() == 0) {
            cryptoMoneyType = "T_USD";
        }
        return cryptoMoneyType;
    }

    /**
     * Stores the last daily-order choice under a key ending in the user id;
     * getDailyOrderLastChoose reads it with default 0.
     */
    public static void saveDailyOrderChoice(int lastChoosed) {
        SharedPrefUtil.putDefault(AppSession.getInstance().getContext(), "daily_order_last_choose_" + AppSession.getInstance().getUserId2(), lastChoosed);
    }

    public static int getDailyOrderLastChoose() {
        return (int) SharedPrefUtil.getDefault(AppSession.getInstance().getContext(), "daily_order_last_choose_" + AppSession.getInstance().getUserId2(), 0);
    }

    /**
     * Currency name from the type codes "0", "1" and "2"; null or other codes give "".
     * getCurrencyNameByCode uses "2" for HKD, so the same code means a different currency there.
     */
    public static String getCurrencyNameByType(Context context, String type) {
        if (type == null) {
            return "";
        }

        if (StringUtils.isSame(type, "0")) {
            return context.getString(R.string.str_HK_dollar);
        } else if (StringUtils.isSame(type, "1")) {
            return context.getString(R.string.str_us_dollor);
        } else if (StringUtils.isSame(type, "2")) {
            return context.getString(R.string.str_RMB);
        }
        return "";
    }


    /**
     * Writes the flag that isRiskTipsShown reads, under the same per-user key.
     */
    public static void saveRiskTipsShown(Context context, boolean isShow) {
        SharedPrefUtil.putDefault(context, "is_trade_option_risk_tips_showed_" + AppSession.getInstance().getUserId2(), isShow);
    }

    /**
     * Writes false under the key isTradeOptionTipsShown reads, so the tips stay hidden for this
     * user afterwards.
     */
    public static void saveTradeOptionTipsHidden(Context context) {
        SharedPrefUtil.putDefault(context, "is_trade_option_tips_showed_" + AppSession.getInstance().getUserId2(), Boolean.FALSE);
    }

    /**
     * Default order type: the enhanced limit type for HK exchanges and the plain limit type for US
     * and any other exchange. marketBean must not be null.
     */
    public static TradeType buildLimitedPriceType(MarketBean marketBean) {
        TradeType type = new TradeType();
        if (AppSession.isHkCode(marketBean.getExchange())) {
            type.setKey(ENHANCED_LIMITED_PRICE_KEY);
            type.setValue(ENHANCED_LIMITED_PRICE_NAME);
        } else if (AppSession.isUsCode(marketBean.getExchange())) {
            type.setKey(LIMITED_PRICE_KEY);
            type.setValue(LIMITED_PRICE_NAME);
        } else {
            type.setKey(LIMITED_PRICE_KEY);
            type.setValue(LIMITED_PRICE_NAME);
        }
        return type;
    }

    // ---------------------------------------------------------------------------------------
    // Names the callers use for the helpers above.

    public static BrokerAccountInfo findAccountByCurrency(BrokerAccountInfo.BrokerAccountInfoList list, String currencyId) {
        // findAccountByCurrency and findAssetInfo both forward unchanged to findAssetByCurrency.
        return findAssetByCurrency(list, currencyId);
    }

    public static BrokerAccountInfo findAssetInfo(BrokerAccountInfo.BrokerAccountInfoList list, String currencyId) {
        return findAssetByCurrency(list, currencyId);
    }

    /**
     * Overload of the instrument-and-exchange findPosition that goes through findPositionForBean,
     * so it applies the crypto underlying-symbol rule and the any-US-exchange rule.
     */
    public static AppPosition findPosition(BrokerAccountInfo.BrokerAccountInfoList list, MarketBean marketBean) {
        return findPositionForBean(list, marketBean);
    }

    public static String getCurrencyByExchange(String exchange) {
        return getCurrencyCode(exchange);
    }

    /**
     * getCurrencyName and formatCurrencyName both give getCurrencyDisplayName's result, "- -" for
     * a null code included.
     */
    public static String getCurrencyName(Context context, String code) {
        return getCurrencyDisplayName(context, code);
    }

    public static String formatCurrencyName(Context context, String code) {
        return getCurrencyDisplayName(context, code);
    }

    public static String getMoneyNameByShort(Context context, String type) {
        return getCurrencyNameByType(context, type);
    }

    public static String formatRatio(String offsetValue) {
        return formatRatioPercent(offsetValue);
    }

    /**
     * Returns resolved colour values, not resource ids, in the order getRiseFallColors builds.
     */
    public static int[] getBuySellViewColor() {
        return getRiseFallColors();
    }

    public static int getConfirmButtonBackground(boolean isBuy) {
        return getTradeBackgroundRes(isBuy);
    }

    public static int getSign(Boolean isBuy) {
        return toSignValue(isBuy);
    }

    /**
     * Returns a colour resource id; a null or zero value gives the neutral colour.
     */
    public static int getTradeTextColor(boolean isBuy, Double value) {
        return getRiseFallColorRes(isBuy, value);
    }

    public static TradeType getDefaultTradeType(MarketBean marketBean) {
        return buildLimitedPriceType(marketBean);
    }

    /** The smallest tradable quantity (the lot size) of the stock. */
    public static BigDecimal getTradingUnit(MarketBean marketBean) {
        // Forwards to getLotSizeForBean, so a US non-option gives 1 and a China stock 100,
        // whatever trading unit the bean carries.
        return getLotSizeForBean(marketBean);
    }

    /** Shares per option contract, the lot size of the option. */
    public static BigDecimal getContractShares(MarketBean marketBean) {
        // Same computation as getTradingUnit: an option bean with a trading unit gets that unit,
        // and 100 only when it has none.
        return getLotSizeForBean(marketBean);
    }

    public static boolean isPriceUnitInvalid(String qty, String unit) {
        return isInvalidLot(qty, unit);
    }

    /** -1 below the crypto minimum, +1 above the maximum, 0 otherwise (no quantity counts as 0). */
    public static int compareCryptoTradeQty(Double qty, CryptoInfo cryptoInfo) {
        return checkCryptoQty(qty == null ? 0 : qty, cryptoInfo);
    }

    /** The price shown on the order confirmation: the formatted price, or "" for a market order. */
    public static String getLeftDigit(Double price, MarketBean marketBean, boolean isMarketPrice) {
        // A null price also gives "", the same as a market order.
        if (isMarketPrice || price == null) {
            return "";
        }
        return FormatUtils.formatPriceBySpreadTable(price, marketBean);
    }

    /** The order of the markets in the position list (market code to index). */
    public static HashMap<String, Integer> getPositionMarketOrder(AppPosition.PositionList positionList) {
        // Keys are the currency codes from getCurrencyCode (HKD, USD, CNH or UNKNOWN), numbered by
        // first appearance.
        return buildCurrencyIndexMap(positionList);
    }

    /** The currency the trade page shows the assets in; HKD until the user picks another. */
    public static String getSelectedCurrency() {
        String moneyType = UserConfig2.getInstance().getMoneyType();
        // A null or empty setting gives "T_HKD"; saveSelectedCurrency and saveAccountSetting write
        // this same setting.
        return moneyType == null || moneyType.isEmpty() ? "T_HKD" : moneyType;
    }

    public static void saveSelectedCurrency(String moneyType) {
        saveAccountSetting(moneyType);
    }

    /**
     * Whether the user's US account is open: null without a broker account (nothing to tell yet),
     * otherwise true when the account is opened.
     */
    public static Boolean checkIsUsOpen(Context context) {
        if (!AppSession.getInstance().hasCachedBrokerAccount()) {
            return null;
        }
        return AppSession.getInstance().isAccountOpened();
    }

    /** The name of the currency an exchange trades in, e.g. "港币" for HK. */
    public static String getCurrencyUnit(Context context, String exchange) {
        // Takes an exchange code rather than a currency and gives the HK dollar name for a null or
        // unrecognised one.
        return exchangeCurrencyName(context, exchange);
    }
}
