package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.ixsaren.jcstock.opt.GuessMarketActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

/**
 * Buying a month of HK Level-2 quotes (payment screen) or a quarter of US ones (the store
 * page's button) goes to Alipay; the payment stand-in answers unpaid, so the orders stay unpaid and
 * the user gets no Level-2 right. A stock page's Upgrade quotes page reaches the records (empty) and the Level-2 screen.
 * The Level-2 screen introduces each market and its subscribe bar orders that market's terms.
 */
@RunWith(RobolectricTestRunner.class)
public class Level2PurchaseTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("level2");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Before
    public void setUp() throws Exception {
        app.user.lv2Orders.clear(); // each test orders from none
        app.newPhone().logIn(AccountFixture.PHONE, AccountFixture.PASSWORD);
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

        // the store page's button for a quarter of US quotes: the app's bridge orders it, priced by the back end; unpaid too
        app.open(new Intent(RuntimeEnvironment.getApplication(), GuessMarketActivity.class).putExtra("type", "level_2_store"));
        app.phone.step("tap US Level-2 3 months USD 28");
        app.phone.settle(3000);
        assertEquals(2, app.user.lv2Orders.size());
        assertEquals(28.0, (Double) app.user.lv2Orders.get(1).get("fee"), 0.001);
        assertEquals("0", app.user.lv2Orders.get(1).get("status"));
        assertTrue(app.user.rights.isEmpty());

        // a stock page's Upgrade quotes opens the advanced-quotes page, whose buttons reach the subscription records
        // (none while every order is unpaid) and the Level-2 screen
        StockQuoteTest.openStock(app, "HKEX", "00700");
        app.phone.step("tap Upgrade quotes");
        assertTrue(AccountFixture.until(() -> app.phone.top() instanceof GuessMarketActivity));
        app.phone.step("tap Subscription records");
        assertTrue(app.waitFor("No Level 2 subscriptions yet"));
        assertTrue(app.phone.top() instanceof Level2RecordActivity);
        app.phone.step("back");
        app.phone.step("tap View Level-2 quotes");
        assertTrue(AccountFixture.until(() -> app.phone.top() instanceof Level2AdvancedQuotesActivity));
    }

    /** The Level-2 screen introduces each market's quotes; the US tab's subscribe bar lists the US terms, one ordered to Alipay's unpaid answer. */
    @Test
    public void level2ScreenIntroducesEachMarketAndItsBarOrdersThatMarketsTerm() throws Exception {
        for (int i = 0; i < 20 && app.phone.top() != null; i++) {
            app.phone.settle(500); // the log-in screen closes once the log-in is answered
        }
        ByteArrayOutputStream seen = new ByteArrayOutputStream(); // a phone whose screens and page scripts the test reads
        app.phone = new Phone(new PrintStream(seen, true, StandardCharsets.UTF_8), new File("target/level2"));
        app.phone.useServer("127.0.0.1:" + app.server.httpPort() + "," + app.server.pushPort());
        app.open(new Intent(RuntimeEnvironment.getApplication(), Level2AdvancedQuotesActivity.class).putExtra("type", "HK"));
        String screen = "";
        for (int i = 0; i < 20 && !(screen.contains("HK Level-2 | Real-time ten levels") && screen.contains("US Level-2 | Real-time ten levels")); i++) {
            app.phone.settle(500);
            seen.reset();
            app.phone.print();
            screen = seen.toString(StandardCharsets.UTF_8);
        }
        assertTrue(screen, screen.contains("HK Level-2 | Real-time ten levels") && screen.contains("US Level-2 | Real-time ten levels"));

        app.phone.step("swipe new_stock_pager left");
        app.phone.step("tap ll_immediate_subscribe_only#2");
        app.phone.step("tap US Level-2 1 year USD 100");
        assertTrue(AccountFixture.until(() -> { // Alipay's unpaid answer, told to the page
            app.phone.toasts();
            return seen.toString(StandardCharsets.UTF_8).contains("purchaseCompletion(6001");
        }));
        assertEquals(1, app.user.lv2Orders.size());
        assertEquals("US", app.user.lv2Orders.get(0).get("market"));
        assertEquals("Y", app.user.lv2Orders.get(0).get("buyCycle"));
        assertEquals("0", app.user.lv2Orders.get(0).get("status"));
        assertTrue(app.user.rights.isEmpty());
    }

    /** Turned on its side, the Level-2 screen is built again with both market pages. */
    @Test
    public void level2ScreenKeepsBothPagesWhenTurned() throws Exception {
        ActivityController<Level2AdvancedQuotesActivity> screen = Robolectric.buildActivity(Level2AdvancedQuotesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Level2AdvancedQuotesActivity.class).putExtra("type", "HK")).setup();
        screen.recreate();
        ViewPager pages = screen.get().findViewById(R.id.new_stock_pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertTrue(AccountFixture.texts(screen.get()).contains(screen.get().getString(R.string.str_us_market_quote)));
    }
}
