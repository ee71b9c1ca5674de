package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 20: buying a month of HK Level-2 quotes goes to Alipay; the payment stand-in answers unpaid,
 * so the order stays unpaid and the user gets no Level-2 right.
 */
@RunWith(RobolectricTestRunner.class)
public class Level2PurchaseTest {

    private AccountFixture app;

    @Before
    public void setUp() throws Exception {
        app = new AccountFixture("level2").newPhone();
        app.logIn(AccountFixture.PHONE, AccountFixture.PASSWORD);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void unpaidLevel2OrderIsRefused() throws Exception {
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), Level2MoneyPaymentActivity.class)
                .putExtra("buytype", 2).putExtra("market", "HK").putExtra("marketType", 1);
        app.open(buy);
        assertTrue(app.shows("100.0"));

        app.phone.step("tap btn_confirm_payment");
        app.phone.settle(3000);

        // the order reached the back end, stayed unpaid, and no right was granted; the page stays open
        assertEquals(1, app.user.lv2Orders.size());
        assertEquals("0", app.user.lv2Orders.get(0).get("status"));
        assertTrue(app.user.rights.isEmpty());
        assertTrue(app.phone.top() instanceof Level2MoneyPaymentActivity && !app.phone.top().isFinishing());
    }
}
