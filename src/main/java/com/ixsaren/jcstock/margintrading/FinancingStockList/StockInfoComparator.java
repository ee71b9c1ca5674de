/*
 * Orders financing stock rows by one column chosen by sortKey: code, last price, rise-and-fall
 * rate or impawn rate, ascending or descending according to sortOrder. compare passes each pair to
 * a per-column method. That method reads the field, uses zero when the value is missing, and turns
 * any difference into 1 or -1.
 */
package com.ixsaren.jcstock.margintrading.FinancingStockList;

import com.ixsaren.jcstock.busi.POJO.FinancingStockInfo;
import com.ixsaren.jcstock.common.NumberParser;

import java.util.Comparator;

public class StockInfoComparator implements Comparator<FinancingStockInfo> {

    private static final int ORDER_ASC = 1;
    private static final int ORDER_DESC = 2;

    private static final int KEY_CODE = -1;
    private static final int KEY_PRICE = 0;
    private static final int KEY_RISE_RATE = 1;
    private static final int KEY_IMPAWN_RATE = 2;

    /**
     * 1 means ascending and 2 descending, matching the ORDER_ constants. Both fields are boxed and
     * are unboxed when compared with the int constants.
     */
    Integer sortOrder;
    Integer sortKey;


    public StockInfoComparator(Integer sortOrder, Integer sortKey) {
        this.sortOrder = sortOrder;
        this.sortKey = sortKey;
    }

    @Override
    public int compare(FinancingStockInfo stock1, FinancingStockInfo stock2) {

        return compareByKey(stock1, stock2);
    }

    private int compareByKey(FinancingStockInfo stock1, FinancingStockInfo stock2) {

        if (sortKey == KEY_CODE) {
            return compareByCode(stock1, stock2);
        }
        if (sortKey == KEY_PRICE) {
            return compareByPrice(stock1, stock2);
        }
        if (sortKey == KEY_RISE_RATE) {
            return compareByRiseRate(stock1, stock2);
        }
        if (sortKey == KEY_IMPAWN_RATE) {
            return compareByImpawnRate(stock1, stock2);
        }
        // An unknown key makes every pair equal, so the stable Collections.sort keeps the incoming
        // order.
        return 0;
    }

    /**
     * Codes compare as strings, character by character. Example: 000001 against 600000 compares
     * below zero, which gives -1 ascending and 1 descending, so the larger code comes first when
     * descending.
     */
    private int compareByCode(FinancingStockInfo stock1, FinancingStockInfo stock2){
        int result =  stock1.getCode().compareTo(stock2.getCode());
        if (result < 0) {
            if (sortOrder == ORDER_DESC)
                return 1;
            return -1;
        } else if (result > 0) {
            if (sortOrder == ORDER_ASC)
                return 1;
            return -1;
        }
        return 0;
    }

    /**
     * A missing price counts as 0.0, so when ascending, a row without a price sorts before any
     * positive price. Example: 3.5 against 5.0 gives -1 ascending and 1 descending.
     */
    private int compareByPrice(FinancingStockInfo stock1, FinancingStockInfo stock2) {
        Float lastPx1 = stock1.getLastPx();
        Float lastPx2 = stock2.getLastPx();
        Float defaultPrice = 0.0f;
        if (lastPx1 == null) lastPx1 = defaultPrice;
        if (lastPx2 == null) lastPx2 = defaultPrice;
        if (lastPx1 < lastPx2) {
            if (sortOrder == ORDER_DESC)
                return 1;
            return -1;
        } else if (lastPx1 > lastPx2) {
            if (sortOrder == ORDER_ASC)
                return 1;
            return -1;
        }
        return 0;
    }

    /**
     * The whole string goes to Float.parseFloat, so it must be plain numeric text such as 30.00.
     * Text that is not a number throws NumberFormatException, and a missing rate counts as 0.00.
     */
    private int compareByImpawnRate(FinancingStockInfo stock1, FinancingStockInfo stock2) {
        String impawnRate1 = stock1.getImpawnRate();
        String impawnRate2 = stock2.getImpawnRate();
        String defaultImpawnRate = "0.00";
        if (impawnRate1 == null) impawnRate1 = defaultImpawnRate;
        if (impawnRate2 == null) impawnRate2 = defaultImpawnRate;
        impawnRate1 = impawnRate1.substring(0, impawnRate1.length());
        impawnRate2 = impawnRate2.substring(0, impawnRate2.length());
        if (Float.parseFloat(impawnRate1) < Float.parseFloat(impawnRate2)) {
            if (sortOrder == ORDER_DESC)
                return 1;
            return -1;
        } else if (Float.parseFloat(impawnRate1) > Float.parseFloat(impawnRate2)) {
            if (sortOrder == ORDER_ASC)
                return 1;
            return -1;
        }
        return 0;
    }

    /**
     * A missing rate counts as 0.00%. Example: 1.25% and -0.40% become 1.25 and -0.40, so
     * ascending puts the falling stock first.
     */
    private int compareByRiseRate(FinancingStockInfo stock1, FinancingStockInfo stock2) {
        String riseRate1 = stock1.getRiseAndFallRate();
        String riseRate2 = stock2.getRiseAndFallRate();
        String defaultRiseRate = "0.00%";
        if (riseRate1 == null) riseRate1 = defaultRiseRate;
        if (riseRate2 == null) riseRate2 = defaultRiseRate;
        // strip the trailing percent sign
        riseRate1 = riseRate1.substring(0, riseRate1.length() - 1);
        riseRate2 = riseRate2.substring(0, riseRate2.length() - 1);
        if (NumberParser.parseFloatSafe(riseRate1) < NumberParser.parseFloatSafe(riseRate2)) {
            if (sortOrder == ORDER_DESC)
                return 1;
            return -1;
        } else if (NumberParser.parseFloatSafe(riseRate1) > NumberParser.parseFloatSafe(riseRate2)) {
            if (sortOrder == ORDER_ASC)
                return 1;
            return -1;
        }
        return 0;
    }
}
