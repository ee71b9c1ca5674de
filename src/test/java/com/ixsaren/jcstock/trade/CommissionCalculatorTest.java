/*
 * Drives the commission calculator against the account fixture's server. Tapping the stock code
 * starts search, and a faked search result for HKEX 00700 fills in the lot and the price;
 * confirming then lists the fee rows. The second tab then prices US option contracts. signIn comes
 * before the screen is built, so the screen starts with a signed-in session.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.hktrade.trade.search.TradeStockSearchActivity;
import com.ixsaren.jcstock.trade.pages.CommissionCalculatorActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.ClickUtils;

/** The commission calculator lists the fees of one lot of the stock picked in search, then of US option contracts. */
@RunWith(RobolectricTestRunner.class)
public class CommissionCalculatorTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("commission-calculator");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void feesOfOneLotListed() throws Exception {
        app.signIn();
        CommissionCalculatorActivity screen = Robolectric.buildActivity(CommissionCalculatorActivity.class).setup().get();
        // The tap only starts an intent; Robolectric records it instead of opening the search
        // screen.
        screen.binding.tvStockCode.performClick();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(TradeStockSearchActivity.class.getName(), search.getComponent().getClassName());
        MarketBean tencent = new MarketBean();
        tencent.setExchange("HKEX");
        tencent.setCode("00700");
        // receiveResult hands the screen the search's answer as if the user had picked the stock,
        // under the StockBasicInfo key the test relies on.
        shadowOf(screen).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("StockBasicInfo", tencent));
        // until polls while the quote loads: the amount must become 100, one lot, and a price must
        // be filled in before confirming.
        assertTrue(AccountFixture.until(() -> "100".equals(screen.binding.viewAmount.getText())
                && !screen.binding.viewPrice.getText().isEmpty()));

        screen.binding.tvConfirm.performClick();
        // The fee list fills in after a reply, so the test waits for its Stamp duty row before
        // reading all rows.
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(screen.binding.recyclerView).contains("Stamp duty")));
        String rows = AccountFixture.texts(screen.binding.recyclerView);
        // For one lot, the platform fee row reads 15.00.
        assertTrue(rows, rows.contains("Commission\n") && rows.contains("Platform fee\n15.00\n"));

        // the second tab prices US option contracts: 3 at a premium of 2.50, a contract's fees beside another broker's
        assertTrue(AccountFixture.tap(screen.binding.tabLayout, screen.getString(R.string.str_comparison_calculator_tab2)));
        screen.binding.viewPrice.setText(2.5);
        screen.binding.viewAmount.setText(3.0);
        // reset comes right before the second confirm tap, which follows the first one closely.
        ClickUtils.reset();
        screen.binding.tvConfirm.performClick();
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(screen.binding.recyclerView).contains("Options regulatory fee")));
        rows = AccountFixture.texts(screen.binding.recyclerView);
        // Each fee row shows this calculator's figure and then the other broker's, so Commission
        // reads 1.99 and then 5.00.
        assertTrue(rows, rows.contains("Commission\n1.99\n5.00\n"));
    }
}
