package com.ixsaren.jcstock.hktrade.trade.option;

import static org.junit.Assert.assertEquals;

import com.ixsaren.jcstock.busi.POJO.UsOptionInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** How the US option ranking (job 18) orders its rows when a column header is tapped. */
public class UsOptionComparatorTest {

    private static UsOptionInfo option(String code, String underlying, String riseFall) {
        UsOptionInfo info = new UsOptionInfo();
        info.setCode(code);
        info.setUnderlying(underlying);
        info.setRise_and_fall_rate(riseFall);
        return info;
    }

    private static List<String> codes(List<UsOptionInfo> list) {
        List<String> out = new ArrayList<>();
        for (UsOptionInfo info : list) {
            out.add(info.getCode() != null ? info.getCode() : info.getUnderlying());
        }
        return out;
    }

    @Test
    public void riseFallSortsByPercentValueAndMissingCountsAsZero() {
        List<UsOptionInfo> list = new ArrayList<>(Arrays.asList(
                option("A", "A", "-3.5%"), option("B", "B", null),
                option("C", "C", "12.25%"), option("D", "D", "2%")));
        Collections.sort(list, new UsOptionComparator(2, UsOptionComparator.SORT_BY_RISE_FALL));
        assertEquals(Arrays.asList("C", "D", "B", "A"), codes(list));
        Collections.sort(list, new UsOptionComparator(1, UsOptionComparator.SORT_BY_RISE_FALL));
        assertEquals(Arrays.asList("A", "B", "D", "C"), codes(list));
    }

    @Test
    public void codeSortFallsBackToUnderlyingAndUnknownFieldKeepsOrder() {
        List<UsOptionInfo> list = new ArrayList<>(Arrays.asList(
                option("TSLA", "TSLA", "1%"), option(null, "AAPL", "1%"), option("MSFT", "MSFT", "1%")));
        Collections.sort(list, new UsOptionComparator(1, UsOptionComparator.SORT_BY_CODE));
        assertEquals(Arrays.asList("AAPL", "MSFT", "TSLA"), codes(list));
        Collections.sort(list, new UsOptionComparator(2, 99));
        assertEquals(Arrays.asList("AAPL", "MSFT", "TSLA"), codes(list));
    }
}
