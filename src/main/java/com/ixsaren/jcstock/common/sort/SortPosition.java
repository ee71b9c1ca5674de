/*
 * Orders account positions, first by the rank of the currency tied to each position's exchange.
 * Positions with equal rank are then compared by one chosen field. That field is the instrument as
 * text, daily or total profit, market value or latest price parsed as numbers, or the market value
 * share parsed from a percentage string. The rank map, sort field and direction are fixed in the
 * constructor and read by comparePositions on each call. Ranks always put the lower number first;
 * for the field, ASCENDING places the larger value first and DESCENDING the smaller one.
 */
package com.ixsaren.jcstock.common.sort;

import com.ixsaren.jcstock.busi.POJO.exchange.AppPosition;
import com.ixsaren.jcstock.common.NumberParser;
import com.ixsaren.jcstock.common.TradeFormatUtils;

import java.util.Comparator;
import java.util.Map;

public class SortPosition implements Comparator<AppPosition> {
    public static final Integer ASCENDING = 1;
    public static final Integer DESCENDING = 2;
    /** The orders under the sort arrows' names (SortingTextView UP and DOWN). */
    public static final Integer UP = ASCENDING;
    public static final Integer DOWN = DESCENDING;

    public enum SortType {
        STOCK,
        DAILY_PL,
        TOTAL_PL,
        MARKET_VALUE,
        LATEST_PRICE,
        MARKET_VALUE_PERCENT
    }

    Integer order;
    SortType sortType;
    /**
     * Maps a currency code to a group rank; a lower rank sorts first. A null or empty map turns
     * currency grouping off. The constructor takes a raw Map, so the String and Integer types are
     * not checked when it is stored.
     */
    Map<String, Integer> exchangeRank;

    public SortPosition(Integer order, SortType sortType, Map exchangeRank) {
        this.order = order;
        this.sortType = sortType;
        this.exchangeRank = exchangeRank;
    }

    private int comparePositions(AppPosition lhs, AppPosition rhs) {
        int result = 0;

        // The currency codes come from TradeFormatUtils.getCurrencyCode for each exchange and are
        // used only as keys into exchangeRank.
        String lhsCurrency = TradeFormatUtils.getCurrencyCode(lhs.getExchange());
        String rhsCurrency = TradeFormatUtils.getCurrencyCode(rhs.getExchange());

        // positions are grouped by currency rank first; unranked currencies count as 10
        if (exchangeRank != null && exchangeRank.size() > 0) {
            Integer lhsRank = exchangeRank.get(lhsCurrency);
            Integer rhsRank = exchangeRank.get(rhsCurrency);
            if (lhsRank == null) {
                lhsRank = 10;
            }
            if (rhsRank == null) {
                rhsRank = 10;
            }
            // The rank decision does not read order, so reversing the direction never moves a
            // position out of its currency group. For example, rank 1 against rank 2 returns -1 in
            // both directions. Only equal ranks go on to the field comparison.
            if (lhsRank.compareTo(rhsRank) < 0) {
                return -1;
            } else if (lhsRank.compareTo(rhsRank) > 0) {
                return 1;
            }
        }

        if (sortType == SortType.STOCK) {
            String lhsStr = lhs.getInstrument();
            String rhsStr = rhs.getInstrument();

            if (lhsStr == null) {
                lhsStr = "0";
            }
            if (rhsStr == null) {
                rhsStr = "0";
            }

            if (lhsStr.compareTo(rhsStr) < 0) {
                if (order == ASCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else if (lhsStr.compareTo(rhsStr) > 0) {
                if (order == DESCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else {
                result = 0;
            }
        } else if (sortType == SortType.DAILY_PL ||
                sortType == SortType.TOTAL_PL ||
                sortType == SortType.MARKET_VALUE ||
                sortType == SortType.LATEST_PRICE) {
            Double lhsVal = null;
            Double rhsVal = null;
            if (sortType == SortType.DAILY_PL) {
                // Each field is parsed with NumberParser.parseDoubleOrNull, and any null result is
                // counted as 0.0 below. A position whose value parses to null therefore ranks like
                // one with a value of zero.
                lhsVal = NumberParser.parseDoubleOrNull(lhs.getToday_profit());
                rhsVal = NumberParser.parseDoubleOrNull(rhs.getToday_profit());
            } else if (sortType == SortType.TOTAL_PL) {
                lhsVal = NumberParser.parseDoubleOrNull(lhs.getFloatValue());
                rhsVal = NumberParser.parseDoubleOrNull(rhs.getFloatValue());
            } else if (sortType == SortType.MARKET_VALUE) {
                lhsVal = NumberParser.parseDoubleOrNull(lhs.getTasset());
                rhsVal = NumberParser.parseDoubleOrNull(rhs.getTasset());
            }else if (sortType == SortType.LATEST_PRICE) {
                lhsVal = NumberParser.parseDoubleOrNull(lhs.getLastPrice());
                rhsVal = NumberParser.parseDoubleOrNull(rhs.getLastPrice());
            }

            if (lhsVal == null) {
                lhsVal = 0.0;
            }
            if (rhsVal == null) {
                rhsVal = 0.0;
            }

            // Example with ASCENDING: daily profits -50 and 200 return 1 for lhs -50, so the
            // position with 200 comes first.
            if (lhsVal < rhsVal) {
                if (order == ASCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else if (lhsVal > rhsVal) {
                if (order == DESCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            } else {
                result = 0;
            }
        } else if (sortType == SortType.MARKET_VALUE_PERCENT) {
            String lhsStr = lhs.getTassetRate();
            String rhsStr = rhs.getTassetRate();

            if (lhsStr == null) {
                lhsStr = "0";
            }
            if (rhsStr == null) {
                rhsStr = "0";
            }

            // Every "%" is removed before parsing with NumberParser.parseFloatSafe, so "12.5%" is
            // compared from "12.5". A null share was replaced by "0" above.
            lhsStr = lhsStr.replace("%", "");
            rhsStr = rhsStr.replace("%", "");

            if(NumberParser.parseFloatSafe(lhsStr)<NumberParser.parseFloatSafe(rhsStr)){
                if (order == ASCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            }else if(NumberParser.parseFloatSafe(lhsStr)>NumberParser.parseFloatSafe(rhsStr)) {
                if (order == DESCENDING) {
                    result = 1;
                } else {
                    result = -1;
                }
            }else{
                result=0;
            }
        }
        return result;
    }

    @Override
    public int compare(AppPosition lhs, AppPosition rhs) {
        return comparePositions(lhs, rhs);
    }
}
