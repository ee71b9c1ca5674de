package com.ixsaren.jcstock.module.watchlist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixsaren.jcstock.module.watchlist.adapter.WatchlistPagerAdapter;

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

import stubserver.Store;

import stubserver.StubServer;

/** Job 22: removing a stock from the watchlist on its edit screen; two stocks put in a new group, shown under its tab. */
@RunWith(RobolectricTestRunner.class)
public class WatchlistEditJobTest {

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
    public void removingTheSelectedStockLeavesTheOthersOnTheServer() throws Exception {
        SignedIn user = SignedIn.as(server, "13911113333");
        Activity edit = openEditScreen();
        View list = edit.findViewById(R.id.drag_listview);
        View firstRow = ((ViewGroup) list).getChildAt(0);
        String removed = ((android.widget.TextView) firstRow.findViewById(R.id.tv_content)).getText().toString();
        firstRow.findViewById(R.id.img_select).performClick();
        edit.findViewById(R.id.layout_bottom).findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_top).performClick();
        SignedIn.settle(1500);

        // A new user holds Tencent and Apple; the one in the first row is gone, the other stays.
        assertEquals(List.of("腾讯控股".equals(removed) ? "NASDAQ:AAPL" : "HKEX:00700"), user.user.groups.get(0).stocks);
    }

    @Test
    public void twoStocksPutInANewGroupShowUnderItsTab() throws Exception {
        SignedIn user = SignedIn.as(server, "13911114444");
        Activity edit = openEditScreen();
        // select all, add to a group, make the group "科技": it comes back ticked, and is saved with both stocks
        edit.findViewById(R.id.layout_bottom).findViewById(R.id.tv_left).performClick();
        edit.findViewById(R.id.layout_bottom).findViewById(R.id.tv_middle).performClick();
        Dialog groups = ShadowDialog.getLatestDialog();
        groups.findViewById(R.id.layout_add_new).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_content)).setText("科技");
        name.findViewById(R.id.tv_top).performClick();
        SignedIn.settle(1500);
        groups.findViewById(R.id.tv_top).performClick();
        SignedIn.settle(1500);
        Store.Group group = user.user.groups.get(user.user.groups.size() - 1);
        assertEquals(List.of("科技", 2), List.of(group.name, group.stocks.size()));

        // the watchlist, opened again, has the group's tab, which lists both stocks
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle(3000);
        TabLayout tabs = again.findViewById(R.id.tab_layout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        SignedIn.settle(2000);
        assertEquals("科技", tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
        ViewPager2 pager = again.findViewById(R.id.view_pager);
        assertEquals(tabs.getTabCount() - 1, pager.getCurrentItem());
        StockListFragment page = (StockListFragment) ((WatchlistPagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem());
        assertEquals(2, page.getOriginalStocks().size());
    }

    /** The watchlist tab, then the edit screen its edit button opens for the shown group (all stocks). */
    private static Activity openEditScreen() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedIn.settle(3000);
        Activity edit = Robolectric.buildActivity(EditStockListActivity2.class,
                EditStockListActivity2.createIntent(main, "ALL")).setup().get();
        SignedIn.settle(500);
        return edit;
    }
}
