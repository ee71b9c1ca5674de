/*
 * Takes a bank card through its whole life against the stub server behind AccountFixture. The bind
 * view model loads the supported banks and binds a card, and the card-manager view model with the
 * same simple name lists the card and deletes it. Each asynchronous step is awaited with
 * AccountFixture.until on a LiveData value or on the server's account. The server's saved state is
 * read straight from the store.
 */
package com.ixsaren.jcstock.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.deposit.security.ui.bindbank.BindBankViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.Store;

/** A bank card is bound from the supported banks, listed in the card manager and deleted. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest {

    /**
     * Shared by the whole class: created once before the tests and stopped after them.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("bank-card-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void bindListAndDeleteACard() throws Exception {
        app.signIn().unlock();
        Store.Account account = app.user.account;
        BindBankViewModel bind = new BindBankViewModel();
        // The bank code is set before the list loads, and the assertion below expects the
        // selection made for code 024.
        bind.setBankCode("024");
        bind.loadSupportBankList();
        // A non-null verify status is taken as the sign that the supported-bank list has loaded.
        assertTrue(AccountFixture.until(() -> bind.getVerifyStatus().getValue() != null));
        assertEquals("Hang Seng Bank", bind.bankList.get(bind.getBankSelection().getValue()).getBankName());
        bind.bindBank("024-123456-001", "A1234567", Collections.emptyList());
        assertTrue(AccountFixture.until(() -> bind.getBindStatus().getValue() != null));
        assertEquals(1, (int) bind.getBindStatus().getValue());
        assertEquals("024-123456-001", account.banks.get(0).number);

        // Fully qualified because this class has the same simple name as the bind view model
        // imported above.
        com.ixsaren.jcstock.deposit.security.ui.bindmanager.BindBankViewModel manager =
                new com.ixsaren.jcstock.deposit.security.ui.bindmanager.BindBankViewModel();
        manager.loadBankList();
        assertTrue(AccountFixture.until(() -> manager.getBankListLiveData().getValue() != null));
        assertEquals("Hang Seng Bank", manager.getBankListLiveData().getValue().get(0).getBankName());
        // Deletes by the bind model's msgId, the card just bound, then waits until the server's
        // account holds no banks.
        manager.deleteBank(bind.msgId);
        assertTrue(AccountFixture.until(account.banks::isEmpty));
    }
}
