package com.ixsaren.jcstock;

import static org.junit.Assert.assertTrue;

import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.stockchart.TimeChartViewPush;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;

/** Job 15: a stock's page: quote, time-share chart, order book and ticks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StockQuoteTest {

    private AccountFixture app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void stockPageShowsQuoteChartOrderBookAndTicks() throws Exception {
        app = new AccountFixture("stock-quote").newPhone();
        Phone phone = app.phone;
        StockInfo stock = new StockInfo();
        stock.setExchange("HKEX");
        stock.setCode("00700");
        OptionalStockBasicInfo info = new OptionalStockBasicInfo();
        info.setStockInfo(stock);
        app.open(StockViewNewActivity.createIntent(RuntimeEnvironment.getApplication(), info));
        phone.settle(1000);

        Store.Stock tencent = app.server.store().stock("HKEX", "00700");
        TimeChartViewPush chart = AccountFixture.find(phone.top().getWindow().getDecorView(), TimeChartViewPush.class);
        List<String> seen = app.scrolledTexts();
        assertTrue(seen.toString(), seen.contains("腾讯控股"));
        assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.matches("HK\\$\\d+\\.\\d{3}")));
        // every minute of the day so far is a point of the time-share chart
        assertTrue(chart.getCount() + " of " + tencent.minutes.size(),
                chart.getCount() > 100 && chart.getCount() >= tencent.minutes.size() - 1);
        // the order book's first ask is the last price
        assertTrue(seen.toString(), seen.contains(String.format(java.util.Locale.ROOT, "%.3f", tencent.prevClose)));
    }
}
