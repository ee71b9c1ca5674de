/*
 * Exercises the US in/out screen, which shows its pages as fragments in fl_fragment, against
 * AccountFixture's stub server. The tests build InOutUSActivity with page or direction extras and
 * read the current fragment through page. Changes that depend on the server are polled with
 * AccountFixture.until, and results are checked on the store's account. The savings-link test
 * removes the bank it adds, because the ACH test taps instant link only while the account has no
 * bank.
 */
package com.ixsaren.jcstock.deposit.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.module.orders.OrderListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * A US bank linked by instant link opens the US deposit page, where an ACH deposit reaches the USD cash; one
 * linked by hand is filled in by the words its form shows. A screen reused for a new intent opens the page that
 * intent asks for. The deposit page's record icon opens the deposit records.
 */
@RunWith(RobolectricTestRunner.class)
public class UsDepositJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("us-deposit-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void achDepositFromTheLinkedBankIsCredited() throws Exception {
        app.signIn().unlock();
        Store.Account account = app.user.account;
        // Opens on the choose-type page, which offers the ACH option.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InOutUSActivity.class)
                .putExtra(InOutUSActivity.PAGE_EXTRA_KEY, InOutUSActivity.PAGE_CHOOSE_TYPE_VALUE);
        InOutUSActivity screen = Robolectric.buildActivity(InOutUSActivity.class, start).setup().get();
        assertTrue(AccountFixture.until(() -> screen.findViewById(R.id.ll_ach) != null));
        screen.findViewById(R.id.ll_ach).performClick();
        // Instant link answers once the page has its link token; then the linked bank leads to the deposit page.
        assertTrue(AccountFixture.until(() -> {
            // Tapped on each poll while the account has no bank, so a tap made before the page was
            // ready is repeated; once a bank exists it is not tapped again.
            if (account.banks.isEmpty() && screen.findViewById(R.id.ll_real_time) != null) {
                screen.findViewById(R.id.ll_real_time).performClick();
            }
            // Done when the current page is the deposit fragment and its account detail shows a
            // masked number.
            return page(screen) instanceof DepositUSFragment
                    && ((DepositUSFragment) page(screen)).binding.tvDepositAccountDetail.getText().toString().contains("****");
        }));
        DepositUSFragment deposit = (DepositUSFragment) page(screen);

        deposit.binding.etAmount.setText("1500");
        deposit.binding.tvConfirm.performClick();
        // 21500 is the starting 20000 USD plus the 1500 deposited.
        assertTrue(AccountFixture.until(() -> account.cash("USD") == 21500.0));
        // The transfer carries the account number of the bank that instant link added.
        assertEquals(account.banks.get(0).number, account.transfers.get(0).bankAccount);
    }

    @Test
    public void savingsAccountIsLinkedByTheFormsWords() throws Exception {
        app.signIn().unlock();
        // Fields are filled by id, and choices are made by tapping their visible text with
        // AccountFixture.tap; its result is asserted so that a missing label fails at that step.
        BindBankDetailUSActivityNew form = Robolectric.buildActivity(BindBankDetailUSActivityNew.class).setup().get();
        View page = form.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_aba_no)).setText("026009593");
        ((EditText) form.findViewById(R.id.et_account_num)).setText("55501234");
        assertTrue(AccountFixture.tap(page, form.getString(R.string.str_us_saving_account)));
        // Choosing savings opens a dialog, so OK is tapped inside that dialog's own window.
        assertTrue(AccountFixture.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), form.getString(R.string.str_OK)));
        ((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
        assertTrue(AccountFixture.tap(page, form.getString(R.string.str_submit)));
        Store.Account account = app.user.account;
        // Account type "2" is what the server stores for the savings choice made above.
        assertTrue(AccountFixture.until(() -> account.banks.stream().anyMatch(b -> b.number.equals("55501234") && "2".equals(b.accountType))));
        synchronized (app.server.store()) {
            account.banks.clear(); // the deposit test links its bank through Link
        }
    }

    @Test
    public void reusedScreenOpensThePageTheNewIntentAsks() throws Exception {
        app.signIn().unlock();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InOutUSActivity.class)
                .putExtra(InOutUSActivity.PAGE_EXTRA_KEY, InOutUSActivity.PAGE_CHOOSE_TYPE_VALUE);
        ActivityController<InOutUSActivity> controller = Robolectric.buildActivity(InOutUSActivity.class, start).setup();
        // newIntent hands the bind-list page to the screen that already exists.
        controller.newIntent(new Intent(start).putExtra(InOutUSActivity.PAGE_EXTRA_KEY, InOutUSActivity.PAGE_BIND_LIST_VALUE));
        // The screen answers by finishing itself and starting the bind-list activity.
        assertTrue(controller.get().isFinishing());
        assertEquals(BindBankListUSActivityNew.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordIconOpensTheDepositRecords() throws Exception {
        app.signIn().unlock();
        DepositUSFragment deposit = new DepositUSFragment();
        // host attaches the fragment to an activity, so its binding is set before the click.
        FragmentActivity host = AccountFixture.host(deposit);
        // The title bar's refresh button is the record icon.
        deposit.binding.titleLayout.refreshButton.performClick();
        assertEquals(OrderListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The page now in the fragment container, or null before one has been added.
     */
    private static Fragment page(InOutUSActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }
}
