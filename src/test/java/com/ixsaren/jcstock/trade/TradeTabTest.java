/*
 * Hosts the trade tab fragment after sign-in and unlock, waits for a holding row to show, and then
 * sells that holding. The path runs from the row's click to a popup menu, from the menu's sell
 * item to an intent for the order screen, and from that screen's OK to a confirmation popup. The
 * order then lands in the stock store's account. Each step reads the latest popup or started
 * intent from Robolectric, so the steps must run in this order.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.AccountFixture;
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

/** The trade tab shows the account's holdings once trading is unlocked; a holding's Sell sells it. */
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
        // The wait's result is kept rather than asserted at once, so the page's texts can be
        // printed before the assert.
        boolean shown = AccountFixture.until(() -> AccountFixture.texts(host.getWindow().getDecorView()).contains("腾讯控股"));
        // Prints every text on the screen to the test output, so a failed assert below shows what
        // the page actually held.
        System.out.println(AccountFixture.texts(host.getWindow().getDecorView()));
        assertTrue(shown);

        // the holding's Sell opens the order screen on the sell side, and the order placed there sells
        host.findViewById(AppResources.IdRes.ll_item_content).performClick();
        // This is the latest popup application-wide. Any popup opened after the row click would be
        // picked up in its place.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(AppResources.IdRes.ll_pos_list_sell).performClick();
        // The sell item does not open the screen itself. It only queues the intent, which is then
        // built into a real activity below.
        Intent sell = shadowOf(host).getNextStartedActivity();
        BuySellActivity2021 screen = Robolectric.buildActivity(BuySellActivity2021.class, sell).setup().get();
        // The screen must have loaded its order type and amount, and a third value on its first
        // line must have moved off "0", before the order can be sent.
        assertTrue(AccountFixture.until(() -> !screen.binding.orderTypeText.getText().toString().isEmpty()
                && !screen.binding.orderAmountEdit.getText().isEmpty()
                && !"0".equals(screen.binding.line1Value3Text.getText().toString())));
        screen.binding.okText.performClick();
        // Unlike the test with confirmation turned off, this order waits on a confirmation popup.
        // Its tv_confirm must be clicked before anything is sent.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(AppResources.ViewResIds.tv_confirm).performClick();
        Store.Account account = app.user.account;
        // The order reaches the account some time after the click, so the test polls for it
        // instead of checking once.
        assertTrue(AccountFixture.until(() -> !account.orders.isEmpty()));
        assertEquals("sell", account.orders.get(0).side);
        assertEquals("00700", account.orders.get(0).code);
    }
}
