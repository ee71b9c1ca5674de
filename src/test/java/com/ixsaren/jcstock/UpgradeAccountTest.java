package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.MessagesTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.ixsaren.jcstock.upgradeaccount.UpgradeAccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/** Job 52: the trading permissions screen offers the markets the account does not hold yet. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeAccountTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, 0);
        MessagesTest.server = server;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void heldMarketsAreFixedAndMissingOnesCanBeChosen() throws Exception {
        Store.User user = MessagesTest.signedIn();
        user.account.permissions.remove("HK_DERIVATIVES");
        Activity upgrade = Robolectric.buildActivity(UpgradeAccountActivity.class).setup().get();
        waitFor(() -> upgrade.findViewById(R.id.ll_open_derivatives) != null
                && upgrade.findViewById(R.id.ll_open_derivatives).getVisibility() == View.VISIBLE);
        assertFalse(upgrade.findViewById(R.id.cb_agreeus).isEnabled());
        assertTrue(upgrade.findViewById(R.id.cb_agree_derivatives).isEnabled());
    }
}
