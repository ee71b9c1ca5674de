/*
 * Turns off the order reconfirmation switch on the trade settings screen, then places an order on
 * the order screen and expects it to reach the account with no confirmation popup. The fixture is
 * signed in and unlocked first. The settings change is read back from the shared AppSession, and
 * the same session state decides how the order screen behaves afterwards. The stock store's
 * account, reached through the fixture, records the order that arrives.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.trade.pages.BuySellActivity2021;
import com.ixsaren.jcstock.trade.pages.TradeSettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Trade settings: with order confirmation switched off, the order screen sends the order without asking. */
@RunWith(RobolectricTestRunner.class)
public class TradeSettingTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("trade-setting");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void confirmationOffSendsAtOnce() throws Exception {
        app.signIn();
        app.unlock();
        TradeSettingActivity settings = Robolectric.buildActivity(TradeSettingActivity.class).setup().get();
        // Tapping the switch does not change the setting by itself. It raises a dialog, and only
        // the click on that dialog's tv_top view clears the flag, as the assert below shows.
        settings.findViewById(R.id.iv_order_reconfirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_top).performClick();
        assertFalse(AppSession.getInstance().isTradeConfirmRemind());

        MarketBean tencent = new MarketBean();
        tencent.setExchange("HKEX");
        tencent.setCode("00700");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySellActivity2021.class).putExtra("StockBasicInfo", tencent);
        // The order screen is given only an exchange and a code. It has to load the rest of the
        // order itself, so the test waits before pressing OK.
        BuySellActivity2021 screen = Robolectric.buildActivity(BuySellActivity2021.class, intent).setup().get();
        // Clicking OK before the order type and amount are filled would send an incomplete order,
        // or none at all.
        assertTrue(AccountFixture.until(() -> !screen.binding.orderTypeText.getText().toString().isEmpty()
                && !screen.binding.orderAmountEdit.getText().isEmpty()));
        screen.binding.okText.performClick();
        // An order list of exactly one also shows that this single click produced no duplicate
        // order.
        assertTrue(AccountFixture.until(() -> app.user.account.orders.size() == 1));
        // A null latest popup proves that no confirmation popup was opened on the way to sending.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // The order was placed without typing an amount, so its quantity of 100 is whatever the
        // screen filled in by itself.
        assertEquals(100, app.user.account.orders.get(0).qty, 0);
    }
}
