package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;

import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The start's session guard (job 1): back from the background, the app asks whether its log-in
 * still holds; when the account was signed in elsewhere it says so and goes back to the log-in
 * boot page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class SessionGuardTest {
    private static StubServer server;
    private static Store.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, 0);
        user = StartTest.seedUser(server.store(), "guard@example.com");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void signedInElsewhereLogsOutOnReturn() throws Exception {
        Phone phone = new Phone(System.out, new File("target/guard-test"));
        assertEquals("MainActivity", StartTest.logIn(phone, server, "guard@example.com").getClass().getSimpleName());
        phone.step("home");
        synchronized (server.store()) {
            server.store().sessions.clear(); // the account signs in on another phone
            server.store().sessions.put("another-phone", user.id);
        }
        phone.step("reopen");
        phone.step("tap " + phone.top().getString(R.string.str_i_know));
        phone.settle(2000);
        assertEquals("LoginBootPageActivity2", phone.top().getClass().getSimpleName());
    }
}
