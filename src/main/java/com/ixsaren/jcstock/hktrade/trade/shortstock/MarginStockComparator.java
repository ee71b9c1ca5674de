/*
 * Orders MarginStockInfo items by one field chosen at construction: stock code, last price,
 * rise/fall rate, impawn rate, rise/fall value, open interest or C/P ratio. compare passes every
 * pair to compareBySortType, which calls one per-field method. Each per-field method first
 * replaces a missing value with a fixed default, then turns the comparison into -1, 0 or 1
 * according to the order field. The order and sortType fields are the only state: the constructor
 * sets them and every call reads them.
 */
package com.ixsaren.jcstock.hktrade.trade.shortstock;

import com.ixsaren.jcstock.busi.POJO.shorttrading.MarginStockInfo;
import com.ixsaren.jcstock.common.NumberParser;
import com.ixsaren.jcstock.common.StringUtils;

import java.util.Comparator;

public class MarginStockComparator implements Comparator<MarginStockInfo> {

    /**
     * Order values are private, so callers pass the literals 1 for ascending and 2 for descending,
     * and every per-field method tests order against these two.
     */
    private static final int ORDER_ASC = 1;

    private static final int ORDER_DESC = 2;

    /**
     * compareBySortType matches these sort type values; no constant uses 4, and any value it does
     * not match makes every pair compare equal.
     */
    public static final int SORT_BY_CODE = -1;

    public static final int SORT_BY_PRICE = 0;

    /**
     * 按涨跌幅排序
     */
    public static final int SORT_BY_RISE_RATE = 1;


    /**
     * 按质押率
     */
    public static final int SORT_BY_IMPAWN_RATE = 2;

    /**
     * 按涨跌额排序
     */
    public static final int SORT_BY_RISE_VALUE = 3;

    /**
     * 按未平仓排序
     */
    public static final int SORT_BY_OPEN_INTEREST = 5;

    /**
     * 按C/P比排序
     */
    public static final int SORT_BY_CP_RATIO = 6;

    /**
     * 排序方向
     */
    Integer order;

    /**
     * 排序类型
     */
    Integer sortType;

    /**
     * @param order    排序方向
     * @param sortType 排序类型
     */
    public MarginStockComparator(Integer order, Integer sortType) {
        super();
        // Both values are Integer and are unboxed in every comparison, so each must be set before
        // the comparator is used.
        this.order = order;
        this.sortType = sortType;
    }

