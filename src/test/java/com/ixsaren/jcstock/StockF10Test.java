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
import stubserver.StubServer;

/** Job 16: a stock's page shows its company profile and figures under the quote. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StockF10Test {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void stockPageShowsCompanyProfile() throws Exception {
        server = StubServer.start(0, 0);
        Phone phone = MarketTabTest.phone(server, "stock-f10");
        StockQuoteTest.openStock(phone, "HKEX", "09988");

        Store.Stock baba = server.store().stock("HKEX", "09988");
        List<String> seen = MarketTabTest.scrolledTexts(phone.top().getWindow().getDecorView(), phone);
        // the company's introduction, its trading currency, lot and the day's figures
        assertTrue(seen.toString(), seen.contains("阿里巴巴-W（BABA-W）"));
        assertTrue(seen.toString(), seen.contains("HKD") && seen.contains(String.valueOf(baba.lot)));
        assertTrue(seen.toString(), seen.contains(String.format(Locale.ROOT, "%.3f", baba.open)));
    }
}
