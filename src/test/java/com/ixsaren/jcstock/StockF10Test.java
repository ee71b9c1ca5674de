package com.ixsaren.jcstock;

import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.Store;

/** A stock's page shows its company profile and figures under the quote, and its news. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StockF10Test {

    private AccountFixture app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void stockPageShowsCompanyProfileAndNews() throws Exception {
        app = new AccountFixture("stock-f10").newPhone();
        StockQuoteTest.openStock(app, "HKEX", "09988");

        Store.Stock baba = app.server.store().stock("HKEX", "09988");
        List<String> seen = app.scrolledTexts();
        // the company's introduction, its trading currency, lot and the day's figures
        assertTrue(seen.toString(), seen.contains("阿里巴巴-W（BABA-W）"));
        assertTrue(seen.toString(), seen.contains("HKD") && seen.contains(String.valueOf(baba.lot)));
        assertTrue(seen.toString(), seen.contains(String.format(Locale.ROOT, "%.3f", baba.open)));
        // its related news: the stand-in's report on this stock
        assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.startsWith(baba.name + " ") && t.endsWith(" today")));
    }
}
