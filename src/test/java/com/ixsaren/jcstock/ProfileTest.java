/*
 * Checks the account info screen and its nickname editor for a phone that is logged in fresh for
 * each test. Steps go through app.phone by view id or visible text. The nickname test shows
 * "Trader 8" being refused: the editor stays open and the server keeps "Tester". "Trader8" is then
 * accepted: the editor returns to the info screen, and the server, the screen and AppSession all
 * hold the new name. The stock age test picks a value from its dialog and checks that the screen
 * shows it.
 */
package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixsaren.jcstock.common.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile: the account info screen and its nickname editor. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The fixture is per test, not static, so each test gets its own phone and log-in and its own
     * stop.
     */
    private AccountFixture app;

    @Before
    public void setUp() throws Exception {
        // newPhone returns the fixture itself, which lets the log-in be chained on with the
        // fixture's known phone and password.
        app = new AccountFixture("profile").newPhone();
        app.logIn(AccountFixture.PHONE, AccountFixture.PASSWORD);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void nicknameEditedFromTheAccountInfoScreen() throws Exception {
        Activity info = app.open(AccountInfoActivity.class);
        assertTrue(app.shows("Tester"));
        app.phone.step("tap id_nickname");
        assertTrue(app.phone.top() instanceof EditNicknameActivity);
        app.phone.type("id_nickname", "Trader 8");
        app.phone.step("tap btn_save");
        // The name with a space is refused: the editor stays on top and the server still holds
        // "Tester".
        assertTrue(app.phone.top() instanceof EditNicknameActivity);
        assertEquals("Tester", app.user.nickname);

        app.phone.type("id_nickname", "Trader8");
        app.phone.step("tap btn_save");

        assertEquals(info, app.phone.top());
        assertTrue(app.shows("Trader8"));
        assertEquals("Trader8", app.user.nickname);
        // The session's cached user is updated too, not only the back end.
        assertEquals("Trader8", AppSession.getInstance().getUser().getNickname());
    }

    @Test
    public void stockAgePickedFromItsDialog() throws Exception {
        Activity info = app.open(AccountInfoActivity.class);
        String age = info.getString(R.string.str_stock_age_3_less);
        // The label is absent before the pick, so finding it afterwards proves the dialog set it.
        assertFalse(AccountFixture.texts(info).contains(age));
        app.phone.step("tap id_stock_age");
        app.phone.step("tap " + age);
        assertEquals(info, app.phone.top());
        assertTrue(AccountFixture.texts(info).contains(age));
    }
}
