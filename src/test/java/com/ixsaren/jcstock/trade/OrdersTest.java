/*
 * Runs the order list, the order screen's today's-orders panel and the cancel-all screen against a
 * stub account server. The first case places one order that fills and two that stay open, and
 * checks the list row and the Waiting status. It then goes from the order screen to cancel-all,
 * cancels both open orders and hands the result back so the panel recounts. The second case adds
 * an order straight into the store and confirms the date filter with no date, and the third pushes
 * a status update into the panel. The cases share one account, and the second and third remove
 * their own orders, so the first still finds exactly three.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.module.orders.OrderListActivity;
import com.ixsaren.jcstock.module.orders.TradingOrderListFragment;
import com.ixsaren.jcstock.trade.pages.BuySellActivity2021;
import com.ixsaren.jcstock.trade.pages.CancelAllOrderActivity;
import com.ixsaren.jcstock.trade.pages.DailyOrdersFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * Open orders show in the order list; the order page's Cancel all cancels them, and only them, on the
 * account, and the order page lists them cancelled on its return.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Shared by all cases: it holds the stub server, its store, and the signed-in user's account.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("orders");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void openOrdersListedThenCancelledAll() throws Exception {
        app.signIn();
        app.unlock();
        Store.Account account = app.user.account;
        // 5% above the last HSBC price, so the buy fills at once.
        double above = app.server.store().stock("HKEX", "00005").last * 1.05;
        // Rounds to a 0.05 step. With a last price of 60, 63 × 20 = 1260, which gives 63.0.
        assertEquals(0, AccountFixture.placeOrder("HKEX", "00005", 1, Math.round(above * 20) / 20.0, 400).arg1); // fills at once
        assertEquals(0, AccountFixture.placeOrder("HKEX", "00700", 1, 300.0, 100).arg1);
        assertEquals(0, AccountFixture.placeOrder("HKEX", "09988", 1, 60.0, 200).arg1);
        // Exactly three, because the other cases remove their own orders.
        assertEquals(3, account.orders.size());
        // The filled order has status 3 in the store.
        assertEquals(3, account.orders.get(0).status);

        Activity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // the row shows the stock (its code and side may stand between), then its quantity and price
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(list.getWindow().getDecorView())
                .matches("(?s).*\n阿里巴巴-W\n([^\n]*\n){0,3}200\n60\\.000\n.*")));
        // An open order shows the Waiting status.
        assertTrue(AccountFixture.texts(list.getWindow().getDecorView()).contains("Waiting"));

        MarketBean tencent = new MarketBean();
        tencent.setCode("00700");
        tencent.setExchange("HKEX");
        BuySellActivity2021 page = Robolectric.buildActivity(BuySellActivity2021.class, new Intent(list, BuySellActivity2021.class)
                .putExtra("StockBasicInfo", tencent)).setup().get();
        // Two of the three orders are open, so two are cancellable.
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(page).contains("Today's orders (2 cancellable / 3)")));
        // Taps the view that shows the Cancel all text.
        assertTrue(AccountFixture.tap(page.getWindow().getDecorView(), page.getString(AppResources.StringRes.str_cancel_all_order)));
        // Robolectric records the started intent instead of launching it, so the cancel screen is
        // built from that intent here.
        Intent cancelAll = shadowOf(page).getNextStartedActivity();
        CancelAllOrderActivity cancel = Robolectric.buildActivity(CancelAllOrderActivity.class, cancelAll).setup().get();
        // Waits for the cancel list to load its Tencent row.
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(cancel.getWindow().getDecorView()).contains("腾讯控股")));
        cancel.findViewById(AppResources.ViewResIds.tv_select_all).performClick();
        cancel.findViewById(AppResources.ViewResIds.btn_ok).performClick();
        // Waits for the confirmation dialog without asserting; the next line needs that dialog to
        // exist.
        AccountFixture.until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(AccountFixture.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cancel.getString(AppResources.StringRes.str_OK)));
        // only the open orders are listed and cancelled; the filled one stays filled
        assertTrue(AccountFixture.until(() -> account.orders.get(1).status == 4 && account.orders.get(2).status == 4));
        assertEquals(3, account.orders.get(0).status);
        // The cancel screen closes itself once done.
        assertTrue(AccountFixture.until(cancel::isFinishing));
        // The result is fed back by hand, since Robolectric does not deliver it, and the panel
        // must then count none of the three as cancellable.
        shadowOf(page).receiveResult(cancelAll, Activity.RESULT_OK, null);
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(page).contains("Today's orders (0 cancellable / 3)")));
    }

    @Test
    public void dateFilterConfirmedWithoutADateKeepsTheOrders() throws Exception {
        app.signIn();
        app.unlock();
        Store.Account account = app.user.account;
        Store.Order order = new Store.Order();
        // Takes its id from the store's own sequence.
        order.id = app.server.store().nextId();
        order.exchange = "HKEX";
        order.code = "09988";
        order.currency = "HKD";
        order.side = "buy";
        order.type = "ELO";
        order.qty = 200;
        order.price = 60;
        // The list is changed under the store's lock, as the other cases do when they change it.
        synchronized (app.server.store()) {
            account.orders.add(order);
        }
        try {
            OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
            // The list shows the order first, so the later check separates an order lost by the
            // filter from one never loaded.
            assertTrue(AccountFixture.until(() -> AccountFixture.texts(list.getWindow().getDecorView()).contains("阿里巴巴-W")));
            // the trading records' date button opens the range dialog; Confirm with no date picked sets no bound
            View page = tradingPage(list.getSupportFragmentManager());
            // Clicks osb_2, then tv_complete in the dialog it opened, with no date chosen.
            page.findViewById(R.id.osb_2).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete).performClick();
            // Gives any reload after the confirm two seconds to land before the texts are read.
            AccountFixture.settle(2000);
            String shown = AccountFixture.texts(page);
            // The failure message carries the shown texts if the order is missing.
            assertTrue(shown, shown.contains("阿里巴巴-W"));
        } finally {
            synchronized (app.server.store()) {
                account.orders.remove(order); // the other case counts its own three
            }
        }
    }

    @Test
    public void statusPushKeepsTodaysOrdersListed() throws Exception {
        app.signIn();
        app.unlock();
        Store.Account account = app.user.account;
        // Counted before placing, so only this case's order is picked up and later removed.
        int before = account.orders.size();
        assertEquals(0, AccountFixture.placeOrder("HKEX", "09988", 1, 60.0, 200).arg1);
        Store.Order placed = account.orders.get(before);
        try {
            MarketBean tencent = new MarketBean();
            tencent.setCode("00700");
            tencent.setExchange("HKEX");
            BuySellActivity2021 page = Robolectric.buildActivity(BuySellActivity2021.class, new Intent(RuntimeEnvironment.getApplication(),
                    BuySellActivity2021.class).putExtra("StockBasicInfo", tencent)).setup().get();
            // The today's-orders part of the screen lists the Alibaba order.
            assertTrue(AccountFixture.until(() -> AccountFixture.texts(page).contains("阿里巴巴-W")));
            // the push's status change for the listed order, under the All filter
            OrderStatus pushed = new OrderStatus();
            pushed.setOrderSeq(String.valueOf(placed.id));
            // Status value 2 with the Waiting text, for the placed order's sequence.
            pushed.setOrderstatusval("2");
            pushed.setOrderstatus("Waiting");
            // Hands the push to every DailyOrdersFragment among the screen's top-level fragments.
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof DailyOrdersFragment) {
                    ((DailyOrdersFragment) f).updateOrderStatus(pushed);
                }
            }
            // Gives the panel 500 ms to act on the push before checking that the order is still
            // listed.
            AccountFixture.settle(500);
            assertTrue(AccountFixture.texts(page).contains("阿里巴巴-W"));
        } finally {
            synchronized (app.server.store()) {
                account.orders.remove(placed); // the other cases count their own orders
            }
        }
    }

    /** The trading records tab's view, wherever the pager keeps its pages. */
    private static View tradingPage(FragmentManager fm) {
        // Searches depth first: a TradingOrderListFragment that has a view is returned, and
        // otherwise each fragment's child fragments are searched.
        for (Fragment f : fm.getFragments()) {
            if (f instanceof TradingOrderListFragment && f.getView() != null) {
                return f.getView();
            }
            View inner = tradingPage(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        // Returns null when no such fragment with a view exists at any depth.
        return null;
    }
}
