package com.ixsaren.jcstock.busi.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixsaren.jcstock.busi.POJO.GetVerifycode;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserLogin;
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.SharedPrefUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import listener.MessageListener;
import stubserver.StubServer;

/**
 * Sign-up and log-in as Register2/3Fragment and LoginActivity2 send them through UserService3,
 * against the back-end stand-in started in this process on a free port; the app reaches it through
 * its account-host preference.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterLoginTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefUtil.putDefault(context, "JCSTOCK_URL_GLOBAL_ACCOUNT", "http://127.0.0.1:" + server.httpPort());
        AppSession.getInstance().refreshUrlConfig();
    }

    @Test
    public void registerThenWrongPasswordIsRefusedAndRightOneLogsIn() throws Exception {
        UserService3 users = UserService3.getInstance(RuntimeEnvironment.getApplication());
        String phone = "13912345678";

        GetVerifycode sms = new GetVerifycode();
        sms.setAreaCountryCode("86");
        sms.setMobilePhoneNumber(phone);
        sms.setUserType(1);
        sms.setType("1");
        assertEquals(0, await(l -> users.sendVerifyCode(sms, l)).arg1);

        UserLogin signUp = new UserLogin();
        signUp.setUsername(phone);
        signUp.setMobilePhoneNumber(phone);
        signUp.setAreaCode("86");
        signUp.setVerifyCode(server.store().lastCode(phone));
        signUp.setPassword("abc12345");
        signUp.setUserType(1);
        signUp.setCurRegisterStep(2);
        TMessage registered = await(l -> users.registerStepLogin(signUp, l));
        assertEquals(1, registered.what);
        assertEquals(0, registered.arg1);

        UserLogin login = new UserLogin();
        login.setUsername(phone);
        login.setPassword("abc12399");
        login.setUserType(1);
        TMessage refused = await(l -> users.loginWithCredentials(login, l));
        assertEquals(6, refused.what);
        assertEquals(10013, refused.arg1);

        login.setPassword("abc12345");
        TMessage loggedIn = await(l -> users.loginWithCredentials(login, l));
        assertEquals(0, loggedIn.arg1);
        assertEquals(phone, ((TotalAccountInfo) loggedIn.obj).getUserInfo().getUserName());
    }

    /** Sends a request and runs the main looper until its reply reaches the listener. */
    private static TMessage await(Consumer<MessageListener> send) throws InterruptedException {
        AtomicReference<TMessage> reply = new AtomicReference<>();
        send.accept(reply::set);
        for (int i = 0; i < 1000 && reply.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reply.get();
    }
}
