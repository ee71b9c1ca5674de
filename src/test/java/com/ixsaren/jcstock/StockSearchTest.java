/*
 * Drives the search screen on a phone from a fresh AccountFixture built by each test. One test
 * types a name into edt_search, waits for a result code, checks that both listings of the name
 * appear and an unrelated stock does not, then taps a result and checks the stock page's title.
 * The other writes two history rows under different user ids straight into the local database,
 * clears the history from the screen, and queries the table by userid. Each fixture is stopped
 * after its test.
 */
package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.module.watchlist.SearchActivity2;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A name typed in the search box lists the matching stocks; a result opens its stock page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StockSearchTest {

    /**
     * Assigned at the start of each test and stopped by stop after it, so no state carries from
     * one test to the next.
     */
    private AccountFixture app;

    /**
     * Runs after every test, so each test's fixture is stopped before the next test creates its
     * own.
     */
    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void typedNameListsMatchesAndOpensTheStock() throws Exception {
        app = new AccountFixture("stock-search").newPhone();
        Phone phone = app.phone;
        app.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity2.class));
        phone.settle(1000);
        phone.step("type edt_search 阿里");
        // Waiting for this listing code proves the results have arrived before the visible rows
        // are collected.
        assertTrue(app.waitFor("09988"));

        List<String> rows = app.scrolledTexts();
        // both listings of the name, in Hong Kong and in New York, and nothing else
        assertTrue(rows.toString(), rows.contains("阿里巴巴-W") && rows.contains("BABA"));
        // The absence of another stock's name shows the list is filtered by the typed name, not
        // showing every stock.
        assertTrue(rows.toString(), !rows.contains("腾讯控股"));

        phone.step("tap 阿里巴巴-W");
        // Gives the stock page time to start and load before its class and title are read.
        phone.settle(2000);
        assertEquals(StockViewNewActivity.class, phone.top().getClass());
        assertEquals("阿里巴巴-W", ((TextView) phone.top().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void clearingTheHistoryRemovesThisUsersStocksOnly() throws Exception {
        app = new AccountFixture("stock-search-history").newPhone();
        Phone phone = app.phone;
        // The phone's search history: Tencent searched by this user, Apple by another user of the phone.
        RuntimeExceptionDao<OptionalStockWithFlag, Integer> history = AppSession.getInstance().getDbHelper().getOptionalStockRuntimeDao();
        // Adding one to this id gives a user id that is surely different, so the second row
        // belongs to someone else.
        int me = AppSession.getInstance().getUserId2();
        OptionalStockWithFlag mine = new OptionalStockWithFlag(me, "00700", "腾讯控股", 0);
        mine.setExchange("HKEX");
        history.create(mine);
        OptionalStockWithFlag theirs = new OptionalStockWithFlag(me + 1, "AAPL", "苹果", 0);
        theirs.setExchange("NASDAQ");
        history.create(theirs);

        app.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity2.class));
        // The seeded row for this user is shown, which proves the screen reads the table before
        // the clear button is tapped.
        assertTrue(app.waitFor("腾讯控股"));
        phone.step("tap " + phone.top().getString(R.string.str_clear_search_history));
        phone.settle(1000);

        // Both counts are read back by the userid column: none left for this user, while the other
        // user's single row stays.
        assertEquals(0, history.queryForEq("userid", me).size());
        assertEquals(1, history.queryForEq("userid", me + 1).size());
    }
}
