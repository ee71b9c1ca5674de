/*
 * Changes a signed-in user's account in the store, then builds UpgradeAccountActivity and polls
 * until the loaded state shows in its views. With the account type set to "0" and the
 * isUpgradeAccount extra, the first agreement checkbox must appear. With HK_DERIVATIVES removed
 * from the permissions, the derivatives section must show, its checkbox must be enabled, and the
 * US checkbox must stay disabled. The server fixture is shared by both tests.
 */
package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.AccountFixture.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixsaren.jcstock.upgradeaccount.UpgradeAccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** A cash account is offered the margin upgrade; the trading permissions screen offers the markets the account does not hold yet. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAccountTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("upgrade-account");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void aCashAccountIsOfferedTheMarginUpgrade() throws Exception {
        Store.User user = app.signIn().user;
        // Set before the screen is built, so the account the screen loads already has this type.
        user.account.type = "0";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradeAccountActivity.class).putExtra("isUpgradeAccount", true);
        Activity upgrade = Robolectric.buildActivity(UpgradeAccountActivity.class, intent).setup().get();
        // The null check covers the time before the view exists; until keeps polling until it is
        // shown.
        assertTrue(until(() -> upgrade.findViewById(R.id.cb_agree_1) != null && upgrade.findViewById(R.id.cb_agree_1).isShown()));
    }

    @Test
    public void heldMarketsAreFixedAndMissingOnesCanBeChosen() throws Exception {
        Store.User user = app.signIn().user;
        // Removed before the screen opens, so derivatives is the one market the loaded account
        // lacks.
        user.account.permissions.remove("HK_DERIVATIVES");
        Activity upgrade = Robolectric.buildActivity(UpgradeAccountActivity.class).setup().get();
        assertTrue(until(() -> upgrade.findViewById(R.id.ll_open_derivatives) != null
                && upgrade.findViewById(R.id.ll_open_derivatives).getVisibility() == View.VISIBLE));
        // A held market's checkbox is disabled so it cannot be unticked, while the missing
        // market's checkbox can be chosen.
        assertFalse(upgrade.findViewById(R.id.cb_agreeus).isEnabled());
        assertTrue(upgrade.findViewById(R.id.cb_agree_derivatives).isEnabled());
    }
}