    /**
     * 价格排序
     */
    private int compareByPrice(MarginStockInfo object1, MarginStockInfo object2) {
        // A missing last price counts as 0, so in ascending order a stock with no price sorts
        // together with zero prices, ahead of any positive price.
        Double d1 = object1.getLastPx();
        Double d2 = object2.getLastPx();
        Double dd1 = d1;
        Double dd2 = d2;

        if (d1 == null) {
            dd1 = 0d;
        }
        if (d2 == null) {
            dd2 = 0d;
        }

        // Example: 10.5 against 12.0 lands here; ascending (1) returns -1, so 10.5 comes first,
        // and descending (2) returns 1, so 12.0 comes first.
        if (dd1 < dd2) {
            if (order == ORDER_DESC) {
                return 1;
            }
            return -1;
        } else if (dd1 > dd2) {
            if (order == ORDER_ASC)
                return 1;
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 质押率排序
     */
    private int compareByImpawnRate(MarginStockInfo object1, MarginStockInfo object2) {
        String s1 = object1.getMarginInfo().getImpawnRate();
        String s2 = object2.getMarginInfo().getImpawnRate();

        String ds1 = s1;
        String ds2 = s2;

        if (s1 == null) {
            ds1 = "0.00%";
        }
        if (s2 == null) {
            ds2 = "0.00%";
        }
        // The percent sign is stripped only when present, so "12.50%" and "12.50" both become
        // "12.50"; Float.parseFloat throws NumberFormatException unless what remains is a number,
        // and a null rate is read as "0.00%".
        String changeStr1 = ds1.substring(0, ds1.endsWith("%") ? ds1.length() - 1 : ds1.length());
        String changeStr2 = ds2.substring(0, ds2.endsWith("%") ? ds2.length() - 1 : ds2.length());
        if (Float.parseFloat(changeStr1) < Float.parseFloat(changeStr2)) {
            if (order == ORDER_DESC) {
                return 1;
            }
            return -1;
        } else if (Float.parseFloat(changeStr1) > Float.parseFloat(changeStr2)) {
            if (order == ORDER_ASC)
                return 1;
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 未平仓排序
     */
    private int compareByOpenInterest(MarginStockInfo object1, MarginStockInfo object2) {
        // A null open interest counts as 0 before the Long values are unboxed and compared.
        Long l1 = object1.getOi();
        Long l2 = object2.getOi();

        Long dl1 = l1;
        Long dl2 = l2;

        if (l1 == null) {
            dl1 = 0l;
        }

        if (l2 == null) {
            dl2 = 0l;
        }

        if (dl1 < dl2) {
            if (order == ORDER_DESC) {
                return 1;
            }
            return -1;
        } else if (dl1 > dl2) {
            if (order == ORDER_ASC)
                return 1;
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * C/P比排序
     */
    private int compareByCpRatio(MarginStockInfo object1, MarginStockInfo object2) {
        String s1 = object1.getCpRatio();
        String s2 = object2.getCpRatio();

        Double dd1;
        Double dd2;

        // Any value that StringUtils.isNumeric rejects becomes -1, so in ascending order such
        // entries come before any parsed ratio above -1.
        if (StringUtils.isNumeric(s1)) {
            dd1 = Double.valueOf(s1);
        } else {
            dd1 = -1d;
        }

        if (StringUtils.isNumeric(s2)) {
            dd2 = Double.valueOf(s2);
        } else {
            dd2 = -1d;
        }

        if (dd1 < dd2) {
            if (order == ORDER_DESC) {
                return 1;
            }
            return -1;
        } else if (dd1 > dd2) {
            if (order == ORDER_ASC)
                return 1;
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 涨跌幅排序
     */
    private int compareByRiseFallRate(MarginStockInfo object1, MarginStockInfo object2) {
        String s1 = object1.getRiseAndFallRate();
        String s2 = object2.getRiseAndFallRate();

        String ds1 = s1;
        String ds2 = s2;

        if (s1 == null) {
            ds1 = "0.00%";
        }
        if (s2 == null) {
            ds2 = "0.00%";
        }
        // Unlike the impawn rate, the last character is always dropped, so the rate is expected to
        // end in a percent sign: "-3.20%" becomes "-3.20", which NumberParser.parseFloatSafe then
        // parses.
        String changeStr1 = ds1.substring(0, ds1.length() - 1);
        String changeStr2 = ds2.substring(0, ds2.length() - 1);
        if (NumberParser.parseFloatSafe(changeStr1) < NumberParser.parseFloatSafe(changeStr2)) {
            if (order == ORDER_DESC) {
                return 1;
            }
            return -1;
        } else if (NumberParser.parseFloatSafe(changeStr1) > NumberParser.parseFloatSafe(changeStr2)) {
            if (order == ORDER_ASC)
                return 1;
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * 涨跌额排序
     */
    private int compareByRiseFallValue(MarginStockInfo object1, MarginStockInfo object2) {
        Double d1 = object1.getRiseAndFallValue();
        Double d2 = object2.getRiseAndFallValue();

        Double dd1 = d1;
        Double dd2 = d2;

        // A null value counts as 0, so in ascending order a stock with no rise/fall value sorts
        // between falling and rising stocks.
        if (dd1 == null) {
            dd1 = 0d;
        }
        if (dd2 == null) {
            dd2 = 0d;
        }

        if (dd1 < dd2) {
            if (order == ORDER_DESC) {
                return 1;
            }
            return -1;
        } else if (dd1 > dd2) {
            if (order == ORDER_ASC)
                return 1;
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * An unknown sortType returns 0 for every pair, so a stable sort such as Collections.sort
     * keeps the input order.
     */
    private int compareBySortType(MarginStockInfo object1, MarginStockInfo object2) {

        if (sortType == SORT_BY_CODE) {
            return compareByStockCode(object1, object2);
        } else if (sortType == SORT_BY_PRICE) {
            return compareByPrice(object1, object2);
        } else if (sortType == SORT_BY_RISE_RATE) {
            return compareByRiseFallRate(object1, object2);
        } else if (sortType == SORT_BY_IMPAWN_RATE) {
            return compareByImpawnRate(object1, object2);
        } else if (sortType == SORT_BY_RISE_VALUE) {
            return compareByRiseFallValue(object1, object2);
        } else if (sortType == SORT_BY_OPEN_INTEREST) {
            return compareByOpenInterest(object1, object2);
        } else if (sortType == SORT_BY_CP_RATIO) {
            return compareByCpRatio(object1, object2);
        } else {
            return 0;
        }
    }

    /**
     * 按代码排序
     */
    private int compareByStockCode(MarginStockInfo object1, MarginStockInfo object2) {
        String code1 = object1.getStockInfo().getCode();
        String code2 = object2.getStockInfo().getCode();

        // Codes compare by character, not as numbers: "00700" sorts before "09988" because '0' <
        // '9' at the second character; the raw result is then reduced to -1, 0 or 1 with order
        // applied.
        int i = code1.compareTo(code2);

        if (i < 0) {
            if (order == ORDER_DESC)
                return 1;
            return -1;
        } else if (i > 0) {
            if (order == ORDER_ASC)
                return 1;
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int compare(MarginStockInfo object1, MarginStockInfo object2) {
        return compareBySortType(object1, object2);
    }
}
