package com.ixsaren.jcstock.deposit.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/** Job 41: with a verified US bank account, an ACH deposit entered on the US deposit page reaches the USD cash. */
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
        synchronized (app.server.store()) {
            Store.Bank bank = new Store.Bank();
            bank.id = app.server.store().nextId();
            bank.number = "026009593001";
            bank.name = "Plaid linked bank";
            bank.currency = "USD";
            bank.region = "us";
            bank.verified = true;
            account.banks.add(bank);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InOutUSActivity.class)
                .putExtra(InOutUSActivity.IN_OUT_TYPE_EXTRA_KEY, InOutUSActivity.TYPE_IN);
        InOutUSActivity screen = Robolectric.buildActivity(InOutUSActivity.class, start).setup().get();
        assertTrue(AccountFixture.until(() -> page(screen) instanceof DepositUSFragment
                && ((DepositUSFragment) page(screen)).binding.tvDepositAccountDetail.getText().toString().contains("3001")));
        DepositUSFragment deposit = (DepositUSFragment) page(screen);

        deposit.binding.etAmount.setText("1500");
        deposit.binding.tvConfirm.performClick();
        assertTrue(AccountFixture.until(() -> account.cash("USD") == 21500.0));
        assertEquals("026009593001", account.transfers.get(0).bankAccount);
    }

    private static Fragment page(InOutUSActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }
}
