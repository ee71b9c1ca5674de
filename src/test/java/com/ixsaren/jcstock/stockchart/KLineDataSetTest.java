/*
 * Checks that the K-line data set works out its price-axis bounds over a window of bars with both
 * ends included. It also checks that entities added with the flag true go in front of those
 * already held.
 */
package com.ixsaren.jcstock.stockchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The K-line chart scales its price axis to the bars on screen and pages older bars in front. */
public class KLineDataSetTest {

    /**
     * Only high and low matter to these tests; the other price fields are filled from them.
     */
    private static KLineEntity bar(double high, double low) {
        return new KLineEntity(0, high, low, low, high, low, "20240102", "");
    }

    @Test
    public void priceRangeCoversOnlyTheVisibleBarsAndClampsAWindowPastTheEnd() {
        KLineDataSet set = new KLineDataSet();
        set.setEntities(new ArrayList<>(Arrays.asList(bar(12, 10), bar(15, 11), bar(30, 5))));

        set.computeRange(0, 1);
        assertEquals(15f, set.getMaxValue(), 0f);
        assertEquals(10f, set.getMinValue(), 0f);

        // A window wholly past the three bars still yields bar 2's 30 and 5 rather than failing or
        // staying empty.
        set.computeRange(5, 9);
        assertEquals(30f, set.getMaxValue(), 0f);
        assertEquals(5f, set.getMinValue(), 0f);

        // With no bars, both bounds fall back to 0.
        set.setEntities(new ArrayList<>());
        set.computeRange(0, 10);
        assertEquals(0f, set.getMaxValue(), 0f);
        assertEquals(0f, set.getMinValue(), 0f);
    }

    @Test
    public void olderBarsFromAHistoryPageGoInFront() {
        KLineEntity newer = bar(20, 18);
        KLineEntity older = bar(9, 8);
        KLineDataSet set = new KLineDataSet();
        set.addEntities(new ArrayList<>(Arrays.asList(newer)), true);
        set.addEntities(new ArrayList<>(Arrays.asList(older)), true);

        assertEquals(2, set.size());
        assertSame(older, set.getEntity(0));
        assertSame(newer, set.getEntity(1));
    }
}
