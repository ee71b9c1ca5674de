package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.ixsaren.jcstock.module.watchlist.WatchlistFragment;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;
import stubserver.Store;

/**
 * The start (job 1): a fresh install opens the log-in boot page, which asks for the privacy
 * policy first; after log-in against the back-end stand-in MainActivity shows its five tabs, the watchlist first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StartTest {
    private static StubServer server;
    private static Store.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, 0);
        user = seedUser(server.store(), "start@example.com");
    }

    /** A user of the stand-in who signs in by e-mail with the password abc12345. */
    static Store.User seedUser(Store store, String email) throws Exception {
        Store.User user = store.newUser();
        user.userType = 10;
        user.userName = user.email = email;
        user.passwordMd5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5")
                .digest("abc12345".getBytes(StandardCharsets.UTF_8)))).toUpperCase(Locale.ROOT);
        return user;
    }

    /** A fresh install against the stand-in: agrees to the privacy policy and signs in as the user seeded under email. */
    static Activity logIn(Phone phone, StubServer server, String email) throws Exception {
        phone.useServer("127.0.0.1:" + server.httpPort());
        phone.launch();
        phone.settle(3000);
        phone.step("tap I agree");
        phone.step("tap tv_login");
        phone.step("type edt_email_or_phone_number " + email);
        phone.step("type edt_password abc12345");
        phone.step("tap tv_login");
        for (int i = 0; i < 20 && !(phone.top() instanceof MainActivity); i++) {
            phone.settle(500); // a busy machine answers slower
        }
        phone.settle(5000);
        return phone.top();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void freshInstallReachesBootPageAndLogInOpensFiveTabs() throws Exception {
        Phone phone = new Phone(System.out, new File("target/start-test"));
        phone.useServer("127.0.0.1:" + server.httpPort());
        phone.launch();
        phone.settle(3000);
        assertEquals("LoginBootPageActivity2", phone.top().getClass().getSimpleName());

        phone.step("tap I agree");
        phone.step("tap tv_login");
        assertEquals("LoginActivity2", phone.top().getClass().getSimpleName());

        phone.step("type edt_email_or_phone_number start@example.com");
        phone.step("type edt_password abc12345");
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
        phone.step("tap tv_top");
        assertEquals(1, user.agreements.size());
    }
}
