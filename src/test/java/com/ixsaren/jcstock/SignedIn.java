package com.ixsaren.jcstock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserLogin;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import listener.MessageListener;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A user of the stand-in back end with a funded securities account, logged in on this device
 * through the app's own log-in request and unlocked for trading, for the tests of the money and
 * IPO jobs.
 */
public final class SignedIn {

    public static final String TRADE_SESSION = "trade-session-of-the-test";

    private SignedIn() {
    }

    public static Store.Account account(StubServer server) throws Exception {
        Phone.installProviders(System.out);
        new Phone(System.out, new File("target/signed-in")).useServer("127.0.0.1:" + server.httpPort());
        Store store = server.store();
        Store.User u;
        synchronized (store) {
            u = store.newUser();
            u.userName = u.mobile = String.valueOf(13800000000L + u.id);
            u.areaCode = "86";
            u.userType = 1;
            u.nickname = "陈大文";
            u.passwordMd5 = FormatUtils.md5("abc12345").toUpperCase(Locale.ENGLISH);
            Store.Account a = store.openAccount(u);
            a.cash.put("HKD", 100000.0);
            a.cash.put("USD", 20000.0);
            a.tradeSessions.put(TRADE_SESSION, Long.MAX_VALUE);
        }
        UserLogin login = new UserLogin();
        login.setUsername(u.userName);
        login.setPassword("abc12345");
        login.setUserType(1);
        TMessage reply = await(l -> UserService3.getInstance(RuntimeEnvironment.getApplication()).loginWithCredentials(login, l));
        if (reply == null || reply.arg1 != 0) {
            throw new IllegalStateException("log-in refused: " + (reply == null ? "no reply" : reply.getErrorMessage()));
        }
        AppSession.getInstance().setLoginStatus(2);
        AppSession.getInstance().startTradeSession(TRADE_SESSION);
        return u.account;
    }

    /** Sends a request and runs the main looper until its reply reaches the listener. */
    public static TMessage await(Consumer<MessageListener> send) {
        AtomicReference<TMessage> reply = new AtomicReference<>();
        send.accept(reply::set);
        until(() -> reply.get() != null);
        return reply.get();
    }

    /** Runs the main looper (the app's replies, its delayed work) until the condition holds, at most 10 s. */
    public static boolean until(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
