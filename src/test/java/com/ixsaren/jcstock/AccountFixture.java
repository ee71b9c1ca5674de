package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.UserLogin;
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrder;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AesCryptoUtil;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.common.Md5Util;
import com.ixsaren.jcstock.module.account.LoginActivity2;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import listener.MessageListener;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The job tests' one fixture: the back-end stand-in with one customer (phone 13912345678, password
 * abc12345, a mainland securities account with HKD 100,000, USD 20,000 and 500 Tencent shares, no
 * digital certificate applied for yet), a phone pointed at it, and the ways in: the app's start, its log-in
 * screen, or its own log-in request.
 */
public final class AccountFixture {

    public static final String PHONE = "13912345678";
    public static final String PASSWORD = "abc12345";

    public final StubServer server;
    public final Store.User user;
    private final String name;
    public Phone phone;

    /**
     * One back end for all tests of a class: the app's singletons keep the first test's context,
     * and with it the back end's address.
     */
    public AccountFixture(String name) throws Exception {
        server = StubServer.start(0, 0);
        Store store = server.store();
        synchronized (store) {
            user = store.newUser();
            user.userName = PHONE;
            user.mobile = PHONE;
            user.areaCode = "86";
            user.userType = 1;
            user.nickname = "Tester";
            user.passwordMd5 = md5(PASSWORD);
        }
        Store.Account account = openAccount(server, user);
        synchronized (store) {
            account.cash.put("HKD", 100000.0);
            account.cash.put("USD", 20000.0);
            Store.Position tencent = new Store.Position();
            tencent.exchange = "HKEX";
            tencent.code = "00700";
            tencent.qty = 500;
            tencent.cost = 300;
            account.positions.put("HKEX:00700", tencent);
        }
        this.name = name;
    }

