/*
 * Walks from the trade menu into the virtual-asset assessment and through it. The menu item
 * appears once the permissions reply allows adding one, and its click starts the upgrade screen.
 * Agreeing to the virtual-asset box and pressing Next then starts the assessment, which opens on
 * its risk notice. The test jumps to step 3, answers three questions, and expects the result
 * fragment and a crypto permission of 1 in the server store. Each next screen is built by hand
 * from the intent its predecessor started, because Robolectric records started activities rather
 * than launching them.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.assessment.AssessmentResultFragment;
import com.ixsaren.jcstock.assessment.CryptoAssessmentAcitivity;
import com.ixsaren.jcstock.trade.pages.TradeMenuAllActivity;
import com.ixsaren.jcstock.upgradeaccount.UpgradeAccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The trade menu's "Add trading permissions" leads to the virtual-asset assessment, which, answered right, opens crypto trading on the account. */
@RunWith(RobolectricTestRunner.class)
public class CryptoAssessmentTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("crypto-assessment");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void rightAnswersOpenCryptoTrading() throws Exception {
        app.signIn();
        // createIntent needs a context, and a bare, unstarted Activity serves; the two false flags
        // are passed as they stand.
        TradeMenuAllActivity menu = Robolectric.buildActivity(TradeMenuAllActivity.class,
                TradeMenuAllActivity.createIntent(Robolectric.buildActivity(Activity.class).get(), false, false)).setup().get();
        // "Add trading permissions" joins the account group (below this screen's fold here) when the
        // permissions reply says one can still be added (overall status "0").
        assertTrue(AccountFixture.until(() -> menu.getMenuGroups().get(menu.getString(R.string.str_account)).stream()
                .anyMatch(item -> item.getMenuId() == R.drawable.ic_jc_icon_new_addmarket_colored)));
        // Clicking by the item's menu id skips scrolling to a row that lies below the fold.
        menu.onMenuClick(R.drawable.ic_jc_icon_new_addmarket_colored);
        // The intent the menu started becomes the upgrade screen.
        Activity upgrade = Robolectric.buildActivity(UpgradeAccountActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // The virtual-asset row shows only after a reply arrives, so the test waits for it before
        // clicking its agreement.
        assertTrue(AccountFixture.until(() -> upgrade.findViewById(R.id.ll_virtual_asset).getVisibility() == View.VISIBLE));
        upgrade.findViewById(R.id.ll_agree_virtual).performClick();
        // Next opens the assessment once the account's assessment (checkTargetCrypto) has arrived.
        assertTrue(AccountFixture.until(() -> upgrade.findViewById(R.id.btn_confirm).performClick()
                && shadowOf(upgrade).peekNextStartedActivity() != null));
        Intent intent = shadowOf(upgrade).getNextStartedActivity();
        // The started screen must be the assessment, not some other page reached from Next.
        assertEquals(CryptoAssessmentAcitivity.class.getName(), intent.getComponent().getClassName());

        CryptoAssessmentAcitivity screen = Robolectric.buildActivity(CryptoAssessmentAcitivity.class, intent).setup().get();
        // The first fragment and its view are created after setup, so the test waits for both
        // before reading its text.
        AccountFixture.until(() -> screen.getCurrentFragment() != null && screen.getCurrentFragment().getView() != null);
        assertTrue(AccountFixture.texts(screen.getCurrentFragment().getView()).contains("Virtual asset trading carries high risk"));

        // showStep jumps straight to step 3, skipping the steps in between; true is passed as it
        // stands.
        screen.showStep(CryptoAssessmentAcitivity.STEP_3, true);
        AccountFixture.until(() -> screen.getCurrentFragment().getView() != null);
        // Each pass picks an answer on the current page and confirms. The page's view is fetched
        // again each pass, since confirming may move to another fragment.
        for (int answer : new int[]{AppResources.IdRes.group_a, AppResources.IdRes.group_b, AppResources.IdRes.group_c}) {
            View page = screen.getCurrentFragment().getView();
            page.findViewById(answer).performClick();
            page.findViewById(AppResources.IdRes.tv_confirm).performClick();
            AccountFixture.until(() -> true);
        }
        // The result fragment is shown only after the last answer has been handled.
        assertTrue(AccountFixture.until(() -> screen.getCurrentFragment() instanceof AssessmentResultFragment));
        // The assessment's outcome reaches the server store, where the account's crypto permission
        // becomes 1.
        assertEquals(Integer.valueOf(1), app.user.account.permissions.get("crypto"));
    }
}
