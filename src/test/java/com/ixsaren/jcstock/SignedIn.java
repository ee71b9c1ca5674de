package com.ixsaren.jcstock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserLogin;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;

import org.robolectric.RuntimeEnvironment;

import com.ixsaren.jcstock.common.AesCryptoUtil;
import com.ixsaren.jcstock.common.Md5Util;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

    /** Opens the account with the given extra rights (e.g. "crypto") and logs in. */
    public static Store.Account account(StubServer server, String... rights) throws Exception {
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
        }
        Store.Account a = openAccount(server, u);
        synchronized (store) {
            a.cash.put("HKD", 100000.0);
            a.cash.put("USD", 20000.0);
            a.tradeSessions.put(TRADE_SESSION, Long.MAX_VALUE);
            for (String right : rights) {
                a.permissions.put(right, 1);
            }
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

    /**
     * Opens the user's securities account through the stand-in's opening page: its form posted as
     * the page posts it, with the user id encrypted as the app appends it to the page ("z").
     */
    public static Store.Account openAccount(StubServer server, Store.User u) throws Exception {
        String key = Md5Util.getStringMd5("KEY_SEED_PLACEHOLDER").toUpperCase(Locale.ROOT);
        key = key.substring(key.length() - 16);
        String form = "z=" + URLEncoder.encode(AesCryptoUtil.encryptAesCbcBase64(String.valueOf(u.id), key, key), "UTF-8")
                + "&name=" + URLEncoder.encode(u.nickname == null ? "陈大文" : u.nickname, "UTF-8")
                + "&idNumber=A1234567&accountType=1&derivatives=1";
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort()
                + "/miningaccount/openaccounth5usav6/submitOpenAccount").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        post.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        post.getInputStream().readAllBytes();
        if (u.account == null) {
            throw new IllegalStateException("the opening page opened no account");
        }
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
