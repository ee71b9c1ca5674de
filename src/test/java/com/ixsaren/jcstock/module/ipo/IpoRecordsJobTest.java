package com.ixsaren.jcstock.module.ipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Job 48: an application shows in the IPO records and is withdrawn from there; its money is released. */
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
        Store.IpoApplication application = new Store.IpoApplication();
        synchronized (app.server.store()) {
            application.id = app.server.store().nextId();
            application.exchange = "HKEX";
            application.code = "02099";
            application.currency = "HKD";
            application.qty = 1000;
            application.price = 12.8;
            application.amount = 12928;
            application.fee = 100;
            account.ipos.add(application);
            account.freeze("HKD", 13028);
        }
        IPOStockRecordActivity screen = Robolectric.buildActivity(IPOStockRecordActivity.class).setup().get();
        assertTrue(AccountFixture.until(() -> records(screen) != null && records(screen).getAdapter().getItemCount() == 1));
        RecyclerView list = records(screen);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.view_bottom_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertTrue(AccountFixture.until(() -> application.status == 3));
        assertEquals(100000.0, account.available("HKD"), 0.001);
    }

    private static RecyclerView records(IPOStockRecordActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewStockRecordFragment && ((NewStockRecordFragment) f).getAdapter() != null) {
                return f.requireView().findViewById(R.id.lv_new_stock_info) == null ? null
                        : (RecyclerView) ((com.ixsaren.jcstock.view.support.PullToRefreshRecycleView)
                        f.requireView().findViewById(R.id.lv_new_stock_info)).getRefreshableView();
            }
        }
        return null;
    }
}
