package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start's session guard: back from the background, the app asks whether its log-in
 * still holds; when the account was signed in elsewhere it says so and goes back to the log-in
 * boot page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class SessionGuardTest {
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("guard-test");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void signedInElsewhereLogsOutOnReturn() throws Exception {
        Phone phone = app.newPhone().phone;
        assertEquals("MainActivity", app.launchAndLogIn().getClass().getSimpleName());
        phone.step("home");
        synchronized (app.server.store()) {
            app.server.store().sessions.clear(); // the account signs in on another phone
            app.server.store().sessions.put("another-phone", app.user.id);
        }
        phone.step("reopen");
        phone.step("tap " + phone.top().getString(R.string.str_i_know));
        phone.settle(2000);
        assertEquals("LoginBootPageActivity2", phone.top().getClass().getSimpleName());
    }
}
