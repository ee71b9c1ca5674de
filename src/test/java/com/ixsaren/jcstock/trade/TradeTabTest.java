package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.trade.pages.BuySellActivity2021;
import com.ixsaren.jcstock.trade.pages.FragmentHKTrade2021;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.StubServer;

/** Job 28: the trade tab shows the account's holdings once trading is unlocked; a holding's Sell sells it. */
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

        // the holding's Sell opens the order screen on the sell side, and the order placed there sells
        host.findViewById(AppResources.IdRes.ll_item_content).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(AppResources.IdRes.ll_pos_list_sell).performClick();
        Intent sell = shadowOf(host).getNextStartedActivity();
        BuySellActivity2021 screen = Robolectric.buildActivity(BuySellActivity2021.class, sell).setup().get();
        assertTrue(TradeSession.until(() -> !screen.binding.orderTypeText.getText().toString().isEmpty()
                && !screen.binding.orderAmountEdit.getText().isEmpty()));
        screen.binding.okText.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(AppResources.ViewResIds.tv_confirm).performClick();
        Store.Account account = TradeSession.account(server);
        assertTrue(TradeSession.until(() -> !account.orders.isEmpty()));
        assertEquals("sell", account.orders.get(0).side);
        assertEquals("00700", account.orders.get(0).code);
    }
}
