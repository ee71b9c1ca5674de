package com.ixsaren.jcstock.module.watchlist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 22: removing a stock from the watchlist on its edit screen. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistEditJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("watchlist-edit-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void removingTheSelectedStockLeavesTheOthersOnTheServer() throws Exception {
        app.signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountFixture.settle(3000);
        // The tab's edit button opens the edit screen for the shown group, which gets its rows from the tab.
        Activity edit = Robolectric.buildActivity(EditStockListActivity2.class,
                EditStockListActivity2.createIntent(main, "ALL")).setup().get();
        AccountFixture.settle(500);
        View list = edit.findViewById(R.id.drag_listview);
        View firstRow = ((ViewGroup) list).getChildAt(0);
        String removed = ((android.widget.TextView) firstRow.findViewById(R.id.tv_content)).getText().toString();
        firstRow.findViewById(R.id.img_select).performClick();
        edit.findViewById(R.id.layout_bottom).findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_top).performClick();
        AccountFixture.settle(1500);

        // A new user holds Tencent and Apple; the one in the first row is gone, the other stays.
        assertEquals(List.of("腾讯控股".equals(removed) ? "NASDAQ:AAPL" : "HKEX:00700"), app.user.groups.get(0).stocks);
    }
}
