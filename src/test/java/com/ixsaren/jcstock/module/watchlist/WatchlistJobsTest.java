package com.ixsaren.jcstock.module.watchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The watchlist tab, the first tab of the main screen, and its landscape table. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistJobsTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("watchlist-jobs");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void watchlistTabShowsTheUsersStocksWithTheirPrices() throws Exception {
        app.signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountFixture.settle(3000);
        String texts = AccountFixture.texts(main);
        // A new user's watchlist holds Tencent: its row shows name, code and a last price of the market.
        assertTrue(texts, texts.contains("腾讯控股\n"));
        assertTrue(texts, texts.contains("00700\n"));
        assertTrue(texts, texts.matches("(?s).*\n3\\d\\d\\.\\d{3}\n.*"));

        // The landscape button opens the table of the same list.
        main.findViewById(R.id.iv_go_landscape).performClick();
        AccountFixture.settle(100);
        Intent landscape = shadowOf(main).getNextStartedActivity();
        Activity table = Robolectric.buildActivity(StockListLandscapeActivity.class, landscape).setup().get();
        AccountFixture.settle(2000);
        String rows = AccountFixture.texts(table);
        assertTrue(rows, rows.contains("腾讯控股\n") && rows.contains("苹果\n"));
        // Its tabs are the watchlist's: All, then the user's groups.
        TabLayout tabs = table.findViewById(R.id.tab_layout);
        assertEquals(((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount(), tabs.getTabCount());
    }
}
