/*
 * Drives the order screen against a stub account server through AccountFixture, which the class
 * starts once and stops after all cases. One case places a 500-share sell, reads it back from the
 * order query, opens the screen on it, reprices it to 510 and checks that the same stored order
 * took the new price. The other opens the screen on a hand-built copy of a buy order, switches the
 * stock to HSBC, and checks that a second order is placed while the first keeps its price and
 * quantity. Both cases share one account, and the second removes its own orders, so the first's
 * count of one holds in either run order.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.exchange.DeputeRequestInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.trade.pages.BuySellActivity2021;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * An open order, changed on the order screen to a new price, is changed on the account; a
 * sell order of every share held may be changed, its own frozen shares counting as sellable.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderChangeTest {

    /**
     * Shared by both cases: it holds the stub server and the signed-in user whose account orders
     * the assertions read.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("order-change");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void openOrderRepriced() throws Exception {
        app.signIn();
        app.unlock();
        // Side -1 places the sell that the screen later opens with isbuy false: 500 shares at
        // 500.0. Each placement here must return arg1 of 0.
        assertEquals(0, AccountFixture.placeOrder("HKEX", "00700", -1, 500.0, 500).arg1);
        DeputeRequestInfo query = new DeputeRequestInfo();
        query.setLogin(AppSession.getInstance().getLocalBrokerAccount(false));
        query.setTime_type("All");
        // Queries every order of the local broker account and takes the first, the sell just
        // placed, in the OrderStatus form that the screen's OrderStatus extra carries.
        OrderStatus open = ((OrderStatus[]) AccountFixture.await(l -> RequestService.getInstance(RuntimeEnvironment.getApplication())
                .sendRequest(query, OrderStatus[].class, l, "/exchange/getDeputeAll")).obj)[0];

        MarketBean tencent = new MarketBean();
        tencent.setExchange("HKEX");
        tencent.setCode("00700");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySellActivity2021.class)
                .putExtra("StockBasicInfo", tencent).putExtra("OrderStatus", open).putExtra("isbuy", false);
        BuySellActivity2021 screen = Robolectric.buildActivity(BuySellActivity2021.class, intent).setup().get();
        // The screen fills itself from the OrderStatus extra, so the new price typed below lands
        // after the order type and the 500 price have been shown.
        assertTrue(AccountFixture.until(() -> !screen.binding.orderTypeText.getText().toString().isEmpty()
                && screen.binding.orderPriceEdit.getText().startsWith("500")));

        screen.binding.orderPriceEdit.setText(510.0);
        screen.binding.okText.performClick();
        // Submitting opens a confirmation popup, and its confirm view sends the change.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(AppResources.ViewResIds.tv_confirm).performClick();
        // This is the server's own order object, so its price, read after the screen closes, shows
        // what the change did.
        Store.Order order = app.user.account.orders.get(0);
        assertTrue(AccountFixture.until(screen::isFinishing));
        assertEquals(510.0, order.price, 0.001);
        // There is still one order, so the change altered it in place rather than adding a new
        // one.
        assertEquals(1, app.user.account.orders.size());
    }

    @Test
    public void stockSwitchedWhileChangingPlacesANewOrder() throws Exception {
        app.signIn();
        app.unlock();
        Store.Account account = app.user.account;
        // The count before placing lets the case work whether or not the other case's sell is
        // still on the account.
        int before = account.orders.size();
        assertEquals(0, AccountFixture.placeOrder("HKEX", "00700", 1, 300.0, 100).arg1);
        Store.Order placed = account.orders.get(before);
        // Built by hand from the placed buy, linked to it by its id as the order sequence, with
        // the same side, price and quantity.
        OrderStatus open = new OrderStatus();
        open.setOrderSeq(String.valueOf(placed.id));
        open.setCode("00700");
        open.setExchange("HKEX");
        open.setDir(1);
        open.setOrderprice(300.0);
        open.setOrderqty(100.0);
        try {
            MarketBean tencent = new MarketBean();
            tencent.setExchange("HKEX");
            tencent.setCode("00700");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySellActivity2021.class)
                    .putExtra("StockBasicInfo", tencent).putExtra("OrderStatus", open);
            BuySellActivity2021 screen = Robolectric.buildActivity(BuySellActivity2021.class, intent).setup().get();
            // The screen is ready once it shows an order type and the 300 price taken from the
            // extra.
            assertTrue(AccountFixture.until(() -> !screen.binding.orderTypeText.getText().toString().isEmpty()
                    && screen.binding.orderPriceEdit.getText().startsWith("300")));

            // a holding or order row tapped on the screen switches it to HSBC; the order placed there is a new one
            MarketBean hsbc = new MarketBean();
            hsbc.setExchange("HKEX");
            hsbc.setCode("00005");
            screen.updateMarket(hsbc);
            // Waiting for the amount field to read 400 shows the screen has taken up HSBC before
            // anything is submitted.
            assertTrue(AccountFixture.until(() -> "400".equals(screen.binding.orderAmountEdit.getText())));
            // Gives the screen a second to settle after the switch before the submit.
            AccountFixture.settle(1000);
            screen.binding.okText.performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(AppResources.ViewResIds.tv_confirm).performClick();
            assertTrue(AccountFixture.until(screen::isFinishing));
            // There are two orders beyond the starting count, so the HSBC order was added rather
            // than written over the original.
            assertEquals(before + 2, account.orders.size());
            assertEquals("00005", account.orders.get(before + 1).code);
            // The original buy keeps its 300 price and 100 shares.
            assertEquals(300.0, placed.price, 0.001);
            assertEquals(100, placed.qty, 0);
        } finally {
            // The store is shared with the server, so its order list is changed under the store's
            // lock. Removing at index before, repeatedly, drops every order this case added.
            synchronized (app.server.store()) {
                while (account.orders.size() > before) {
                    account.orders.remove(before); // the other case counts its own order
                }
            }
        }
    }
}
