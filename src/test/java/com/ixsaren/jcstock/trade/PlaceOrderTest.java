/*
 * Opens the order screen for Tencent against a stub account server after signing in and unlocking
 * trading. One case submits the prefilled one-lot buy, confirms it, and checks the success toast
 * and the order the account received. The other opens the order-type sheet, recreates the
 * activity, and checks that the sheet is back, still showing and set to the same market.
 * openTencentOrder returns the activity controller so that a case can either take the activity or
 * recreate it.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.trade.pages.BuySellActivity2021;
import com.ixsaren.jcstock.trade.pages.views.TradeTypeSheet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** A buy of one lot of Tencent on the order screen reaches the account as an order; its order-type sheet outlives a rotation. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    /**
     * Shared by both cases: it holds the stub server and the signed-in user whose account the
     * first case reads.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("place-order");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void buyOneLotOnTheOrderScreen() throws Exception {
        BuySellActivity2021 screen = openTencentOrder().get();
        assertTrue(AccountFixture.until(() -> !screen.binding.orderTypeText.getText().toString().isEmpty()
                && !screen.binding.orderAmountEdit.getText().isEmpty()));
        // The amount field defaults to 100, one lot.
        assertEquals("100", screen.binding.orderAmountEdit.getText());

        screen.binding.okText.performClick();
        // The confirmation is a popup window, and its confirm view sends the order.
        PopupWindow confirm = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(AppResources.ViewResIds.tv_confirm).performClick();

        Store.Account account = app.user.account;
        // Waits for any toast, then checks that it carries the success text.
        assertTrue(AccountFixture.until(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(screen.getString(AppResources.StringRes.str_order_submit_successful), ShadowToast.getTextOfLatestToast());
        // Only one order, since the rotation case never submits.
        assertEquals(1, account.orders.size());
        Store.Order order = account.orders.get(0);
        assertEquals("00700", order.code);
        assertEquals("buy", order.side);
        assertEquals(100, order.qty, 0);
    }

    @Test
    public void orderTypeSheetComesBackAfterARotation() throws Exception {
        ActivityController<BuySellActivity2021> screen = openTencentOrder();
        assertTrue(AccountFixture.until(() -> !screen.get().binding.orderTypeText.getText().toString().isEmpty()));
        // The icon opens the order-type sheet as a fragment.
        screen.get().binding.orderTypeIcon.performClick();
        assertTrue(AccountFixture.until(() -> sheet(screen.get()) != null));
        // The sheet's market is kept to compare after the rotation.
        String market = sheet(screen.get()).getTradeTypeDesc().getMarket();

        // Recreates the activity as a configuration change would.
        screen.recreate();
        AccountFixture.settle(500);
        // sheet looks the fragment up again in the new activity's fragment manager, where it must
        // be restored with its dialog showing.
        assertTrue(sheet(screen.get()).getDialog().isShowing());
        assertEquals(market, sheet(screen.get()).getTradeTypeDesc().getMarket());
    }

    /** Signs in, unlocks trading and opens the order screen for Tencent. */
    private static ActivityController<BuySellActivity2021> openTencentOrder() throws Exception {
        app.signIn();
        app.unlock();
        MarketBean tencent = new MarketBean();
        tencent.setExchange("HKEX");
        tencent.setCode("00700");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySellActivity2021.class)
                .putExtra("StockBasicInfo", tencent);
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(BuySellActivity2021.class, intent).setup();
    }

    private static TradeTypeSheet sheet(BuySellActivity2021 screen) {
        // Only the top-level fragments are searched, and null comes back if none is a
        // TradeTypeSheet.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TradeTypeSheet) {
                return (TradeTypeSheet) f;
            }
        }
        return null;
    }
}
