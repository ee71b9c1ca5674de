package com.ixsaren.jcstock.deposit.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.DeOutHistoryDetail;
import com.ixsaren.jcstock.busi.POJO.exchange.TransferApply;
import com.ixsaren.jcstock.busi.service.BusinessRequestService;
import com.ixsaren.jcstock.common.AppSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * The withdraw screen shows the bound card and the HKD that can be withdrawn; the withdrawal,
 * checked and then submitted with the requests HkWithdrawFragment sends once the trade password is
 * given, leaves the balance and is pending.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("withdraw-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void hkdWithdrawalToTheBoundCardIsHeldAsPending() throws Exception {
        app.signIn().unlock();
        Store.Account account = app.user.account;
        app.addBank("012-345678-901", "中国银行(香港)", "hk");
        WithDrawActivity screen = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        TextView card = screen.findViewById(R.id.tv_card_num);
        TextView hkdQuota = screen.findViewById(R.id.tv_hkd_withdraw);
        assertTrue(AccountFixture.until(() -> "012-345678-901".equals(card.getText().toString())
                && hkdQuota.getText().toString().startsWith("100000.00")));

        app.addBank("004-111122-223", "汇丰银行", "hk");

        // the withdrawal goes to the card the screen sends, not to the card bound last
        BusinessRequestService service = BusinessRequestService.getInstance(RuntimeEnvironment.getApplication());
        TransferApply apply = new TransferApply();
        apply.setBank_card_num(card.getText().toString());
        apply.setCurrency("0");
        apply.setAmount(20000.0);
        apply.setFunds_account(AppSession.getInstance().getFundAccount().getFundsAccount());
        apply.setIsVerify("2");

        TMessage checked = AccountFixture.await(l -> service.applyTransfer(l, apply));
        assertEquals(0, checked.arg1);
        assertNull(checked.obj);
        TMessage saved = AccountFixture.await(l -> service.submitTransferApply(l, apply));
        assertEquals(383, saved.what);
        assertEquals(0, saved.arg1);
        assertEquals(80000.0, account.cash("HKD"), 0.001);
        assertEquals(0, account.transfers.get(0).status);
        assertEquals("012-345678-901", account.transfers.get(0).bankAccount);
    }

    /** A withdrawal opened again from its record keeps the record's amount and gets past the quota check. */
    @Test
    public void withdrawalFromARecordPassesTheQuotaCheck() throws Exception {
        app.signIn().unlock();
        app.addBank("012-555666-777", "中国银行(香港)", "hk");
        Store.Bank bank = app.user.account.banks.get(app.user.account.banks.size() - 1);
        try {
            DeOutHistoryDetail record = new DeOutHistoryDetail();
            record.setBankId((int) (bank.id % 1_000_000_000));
            record.setBankName(bank.name);
            record.setBankCardNum(bank.number);
            record.setBankTypeId(1);
            record.setCurrency(0);
            record.setAmount(20000.0);
            Intent start = new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("FrenquentlyDetail", record);
            WithDrawActivity screen = Robolectric.buildActivity(WithDrawActivity.class, start).setup().get();
            EditText amount = screen.findViewById(R.id.et_money_amount);
            AccountFixture.settle(2000); // the card's status and the account's quotas come back
            // confirm is tapped again, as a user does, until the screen answers it with a dialog
            int[] waited = {0};
            assertTrue(AccountFixture.until(() -> {
                if (ShadowDialog.getLatestDialog() == null && waited[0]++ % 50 == 0) {
                    screen.findViewById(R.id.tv_confirm).performClick();
                }
                return ShadowDialog.getLatestDialog() != null;
            }));
            assertEquals("20000.00", amount.getText().toString());
            String shown = AccountFixture.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(shown, !shown.contains(screen.getString(R.string.str_withdraw_erro_tips1)));
        } finally {
            synchronized (app.server.store()) {
                app.user.account.banks.remove(bank); // the other test withdraws to the card bound first
            }
        }
    }
}
