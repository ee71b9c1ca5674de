package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixsaren.jcstock.account.AccountSecurityActivity;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.module.account.BindDeviceActivity2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 9, device binding: a new phone is bound at log-in with a code; bound devices listed and unbound. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the captcha's picture is drawn, for the finger to see its gap
public class DeviceBindingTest {

    private AccountFixture app;

    @Before
    public void setUp() throws Exception {
        app = new AccountFixture("device-binding").newPhone();
        app.user.boundDevices.put("old-phone", 1L);
        app.server.store().registerDevice("old-phone").model = "Pixel 7";
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void newPhoneIsBoundWithTheCodeThenTheOldOneUnbound() throws Exception {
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
}
