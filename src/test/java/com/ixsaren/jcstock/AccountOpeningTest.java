package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.trade.pages.FragmentHKTrade2021;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;

/**
 * Opening an account: a user who has just signed up gets past the welcome pop-up to the
 * main tabs, finds the opening page on the trade tab, and once its form is sent and the answer's
 * button pressed, the trading page;
 * then the mainland account is sent on to the CA certificate.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AccountOpeningTest {
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("account-opening");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void signedUpUserOpensAnAccountOnTheTradeTab() throws Exception {
        Phone phone = app.newPhone().phone;
        phone.launch();
        phone.settle(3000);
        phone.step("tap I agree");
        phone.step("tap tv_get_started");
        phone.step("tap tv_instead");
        phone.step("type edt_email_or_phone_number 13700001234");
        phone.step("tap tv_continue");
        phone.step("slide");
        phone.settle(2000);
        phone.step("type code_input " + app.server.store().lastCode("13700001234"));
        phone.step("tap next_button");
        phone.step("type edt_password#1 abc12345");
        phone.step("type edt_password#2 abc12345");
        phone.step("tap tv_continue");
        phone.settle(3000);
        assertEquals("BrowserActivity", phone.top().getClass().getSimpleName()); // the help centre, over the main tabs
        phone.step("back");
        app.answerDialogs("Later", "Agree", "iv_cancel"); // the newer release offered, the customer agreement, the pop-up ad
        Store.User user = app.server.store().findUser("13700001234", "86");
        assertNull(user.account);
        Activity main = phone.top();
        assertEquals("MainActivity", main.getClass().getSimpleName());

        phone.step("tap rd_bottom_trade");
        Fragment shown = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.real_content);
        assertTrue(String.valueOf(shown), shown instanceof FragmentTradeHtml);
        String page = shadowOf((WebView) shown.getView().findViewById(R.id.wv_trade)).getLastLoadedUrl();
        assertTrue(page, page.contains("/continueToOpenAccount"));

        // the page's form, filled in and sent
        phone.step("type name 陈小明");
        phone.step("type idNumber A7654321");
        phone.step("type derivatives 1");
        phone.step("tap Submit");
        assertEquals("A7654321", user.account.idNumber);
        assertEquals(Integer.valueOf(1), user.account.permissions.get("HK_DERIVATIVES")); // the right ticked
        phone.step("tap Back to Trade"); // the answer's button tells the app through the page's bridge
        phone.settle(2000);
        phone.step("back"); // from the help centre the app's opening screen shows, back on the trade tab
        phone.settle(2000);
        shown = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.real_content);
        assertTrue(String.valueOf(shown), shown instanceof FragmentHKTrade2021);

        // the next start shows the welcome pop-up, answered once
        phone.launch();
        for (int i = 0; i < 20 && !app.shows("Welcome"); i++) {
            phone.settle(500);
        }
        phone.print();
        assertTrue(app.shows("Welcome"));
        phone.step("tap OK");
        assertTrue(user.messages.stream().allMatch(m -> !"popup".equals(m.type) || m.read));

        // a mainland (86) account is asked for its CA certificate (beneath the pop-up ad where that lies over it, closed first), and the dialog leads to the CA screen
        app.answerDialogs("iv_cancel");
        assertTrue(app.shows("As regulations require"));
        phone.step("tap tv_top");
        assertEquals("IdentityAuthenticationActivity", phone.top().getClass().getSimpleName());
    }
}
