package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixsaren.jcstock.account.AccountSecurityActivity;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.module.account.BindDeviceActivity2;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;

/**
 * Device binding: a new phone is bound at log-in with a code (sent to the phone, or to the
 * mailbox of an e-mail account); bound devices listed and unbound.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the phone's customer first, before another account has logged in on it
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the captcha's picture is drawn, for the finger to see its gap
public class DeviceBindingTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("device-binding");
    }

    @Before
    public void newPhone() throws Exception {
        app.newPhone();
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void newPhoneIsBoundWithTheCodeThenTheOldOneUnbound() throws Exception {
        app.user.boundDevices.put("old-phone", 1L);
        app.server.store().registerDevice("old-phone").model = "Pixel 7";
        Activity login = app.logIn(AccountFixture.PHONE, AccountFixture.PASSWORD);
        assertTrue(app.phone.top() instanceof BindDeviceActivity2);
        assertFalse(AppSession.getInstance().isLoggedIn());
        app.phone.type("code_input", "000000");
        app.phone.step("tap next_button");
        assertTrue(app.phone.top() instanceof BindDeviceActivity2);
        app.phone.type("code_input", app.server.store().lastCode(AccountFixture.PHONE));
        app.phone.step("tap next_button");

        assertTrue(login.isFinishing());
        assertTrue(AppSession.getInstance().isLoggedIn());
        assertEquals(2, app.user.boundDevices.size());

        app.open(AccountSecurityActivity.class);
        app.phone.step("tap layout_already_binding");
        app.phone.step("tap Pixel 7");
        app.phone.step("tap bt_get_verifycode");
        app.slideCaptcha();
        app.phone.type("et_verifycode", app.server.store().lastCode(AccountFixture.PHONE));
        app.phone.step("tap bt_finish");

        assertFalse(app.user.boundDevices.containsKey("old-phone"));
        assertEquals(1, app.user.boundDevices.size());
    }

    /**
     * An e-mail account has no area code (BindDeviceActivity2.createIntent's code is null), though it
     * has a phone too: the code goes to the mailbox it logs in with.
     */
    @Test
    public void newPhoneOfAnEmailAccountIsBoundWithTheCodeSentToItsMailbox() throws Exception {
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
