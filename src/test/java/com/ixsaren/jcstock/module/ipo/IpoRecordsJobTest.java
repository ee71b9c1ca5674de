/*
 * Seeds IPO applications straight into the stub server's store, under its lock, and drives the IPO
 * record and list screens built by Robolectric. The records list is a RecyclerView inside the
 * pull-to-refresh view of a NewStockRecordFragment. It is found through records and laid out by
 * hand so that its rows exist as children, and rows are picked by code through row. Each detail
 * screen is built from the intent its row click starts, and its whole text is read with
 * AccountFixture.texts. The second test clears the account's applications before and after it
 * runs, so its list never holds the first test's applications.
 */
package com.ixsaren.jcstock.module.ipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.hkusipo.NewStockOrderDetailsActivity;
import com.ixsaren.jcstock.module.ipo.view.IpoListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;

/**
 * Applications show in the IPO records; a US cash one's detail shows its cash rows only (no refund
 * before a result, no margin rows); the HK one is withdrawn from the list and its money is released.
 */
@RunWith(RobolectricTestRunner.class)
public class IpoRecordsJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("ipo-records-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void applicationIsListedAndWithdrawn() throws Exception {
        app.signIn().unlock();
        Store.Account account = app.user.account;
        Store.IpoApplication application;
        synchronized (app.server.store()) {
            // A 1000-share HK application at 12.8 for 12928.
            application = apply(account, "HKEX", "02099", "HKD", 1000, 12.8, 12928);
            application.fee = 100;
            // 13028 frozen is the amount plus the 100 fee, so releasing all of it brings the
            // available HKD back to the 100000 held.
            account.freeze("HKD", 13028);
            // A USD cash application with no result; its detail is checked for cash rows only.
            apply(account, "NASDAQ", "NWAI", "USD", 100, 18, 1800);
        }
        IPOStockRecordActivity screen = Robolectric.buildActivity(IPOStockRecordActivity.class).setup().get();
        // Polled until the fragment, its adapter and both applications are in place; records
        // returns null until then.
        assertTrue(AccountFixture.until(() -> records(screen) != null && records(screen).getAdapter().getItemCount() == 2));
        RecyclerView list = records(screen);
        // Measured and laid out at a fixed 1080 × 1920 so that the RecyclerView creates the row
        // views that row searches.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        row(list, "NWAI").performClick();
        String detail = AccountFixture.texts(Robolectric.buildActivity(NewStockOrderDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get());
        assertTrue(detail, detail.contains("Cash subscription"));
        // None of the refund or margin labels may appear for a cash application that has no
        // result.
        for (String none : new String[]{"Refund", "Financing used", "Margin interest rate", "Margin ratio", "Financed subscription"}) {
            assertFalse(detail, detail.contains(none));
        }
        // The HK row's bottom-right control asks to withdraw the application, and the dialog's
        // confirm carries it out.
        row(list, "02099").findViewById(R.id.view_bottom_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        // Waits on the server's own copy of the application reaching status 3.
        assertTrue(AccountFixture.until(() -> application.status == 3));
        // All 13028 frozen has been released, back to the full 100000.
        assertEquals(100000.0, account.available("HKD"), 0.001);
    }

    /** An HK result's detail: the cash row reads as the allotted amount for an allotted application only. */
    @Test
    public void hkResultNamesTheCashRowByTheOutcome() throws Exception {
        app.signIn().unlock();
        Store.Account account = app.user.account;
        Store.IpoApplication application;
        synchronized (app.server.store()) {
            account.ipos.clear();
            application = apply(account, "HKEX", "02099", "HKD", 1000, 12.8, 12928);
        }
        try {
            // Status 2 first, then 1; only status 1 is given allotted shares (500) and is expected
            // to show the allotted-amount label.
            for (int status : new int[]{2, 1}) {
                synchronized (app.server.store()) {
                    application.status = status;
                    application.allotted = status == 1 ? 500 : 0;
                }
                // A new screen is built each round, so the detail reflects the status just set.
                IPOStockRecordActivity screen = Robolectric.buildActivity(IPOStockRecordActivity.class).setup().get();
                assertTrue(AccountFixture.until(() -> records(screen) != null && records(screen).getAdapter().getItemCount() == 1));
                RecyclerView list = records(screen);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                row(list, "02099").performClick();
                String detail = AccountFixture.texts(Robolectric.buildActivity(NewStockOrderDetailsActivity.class,
                        shadowOf(screen).getNextStartedActivity()).setup().get());
                // The label must appear exactly when the status is 1; the detail text serves as
                // the failure message.
                assertEquals(detail, status == 1, detail.contains(screen.getString(R.string.str_succeed_money)));
            }
        } finally {
            synchronized (app.server.store()) {
                // Cleared in finally, so a failed assertion still leaves no applications behind
                // for the other tests.
                account.ipos.clear();
            }
        }
    }

    /** The IPO list's records icon shows when asked to and hides when asked to. */
    @Test
    public void recordsIconShowsWhenAskedTo() throws Exception {
        app.signIn().unlock();
        IPOListActivity screen = Robolectric.buildActivity(IPOListActivity.class).setup().get();
        // getPresenter is called by reflection, and on this screen it returns the list fragment.
        IpoListFragment list = ReflectionHelpers.callInstanceMethod(screen, "getPresenter");
        list.setSubscribeVisible(false);
        // The records icon is the view with id refresh.
        assertEquals(View.GONE, screen.findViewById(R.id.refresh).getVisibility());
        list.setSubscribeVisible(true);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.refresh).getVisibility());
    }

    /**
     * Adds an application with a new store id to the account; both callers hold the store lock
     * while calling it.
     */
    private static Store.IpoApplication apply(Store.Account account, String exchange, String code, String currency, double qty, double price, double amount) {
        Store.IpoApplication application = new Store.IpoApplication();
        application.id = app.server.store().nextId();
        application.exchange = exchange; application.code = code; application.currency = currency;
        application.qty = qty; application.price = price; application.amount = amount;
        account.ipos.add(application);
        return application;
    }

    /**
     * Returns the first laid-out child row whose text contains the code; if no row matches, the
     * test fails with the missing code.
     */
    private static View row(RecyclerView list, String code) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AccountFixture.texts(list.getChildAt(i)).contains(code)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(code + " not listed");
    }

    /**
     * Finds the record fragment that has an adapter and returns the RecyclerView inside its
     * pull-to-refresh view, or null while either is not ready.
     */
    private static RecyclerView records(IPOStockRecordActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewStockRecordFragment && ((NewStockRecordFragment) f).getAdapter() != null) {
                // The view is looked up twice: first to return null when it is missing, then to
                // unwrap its inner RecyclerView.
                return f.requireView().findViewById(R.id.lv_new_stock_info) == null ? null
                        : ((com.ixsaren.jcstock.view.support.PullToRefreshRecycleView)
                        f.requireView().findViewById(R.id.lv_new_stock_info)).getRefreshableView();
            }
        }
        return null;
    }
}
