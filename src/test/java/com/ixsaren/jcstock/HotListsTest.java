/*
 * One test opens the US hot ETF page, taps its US ETF board and checks the list page that follows.
 * The list must hold only US ETFs, sorted from the biggest gain to the biggest loss.
 */
package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The hot ETF boards page and a board's list, ranked by change, from the market tab's ETF "more". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class HotListsTest {

    /**
     * Created inside the test rather than in a setup method, then stopped after each test by stop.
     */
    private AccountFixture app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void hotBoardOpensItsStocksRankedByChange() throws Exception {
        app = new AccountFixture("hot-lists").newPhone();
        Phone phone = app.phone;
        app.open(new Intent(RuntimeEnvironment.getApplication(), USHotETFActivity.class));
        phone.settle(1000);
        assertTrue(app.waitFor("US ETF"));
        phone.step("tap US ETF");
        phone.settle(2000);

        assertEquals(HKUSStockListOrderActivity2022.class, phone.top().getClass());
        // Collects the texts of the list while it scrolls, so rows below the first screen are
        // checked too.
        List<String> rows = app.scrolledTexts();
        // US ETFs only, biggest gain first
        assertTrue(rows.toString(), rows.contains("纳指100ETF"));
        assertTrue(rows.toString(), !rows.contains("特斯拉") && !rows.contains("盈富基金"));
        // Starting at Double.MAX_VALUE lets the first rate pass. Each later rate must be no higher
        // than the one before it: for example, +3.20% followed by -1.05% passes.
        double previous = Double.MAX_VALUE;
        for (String text : rows) {
            // Only texts shaped like "+1.25%", "-0.50%" or "2.00%" count as rates; texts with no
            // decimal part, such as "5%", are skipped.
            if (text.matches("[+-]?\\d+\\.\\d+%")) {
                double rate = Double.parseDouble(text.replace("%", ""));
                assertTrue(rows.toString(), rate <= previous);
                previous = rate;
            }
        }
    }
}
