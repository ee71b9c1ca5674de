package com.ixsaren.jcstock.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixsaren.jcstock.SignedIn;
import com.ixsaren.jcstock.deposit.security.ui.bindbank.BindBankViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubserver.Store;
import stubserver.StubServer;

/** Job 40: a bank card is bound from the supported banks, listed in the card manager and deleted. */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobTest {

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
    public void bindListAndDeleteACard() throws Exception {
        Store.Account account = SignedIn.account(server);
        BindBankViewModel bind = new BindBankViewModel();
        bind.setBankCode("024");
        bind.loadSupportBankList();
        assertTrue(SignedIn.until(() -> bind.getVerifyStatus().getValue() != null));
        assertEquals("恒生银行", bind.bankList.get(bind.getBankSelection().getValue()).getBankName());
        bind.bindBank("024-123456-001", "A1234567", Collections.emptyList());
        assertTrue(SignedIn.until(() -> bind.getBindStatus().getValue() != null));
        assertEquals(1, (int) bind.getBindStatus().getValue());
        assertEquals("024-123456-001", account.banks.get(0).number);

        com.ixsaren.jcstock.deposit.security.ui.bindmanager.BindBankViewModel manager =
                new com.ixsaren.jcstock.deposit.security.ui.bindmanager.BindBankViewModel();
        manager.loadBankList();
        assertTrue(SignedIn.until(() -> manager.getBankListLiveData().getValue() != null));
        assertEquals("恒生银行", manager.getBankListLiveData().getValue().get(0).getBankName());
        manager.deleteBank(bind.msgId);
        assertTrue(SignedIn.until(account.banks::isEmpty));
    }
}
