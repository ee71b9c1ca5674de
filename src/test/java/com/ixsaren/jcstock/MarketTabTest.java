package com.ixsaren.jcstock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixsaren.jcstock.adapter.HotIndustryAdapter;
import com.ixsaren.jcstock.busi.POJO.HotBean;
import com.ixsaren.jcstock.busi.POJO.IndexInfo;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.RelatedStock;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.module.market.HkMarketFragment;
import com.ixsaren.jcstock.module.market.MarketTabFragment;
import com.ixsaren.jcstock.module.market.TabStockListOrderActivity2025;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The market tab of the main screen, filled from the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
// the job first: the app's push connection stays with the first test's stand-in for the whole run
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MarketTabTest {

    private AccountFixture app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void marketTabShowsEntriesHotBoardsAndTopGainers() throws Exception {
        app = new AccountFixture("market-tab").newPhone();
        app.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        app.phone.settle(1000);
        app.answerDialogs("Later", "iv_cancel"); // the newer release offered, the pop-up ad
        app.phone.step("tap rd_bottom_stock");
        app.phone.settle(2000);

        List<String> seen = app.scrolledTexts();
        assertTrue(seen.toString(), seen.contains("Options") && seen.contains("纳斯达克综合指数"));
        // stock boards under the industry title, ETF boards under the ETF title
        int industry = seen.indexOf("Industries"), etf = seen.indexOf("Hot ETFs");
        assertTrue(seen.toString(), 0 <= industry && industry < seen.indexOf("US blue chips") && seen.indexOf("US blue chips") < etf && etf < seen.indexOf("US ETF"));
        // top gainers of the US market: NVDA rises most
        assertTrue(seen.toString(), seen.contains("英伟达"));

        // the industries' More: today's hot boards of the US market, each labelled US
        app.phone.step("tap More");
        assertTrue(String.valueOf(app.phone.top()), app.phone.top() instanceof TodayHotActivity2025);
        List<String> hot = app.scrolledTexts();
        assertTrue(hot.toString(), hot.contains("US blue chips") && hot.contains("US") && !hot.contains("HK blue chips"));
        app.phone.step("back");

        app.phone.step("tap US blue chips");
        assertTrue(String.valueOf(app.phone.top()), app.phone.top() instanceof HKUSStockListOrderActivity2022);
        List<String> board = app.scrolledTexts();
        assertTrue(board.toString(), board.contains("特斯拉") && !board.contains("腾讯控股"));
    }

    @Test
    public void marketTabTakesAnEmptyIndexList() throws Exception {
        app = new AccountFixture("market-tab").newPhone();
        MarketTabFragment tab = new MarketTabFragment();
        AccountFixture.host(tab);
        IndexInfo none = new IndexInfo();
        none.setItem(new OptionalStockBasicInfo.StockList());
        tab.onSuccess(new TMessage(63, 0, 0, none, null));
        // the HK market page takes the same reply
        HkMarketFragment page = new HkMarketFragment();
        AccountFixture.host(page);
        page.onMessageSuccess(new TMessage(63, 0, 0, none, null));
    }

    @Test
    public void marketTabTodayHotRowOfABoardWithoutStocksShowsNoLeadingStock() throws Exception {
        app = new AccountFixture("market-tab").newPhone();
        RelatedStock lead = new RelatedStock();
        lead.setName("英伟达");
        lead.setRiseAndFallRate("+1.66%");
        HotBean led = new HotBean();
        led.setRelatedStock(List.of(lead));
        List<HotBean> boards = new ArrayList<>(List.of(led));
        HotIndustryAdapter adapter = new HotIndustryAdapter(RuntimeEnvironment.getApplication(), boards, "US");
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, list);
        // the list refreshed: the same row now shows a board with no related stocks
        boards.set(0, new HotBean());
        row = adapter.getView(0, row, list);
        assertFalse(AccountFixture.texts(row), AccountFixture.texts(row).contains("英伟达"));
    }

    @Test
    public void sortListOpenedWithoutSortInfoShowsItsTitle() throws Exception {
        app = new AccountFixture("market-tab").newPhone();
        // the list's More passes the sort info it holds, which may be none yet
        Activity screen = app.open(TabStockListOrderActivity2025.createIntent(RuntimeEnvironment.getApplication(), "Top gainers", "", null, 0));
        assertTrue(String.valueOf(screen), screen instanceof TabStockListOrderActivity2025);
        assertTrue(AccountFixture.texts(screen), AccountFixture.texts(screen).contains("Top gainers"));
    }
}
