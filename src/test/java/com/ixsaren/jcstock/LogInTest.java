/*
 * Robolectric tests of logging in and out, of the forgotten-password route from the log-in screen,
 * and of the app being opened from a browser link. One static AccountFixture serves the whole
 * class: it is built before the first test, stopped after the last, and `newPhone` runs before
 * each test. Each test drives screens by view id names or shown texts, lets the app run with
 * `settle` or `step`, and then checks the activity that results and the state of the `AppSession`
 * singleton.
 */
package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.module.account.LoginActivity2;
import com.ixsaren.jcstock.module.account.LoginBootPageActivity2;
import com.ixsaren.jcstock.opt.GuessMarketActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Log in with account and password, log out; forgot password from the log-in screen;
 * the start from a browser link (SplashActivity's deep link).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi") // the launcher's phone: on the default 470dp screen the log-in button falls below the captcha
public class LogInTest {

    /**
     * Static so that `startServer` and `stopServer` can create and stop it once for all tests; any
     * state its server keeps, such as stored captchas, carries from one test to the next.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("login");
    }

    @Before
    public void newPhone() throws Exception {
        // Runs before every test, so no test depends on the order in which the others ran.
        app.newPhone();
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void logInSignsInAndRemembersTheAccount() throws Exception {
        Activity login = app.open(LoginActivity2.class);
        app.phone.type("edt_email_or_phone_number", AccountFixture.PHONE);
        app.phone.type("edt_password", AccountFixture.PASSWORD);
        app.phone.tap("tv_login");
        // Gives the app time to send the log-in and act on the reply before the screen and session
        // are checked.
        app.phone.settle(1500);

        assertTrue(login.isFinishing());
        // Compares against the result code LoginActivity2 defines, so the screen must have closed
        // with a success result, not merely finished.
        assertEquals(LoginActivity2.Companion.getResultCode(), shadowOf(login).getResultCode());
        assertTrue(AppSession.getInstance().isLoggedIn());
        assertEquals(2, AppSession.getInstance().getLoginStatus());
        assertEquals(AccountFixture.PHONE, AppSession.getInstance().getUser().getMobilePhoneNumber());

        // Opening the log-in screen a second time checks that the account was remembered: its
        // field comes back filled with the phone number.
        Activity again = app.open(LoginActivity2.class);
        assertEquals(AccountFixture.PHONE, ((EditText) again.findViewById(R.id.edt_email_or_phone_number)).getText().toString());
    }

    @Test
    public void theAccountListWithNoAccountRememberedLeavesTheScreenAtRest() throws Exception {
        app.open(LoginActivity2.class);
        app.phone.tap("img_arrow");
        app.phone.settle(1000);

        // nothing is remembered on a new phone: the list is looked up once, not again and again
        AtomicInteger lookups = new AtomicInteger();
        // Counts each piece of work scheduled through RxJava while the screen rests, and returns
        // it unchanged so it still runs; any lookup repeated during the next second would raise
        // the count above 0.
        RxJavaPlugins.setScheduleHandler(work -> {
            lookups.incrementAndGet();
            return work;
        });
        try {
            app.phone.settle(1000);
        } finally {
            // Cleared in `finally` so that the counting handler cannot stay installed for later
            // tests, even when `settle` throws.
            RxJavaPlugins.setScheduleHandler(null);
        }
        assertEquals(0, lookups.get());
    }

    @Test
    public void logOutFromTheMainScreenReturnsToTheBootPage() throws Exception {
        app.logIn(AccountFixture.PHONE, AccountFixture.PASSWORD);
        MainActivity main = (MainActivity) app.open(MainActivity.class);
        main.logout();
        app.phone.settle(1500);

        // After the log-out the boot page is on top and the main screen is gone, not merely hidden
        // behind it.
        assertTrue(app.phone.top() instanceof LoginBootPageActivity2);
        assertTrue(main.isDestroyed());
        assertFalse(AppSession.getInstance().isLoggedIn());
        assertNull(AppSession.getInstance().getFundAccount());
    }

    @Test
    public void afterThreeWrongPasswordsTheCaptchaIsAsked() throws Exception {
        Activity login = app.logIn(AccountFixture.PHONE, "abc99999");
        app.phone.step("tap tv_top"); // the refusal's Got it
        app.phone.step("tap tv_login");
        app.phone.step("tap tv_top");
        app.phone.step("tap tv_login");
        assertEquals(View.VISIBLE, login.findViewById(R.id.group_verification).getVisibility());

        app.phone.type("edt_password", AccountFixture.PASSWORD);
        // Takes the first captcha in the server store, which assumes that the store holds only the
        // one just shown.
        app.phone.type("et_validate_code", app.server.store().captchas.values().iterator().next());
        app.phone.step("tap tv_login");
        assertTrue(login.isFinishing());
        assertTrue(AppSession.getInstance().isLoggedIn());
    }

    @Test
    public void aBrowserLinkToHkTradeStartsTheAppOnItsTradeTab() throws Exception {
        app.logIn(AccountFixture.PHONE, AccountFixture.PASSWORD);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("jcstock://open?action=goTradeHK")).addCategory(Intent.CATEGORY_BROWSABLE);
        String target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), target);
        app.open(link.setClassName(RuntimeEnvironment.getApplication(), target));
        // Waits longer than the other tests because the start passes through the splash screen
        // before the trade tab is chosen.
        app.phone.settle(3000);

        assertTrue(((RadioButton) app.phone.top().findViewById(R.id.rd_bottom_trade)).isChecked());
    }

    @Test
    public void wrongPasswordIsRefusedAndOffersThePasswordReset() throws Exception {
        Activity login = app.logIn(AccountFixture.PHONE, "abc99999");

        assertFalse(login.isFinishing());
        assertTrue(app.shows("Wrong account or password")); // no language saved: the app's default
        // The language is saved on the account only for the second attempt and removed after it,
        // so only the second refusal should come in Chinese; this shows the message follows the
        // account's saved language.
        app.user.config.put("language", "zh_CN");
        app.phone.step("tap tv_top"); // Got it
        app.phone.step("tap tv_login");
        app.user.config.remove("language");
        assertTrue(app.shows("账号或密码错误")); // the language the account saved

        // Tapped by its shown text from the app's resources, so the test keeps working if the
        // string is changed in its resource file.
        app.phone.tap(login.getString(R.string.str_retrieve_password));
        app.phone.settle(1000);
        Activity reset = app.phone.top();
        assertTrue(reset instanceof GuessMarketActivity);
        // The reset page's url extra ends with the phone number, so the page opens for the account
        // that was typed.
        assertTrue(reset.getIntent().getStringExtra("url").endsWith(AccountFixture.PHONE));
    }
}
