package com.ixsaren.jcstock.module.watchlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsaren.jcstock.Phone;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserLogin;
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;

import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import listener.MessageListener;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A user of the stand-in server, logged in through the app's own log-in request and kept in the
 * session as LoginActivity2.onLoginSuccess keeps it; the app's hosts point at the server.
 */
public final class SignedIn {

    public final Store.User user;

    private SignedIn(Store.User user) {
        this.user = user;
    }

    public static SignedIn as(StubServer server, String phone) throws Exception {
        Phone.installProviders(System.out);
        String base = "http://127.0.0.1:" + server.httpPort();
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("JCSTOCK_URL_GLOBAL_ACCOUNT", base)
                .putString("JCSTOCK_URL_GLOBAL_TRADE", base)
                .putString("JCSTOCK_URL_GLOBAL_H5", base)
                .putString("JCSTOCK_URL_GLOBAL_APP", base + "/MiningStock")
                .putString("JCSTOCK_URL_GLOBAL_OPT", base + "/miningopt")
                .putString("JCSTOCK_URL_GLOBAL_NEWS", base + "/")
                .putString("JCSTOCK_URL_GLOBAL_HELPER", base + "/")
                .putString("JCSTOCK_URL_GLOBAL_STOCK_PUSH", "127.0.0.1")
                .putString("JCSTOCK_URL_GLOBAL_TRADE_PUSH", "127.0.0.1")
                .commit();
        AppSession.getInstance().refreshUrlConfig();

        Store.User u = server.store().newUser();
        u.userName = phone;
        u.mobile = phone;
        u.areaCode = "86";
        u.userType = 1;
        u.nickname = "用户" + u.id;
        u.passwordMd5 = String.format("%032X", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest("abc12345".getBytes("UTF-8"))));

        UserLogin login = new UserLogin();
        login.setUsername(phone);
        login.setPassword("abc12345");
        login.setUserType(1);
        TMessage reply = await(l -> UserService3.getInstance(RuntimeEnvironment.getApplication()).loginWithCredentials(login, l));
        assertEquals("log-in: " + reply.getErrorMessage(), 0, reply.arg1);
        TotalAccountInfo info = (TotalAccountInfo) reply.obj;
        AppSession.getInstance().saveUser(info.getUserInfo());
        AppSession.getInstance().setLoginStatus(2);
        AppSession.getInstance().setFundAccount(info.getFundsInfo());
        return new SignedIn(u);
    }

    /** Sends a request and runs the main looper until its reply reaches the listener. */
    public static TMessage await(Consumer<MessageListener> send) throws InterruptedException {
        AtomicReference<TMessage> reply = new AtomicReference<>();
        send.accept(reply::set);
        for (int i = 0; i < 1000 && reply.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reply.get();
    }

    /** Runs the main looper for the given time on its clock while the app's threads get real time. */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown on the activity's screen, one a line. */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
