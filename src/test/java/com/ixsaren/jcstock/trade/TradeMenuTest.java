/*
 * Opens the trade tab's full function grid under a signed-in account, taps two entries by their
 * visible label and checks which screen each tap starts. The AccountFixture is built once before
 * the test and stopped after it, and the test signs in through it before building the grid.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.hktrade.moneyfund.MoneyFundActivity;
import com.ixsaren.jcstock.trade.pages.CommissionCalculatorActivity;
import com.ixsaren.jcstock.trade.pages.TradeMenuAllActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trade tab's full function grid opens the tools it lists. */
@RunWith(RobolectricTestRunner.class)
public class TradeMenuTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("trade-menu");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void gridOpensCalculatorAndMoneyFund() throws Exception {
        app.signIn();
        // The grid's intent is made with a bare, never-started Activity as its context, and the
        // two false flags are passed as they stand.
        Activity menu = Robolectric.buildActivity(TradeMenuAllActivity.class,
                TradeMenuAllActivity.createIntent(Robolectric.buildActivity(Activity.class).get(), false, false)).setup().get();
        AccountFixture.until(() -> true);
        // Entries are found by their localized label, so a renamed string resource changes which
        // view gets tapped. The assert fails if tap reports false.
        assertTrue(AccountFixture.tap(menu.getWindow().getDecorView(), menu.getString(R.string.str_comparison_calculator)));
        // getNextStartedActivity removes the intent it returns from Robolectric's queue. Because
        // of that, the check after the second tap sees only the intent that tap started and not
        // the calculator's.
        assertEquals(CommissionCalculatorActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AccountFixture.tap(menu.getWindow().getDecorView(), menu.getString(R.string.str_money_fund)));
        assertEquals(MoneyFundActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
