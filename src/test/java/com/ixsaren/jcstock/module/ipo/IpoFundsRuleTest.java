/*
 * Opens the IPO purchase-detail screen for the first subscribable HK issue fetched from the stub
 * server and waits for its nine quantity tiers. It then tries one tier within the HK$100,000 the
 * account holds and one beyond it. Tier views are taken straight from the list adapter and
 * clicked, and whether the screen moves on is read from its next started activity.
 */
package com.ixsaren.jcstock.module.ipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockToBuy;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cash rule of an IPO subscription: a tier costing more than the funds available is marked and cannot be chosen. */
@RunWith(RobolectricTestRunner.class)
public class IpoFundsRuleTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("ipo-funds-rule");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void aTierBeyondTheCashHeldIsMarkedAndRefused() throws Exception {
        app.signIn().unlock();
        BrokerLoginInfo login = new BrokerLoginInfo();
        login.setLogin(AppSession.getInstance().getBrokerAccount());
        // The issue list is fetched through the same request service the app uses, with the broker
        // login from the session, and its first usable entry is passed to the detail screen.
        NewStockToBuy list = (NewStockToBuy) AccountFixture.await(l -> RequestService.getInstance(RuntimeEnvironment.getApplication())
                .send(login, NewStockToBuy.class, l, "/exchange/getHKNewStockNewList")).obj;
        Intent details = new Intent(RuntimeEnvironment.getApplication(), NewStockPurchaseDetailsActivity2.class)
                .putExtra("info", list.getUsableBuyList().get(0));
        NewStockPurchaseDetailsActivity2 screen = Robolectric.buildActivity(NewStockPurchaseDetailsActivity2.class, details).setup().get();
        ListView tiers = screen.findViewById(R.id.lv_purchase_amount);
        assertTrue(AccountFixture.until(() -> tiers.getAdapter() != null && tiers.getAdapter().getCount() == 9));

        // One lot (HK$6,464) is within the HK$100,000 held: once the funds are in, it goes on to confirmation.
        assertTrue(AccountFixture.until(() -> {
            // Tier 1 is clicked on every poll, because the click moves on only once the available
            // funds have loaded.
            tiers.getAdapter().getView(1, null, tiers).performClick();
            return shadowOf(screen).getNextStartedActivity() != null;
        }));
        // Twenty lots (HK$129,280) are not.
        View twentyLots = tiers.getAdapter().getView(7, null, tiers);
        // View 7 is the twenty-lot tier: 20 × HK$6,464 = HK$129,280, which is above the HK$100,000
        // held.
        View hint = twentyLots.findViewById(R.id.tv_insufficient_funds_available);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(screen.getString(R.string.str_insufficient_funds_available), ((android.widget.TextView) hint).getText().toString());
        twentyLots.performClick();
        // getNextStartedActivity removes the intent it returns, so the intent from the one-lot
        // click, already taken during polling, cannot make this check fail.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
