package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.trade.pages.FragmentCryptoTrade;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Job 38: once crypto trading is open, the crypto tab shows the virtual-asset account, apart from the securities holdings. */
@RunWith(RobolectricTestRunner.class)
public class CryptoTradeTest {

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
    public void cryptoTabShowsItsOwnAccount() throws Exception {
        TradeSession.account(server).permissions.put("crypto", 1);
        TradeSession.logIn(server);
        TradeSession.unlock();
        FragmentActivity host = TradeSession.host(new FragmentCryptoTrade());
        String account = "(V" + TradeSession.account(server).fundsAccount + ")";
        assertTrue(TradeSession.until(() -> TradeSession.texts(host.getWindow().getDecorView()).contains(account)
                && TradeSession.texts(host.getWindow().getDecorView()).contains("$0.00")));
        assertFalse(TradeSession.texts(host.getWindow().getDecorView()).contains("腾讯控股"));
    }
}
