/*
 * Drives the account-security screens against a stub server. Each test builds its own fixture and
 * phone, logs the fixture's user in, taps through the screens and reads each verification code
 * from the server's store. Each change is checked in the server's user record, and the e-mail also
 * in the app's session.
 */
package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixsaren.jcstock.account.AccountSecurityActivity;
import com.ixsaren.jcstock.account.ChangeEmailActivity;
import com.ixsaren.jcstock.account.EditBindPhoneNumActivity;
import com.ixsaren.jcstock.account.ShowCurMobileNumberActivity;
import com.ixsaren.jcstock.account.VerifyPasswordActivity;
import com.ixsaren.jcstock.common.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Account security: the bound e-mail changed with codes to the old and the new address,
 * the bound phone shown and changed with a code to the new number; both after the password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    private AccountFixture app;

    @Before
    public void setUp() throws Exception {
        // Unlike the class-level fixtures of the other tests, this one is made for each test and
        // stopped in tearDown, so no server state carries over between tests.
        app = new AccountFixture("account-security").newPhone();
        // Set before log-in. The code to the old address is later read from the store under this
        // same string, so the two must match.
        app.user.email = "old@mail.example";
        app.logIn(AccountFixture.PHONE, AccountFixture.PASSWORD);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void changeTheBoundEmailThenPhone() throws Exception {
        // Kept so the test can check, by identity, that the stack returns to this screen once the
        // e-mail screen finishes.
        Activity security = app.open(AccountSecurityActivity.class);
        app.phone.step("tap layout_edit_email");
        Activity change = app.phone.top();
        assertTrue(change instanceof ChangeEmailActivity);
        app.phone.step("tap btn_change");
        assertTrue(app.phone.top() instanceof VerifyPasswordActivity);
        app.typePasswords(AccountFixture.PASSWORD);
        app.phone.step("tap btn_ok");
        // The password check returns to the same ChangeEmailActivity instance, not a new one.
        assertEquals(change, app.phone.top());

        // The old address gets its code first. The new address gets its own after et_mail is sent,
        // and each code is read from the store under its address.
        app.phone.step("tap tv_email");
        app.phone.type("edt_verify_code", app.server.store().lastCode("old@mail.example"));
        app.phone.step("tap btn_ok");
        app.phone.type("et_mail", "new@mail.example");
        app.phone.step("tap btn_ok");
        app.phone.type("edt_verify_code", app.server.store().lastCode("new@mail.example"));
        app.phone.step("tap btn_ok");

        // isFinishing rather than a destroyed state, since the activity is only marked to finish.
        assertTrue(change.isFinishing());
        assertEquals("new@mail.example", app.user.email);
        assertEquals("new@mail.example", AppSession.getInstance().getUser().getEmail());

        assertEquals(security, app.phone.top());
        app.phone.step("tap layout_edit_phone");
        assertTrue(app.phone.top() instanceof ShowCurMobileNumberActivity);
        // The bound number is shown masked, keeping its first three and last four digits.
        assertTrue(app.shows("139****5678"));
        app.phone.step("tap button");
        app.typePasswords(AccountFixture.PASSWORD);
        app.phone.step("tap btn_ok");
        Activity edit = app.phone.top();
        assertTrue(edit instanceof EditBindPhoneNumActivity);
        app.phone.type("et_username", "13800001111");
        app.phone.step("tap bt_get_verifycode");
        app.phone.type("et_verifycode", app.server.store().lastCode("13800001111"));
        app.phone.step("tap bt_finish");

        assertTrue(edit.isFinishing());
        // Only the server record is checked for the new number.
        assertEquals("13800001111", app.user.mobile);
    }
}
