package com.ixsaren.jcstock.deposit.us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.SignedIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.StubServer;

/** Job 41: with a verified US bank account, an ACH deposit entered on the US deposit page reaches the USD cash. */
@RunWith(RobolectricTestRunner.class)
public class UsDepositJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void achDepositFromTheLinkedBankIsCredited() throws Exception {
        Store.Account account = SignedIn.account(server);
        synchronized (server.store()) {
            Store.Bank bank = new Store.Bank();
            bank.id = server.store().nextId();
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
        assertTrue(SignedIn.until(() -> page(screen) instanceof DepositUSFragment
                && ((DepositUSFragment) page(screen)).binding.tvDepositAccountDetail.getText().toString().contains("3001")));
        DepositUSFragment deposit = (DepositUSFragment) page(screen);

        deposit.binding.etAmount.setText("1500");
        deposit.binding.tvConfirm.performClick();
        assertTrue(SignedIn.until(() -> account.cash("USD") == 21500.0));
        assertEquals("026009593001", account.transfers.get(0).bankAccount);
    }

    private static Fragment page(InOutUSActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }
}
