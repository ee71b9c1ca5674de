package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.ixsaren.jcstock.adapter.MarketTagsAdapter;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.common.PageNavigator;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.quotation.CbbcWarrantsNewActivity;
import com.ixsaren.jcstock.quotation.OptionViewTActivity;
import com.ixsaren.jcstock.view.recyclerview.TSharpRecyclerView;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A stock page's tags lead to its warrants and CBBCs, and a US stock's to its
 * option chain, as the back end lists them (stubs/server data files); the options list gives each
 * underlying's open interest and call/put ratio.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class DerivativesTest {

    private static AccountFixture app;

    @BeforeClass
    public static void start() throws Exception {
        app = new AccountFixture("derivatives");
    }

    @AfterClass
    public static void stop() {
        app.stop();
    }

    /** Opens the stock's page and taps, on screen, the row of its tags that leads on; gives the screen it opens. */
    private Activity tagOf(Phone phone, String exchange, String code, int row) throws Exception {
        StockInfo stock = new StockInfo();
        stock.setExchange(exchange);
        stock.setCode(code);
        OptionalStockBasicInfo info = new OptionalStockBasicInfo();
        info.setStockInfo(stock);
        app.open(StockViewNewActivity.createIntent(RuntimeEnvironment.getApplication(), info));
        app.waitFor(code);
        phone.settle(2000);
        ListView list = null;
        // The page's push check takes the click throttle when its data comes in, so a tap in the
        // second after drops: a user taps again.
        for (int tap = 0; tap < 3 && list == null; tap++) {
            phone.step("tap layout_label");
            for (int i = 0; i < 20 && list == null; i++) {
                phone.settle(300);
                for (android.view.View window : phone.windows()) {
                    ListView found = AccountFixture.find(window, ListView.class);
                    list = found != null && found.getAdapter() instanceof MarketTagsAdapter ? found : list;
                }
            }
        }
        assertTrue("the tags pop-up shows no row", list.getChildCount() > row);
        phone.step("tap view_contain#" + (row + 1));
        return phone.top();
    }

    @Test
    public void derivativesTagListsTheStocksWarrants() throws Exception {
        Phone phone = app.newPhone().phone;
        // Tencent's tags: derivatives (it has warrants and CBBCs), then quotes
        assertEquals(CbbcWarrantsNewActivity.class, tagOf(phone, "HKEX", "00700", 0).getClass());
        app.waitFor("腾讯法兴购A");
        List<String> seen = app.scrolledTexts();
        assertTrue(seen.toString(), seen.contains("腾讯法兴购A") && seen.contains("腾讯摩通沽A"));
        assertTrue(seen.toString(), !seen.contains("阿里汇丰购A")); // another stock's warrant
        // a row opens its own warrant's quote (the third row: rows follow the list's header frame)
        phone.step("tap 腾讯摩通沽A");
        assertEquals(StockViewNewActivity.class, phone.top().getClass());
        assertTrue(app.waitFor("21003"));
    }

    @Test
    public void screenOpenedForCbbcsShowsTheCbbcPage() throws Exception {
        app.newPhone();
        // the underlying search opens the screen again with the page it was started from: CBBC
        Activity screen = app.open(new Intent(RuntimeEnvironment.getApplication(), CbbcWarrantsNewActivity.class).putExtra("isCBBC", true));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.new_stock_pager)).getCurrentItem());
    }

    @Test
    public void codeTypedInTheUnderlyingSearchListsMatchesThatOpenTheirDerivatives() throws Exception {
        Phone phone = app.newPhone().phone;
        // no warrant or CBBC mode: the plain code search
        app.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        phone.step("type edt_search 00700");
        assertTrue(app.waitFor("腾讯控股 00700"));
        phone.step("tap 腾讯控股 00700");
        assertEquals(CbbcWarrantsNewActivity.class, phone.top().getClass());
    }

    @Test
    public void optionsListShowsEachUnderlyingsOpenInterestAndRatio() throws Exception {
        app.newPhone();
        Activity market = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openUsOptionList(market);
        app.open(shadowOf(market).getNextStartedActivity());
        app.waitFor("AAPL");
        List<String> seen = app.scrolledTexts();
        int row = seen.indexOf("AAPL");
        assertTrue(seen.toString(), row > 0 && seen.get(row + 1).matches("[\\d.]+[KMB]?") && seen.get(row + 2).matches("\\d+\\.\\d{2}"));
    }

    @Test
    public void optionTagListsTheContractsOfAnExpiry() throws Exception {
        Phone phone = app.newPhone().phone;
        assertEquals(OptionViewTActivity.class, tagOf(phone, "NASDAQ", "AAPL", 0).getClass());
        app.waitFor("180");
        List<String> seen = app.scrolledTexts();
        // the strikes of options.csv, and its expiries as tabs
        String nearest = app.server.store().derivatives.values().stream().filter(d -> d.underlying.equals("NASDAQ:AAPL"))
                .map(d -> d.expiry.toString()).sorted().findFirst().get();
        assertTrue(seen.toString(), seen.contains("180") && seen.contains("200") && seen.contains(nearest));
    }

    @Test
    public void optionRowsSwitchedOutByATabNoLongerScrollWithTheTable() throws Exception {
        Phone phone = app.newPhone().phone;
        tagOf(phone, "NASDAQ", "AAPL", 0);
        app.waitFor("180");
        phone.step("tap Call");
        phone.step("tap All");
        TSharpRecyclerView table = phone.top().findViewById(R.id.lv_table);
        LogUtil.enabled = true;
        ShadowLog.clear();
        table.logViewCounts();
        LogUtil.enabled = false;
        // the header's scroll view and one for each row the table shows
        String counts = "LeftScrollViews size: " + (table.getChildCount() + 1);
        assertTrue(ShadowLog.getLogs().toString(), ShadowLog.getLogs().stream().anyMatch(l -> counts.equals(l.msg)));
    }
}
