package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockHitInfo;
import com.ixsaren.jcstock.hktrade.moneyfund.MoneyFundActivity;
import com.ixsaren.jcstock.hktrade.moneyfund.MoneyFundRecordActivity;
import com.ixsaren.jcstock.hktrade.moneyfund.NewStockHitAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import stubserver.Store;

/**
 * Subscribing 10,000 HKD to the HKD money fund takes the cash and opens the fund records; the units are a
 * holding on the trade tab, from whose menu 4,000 are redeemed back to cash. Records that come back empty clear
 * the rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi") // the launcher's phone, its texts drawn as there
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoneyFundTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("money-fund");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void subscribeHkdFund() throws Exception {
        Store.Position alibaba = new Store.Position();
        alibaba.exchange = "HKEX";
        alibaba.code = "09988";
        alibaba.qty = 200;
        alibaba.cost = 80;
        synchronized (app.server.store()) {
            app.user.account.positions.put("HKEX:09988", alibaba);
        }
        app.activateCertificate();
        app.signIn();
        app.unlock();
        app.open(new Intent(RuntimeEnvironment.getApplication(), MoneyFundActivity.class).putExtra("isBuy", true));
        assertTrue(app.waitFor("HKD Money Market Fund"));
        app.steps("type et_amount 10000", "tap cb_agree", "tap btn_confirm");
        Store.Account account = app.user.account;
        assertTrue(AccountFixture.until(() -> account.cash("HKD") == 90000.0));
        Activity records = app.steps("wait 1000");
        assertTrue(String.valueOf(records), records instanceof MoneyFundRecordActivity);
        assertTrue(app.waitFor("HKD Money Market Fund"));

        // the units are a holding on the trade tab, the third row under two stocks: a finger taps it and its menu's Redeem
        app.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.answerDialogs("Later", "Agree", "iv_cancel"); // the newer release offered, the customer agreement, the pop-up ad
        app.steps("tap rd_bottom_trade");
        assertTrue(app.waitFor("HKD Money Market Fund"));
        Activity redeem = app.steps("tap 10000.0000", "tap ll_pos_list_sell"); // the row beside its name, whose own tap opens the quote
        assertTrue(String.valueOf(redeem), redeem instanceof MoneyFundActivity);
        assertTrue(app.waitFor("HKD Money Market Fund"));
        app.steps("type et_amount 4000", "tap cb_agree", "tap btn_confirm");
        assertTrue(AccountFixture.until(() -> account.cash("HKD") == 94000.0));
    }

    @Test
    public void emptyRecordListClearsTheRows() throws Exception {
        app.newPhone();
        NewStockHitAdapter records = new NewStockHitAdapter(RuntimeEnvironment.getApplication());
        records.setItems(Collections.singletonList(new NewStockHitInfo()));
        records.setItems(Collections.emptyList());
        assertEquals(0, records.getItemCount());
    }
}
