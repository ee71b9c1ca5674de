package com.ixsaren.jcstock.module.watchlist;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixsaren.jcstock.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 21: the watchlist tab, the first tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void watchlistTabShowsTheUsersStocksWithTheirPrices() throws Exception {
        SignedIn.as(server, "13911112222");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle(3000);
        String texts = SignedIn.texts(main);
        // A new user's watchlist holds Tencent: its row shows name, code and a last price of the market.
        assertTrue(texts, texts.contains("腾讯控股\n"));
        assertTrue(texts, texts.contains("00700\n"));
        assertTrue(texts, texts.matches("(?s).*\n3\\d\\d\\.\\d{3}\n.*"));
    }
}