    /** The customer's digital certificate applied for and activated by a deposit: no notice asks for it at log-in. */
    public void activateCertificate() {
        Store.Transfer deposit = new Store.Transfer();
        deposit.kind = "deposit";
        deposit.currency = "HKD";
        deposit.amount = 10000;
        deposit.status = 1;
        synchronized (server.store()) {
            user.account.caApplied = deposit.time - 1;
            user.account.transfers.add(deposit);
        }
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

    /** A phone for the next test, the app's host preferences pointed at the back end. */
    public AccountFixture newPhone() throws Exception {
        phone = new Phone(System.out, new File("target/" + name));
        phone.useServer("127.0.0.1:" + server.httpPort() + "," + server.pushPort());
        return this;
    }

    /** A fresh install on a new phone: the app's start, "I agree", and log-in as the customer; gives the screen reached. */
    public Activity launchAndLogIn() throws Exception {
        phone.launch();
        phone.settle(3000);
        phone.step("tap I agree");
        phone.step("tap tv_login");
        phone.step("type edt_email_or_phone_number " + PHONE);
        phone.step("type edt_password " + PASSWORD);
        phone.step("tap tv_login");
        for (int i = 0; i < 20 && !(phone.top() instanceof MainActivity); i++) {
            phone.settle(500); // a busy machine answers slower
        }
        phone.settle(5000);
        return phone.top();
    }

    /** The launcher's steps on the phone (README "Start the app"): a finger's, and a target no finger reaches fails the test. */
    public Activity steps(String... steps) throws Exception {
        for (String step : steps) {
            phone.step(step);
        }
        return phone.top();
    }

    /** Opens a screen of the app as its caller would. */
    public Activity open(Class<? extends Activity> screen) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public Activity open(Intent intent) throws Exception {
        phone.open(intent);
        phone.settle(1000);
        return phone.top();
    }

    /** Logs in on the log-in screen with the account and password typed in. */
    public Activity logIn(String account, String password) throws Exception {
        open(LoginActivity2.class);
        phone.type("edt_email_or_phone_number", account);
        phone.type("edt_password", password);
        phone.tap("tv_login");
        phone.settle(1500);
        return phone.top();
    }

    /**
     * Signs the customer in on a new phone through the app's own log-in request, and keeps the
     * session as LoginActivity2.onLoginSuccess does.
     */
    public AccountFixture signIn() throws Exception {
        Phone.installProviders(System.out);
        newPhone();
        UserLogin login = new UserLogin();
        login.setUsername(PHONE);
        login.setPassword(PASSWORD);
        login.setUserType(1);
        TMessage reply = await(l -> UserService3.getInstance(RuntimeEnvironment.getApplication()).loginWithCredentials(login, l));
        assertEquals("log-in: " + reply.getErrorMessage(), 0, reply.arg1);
        TotalAccountInfo info = (TotalAccountInfo) reply.obj;
        AppSession.getInstance().saveUser(info.getUserInfo());
        AppSession.getInstance().setLoginStatus(2);
        AppSession.getInstance().setFundAccount(info.getFundsInfo());
        return this;
    }

    /** Unlocks trading with the trade password (the log-in password until changed), as AuthTradePwdDialog does. */
    public void unlock() throws Exception {
        TMessage reply = await(l -> BusinessRequestService.getInstance(RuntimeEnvironment.getApplication())
                .loginWithPasswordAndVerifyCode(PASSWORD, null, l));
        assertEquals(0, reply.arg1);
        AppSession.getInstance().startTradeSession(((TotalAccountInfo) reply.obj).getAccessToken());
    }

    /** A verified bank account of the customer's, as if linked and checked earlier. */
    public void addBank(String number, String name, String region) {
        synchronized (server.store()) {
            Store.Bank bank = new Store.Bank();
            bank.id = server.store().nextId();
            bank.number = number;
            bank.name = name;
            bank.region = region;
            bank.verified = true;
            user.account.banks.add(bank);
        }
    }

    /** Places a limit order as the order screen sends it (StockOrderRequest); dir 1 buy, -1 sell. */
    public static TMessage placeOrder(String exchange, String code, int dir, double price, int qty) {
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

    public void stop() {
        server.stop();
    }

    /** The upper-case MD5 the app sends its passwords as. */
    public static String md5(String text) {
        return FormatUtils.md5(text).toUpperCase(Locale.ENGLISH);
    }

    // ---------------------------------------------------------------- the app's main looper

    /** Sends a request and runs the main looper until its reply (or error) reaches the listener. */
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

    /** Runs the main looper for the given time on its clock while the app's threads get real time. */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the fragment in an activity of its own, as a tab or page hosts it. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // ---------------------------------------------------------------- what a screen shows, where the phone has no step for it

    /** Every text shown under the view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Whether a window on the phone's screen (the screen, a dialog over it) shows this text. */
    public boolean shows(String text) {
        for (View root : phone.windows()) {
            if (texts(root).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the shown view under root whose text is the given one (or the row holding it). */
    public static boolean tap(View root, String text) {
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

    /**
     * Answers the dialogs that come up together (after log-in: the newer release, the customer
     * agreement, the pop-up ad), whichever lies on top first, as a user does: each by the first of
     * these (an id or the whole text) that the window on top shows, until it shows none of them.
     */
    public void answerDialogs(String... answers) throws Exception {
        for (int round = 0; round < 10; round++) {
            List<View> windows = phone.windows();
            View top = windows.get(windows.size() - 1);
            String answer = null;
            for (String a : answers) {
                int id = top.getResources().getIdentifier(a, "id", top.getContext().getPackageName());
                View named = id == 0 ? null : top.findViewById(id);
                if (answer == null && (named != null && named.isShown() || ("\n" + texts(top)).contains("\n" + a + "\n"))) {
                    answer = a;
                }
            }
            if (answer == null) {
                return;
            }
            phone.step("tap " + answer);
        }
    }

    /** Lets the app run on the phone until its top screen shows the text, at most 10 s. */
    public boolean waitFor(String text) {
        for (int i = 0; i < 50; i++) {
            List<String> texts = new ArrayList<>();
            collect(phone.top().getWindow().getDecorView(), texts, new ArrayList<>());
            if (texts.contains(text)) {
                return true;
            }
            phone.settle(200);
        }
        return false;
    }

    /** The texts shown on the phone's top screen while each of its lists is scrolled from top to bottom. */
    public List<String> scrolledTexts() {
        List<String> out = new ArrayList<>();
        List<RecyclerView> lists = new ArrayList<>();
        collect(phone.top().getWindow().getDecorView(), out, lists);
        for (RecyclerView list : lists) {
            if (!list.isShown() || list.getAdapter() == null) {
                continue;
            }
            // each row in turn: the list scrolls only as far as it must to show the row
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                phone.settle(100);
                collect(list, out, new ArrayList<>());
            }
            list.scrollToPosition(0);
            phone.settle(100);
        }
        return out;
    }

    private static void collect(View view, List<String> texts, List<RecyclerView> lists) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, lists);
            }
        }
    }

    /** Measures and lays out a view on a 1080 x 1920 screen, as a window would before it is drawn. */
    public static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** Types into the password field of each EyeEdittextLayout on the screen (password and its confirmation). */
    public void typePasswords(String password) {
        typePasswords(phone.top().getWindow().getDecorView(), password);
        phone.settle(300);
    }

    private static void typePasswords(View view, String password) {
        if (view instanceof EditText && view.getId() == R.id.edt_password) {
            ((EditText) view).setText(password);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                typePasswords(((ViewGroup) view).getChildAt(i), password);
            }
        }
    }

    /** Slides the captcha on screen to the gap in its picture, as the user does. */
    public void slideCaptcha() {
        phone.slideCaptcha();
        phone.settle(2000);
    }

    /** The first view of the type under view, shown or not. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
