/*
 * Checks the input rules on two money screens under a signed-in, unlocked account. On the deposit
 * amount screen it covers decimals, leading zeros, an empty amount and the large-deposit stop. On
 * the exchange screen it covers decimals, the converted amount and the cash limit. Every rule is
 * seen through the text a field holds right after setText, or through whether the confirm button
 * is enabled, so the checks run synchronously apart from the waits on the dialog and the rate.
 */
package com.ixsaren.jcstock.ui.currencyexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.deposit.depositnew.DepositInputAmountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The amount rules the money screens rest on: amounts keep at most two decimals and no leading
 * zero; an exchange beyond the cash held is refused before it is sent; a deposit needs an amount,
 * and one over HK$500,000 asks for identity verification first.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyAmountRulesTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("money-amount-rules");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void amountsKeepTwoDecimalsAndAnExchangeCannotExceedTheCashHeld() throws Exception {
        app.signIn().unlock();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DepositInputAmountActivity.class)
                .putExtra("DepositChooseDollar", 2).putExtra("DepositChooseRegion", "hk");
        DepositInputAmountActivity deposit = Robolectric.buildActivity(DepositInputAmountActivity.class, start).setup().get();
        EditText depositAmount = deposit.binding.etAmount;
        depositAmount.setText("12.345");
        // The third decimal is cut off, not rounded: 12.345 becomes 12.34, not 12.35.
        assertEquals("12.34", depositAmount.getText().toString());
        depositAmount.setText("05");
        // A digit typed after a lone leading zero is dropped, so "05" is left as "0".
        assertEquals("0", depositAmount.getText().toString());
        depositAmount.setText(".");
        // A bare decimal point gets a zero in front of it.
        assertEquals("0.", depositAmount.getText().toString());
        depositAmount.setText("");
        // With the field empty, the deposit cannot be confirmed.
        assertFalse(deposit.binding.confirm.isEnabled());
        // Over HK$500,000 the deposit stops for identity verification instead of going on.
        AppSession.getInstance().setDepositTipsShow(false);
        // 600,000 is above the 500,000 limit, and the tips flag set just before means no other
        // notice is shown.
        depositAmount.setText("600000");
        deposit.binding.confirm.performClick();
        assertTrue(AccountFixture.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The dialog stops the flow, so no next screen has been started.
        assertNull(shadowOf(deposit).getNextStartedActivity());

        CurrencyExchangeActivity screen = Robolectric.buildActivity(CurrencyExchangeActivity.class).setup().get();
        CurrencyExchangeFragment exchange = (CurrencyExchangeFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        // Typing before the rate has loaded would give no converted amount to check.
        assertTrue(AccountFixture.until(() -> exchange.binding.layoutOutIn.textReferenceRate.getText().toString().contains("=")));
        EditText out = exchange.binding.layoutOutIn.editOutText;
        out.performClick();
        out.setText("7.809");
        // The exchange field cuts to two decimals as well: 7.809 becomes 7.80.
        assertEquals("7.80", out.getText().toString());
        // 7.80 HKD at 7.8 converts to exactly 1.00 USD, and with that amount confirmation stays
        // enabled.
        assertEquals("1.00", exchange.binding.layoutOutIn.editInText.getText().toString());
        assertTrue(exchange.binding.layoutBottom.tvConfirm.isEnabled());
        out.setText("100000.01");
        // 100,000.01 is one cent over the 100,000.00 of cash held. The error is shown and confirm
        // is disabled before anything is sent.
        assertEquals(screen.getString(R.string.str_insufficient_fund), exchange.binding.layoutOutIn.textError.getText().toString());
        assertFalse(exchange.binding.layoutBottom.tvConfirm.isEnabled());
    }
}
