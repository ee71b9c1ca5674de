package com.ixsaren.jcstock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixsaren.jcstock.common.FormatUtils;
import com.ixsaren.jcstock.module.account.LoginActivity2;
import com.luozm.captcha.Captcha;

import java.io.File;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The account screens' tests: the back-end stand-in with one user (phone 13912345678, password
 * abc12345, a securities account), and a phone pointed at it for each test.
 */
final class AccountFixture {

    static final String PHONE = "13912345678";
    static final String PASSWORD = "abc12345";

    final StubServer server;
    final Store.User user;
    private final String name;
    Phone phone;

    /**
     * One back end for all tests of a class: the app's singletons keep the first test's context,
     * and with it the back end's address.
     */
    AccountFixture(String name) throws Exception {
        server = StubServer.start(0, 0);
        user = server.store().newUser();
        user.userName = PHONE;
        user.mobile = PHONE;
        user.areaCode = "86";
        user.userType = 1;
        user.nickname = "Tester";
        user.passwordMd5 = md5(PASSWORD);
        SignedIn.openAccount(server, user);
        this.name = name;
    }

    /** A phone for the next test, pointed at the back end. */
    AccountFixture newPhone() throws Exception {
        phone = new Phone(System.out, new File("target/" + name));
        phone.useServer("127.0.0.1:" + server.httpPort());
        return this;
    }

    /** Opens a screen of the app as its caller would. */
    Activity open(Class<? extends Activity> screen) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    Activity open(Intent intent) throws Exception {
        phone.open(intent);
        phone.settle(1000);
        return phone.top();
    }

    /** Logs in on the log-in screen with the account and password typed in. */
    Activity logIn(String account, String password) throws Exception {
        open(LoginActivity2.class);
        phone.type("edt_email_or_phone_number", account);
        phone.type("edt_password", password);
        phone.tap("tv_login");
        phone.settle(1500);
        return phone.top();
    }

    /** Types into the password field of each EyeEdittextLayout on the screen (password and its confirmation). */
    void typePasswords(String password) {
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
    void slideCaptcha() {
        phone.slideCaptcha();
        phone.settle(2000);
    }

    private static <T extends View> T find(View view, Class<T> type) {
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

    /** Whether a window on screen (the screen, a dialog over it) shows this text. */
    boolean shows(String text) {
        for (View root : phone.windows()) {
            if (shows(root, text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    void stop() {
        server.stop();
    }

    /** The upper-case MD5 the app sends its passwords as. */
    static String md5(String text) {
        return FormatUtils.md5(text).toUpperCase(Locale.ENGLISH);
    }
}
