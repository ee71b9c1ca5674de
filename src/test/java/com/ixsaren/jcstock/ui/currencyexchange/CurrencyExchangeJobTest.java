/*
 * Exchanges HKD for USD through the exchange screen and its confirm screen, then follows the
 * result into the stock store's balances and the order records. Each screen is started from the
 * intent the screen before it queued, so the steps must run in order. The second test feeds the
 * fragment fixed balances and checks how repay-all sizes the amount to pay out.
 */
package com.ixsaren.jcstock.ui.currencyexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** HKD is exchanged into USD on the exchange screen; the back end holds the HKD and credits the USD. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyExchangeJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("currency-exchange-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void exchangeHkdIntoUsdChangesCashByCurrency() throws Exception {
        app.signIn().unlock();
        Store.Account account = app.user.account;
        CurrencyExchangeActivity screen = Robolectric.buildActivity(CurrencyExchangeActivity.class).setup().get();
        CurrencyExchangeFragment fragment = (CurrencyExchangeFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // The reference rate text holds "=" only once the quote has loaded. Until then the amount
        // conversions below have no rate to use.
        assertTrue(AccountFixture.until(() -> fragment.binding.layoutOutIn.textReferenceRate.getText().toString().contains("=")));
        // 100,000.00 is the HKD available to exchange out, matching the store account's available
        // HKD before the exchange.
        assertEquals("100,000.00", fragment.binding.layoutOutIn.textOutConvertibilityValue.getText().toString());

        // The field is clicked before text is set, so the screen treats it as the side being typed
        // in and converts into the other side.
        fragment.binding.layoutOutIn.editOutText.performClick();
        fragment.binding.layoutOutIn.editOutText.setText("7800");
        // At 7.8 HKD to the dollar, 7,800 HKD converts to 1,000.00 USD.
        assertEquals("1,000.00", fragment.binding.layoutOutIn.editInText.getText().toString());
        fragment.binding.layoutBottom.tvConfirm.performClick();
        Intent confirm = shadowOf(screen).getNextStartedActivity();

        CurrencyExchangeConfirmActivity confirmScreen =
                Robolectric.buildActivity(CurrencyExchangeConfirmActivity.class, confirm).setup().get();
        confirmScreen.binding.layoutBottom.tvConfirm.performClick();
        // The confirm screen finishes itself once the exchange is accepted. The test waits for
        // that instead of waiting on the store.
        assertTrue(AccountFixture.until(confirmScreen::isFinishing));

        // The exchange is taken as the newest transfer in the store account's list.
        Store.Transfer exchange = account.transfers.get(account.transfers.size() - 1);
        assertEquals(7800.0, exchange.amount, 0.001);
        // The 7,800 is held, so available HKD falls from 100,000 to 92,200 straight away.
        assertEquals(92200.0, account.available("HKD"), 0.001);
        // the records it opens list the exchange first, with its cancel while it is pending
        android.app.Activity records = Robolectric.buildActivity(com.ixsaren.jcstock.module.orders.OrderListActivity.class,
                shadowOf(confirmScreen).getNextStartedActivity()).setup().get();
        // The records screen is built from the intent the confirm screen queued as it finished.
        // Its texts fill only after the records have loaded.
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(records).contains("7800.00")));
        assertTrue(records.findViewById(R.id.tv_cancel_order).isShown());
        String shown = AccountFixture.texts(records); // its title and its rate as the rate page quotes it
        assertTrue(shown, shown.contains("HK dollars to US dollars") && shown.contains("7.8 HK dollars = 1 US dollars"));
        // Moves the exchange's recorded time back by 61,000. The test then waits for its status to
        // reach 1.
        exchange.time -= 61_000;
        assertTrue(AccountFixture.until(() -> exchange.status == 1));
        // Once the exchange is done, the 7,800 held has left HKD cash for good, leaving 92,200.
        assertEquals(92200.0, account.cash("HKD"), 0.001);
        // USD cash of 21,000 means 1,000 was credited on top of the 20,000 USD the account already
        // had.
        assertEquals(21000.0, account.cash("USD"), 0.001);
    }

    @Test
    public void repayAllAfterExchangeAllPaysOutWhatTheDebtNeeds() throws Exception {
        app.signIn().unlock();
        CurrencyExchangeActivity screen = Robolectric.buildActivity(CurrencyExchangeActivity.class).setup().get();
        CurrencyExchangeFragment fragment = (CurrencyExchangeFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        assertTrue(AccountFixture.until(() -> fragment.binding.layoutOutIn.textReferenceRate.getText().toString().contains("=")));
        // Arguments in order: HKD 100,000 to pay from, a USD balance of -1,000 (a debt), a rate of
        // 7.8 and "2", passed as it stands.
        fragment.showBalances(100000.0, -1000.0, 7.8, "2"); // HKD 100,000 to pay from, USD 1,000 owed
        fragment.binding.layoutOutIn.textExchangeAll.performClick();
        fragment.binding.layoutOutIn.textRepayAll.performClick();
        // Repay-all overrides the exchange-all amount that was set just before it. Paying off
        // 1,000 USD at 7.8 needs 7,800.00 HKD, not the full 100,000.
        assertEquals("7,800.00", fragment.binding.layoutOutIn.editOutText.getText().toString());
    }
}
