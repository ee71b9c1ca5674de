package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ixsaren.jcstock.account.AccountSecurityActivity;
import com.ixsaren.jcstock.account.EditLoginPasswordActivity;
import com.ixsaren.jcstock.account.VerifyPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 8, change the login password: the old one checked first, then the new one set. */
@RunWith(RobolectricTestRunner.class)
public class LoginPasswordTest {

    private AccountFixture app;

    @Before
    public void setUp() throws Exception {
        app = new AccountFixture("login-password").newPhone();
        app.logIn(AccountFixture.PHONE, AccountFixture.PASSWORD);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void changeLoginPasswordAfterTheOldOneIsChecked() throws Exception {
        app.open(AccountSecurityActivity.class);
        app.phone.step("tap layout_edit_login_pwd");
        Activity verify = app.phone.top();
        assertTrue(verify instanceof VerifyPasswordActivity);

        app.typePasswords("abc99999");
        app.phone.step("tap btn_ok");
        assertEquals(verify.getString(R.string.str_password_notmatch),
                ((TextView) verify.findViewById(R.id.tv_tip)).getText().toString());

        app.typePasswords(AccountFixture.PASSWORD);
        app.phone.step("tap btn_ok");
        Activity edit = app.phone.top();
        assertTrue(edit instanceof EditLoginPasswordActivity);
        app.typePasswords("xyz98765");
        app.phone.step("tap bt_finish");

        assertTrue(edit.isFinishing());
        assertEquals(edit.getString(R.string.str_update_password_OK), ShadowToast.getTextOfLatestToast());
        assertEquals(AccountFixture.md5("xyz98765"), app.user.passwordMd5);
    }
}
