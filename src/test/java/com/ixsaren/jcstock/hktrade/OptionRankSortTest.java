/*
 * Sorts four options with UsOptionComparator by three columns and checks the resulting order of
 * codes. The option helper allows a null rate or last price, so missing values are covered.
 */
package com.ixsaren.jcstock.hktrade;

import static org.junit.Assert.assertEquals;

import com.ixsaren.jcstock.busi.POJO.UsOptionInfo;
import com.ixsaren.jcstock.hktrade.trade.option.UsOptionComparator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The option ranking's column sort: percent texts compared as numbers, missing values as zero. */
public class OptionRankSortTest {

    private static UsOptionInfo option(String code, String rate, Double lastPx) {
        UsOptionInfo info = new UsOptionInfo();
        info.setCode(code);
        info.setRise_and_fall_rate(rate);
        info.setLast_px(lastPx);
        return info;
    }

    /**
     * Codes joined by spaces, with the trailing space trimmed.
     */
    private static String codes(List<UsOptionInfo> list) {
        StringBuilder sb = new StringBuilder();
        for (UsOptionInfo info : list) {
            sb.append(info.getCode()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void sortsByTheChosenColumnUpOrDown() {
        List<UsOptionInfo> list = new ArrayList<>(Arrays.asList(
                option("A", "9.5%", 2.0), option("B", "-12.0%", null), option("C", null, 1.0), option("D", "10.25%", 3.0)));

        // Direction 2 sorts high to low. 10.25% coming before 9.5% shows the texts are compared as
        // numbers, and C's missing rate, counted as zero, falls between 9.5 and -12.
        Collections.sort(list, new UsOptionComparator(2, UsOptionComparator.SORT_BY_RISE_FALL));
        assertEquals("D A C B", codes(list));

        // Direction 1 sorts low to high: B's null price counts as zero and comes first, then 1.0,
        // 2.0 and 3.0.
        Collections.sort(list, new UsOptionComparator(1, UsOptionComparator.SORT_BY_LAST_PX));
        assertEquals("B C A D", codes(list));

        // By code, high to low, gives reverse alphabetical order.
        Collections.sort(list, new UsOptionComparator(2, UsOptionComparator.SORT_BY_CODE));
        assertEquals("D C B A", codes(list));
    }
}
