/*
 * Checks that settings screens keep the user's choices locally and on the back end. A class-wide
 * fixture is shared, and before each test a fresh sign-in supplies the user record whose config
 * map shows what was sent. Screens are built directly with Robolectric. Radio choices are made
 * with RadioGroup.check, which fires the group's change listener as a tap would. Local results are
 * read from AppSession and AppSettings. Back-end results are polled with until because they arrive
 * later. Fingerprint unlock is checked only by the button text its screen shows.
 */
package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.AccountFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.language.LanguageLocal;
import com.ixsaren.jcstock.common.userconfig.AppSettings;
import com.ixsaren.jcstock.ui.fingerprint.FingerprintSettingActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** The settings screens keep the user's choices, locally and on the back end; fingerprint unlock's state. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static AccountFixture app;
    /**
     * Refreshed by each sign-in, so a test sees only its own user's config.
     */
    private Store.User user;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("settings");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Before
    public void signIn() throws Exception {
        user = app.signIn().user;
    }

    @Test
    public void riseColourChosenFromSettingsIsKeptAndShownAgain() {
        // The settings screen's tap is caught as an intent, and the colour screen is built from
        // that intent, as if opened from settings.
        Activity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.rl_setrisecolor).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        Activity rise = Robolectric.buildActivity(RiseColorSettingActivity.class, opened).setup().get();
        ((RadioGroup) rise.findViewById(R.id.rg_type)).check(R.id.rd_skin_greenrise);
        // Green-rise reads back from the session as false.
        assertFalse(AppSession.getInstance().getRiseColor());
        ((RadioGroup) rise.findViewById(R.id.rg_type)).check(R.id.rd_skin_redrise);
        ((RadioGroup) rise.findViewById(R.id.rg_type)).check(R.id.rd_skin_greenrise);

        // A new screen built without an intent must show the saved choice, here the last one
        // checked.
        Activity again = Robolectric.buildActivity(RiseColorSettingActivity.class).setup().get();
        assertEquals(R.id.rd_skin_greenrise, ((RadioGroup) again.findViewById(R.id.rg_type)).getCheckedRadioButtonId());
    }

    @Test
    public void languageChoiceIsAppliedAndSavedOnTheBackEnd() throws Exception {
        Activity language = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        ((RadioGroup) language.findViewById(R.id.rg_laguage_typee)).check(R.id.rd_language_zh);
        // One choice has three forms: the LANGUAGE_ZH_CN constant in MultiLanguageUtil, "zh-cn" in
        // AppSettings, and "zh_CN" on the back end.
        assertEquals(LanguageLocal.LANGUAGE_ZH_CN, MultiLanguageUtil.getLanguage());
        assertEquals("zh-cn", AppSettings.getLanguage(language));
        // the app's own texts now come from values-zh-rCN
        assertEquals("语言设置", ((TextView) language.findViewById(R.id.activity_title)).getText().toString());
        assertTrue(until(() -> "zh_CN".equals(user.config.get("language"))));
    }

    @Test
    public void lunaSkinChoiceIsSaved() {
        Activity skin = Robolectric.buildActivity(SkinSettingActivity.class).setup().get();
        ((RadioGroup) skin.findViewById(R.id.rg_skin_type)).check(R.id.rd_skin_luna);
        // getThemeType reads back what the luna choice stored.
        assertEquals(95534, AppSettings.getThemeType(skin));
        Activity again = Robolectric.buildActivity(SkinSettingActivity.class).setup().get();
        assertEquals(R.id.rd_skin_luna, ((RadioGroup) again.findViewById(R.id.rg_skin_type)).getCheckedRadioButtonId());
    }

    @Test
    public void theMainScreenThatASkinChangeStartsStaysInChargeWhenTheOldOneCloses() {
        // Two MainActivity instances are alive at once: the older one, then the one a skin change
        // would start.
        ActivityController<MainActivity> old = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        old.destroy();
        // Destroying the older screen must not clear or replace the reference to the newer one.
        assertSame(restarted, AppState.mainActivity);
    }

    @Test
    public void refreshFrequencyPickedIsSentAndKept() throws Exception {
        Activity frequency = Robolectric.buildActivity(FrequencyActivity.class).setup().get();
        ListView mobile = frequency.findViewById(R.id.lv_list);
        // Item 2 sends the value at INTERVAL_OPTIONS[2] as a string under "gprs", but the local
        // setting keeps the index 2, not the value.
        shadowOf(mobile).performItemClick(2);
        assertTrue(until(() -> String.valueOf(AppSession.INTERVAL_OPTIONS[2]).equals(user.config.get("gprs"))));
        assertTrue(until(() -> Integer.valueOf(2).equals(AppSession.getInstance().getUserSetting().getMobileFrequency())));
    }

    @Test
    public void pushSwitchShowsTheBackEndsSettingAndTurnsItOn() throws Exception {
        // The back end is seeded with news push off, typed "push", before the screen loads, so the
        // screen must read it from there.
        user.config.put("imp", "0");
        user.configType.put("imp", "push");
        Activity push = Robolectric.buildActivity(MessagePushSettingActivity.class).setup().get();
        assertTrue(until(() -> !AppSession.getInstance().getUserSetting().shouldPushNews()));
        ImageView news = push.findViewById(R.id.image_news_push);
        news.performClick();
        // One tap turns it on: "1" reaches the back end and the session agrees.
        assertTrue(until(() -> "1".equals(user.config.get("imp"))));
        assertTrue(AppSession.getInstance().getUserSetting().shouldPushNews());
    }

    @Test
    public void fingerprintScreenOffersToTurnUnlockOnOrOff() {
        // The button text is fixed when the screen is created, so each state needs its own screen.
        AppSession.getInstance().setFingerprintEnabled(false);
        Activity off = Robolectric.buildActivity(FingerprintSettingActivity.class).setup().get();
        assertEquals(off.getString(R.string.str_agree_agreement_fingerprint), ((TextView) off.findViewById(R.id.btn_agree)).getText().toString());
        AppSession.getInstance().setFingerprintEnabled(true);
        Activity on = Robolectric.buildActivity(FingerprintSettingActivity.class).setup().get();
        assertEquals(on.getString(R.string.str_close_fingerprint), ((TextView) on.findViewById(R.id.btn_agree)).getText().toString());
    }
}
