package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.trade.pages.FragmentHKTrade2021;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28: the trade tab shows the account's holdings once trading is unlocked. */
@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("trade-tab");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void tradeTabShowsHoldings() throws Exception {
        app.signIn();
        app.unlock();
        FragmentActivity host = AccountFixture.host(FragmentHKTrade2021.getInstance());
        boolean shown = AccountFixture.until(() -> AccountFixture.texts(host.getWindow().getDecorView()).contains("腾讯控股"));
        System.out.println(AccountFixture.texts(host.getWindow().getDecorView()));
        assertTrue(shown);
    }
}
