package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.module.orders.OrderListActivity;
import com.ixsaren.jcstock.trade.pages.CancelAllOrderActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

/** Job 31: open orders show in the order list, and cancel-all cancels them on the account. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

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
    public void openOrdersListedThenCancelledAll() throws Exception {
        TradeSession.logIn(server);
        TradeSession.unlock();
        assertEquals(0, TradeSession.placeOrder("HKEX", "00700", 1, 300.0, 100).arg1);
        assertEquals(0, TradeSession.placeOrder("HKEX", "09988", 1, 60.0, 200).arg1);
        Store.Account account = TradeSession.account(server);
        assertEquals(2, account.orders.size());

        Activity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        assertTrue(TradeSession.until(() -> TradeSession.texts(list.getWindow().getDecorView()).contains("阿里巴巴-W\n200\n60.000\n")));
        assertTrue(TradeSession.texts(list.getWindow().getDecorView()).contains("等待成交"));

        CancelAllOrderActivity cancel = Robolectric.buildActivity(CancelAllOrderActivity.class).setup().get();
        assertTrue(TradeSession.until(() -> TradeSession.texts(cancel.getWindow().getDecorView()).contains("腾讯控股")));
        cancel.findViewById(AppResources.ViewResIds.tv_select_all).performClick();
        cancel.findViewById(AppResources.ViewResIds.btn_ok).performClick();
        TradeSession.until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(TradeSession.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cancel.getString(AppResources.StringRes.str_OK)));
        assertTrue(TradeSession.until(() -> account.orders.stream().allMatch(o -> o.status == 4)));
        assertTrue(TradeSession.until(cancel::isFinishing));
    }
}
