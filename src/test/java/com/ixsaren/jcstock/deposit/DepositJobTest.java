/*
 * Walks the HK deposit flow through real activities against AccountFixture's stub server. The
 * first test builds the amount screen from an intent and clicks confirm. It then builds the
 * confirm screen from the intent that was started, confirms there, and reads the server's account.
 * The other two tests open the region screen: one checks its labels, and the other first seeds a
 * previous overseas deposit in the store so the deposit-again button appears. Screens are chained
 * by passing each started intent to Robolectric.buildActivity, and every step that waits on a
 * server reply is polled with AccountFixture.until.
 */
package com.ixsaren.jcstock.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.exchange.Subaccount;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.deposit.depositnew.DepositChooseRegionActivity;
import com.ixsaren.jcstock.deposit.depositnew.DepositConfirmActivity;
import com.ixsaren.jcstock.deposit.depositnew.DepositInfoActivity;
import com.ixsaren.jcstock.deposit.depositnew.DepositInputAmountActivity;
import com.ixsaren.jcstock.module.orders.OrderListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** An HKD deposit to the client's sub-account, amount entered and confirmed, reaches the account. */
@RunWith(RobolectricTestRunner.class)
public class DepositJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("deposit-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void hkdDepositToTheSubaccountIsCreditedAndListed() throws Exception {
        // Signed in and unlocked before any screen is built; the region test only signs in.
        app.signIn().unlock();
        Store.Account account = app.user.account;
        AppSession.getInstance().setDepositTipsShow(false);
        Subaccount subaccount = new Subaccount();
        subaccount.setAccount_code(account.fundsAccount);
        subaccount.setBank_code("012");
        // The extras the amount screen reads are currency choice 2, region "hk", and a sub-account
        // carrying the client's funds account and bank code 012. The HK$ amount expected on the
        // next screen ties choice 2 to HKD in this flow.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DepositInputAmountActivity.class)
                .putExtra("DepositChooseDollar", 2).putExtra("DepositChooseRegion", "hk")
                .putExtra("DepositSubaccount", subaccount);
        DepositInputAmountActivity input = Robolectric.buildActivity(DepositInputAmountActivity.class, start).setup().get();
        input.binding.etAmount.setText("5000");
        input.binding.confirm.performClick();
        // The next screen starts only after a server round trip. Peeking while polling leaves the
        // intent queued for getNextStartedActivity below.
        assertTrue(AccountFixture.until(() -> shadowOf(input).peekNextStartedActivity() != null));
        Intent next = shadowOf(input).getNextStartedActivity();
        assertEquals(DepositConfirmActivity.class.getName(), next.getComponent().getClassName());

        DepositConfirmActivity confirm = Robolectric.buildActivity(DepositConfirmActivity.class, next).setup().get();
        // The 5000 entered is shown with HK$, a thousands separator and two decimals.
        assertEquals("HK$5,000.00", confirm.binding.tvAmount.getText().toString());
        confirm.binding.layoutBottom.tvConfirm.performClick();
        // The confirm screen finishing marks the end of the submit; it has started the order list
        // by then.
        assertTrue(AccountFixture.until(confirm::isFinishing));
        assertEquals(OrderListActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        // 105000 is the account's starting 100000 HKD plus the 5000 deposited.
        assertEquals(105000.0, account.cash("HKD"), 0.001);
        assertEquals("deposit", account.transfers.get(0).kind);
    }

    /** The deposit's first screen names the regions money can come from. */
    @Test
    public void regionsListedByName() throws Exception {
        app.signIn();
        DepositChooseRegionActivity regions = Robolectric.buildActivity(DepositChooseRegionActivity.class).setup().get();
        // Waits until the region list has filled in from the server before all its texts are read.
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(regions.getWindow().getDecorView()).contains("Hong Kong")));
        String rows = AccountFixture.texts(regions.getWindow().getDecorView());
        // Matching between the newlines that texts puts between views checks whole labels: a row
        // must read Mainland China, and the bare code hk must not appear as a row.
        assertTrue(rows, rows.contains("\nMainland China\n") && !rows.contains("\nhk\n"));
    }

    /** The last deposit, wired from an overseas bank, is made again from its row. */
    @Test
    public void lastOverseasDepositIsMadeAgainFromItsRow() throws Exception {
        app.signIn();
        // The record is added under the store's lock, the same lock the other tests take when they
        // change the store.
        synchronized (app.server.store()) {
            Store.Transfer last = new Store.Transfer();
            last.id = app.server.store().nextId();
            last.kind = "deposit";
            last.currency = "USD";
            last.amount = 3000;
            last.status = 1;
            last.bank = "Overseas Test Bank";
            last.bankAccount = "9876543210";
            last.method = "1";
            // The region set here is the value the deposit-again intent is expected to carry.
            last.region = "hw";
            app.user.account.transfers.add(last);
        }
        DepositChooseRegionActivity regions = Robolectric.buildActivity(DepositChooseRegionActivity.class).setup().get();
        // The deposit-again button exists only once the last transfer has been loaded from the
        // server.
        assertTrue(AccountFixture.until(() -> regions.findViewById(R.id.tv_btn_deposit_again) != null));
        regions.findViewById(R.id.tv_btn_deposit_again).performClick();
        // Read without polling, because the click starts the next screen directly.
        Intent next = shadowOf(regions).getNextStartedActivity();
        assertTrue("deposit again opened nothing", next != null);
        assertEquals(DepositInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hw", next.getStringExtra("DepositChooseRegion"));
    }
}
