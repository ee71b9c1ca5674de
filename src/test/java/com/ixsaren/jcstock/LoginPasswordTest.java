/*
 * Robolectric tests of changing, setting and resetting the login password, each run against the
 * back end through one static AccountFixture. Before each test the stored password hash is set
 * back to `md5(PASSWORD)`, then a new phone is set up and logged in. The tests that change the
 * hash therefore leave no trace for the next. Change and set both pass through
 * VerifyPasswordActivity and EditLoginPasswordActivity, while reset runs on the
 * GuessMarketActivity page that a failed log-in offers.
 */
package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ixsaren.jcstock.account.AccountSecurityActivity;
import com.ixsaren.jcstock.account.EditLoginPasswordActivity;
import com.ixsaren.jcstock.account.VerifyPasswordActivity;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.opt.GuessMarketActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change the login password: the old one checked first, then the new one set; or reset, after a failed log-in, with a code. */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest {

    /**
     * Shared by every test and stopped once in `stopServer`, so the user record it holds is reset
     * in `setUp`.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("login-password");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Before
    public void setUp() throws Exception {
        app.user.passwordMd5 = AccountFixture.md5(AccountFixture.PASSWORD);
        app.newPhone();
        app.logIn(AccountFixture.PHONE, AccountFixture.PASSWORD);
    }

    @Test
    public void changeLoginPasswordAfterTheOldOneIsChecked() throws Exception {
        app.open(AccountSecurityActivity.class);
        app.phone.step("tap layout_edit_login_pwd");
        Activity verify = app.phone.top();
        assertTrue(verify instanceof VerifyPasswordActivity);

        // A wrong old password keeps the verify page open and shows the not-match tip instead of
        // moving on.
        app.typePasswords("abc99999");
        app.phone.step("tap btn_ok");
        assertEquals(verify.getString(R.string.str_password_notmatch),
                ((TextView) verify.findViewById(R.id.tv_tip)).getText().toString());

        // With the old password right, the edit page replaces the verify page on top.
        app.typePasswords(AccountFixture.PASSWORD);
        app.phone.step("tap btn_ok");
        Activity edit = app.phone.top();
        assertTrue(edit instanceof EditLoginPasswordActivity);
        app.typePasswords("xyz98765");
        app.phone.step("tap bt_finish");

        assertTrue(edit.isFinishing());
        assertEquals(edit.getString(R.string.str_update_password_OK), ShadowToast.getTextOfLatestToast());
        // The stored hash now equals `md5("xyz98765")`, so the new password reached the back end
        // and not only the screen.
        assertEquals(AccountFixture.md5("xyz98765"), app.user.passwordMd5);
    }

    /** A user without a login password sets one through the same pages; the row then reads Change login password. */
    @Test
    public void settingALoginPasswordTurnsTheRowIntoChange() throws Exception {
        // Cleared on the session's user before the security page opens, so the row shows the set
        // wording rather than the change wording.
        AppSession.getInstance().getUser().setIsSetPassWord(0);
        Activity security = app.open(AccountSecurityActivity.class);
        assertTrue(app.shows(security.getString(R.string.str_set_login_password)));
        app.phone.step("tap layout_edit_login_pwd");
        app.typePasswords(AccountFixture.PASSWORD);
        app.phone.step("tap btn_ok");
        app.typePasswords("xyz98765");
        app.phone.step("tap bt_finish");

        // The same instance as before is on top, so the verify and edit pages closed back to it
        // rather than opening a new security page.
        assertEquals(security, app.phone.top());
        assertTrue(app.shows(security.getString(R.string.str_edit_login_password)));
        // The session's flag went from 0 to 1, which is what makes the row read change.
        assertEquals(Integer.valueOf(1), AppSession.getInstance().getUser().getIsSetPassWord());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCodeSentToTheAccount() throws Exception {
        // A wrong password produces the refusal whose bottom button, `tv_bottom`, leads to the
        // reset page.
        app.logIn(AccountFixture.PHONE, "wrong9999");
        app.phone.step("tap tv_bottom"); // the failed log-in's "Reset password"
        assertTrue(app.phone.top() instanceof GuessMarketActivity);
        app.phone.step("tap Send code");
        // The array is built once, after Send code, so its second entry is the code sent to PHONE
        // by that tap. The loop tries `"000000"` first and the sent code second, and after each
        // try the hash must be unchanged or `md5("xyz24680")` respectively.
        for (String code : new String[]{"000000", app.server.store().lastCode(AccountFixture.PHONE)}) {
            app.phone.step("type code " + code);
            app.phone.step("type password xyz24680");
            app.phone.step("type confirm xyz24680");
            app.phone.step("tap Reset password");
            // a wrong code changes nothing; the code sent does
            assertEquals(AccountFixture.md5(code.equals("000000") ? AccountFixture.PASSWORD : "xyz24680"), app.user.passwordMd5);
        }
    }
}
