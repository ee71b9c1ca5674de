/*
 * Checks that sending a request with a flag, or with a mode, leaves the request code in the shared
 * static settings as it was. Each test clears the static field before building its service.
 */
package com.ixsaren.jcstock.busi.service;

import static org.junit.Assert.assertEquals;

import com.ixsaren.jcstock.busi.POJO.UAInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserServiceTest {

    @Test
    public void flaggedRequestLeavesTheSharedSessionsRequestCode() {
        // Cleared so that this test does not see settings left by another test.
        UserService.settings = null;
        // The subclass stubs out settings loading, service setup and the UA info, and reports a
        // user type of 2, the request code expected afterwards.
        UserService service = new UserService(RuntimeEnvironment.getApplication()) {
            public void initSettings() { }
            public void initServices() { }
            public AccountSettings getAccountSettings() { AccountSettings a = new AccountSettings(); a.userType = 2; return a; }
            AccountSettings loadAccountSettings() { return null; }
            public UAInfo buildUAInfo() { return null; }
        };
        service.sendRequestWithFlag(null, Object.class, m -> { }, 1, "http://127.0.0.1:1/x", 7);
        assertEquals(Integer.valueOf(2), UserService.settings.getRequestCode());
    }

    @Test
    public void modeRequestLeavesTheSharedSessionsRequestCode() {
        UserService2.requestParams = null;
        UserService2 service = new UserService2(RuntimeEnvironment.getApplication());
        // Set directly to 2 before sending with mode 7; the assertion requires that the send does
        // not change it.
        UserService2.requestParams.setRequestCode(2);
        service.sendRequestWithMode(null, Object.class, m -> { }, 1, "http://127.0.0.1:1/x", 7);
        assertEquals(Integer.valueOf(2), UserService2.requestParams.getRequestCode());
    }
}
