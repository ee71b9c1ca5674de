package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.module.account.BindDeviceActivity2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Job 9, device binding of an e-mail account (no area code), though it has a phone too: the code goes to the mailbox it logs in with. */
@RunWith(RobolectricTestRunner.class)
public class EmailDeviceBindingTest {

    private AccountFixture app;

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void anEmailAccountOnANewPhoneIsBoundWithTheCodeSentToItsMailbox() throws Exception {
        app = new AccountFixture("email-binding").newPhone();
        Store.User user = app.server.store().newUser();
        user.userName = user.email = "tester@mail.example";
        user.mobile = "13900000001"; // given on the opening form
        user.userType = 1;
        user.passwordMd5 = AccountFixture.md5(AccountFixture.PASSWORD);
        user.boundDevices.put("old-phone", 1L);
        Activity login = app.logIn(user.email, AccountFixture.PASSWORD);
        assertTrue(app.phone.top() instanceof BindDeviceActivity2);
        app.phone.type("code_input", app.server.store().lastCode(user.email));
        app.phone.step("tap next_button");

        assertTrue(login.isFinishing());
        assertTrue(AppSession.getInstance().isLoggedIn());
        assertEquals(2, user.boundDevices.size());
    }
}
