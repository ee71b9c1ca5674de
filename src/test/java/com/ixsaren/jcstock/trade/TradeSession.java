package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.Phone;
import com.ixsaren.jcstock.SignedIn;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserLogin;
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrder;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import listener.MessageListener;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The trading jobs' common start: a customer with a securities account (cash in HKD and USD, 500
 * Tencent shares) on the back-end stand-in, signed in on the app as LoginActivity2 keeps it, and
 * trading unlocked with the trade password as AuthTradePwdDialog does.
 */
final class TradeSession {

    static final String PHONE = "13800138000";
    static final String PASSWORD = "abc12345";

    private TradeSession() {
    }

    /** Starts the stand-in with the customer seeded. */
    static StubServer start() throws Exception {
        StubServer server = StubServer.start(0, 0);
        Store store = server.store();
        Store.User u = store.newUser();
        u.userName = PHONE;
        u.mobile = PHONE;
        u.areaCode = "86";
        u.userType = 1;
        u.passwordMd5 = FormatUtils.md5(PASSWORD).toUpperCase(Locale.ENGLISH);
        Store.Account a = SignedIn.openAccount(server, u);
        a.cash.put("HKD", 500000.0);
        a.cash.put("USD", 50000.0);
        Store.Position p = new Store.Position();
        p.exchange = "HKEX";
        p.code = "00700";
        p.qty = 500;
        p.cost = 300;
        a.positions.put("HKEX:00700", p);
        return server;
    }

    /** Sets up the app as its process start does and points its hosts at the stand-in. */
    static void pointAppAt(StubServer server) throws Exception {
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
                .commit();
        AppSession.getInstance().refreshUrlConfig();
    }

    static Store.Account account(StubServer server) {
        return server.store().findUser(PHONE, "86").account;
    }

    /** Signs in with the login password and keeps the session as LoginActivity2.onLoginSuccess does. */
    static void logIn(StubServer server) throws Exception {
        pointAppAt(server);
        UserLogin login = new UserLogin();
        login.setUsername(PHONE);
        login.setPassword(PASSWORD);
        login.setUserType(1);
        TMessage reply = await(l -> UserService3.getInstance(RuntimeEnvironment.getApplication()).loginWithCredentials(login, l));
        assertEquals(0, reply.arg1);
        TotalAccountInfo info = (TotalAccountInfo) reply.obj;
        AppSession.getInstance().saveUser(info.getUserInfo());
        AppSession.getInstance().setLoginStatus(2);
        AppSession.getInstance().setFundAccount(info.getFundsInfo());
    }

    /** Unlocks trading with the trade password, as AuthTradePwdDialog does. */
    static void unlock() throws Exception {
        TMessage reply = await(l -> BusinessRequestService.getInstance(RuntimeEnvironment.getApplication())
                .loginWithPasswordAndVerifyCode(PASSWORD, null, l));
        assertEquals(0, reply.arg1);
        AppSession.getInstance().startTradeSession(((TotalAccountInfo) reply.obj).getAccessToken());
    }

    /** Shows the fragment in an activity of its own, as a tab or page hosts it. */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Places a limit order as the order screen sends it (StockOrderRequest); dir 1 buy, -1 sell. */
    static TMessage placeOrder(String exchange, String code, int dir, double price, int qty) throws Exception {
        StockOrder order = new StockOrder();
        order.setExchange(exchange);
        order.setCode(code);
        order.setLogin(AppSession.getInstance().getBrokerAccount());
        order.setDir(dir);
        order.setQty(qty);
        order.setPrice(price);
        order.setIsUpdate(0);
        return await(l -> BusinessRequestService.getInstance(RuntimeEnvironment.getApplication()).submitStockOrderDefault(l, order));
    }

    /** Taps the shown view whose text is the given one (or the row holding it). */
    static boolean tap(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            // A list row or grid cell often takes the tap for its label.
            View target = root;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every text shown under the view, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Sends a request and runs the main looper until its reply (or error) reaches the listener. */
    static TMessage await(Consumer<MessageListener> send) throws InterruptedException {
        AtomicReference<TMessage> reply = new AtomicReference<>();
        send.accept(reply::set);
        until(() -> reply.get() != null);
        return reply.get();
    }

    /** Runs the main looper (the app's threads and the stand-in answer meanwhile) until done, at most 10 s. */
    static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
