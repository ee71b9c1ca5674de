/*
 * Drives the internal fund transfer through its view models and screens against the fixture's
 * stock store, checking the account's HKD available balance at each stage. The first test loads
 * the transfer info, submits 5,000 HKD, finds the pending record through the records view model,
 * and recalls it from its detail screen. The second test shows that the transfer screen's confirm
 * page is still in place after the activity is recreated. The view models are used directly,
 * without their screens, and their LiveData values are polled until they fill.
 */
package com.ixsaren.jcstock.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.exchange.FundInternalTransResp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.fund.internaltrans.InternalTransRecordsViewModel;
import app.fund.internaltrans.InternalTransferViewModel;
import stubserver.Store;

/**
 * HKD moved from the securities to the virtual-asset account is held while pending, shows
 * in the transfer records, and recalling it on its detail screen releases it.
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
        // The crypto permission is granted on the store account before sign-in, not after it.
        app.user.account.permissions.put("crypto", 1);
        app.signIn().unlock();
        Store.Account account = app.user.account;
        InternalTransferViewModel transfer = new InternalTransferViewModel();
        transfer.loadTransferInfo();
        assertTrue(AccountFixture.until(() -> transfer.getTransferInfoLive().getValue() != null));
        // The first fund's suggested amount is 100,000, the same figure the available HKD returns
        // to once the transfer is recalled.
        assertEquals(100000.0, transfer.getTransferInfoLive().getValue().getFundInfoList().get(0).getSuggestedAmount(), 0.001);
        transfer.getCurrencyFilterLive().setValue("HKD");
        // The currency and direction filters are set before submit, which reads them to decide
        // which currency and direction to transfer.
        transfer.getDirectionFilterLive().setValue(true);
        transfer.submit(5000.0);
        assertTrue(AccountFixture.until(() -> Boolean.TRUE.equals(transfer.getSubmitDoneLive().getValue())));
        // Submitting 5,000 lowers available HKD from 100,000 to 95,000. The money is held while
        // the transfer is pending, not yet paid out.
        assertEquals(95000.0, account.available("HKD"), 0.001);

        InternalTransRecordsViewModel records = new InternalTransRecordsViewModel();
        records.refresh();
        assertTrue(AccountFixture.until(() -> records.getRecords().getValue() != null));
        // Only the first record is taken, since it is the transfer submitted just above.
        FundInternalTransResp pending = records.getRecords().getValue().get(0);

        // the record's detail offers the recall while the transfer is pending; confirmed, it releases the money
        FundTransferDetailActivity detail = Robolectric.buildActivity(FundTransferDetailActivity.class,
                FundTransferDetailActivity.newIntent(RuntimeEnvironment.getApplication(), pending)).setup().get();
        View recall = detail.findViewById(R.id.tv_recall);
        // The recall view appears only once the detail has loaded a pending status, so the test
        // waits for it to become visible.
        assertTrue(AccountFixture.until(() -> recall.getVisibility() == View.VISIBLE));
        assertTrue(AccountFixture.tap(detail.getWindow().getDecorView(), detail.getString(R.string.str_cancel_transfer)));
        // The recall needs a second tap, on the confirm label of the dialog that the first tap
        // opened.
        assertTrue(AccountFixture.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.str_st_confirm)));
        // Recalling releases the held 5,000, so available HKD goes from 95,000 back to 100,000.
        assertTrue(AccountFixture.until(() -> account.available("HKD") == 100000.0));
    }

    @Test
    public void confirmPageSurvivesRecreation() throws Exception {
        app.signIn().unlock();
        ActivityController<InternalFundTransferActivity> screen =
                Robolectric.buildActivity(InternalFundTransferActivity.class).setup();
        screen.get().showConfirmFragment();
        // Running pending transactions attaches the confirm fragment before recreate. Without
        // this, the fragment might not yet be part of the state that recreation saves and
        // restores.
        screen.get().getSupportFragmentManager().executePendingTransactions();
        screen.recreate(); // a rotation while the confirm page shows
        // The restored fragment in contentFrame must still be the confirm page, not the activity's
        // first page.
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.contentFrame)
                instanceof FragmentInternalFundTransferConfirm);
    }
}
