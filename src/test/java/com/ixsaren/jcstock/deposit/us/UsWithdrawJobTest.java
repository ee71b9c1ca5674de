/*
 * Runs a USD withdrawal on the US in/out screen, opened in the out direction, against
 * AccountFixture's stub server. A US bank is added first, and the test waits until the withdraw
 * page shows that bank. It then submits one amount above the withdrawable cash and one within it.
 * Finally it checks the store's account for a single transfer to that bank.
 */
package com.ixsaren.jcstock.deposit.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** The US withdrawal: USD goes back to the linked US bank, an amount above the withdrawable cash is refused. */
@RunWith(RobolectricTestRunner.class)
public class UsWithdrawJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("us-withdraw-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
        // The page's direction is a static that a later test's US page would otherwise inherit.
        InOutUSActivity.inOutType = InOutUSActivity.TYPE_IN;
    }

    @Test
    public void withdrawalWithinTheQuotaGoesToTheLinkedBank() throws Exception {
        app.signIn().unlock();
        Store.Account account = app.user.account;
        // This number is checked later as the transfer's bank account, and its last four digits
        // are what the page shows.
        app.addBank("026009593", null, "us");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InOutUSActivity.class)
                .putExtra(InOutUSActivity.IN_OUT_TYPE_EXTRA_KEY, InOutUSActivity.TYPE_OUT);
        InOutUSActivity screen = Robolectric.buildActivity(InOutUSActivity.class, start).setup().get();
        assertTrue(AccountFixture.until(() -> page(screen) instanceof DepositUSFragment2 && page(screen).getView() != null
                && ((TextView) page(screen).getView().findViewById(R.id.tv_account_detail)).getText().toString().contains("9593")));
        View form = page(screen).getView();

        ((EditText) form.findViewById(R.id.et_amount)).setText("20001");
        form.findViewById(R.id.tv_confirm).performClick();
        ((EditText) form.findViewById(R.id.et_amount)).setText("1500");
        form.findViewById(R.id.tv_confirm).performClick();
        // 18500 is the 20000 held less the 1500 withdrawn.
        assertTrue(AccountFixture.until(() -> account.cash("USD") == 18500.0));
        // A single transfer shows that the refused amount was never sent.
        assertEquals(1, account.transfers.size());
        assertEquals("026009593", account.transfers.get(0).bankAccount);
    }

    private static Fragment page(InOutUSActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }
}
