package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixsaren.jcstock.module.watchlist.WatchlistFragment;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: a fresh install opens the log-in boot page, which asks for the privacy
 * policy first; after log-in against the back-end stand-in MainActivity shows its five tabs, the watchlist first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StartTest {
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("start-test");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void freshInstallReachesBootPageAndLogInOpensFiveTabs() throws Exception {
        Phone phone = app.newPhone().phone;
        app.activateCertificate(); // else the mainland customer's certificate notice, which stays until done, covers the rest
        phone.launch();
        phone.settle(3000);
        assertEquals("LoginBootPageActivity2", phone.top().getClass().getSimpleName());

        phone.step("tap I agree");
        phone.step("tap tv_login");
        assertEquals("LoginActivity2", phone.top().getClass().getSimpleName());

        phone.step("type edt_email_or_phone_number " + AccountFixture.PHONE);
        phone.step("type edt_password " + AccountFixture.PASSWORD);
        phone.step("tap tv_login");
        phone.settle(5000);
        Activity main = phone.top();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        for (String tab : new String[]{"rd_bottom_home", "rd_bottom_stock", "rd_bottom_trade", "rd_bottom_news", "rd_bottom_me"}) {
            assertNotNull(tab, main.findViewById(main.getResources().getIdentifier(tab, "id", main.getPackageName())));
        }
        Fragment shown = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.real_content);
        assertTrue(shown instanceof WatchlistFragment && shown.isVisible());

        // the customer agreement comes up; agreeing to it is kept by the server
        app.answerDialogs("Later", "Agree", "iv_cancel"); // with the newer release offered and the pop-up ad
        assertEquals(1, app.user.agreements.size());
    }
}
