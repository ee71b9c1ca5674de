package com.ixsaren.jcstock.module.watchlist;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixsaren.jcstock.module.watchlist.adapter.WatchlistPagerAdapter;
import com.mobeta.android.dslv.DragSortListView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.common.userconfig.WatchlistCacheManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Removing a stock from the watchlist on its edit screen; two stocks put in a new group, shown under its tab. */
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

    /** The customer signed in with a new user's watchlist: Tencent and Apple (all, HK, US), no group of their own. */
    private static Store.User holdingTencentAndApple() throws Exception {
        synchronized (app.server.store()) {
            app.user.groups.removeIf(g -> !g.fixed);
            for (Store.Group g : app.user.groups) {
                g.stocks.clear();
                g.pinned.clear();
                g.stocks.addAll("all".equals(g.label) ? List.of("NASDAQ:AAPL", "HKEX:00700")
                        : "hk".equals(g.label) ? List.of("HKEX:00700") : "us".equals(g.label) ? List.of("NASDAQ:AAPL") : List.of());
            }
        }
        app.signIn();
        return app.user;
    }

    @Test
    public void removingTheSelectedStockLeavesTheOthersOnTheServer() throws Exception {
        Store.User user = holdingTencentAndApple();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // a phone up a while: the list's first load is saved
        Activity edit = openEditScreen();
        View list = edit.findViewById(R.id.drag_listview);
        View firstRow = ((ViewGroup) list).getChildAt(0);
        String removed = ((android.widget.TextView) firstRow.findViewById(R.id.tv_content)).getText().toString();
        firstRow.findViewById(R.id.img_select).performClick();
        edit.findViewById(R.id.layout_bottom).findViewById(R.id.tv_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_top).performClick();
        AccountFixture.settle(1500);

        // The one in the first row is gone, the other stays.
        assertEquals(List.of("腾讯控股".equals(removed) ? "NASDAQ:AAPL" : "HKEX:00700"), user.groups.get(0).stocks);

        // The watchlist's table, opened within seconds of the list's first load, keeps the list without it for the next start.
        Robolectric.buildActivity(StockListLandscapeActivity.class, StockListLandscapeActivity.createIntent(edit, 0)).setup();
        AccountFixture.settle(2000);
        assertEquals(1, WatchlistCacheManager.INSTANCE.load(edit).getWatchlist().size());
    }

    @Test
    public void twoStocksPutInANewGroupShowUnderItsTab() throws Exception {
        Store.User user = holdingTencentAndApple();
        Activity edit = openEditScreen();
        // select all, add to a group, make the group "科技": it comes back ticked, and is saved with both stocks
        edit.findViewById(R.id.layout_bottom).findViewById(R.id.tv_left).performClick();
        edit.findViewById(R.id.layout_bottom).findViewById(R.id.tv_middle).performClick();
        Dialog groups = ShadowDialog.getLatestDialog();
        groups.findViewById(R.id.layout_add_new).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_content)).setText("科技");
        name.findViewById(R.id.tv_top).performClick();
        AccountFixture.until(() -> AccountFixture.texts(groups.getWindow().getDecorView()).contains("科技"));
        Thread.sleep(1100); // both dialogs' buttons drop a tap within a second of the last one
        groups.findViewById(R.id.tv_top).performClick();
        AccountFixture.until(() -> user.groups.get(user.groups.size() - 1).stocks.size() == 2);
        Store.Group group = user.groups.get(user.groups.size() - 1);
        assertEquals(List.of("科技", 2), List.of(group.name, group.stocks.size()));

        // the watchlist, opened again, has the group's tab, which lists both stocks
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountFixture.settle(3000);
        TabLayout tabs = again.findViewById(R.id.tab_layout);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        AccountFixture.settle(2000);
        assertEquals("科技", tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
        ViewPager2 pager = again.findViewById(R.id.view_pager);
        assertEquals(tabs.getTabCount() - 1, pager.getCurrentItem());
        StockListFragment page = (StockListFragment) ((WatchlistPagerAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem());
        assertEquals(2, page.getOriginalStocks().size());
    }

    @Test
    public void theLastGroupDraggedToTheTopOfTheSortScreenIsSavedThere() throws Exception {
        Store.User user = holdingTencentAndApple();
        List<String> order = new ArrayList<>();
        synchronized (app.server.store()) {
            Store.Group own = app.server.store().group(user, "科技", null, false);
            own.label = "L" + own.id;
            for (Store.Group g : user.groups.subList(1, user.groups.size())) {
                order.add(g.label);
            }
        }
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountFixture.settle(3000);
        main.findViewById(R.id.img_drag).performClick();
        Intent sort = shadowOf(main).getNextStartedActivity();
        Activity sorting = Robolectric.buildActivity(SortListActivity.class, sort).setup().get();
        AccountFixture.settle(500);

        // The user drags the last group (the new one) just below the fixed "all" row.
        DragSortListView list = sorting.findViewById(R.id.drag_listview);
        ((DragSortListView.DropListener) ReflectionHelpers.getField(list, "mDropListener")).drop(order.size(), 1);
        order.add(0, order.remove(order.size() - 1));

        AccountFixture.until(() -> savedOrder(user).equals(order));
        assertEquals(order, savedOrder(user));
    }

    private static List<String> savedOrder(Store.User user) {
        List<String> labels = new ArrayList<>();
        synchronized (app.server.store()) {
            for (Store.Group g : user.groups.subList(1, user.groups.size())) {
                labels.add(g.label);
            }
        }
        return labels;
    }

    /** The watchlist tab, then the edit screen its edit button opens for the shown group (all stocks). */
    private static Activity openEditScreen() throws InterruptedException {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountFixture.settle(3000);
        Activity edit = Robolectric.buildActivity(EditStockListActivity2.class,
                EditStockListActivity2.createIntent(main, "ALL")).setup().get();
        AccountFixture.settle(500);
        return edit;
    }
}
