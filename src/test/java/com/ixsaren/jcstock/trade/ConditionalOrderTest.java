/*
 * Puts a sell stop order for 100 shares of HKEX 00700 straight into the server store's account
 * conditions, then walks the conditional order page. The row must show the awaiting state, and a
 * tap on it must reveal Cancel order. Confirming the dialog must then set the stored order's
 * status to 4. Seeding comes before signIn, so the page's first load already finds the order.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.module.orders.FragmentConditionalOrder2025;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** A stop order set on the account is listed and, confirmed, cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ConditionalOrderTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("conditional-order");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void stopOrderListedThenCancelled() throws Exception {
        Store.Order stop = new Store.Order();
        // The id comes from the store's counter so it cannot clash with orders the store already
        // holds.
        stop.id = app.server.store().nextId();
        stop.exchange = "HKEX";
        stop.code = "00700";
        stop.currency = "HKD";
        stop.side = "sell";
        stop.type = "ELO";
        stop.qty = 100;
        stop.price = 250;
        stop.trigger = 250;
        stop.triggerSide = 2;
        // The order goes into the account object the server reads, before sign-in, so the first
        // listing includes it.
        app.user.account.conditions.add(stop);
        app.signIn();
        app.unlock();

        // the row reads the condition's state; tapped, it opens its bar, whose Cancel order asks to confirm
        FragmentConditionalOrder2025 page = new FragmentConditionalOrder2025();
        FragmentActivity host = AccountFixture.host(page);
        // The awaiting-state text is taken from the app's resources, so the check follows the
        // language the app runs in.
        String awaiting = host.getString(AppResources.StringRes.str_conditional_order_type_0_1);
        boolean listed = AccountFixture.until(() -> AccountFixture.texts(page.getView()).contains("腾讯控股\n"));
        String row = AccountFixture.texts(page.getView());
        assertTrue(row, listed && row.contains(awaiting + "\n"));
        assertTrue(AccountFixture.tap(page.getView(), "腾讯控股"));
        AccountFixture.until(() -> true);
        assertTrue(AccountFixture.tap(page.getView(), host.getString(R.string.str_cancel_order)));
        // The confirm dialog is the latest one shown; its button is found by the confirm string
        // from resources.
        assertTrue(AccountFixture.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                host.getString(AppResources.StringRes.str_st_confirm)));
        // The order's status in the store becoming 4 is how the test sees that the cancel reached
        // the server.
        assertTrue(AccountFixture.until(() -> stop.status == 4));
    }
}
