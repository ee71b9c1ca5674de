package com.ixsaren.jcstock.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.busi.POJO.exchange.FundInternalTransResp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fund.internaltrans.InternalTransDetailViewModel;
import app.fund.internaltrans.InternalTransRecordsViewModel;
import app.fund.internaltrans.InternalTransferViewModel;
import stubserver.Store;

/**
 * Job 45: HKD moved from the securities to the virtual-asset account is held while pending, shows
 * in the transfer records, and cancelling it from its detail releases it.
 */
@RunWith(RobolectricTestRunner.class)
public class InternalTransferJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("internal-transfer-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void transferIsHeldListedAndCancelled() throws Exception {
        app.user.account.permissions.put("crypto", 1);
        app.signIn().unlock();
        Store.Account account = app.user.account;
        InternalTransferViewModel transfer = new InternalTransferViewModel();
        transfer.loadTransferInfo();
        assertTrue(AccountFixture.until(() -> transfer.getTransferInfoLive().getValue() != null));
        assertEquals(100000.0, transfer.getTransferInfoLive().getValue().getFundInfoList().get(0).getSuggestedAmount(), 0.001);
        transfer.getCurrencyFilterLive().setValue("HKD");
        transfer.getDirectionFilterLive().setValue(true);
        transfer.submit(5000.0);
        assertTrue(AccountFixture.until(() -> Boolean.TRUE.equals(transfer.getSubmitDoneLive().getValue())));
        assertEquals(95000.0, account.available("HKD"), 0.001);

        InternalTransRecordsViewModel records = new InternalTransRecordsViewModel();
        records.refresh();
        assertTrue(AccountFixture.until(() -> records.getRecords().getValue() != null));
        FundInternalTransResp pending = records.getRecords().getValue().get(0);
        assertEquals("1", pending.getCancellable());

        InternalTransDetailViewModel detail = new InternalTransDetailViewModel();
        detail.init(pending.getId(), pending);
        detail.cancelTransfer();
        assertTrue(AccountFixture.until(() -> account.available("HKD") == 100000.0));
    }
}
