package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.trade.pages.FragmentHKTrade2021;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 28: the trade tab shows the account's holdings once trading is unlocked. */
@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TradeSession.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void tradeTabShowsHoldings() throws Exception {
        TradeSession.logIn(server);
        TradeSession.unlock();
        FragmentActivity host = TradeSession.host(FragmentHKTrade2021.getInstance());
        boolean shown = TradeSession.until(() -> TradeSession.texts(host.getWindow().getDecorView()).contains("腾讯控股"));
        System.out.println(TradeSession.texts(host.getWindow().getDecorView()));
        assertTrue(shown);
    }
}
