/*
 * Tests the deposit/withdraw records flow against the fixture's server store. Transfers are added
 * to the signed-in account under the store's lock. Then OrderListActivity or
 * DepositRecordDetailActivity is built and polled with AccountFixture.until until the expected
 * text or views appear. The records test lays the list out at a fixed size so its rows exist,
 * reads the first row and taps the second to open its detail. The cancel test opens two detail
 * screens on one pending withdrawal, cancels in one, and expects the other's cancel to be refused.
 * The other two tests remove the transfers they add, because the records test expects exactly two
 * rows and test order isn't fixed.
 */
package com.ixsaren.jcstock.module.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/**
 * The deposit/withdraw records tab lists the account's transfers, newest first, with type, status, amount and
 * currency; a credited deposit's detail reads as credited; a pending withdrawal is cancelled on its detail, once.
 */
@RunWith(RobolectricTestRunner.class)
public class FundRecordsJobTest {

    /**
     * Shared by all three tests and started once per class, so transfers left in the account are
     * seen by later tests.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("fund-records-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void recordsTabListsDepositsAndWithdrawals() throws Exception {
        app.signIn().unlock();
        Store.Account account = app.user.account;
        // Changes to the account's transfer list hold the store's monitor, as every store change
        // in this class does.
        synchronized (app.server.store()) {
            // The deposit gets the smaller id; with newest first, the withdrawal becomes row 0 and
            // the deposit row 1.
            account.transfers.add(transfer("deposit", 3000, 1, "USD"));
            account.transfers.add(transfer("withdraw", 1200, 0, "HKD"));
        }
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class,
                OrderListActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup().get();
        // rows() returns null until the records fragment has a view, so each poll checks for null.
        // A count of 2 holds only if no other test's transfer is still in the account.
        assertTrue(AccountFixture.until(() -> rows(screen) != null && rows(screen).getAdapter() != null && rows(screen).getAdapter().getItemCount() == 2));
        RecyclerView list = rows(screen);
        // An exact 1080×1920 measure and layout makes the RecyclerView create its child views;
        // without it, getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View newest = list.getChildAt(0);
        // Amounts show with two decimals: 1200 reads "1200.00".
        assertEquals("1200.00", ((TextView) newest.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_out_money),
                ((TextView) newest.findViewById(R.id.tv_sell_or_buy)).getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_HK_dollar),
                ((TextView) newest.findViewById(R.id.tv_currency)).getText().toString());

        // the credited deposit's detail reads as credited
        assertTrue(AccountFixture.tap(list.getChildAt(1), "3000.00"));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        DepositRecordDetailActivity detail = Robolectric.buildActivity(DepositRecordDetailActivity.class, opened).setup().get();
        String credited = RuntimeEnvironment.getApplication().getString(R.string.str_deout_state_in);
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(detail.getWindow().getDecorView()).contains(credited)));
    }

    @Test
    public void pendingWithdrawalIsCancelledOnItsDetailOnce() throws Exception {
        app.signIn();
        Store.Transfer pending = transfer("withdraw", 800, 0, "HKD");
        synchronized (app.server.store()) {
            app.user.account.transfers.add(pending);
        }
        // Type "2" with the record's id cast to int; the same intent builds both screens below.
        Intent intent = DepositRecordDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "2", (int) pending.id);
        // Left open after the other screen cancels, so it still shows the cancel button for a
        // record that is no longer pending.
        DepositRecordDetailActivity older = Robolectric.buildActivity(DepositRecordDetailActivity.class, intent).setup().get();
        DepositRecordDetailActivity detail = Robolectric.buildActivity(DepositRecordDetailActivity.class, intent).setup().get();
        // The bottom bar appears once the pending record (status 0) has loaded.
        assertTrue(AccountFixture.until(() -> detail.findViewById(R.id.layout_bottom).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, detail.findViewById(R.id.view_bottom_right).getVisibility()); // edit has no action
        detail.findViewById(R.id.view_bottom_left).performClick();
        String failed = RuntimeEnvironment.getApplication().getString(R.string.str_fail);
        // After the cancel, status becomes 2, the detail shows str_fail and the bottom bar is
        // hidden.
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(detail).contains(failed))); // shown again, cancelled
        assertEquals(2, pending.status);
        assertEquals(View.GONE, detail.findViewById(R.id.layout_bottom).getVisibility());

        // the screen left open still offers it: the second cancel is refused
        older.findViewById(R.id.view_bottom_left).performClick();
        String refused = RuntimeEnvironment.getApplication().getString(R.string.str_deout_cancel_deout_tips);
        assertTrue(AccountFixture.until(() -> {
            // Only the most recent toast is checked, since earlier ones stay in the shown list.
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            return !toasts.isEmpty() && AccountFixture.texts(toasts.get(toasts.size() - 1).getView()).contains(refused);
        }));
        synchronized (app.server.store()) {
            app.user.account.transfers.remove(pending); // the records test counts its own two
        }
    }

    @Test
    public void depositDetailKeepsItsRecordWhenRecreated() throws Exception {
        app.signIn();
        Store.Transfer deposit = transfer("deposit", 4500, 1, "USD");
        synchronized (app.server.store()) {
            app.user.account.transfers.add(deposit);
        }
        // finally removes the deposit even when an assertion fails, keeping the records test's
        // count of two.
        try {
            Intent intent = DepositRecordDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "1", (int) deposit.id);
            ActivityController<DepositRecordDetailActivity> detail = Robolectric.buildActivity(DepositRecordDetailActivity.class, intent).setup();
            String credited = RuntimeEnvironment.getApplication().getString(R.string.str_deout_state_in);
            assertTrue(AccountFixture.until(() -> AccountFixture.texts(detail.get()).contains(credited)));
            // turned, the screen is made again from its saved state: the same record shows
            detail.recreate();
            // The screen's texts are the failure message, showing what it held instead.
            assertTrue(AccountFixture.texts(detail.get()), AccountFixture.until(() -> AccountFixture.texts(detail.get()).contains(credited)));
        } finally {
            synchronized (app.server.store()) {
                app.user.account.transfers.remove(deposit); // the records test counts its own two
            }
        }
    }

    /**
     * Builds a transfer with a fresh store id but doesn't add it; callers add it under the lock.
     * These tests use status 0 for pending and 1 for credited.
     */
    private Store.Transfer transfer(String kind, double amount, int status, String currency) {
        Store.Transfer t = new Store.Transfer();
        t.id = app.server.store().nextId();
        t.kind = kind;
        t.currency = currency;
        t.amount = amount;
        t.status = status;
        return t;
    }

    private static RecyclerView rows(OrderListActivity screen) {
        return rows(screen.getSupportFragmentManager());
    }

    /** The records tab's list, wherever the pager keeps its pages. */
    private static RecyclerView rows(androidx.fragment.app.FragmentManager fm) {
        // Depth-first over fragments: a DepositRecordListFragment with a view yields its first
        // RecyclerView; any other fragment is searched through its child manager, where pager
        // pages may live. Returns null when nothing is found, which the polling tolerates.
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof DepositRecordListFragment && f.getView() != null) {
                return firstList(f.getView());
            }
            RecyclerView inner = rows(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static RecyclerView firstList(View view) {
        // Pre-order search: the view itself if it is a RecyclerView, else the first one found
        // among its children in index order.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
