/*
 * The tests cover the CA identity check screens on a signed-in fixture user. The first fills in a
 * bank card number and lets the app look up the bank, then presses the login button twice. The
 * first press, with the agreement box unticked, shows a toast and stays on CaAuthFragment. The
 * second press, after ticking the box, moves the content frame to VideoCheckFragment. The second
 * test opens the CA dialog on a plain host and checks that it includes the activation reminder
 * text.
 */
package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.AccountFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.ui.trade.CaAuthFragment;
import com.ixsaren.jcstock.ui.trade.IdentityAuthenticationActivity;
import com.ixsaren.jcstock.ui.trade.VideoCheckFragment;
import com.ixsaren.jcstock.view.DialogHelper2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** CA identity check: the bank card's bank looked up, the form checked, then the video step; the CA dialog's words. */
@RunWith(RobolectricTestRunner.class)
public class IdentityCheckTest {

    /**
     * Created once for the class in startServer and stopped once in stopServer; each test signs in
     * again on it.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("identity-check");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void bankIsLookedUpAndACompleteFormGoesOnToTheVideo() throws Exception {
        app.signIn();
        FragmentActivity ca = Robolectric.buildActivity(IdentityAuthenticationActivity.class).setup().get();
        EditText card = ca.findViewById(R.id.et_bankcode);
        shadowOf(Looper.getMainLooper()).idle();
        // The visible-rect check fails when the card field has no place on screen, where a tap
        // could not reach it.
        assertTrue("the form is laid out where it shows", card.getGlobalVisibleRect(new android.graphics.Rect()));
        card.setText("6222021234567890");
        // The focus listener is called directly with hasFocus false, as when the user leaves the
        // field; this is what starts the bank lookup for the typed number.
        card.getOnFocusChangeListener().onFocusChange(card, false);
        EditText bank = ca.findViewById(R.id.et_bank_name);
        // until polls until the bank name field has been filled by the lookup.
        assertTrue(until(() -> bank.getText().length() > 0));

        ((EditText) ca.findViewById(R.id.et_bank_phoneno)).setText("13800001111");
        ca.findViewById(R.id.bt_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the agreement box unticked, the press only shows the agreement tip as a toast.
        assertEquals(ca.getString(R.string.str_ca_agreed_tips), ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // The content frame still holds CaAuthFragment, so the form did not move on.
        assertTrue(ca.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof CaAuthFragment);

        ((CheckBox) ca.findViewById(R.id.cb_agree)).setChecked(true);
        ca.findViewById(R.id.bt_login).performClick();
        // Runs the pending fragment transaction before the lookup, so findFragmentById sees the
        // replacement.
        ca.getSupportFragmentManager().executePendingTransactions();
        assertTrue(ca.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof VideoCheckFragment);
    }

    /** The trade tab's CA dialog says how the account is activated, not only its title again. */
    @Test
    public void caDialogSaysHowTheAccountIsActivated() throws Exception {
        app.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both listeners are empty because the test only reads the dialog's text.
        DialogHelper2.showCaDialog(host, true, dialog -> { }, dialog -> { });
        // The dialog's words are gathered from its window's whole view tree.
        String shown = AccountFixture.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains(host.getString(R.string.str_activate_reminder_tips1)));
    }
}
