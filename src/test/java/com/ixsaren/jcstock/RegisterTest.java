/*
 * Checks registration against a fixture server that all three tests share; each test gets a new
 * phone, but server users and codes persist. Email sign-up runs in three steps: account, the code
 * the server recorded, then password. No user exists until the last step, which signs in and
 * closes the flow. A registered phone number is offered log-in, and that choice finishes the
 * screen with a result code. Phone sign-up takes the country code picked from
 * SelectCountryActivity.
 */
package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.module.account.register.RegisterActivity2;
import com.ixsaren.jcstock.module.account.register.SelectCountryActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Register: account, code sent to it, password; an account already registered; the country code picker of phone sign-up. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("register");
    }

    @Before
    public void newPhone() throws Exception {
        // Only the phone is renewed per test, so server state from earlier tests, such as the
        // email user, stays.
        app.newPhone();
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void registerByEmailInThreeStepsSignsIn() throws Exception {
        String email = "new@mail.example";
        Activity first = app.open(RegisterActivity2.class);
        app.phone.type("edt_email_or_phone_number", email);
        app.phone.step("tap tv_continue");
        // After the first step only a code has been sent; no user exists yet.
        assertNull(app.server.store().findUser(email, null));
        // lastCode reads the code the server recorded for this email, so the test types it with no
        // mailbox.
        app.phone.type("code_input", app.server.store().lastCode(email));
        app.phone.step("tap next_button");
        app.typePasswords("abc12345");
        app.phone.step("tap tv_continue");

        // With the first screen finishing and nothing on top, the whole three-step flow has
        // closed.
        assertTrue(first.isFinishing());
        assertNull(app.phone.top());
        Store.User user = app.server.store().findUser(email, null);
        assertNotNull(user);
        // The server stores the MD5 of the password, which AccountFixture.md5 computes the same
        // way.
        assertEquals(AccountFixture.md5("abc12345"), user.passwordMd5);
        assertEquals(10, AppSession.getInstance().getLoginStatus());
        assertEquals(email, AppSession.getInstance().getUser().getEmail());
    }

    @Test
    public void aRegisteredPhoneIsSentToLogIn() throws Exception {
        Activity first = app.open(RegisterActivity2.class);
        // tv_instead switches the form from email to phone number.
        app.phone.step("tap tv_instead");
        app.phone.type("edt_email_or_phone_number", AccountFixture.PHONE);
        app.phone.step("tap tv_continue");
        // The dialog's log-in button is tapped by its visible text, str_login.
        app.phone.step("tap " + first.getString(R.string.str_login));

        assertTrue(first.isFinishing());
        // Choosing log-in finishes the register screen with this result code for its caller.
        assertEquals(30002, shadowOf(first).getResultCode());
    }

    @Test
    public void phoneSignUpTakesTheCountryCodePicked() throws Exception {
        Activity first = app.open(RegisterActivity2.class);
        app.phone.step("tap tv_instead");
        app.phone.step("tap tv_country");
        assertTrue(app.phone.top() instanceof SelectCountryActivity);
        app.phone.step("tap Hong Kong");

        assertEquals(first, app.phone.top());
        // Picking "Hong Kong" puts its dialling code, 852, on the register screen's country field.
        assertEquals("852", ((TextView) first.findViewById(R.id.tv_country)).getText().toString());
    }
}
