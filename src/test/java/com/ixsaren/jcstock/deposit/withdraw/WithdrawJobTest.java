package com.ixsaren.jcstock.deposit.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixsaren.jcstock.SignedIn;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.TransferApply;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Job 42: an HKD withdrawal to the bound bank card, checked and then submitted with the requests
 * HkWithdrawFragment sends once the trade password is given, leaves the balance and is pending.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest {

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
    public void hkdWithdrawalToTheBoundCardIsHeldAsPending() throws Exception {
        Store.Account account = SignedIn.account(server);
        synchronized (server.store()) {
            Store.Bank bank = new Store.Bank();
            bank.id = server.store().nextId();
            bank.number = "012-345678-901";
            bank.name = "中国银行(香港)";
            bank.region = "hk";
            bank.verified = true;
            account.banks.add(bank);
        }
        BusinessRequestService service = BusinessRequestService.getInstance(RuntimeEnvironment.getApplication());
        TransferApply apply = new TransferApply();
        apply.setCurrency("0");
        apply.setAmount(20000.0);
        apply.setFunds_account(AppSession.getInstance().getFundAccount().getFundsAccount());
        apply.setIsVerify("2");

        TMessage checked = SignedIn.await(l -> service.applyTransfer(l, apply));
        assertEquals(0, checked.arg1);
        assertNull(checked.obj);
        TMessage saved = SignedIn.await(l -> service.submitTransferApply(l, apply));
        assertEquals(383, saved.what);
        assertEquals(0, saved.arg1);
        assertEquals(80000.0, account.cash("HKD"), 0.001);
        assertEquals(0, account.transfers.get(0).status);
    }
}
