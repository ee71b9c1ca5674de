/*
 * Holds the fixed string codes that trade logic compares against. These are trade-side currency
 * codes with a "T_" prefix, plain currency codes, order type names, position label keys and the
 * two security types.
 */
package com.ixsaren.jcstock.common;

public class TradeConstants {
    /**
     * The prefixed trade currency codes differ from the plain codes below, so a value from one set
     * never equals the matching value of the other.
     */
    public static final String TRADE_CURRENCY_HKD = "T_HKD";
    public static final String TRADE_CURRENCY_USD = "T_USD";
    public static final String TRADE_CURRENCY_CNH = "T_CNH";

    public static final String CURRENCY_HKD = "HKD";
    public static final String CURRENCY_USD = "USD";
    public static final String CURRENCY_CNH = "CNH";
    public static final String CURRENCY_RMB = "RMB";
    public static final String CURRENCY_CNY = "CNY";

    /**
     * Order types are compared as exact, case-sensitive strings, and GRID is upper case unlike the
     * others.
     */
    public static final String ORDER_TYPE_MARKET_PRICE = "MarketPrice";
    public static final String ORDER_TYPE_STOP = "Stop";
    public static final String ORDER_TYPE_STOP_LIMIT = "StopLimit";
    public static final String ORDER_TYPE_TRAILING_STOP_SPREAD = "TrailingStopSpread";
    public static final String ORDER_TYPE_TRAILING_STOP_RATIO = "TrailingStopRatio";
    public static final String ORDER_TYPE_STOP_PROFIT_STOP_LOSS_LIMIT = "StopProfitStopLossLimitOrder";
    public static final String ORDER_TYPE_GRID = "GRID";

    public static final String TRADE_POSITION_LABEL_0 = "CON_TRADE_POSITION_0";
    public static final String TRADE_POSITION_LABEL_1 = "CON_TRADE_POSITION_1";
    public static final String TRADE_POSITION_LABEL_2 = "CON_TRADE_POSITION_2";
    public static final String TRADE_POSITION_LABEL_3 = "CON_TRADE_POSITION_3";
    public static final String TRADE_POSITION_LABEL_4 = "CON_TRADE_POSITION_4";
    public static final String TRADE_POSITION_LABEL_5 = "CON_TRADE_POSITION_5";

    public static final String SECURITY_TYPE_STOCK = "security";
    public static final String SECURITY_TYPE_CRYPTO = "crypto";
}
