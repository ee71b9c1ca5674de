package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.common.NumberFormatUtils;
import com.ixsaren.jcstock.module.stock.StockViewLandscapeActivity;
import com.ixsaren.jcstock.stockchart.KlineChartView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;

/**
 * The landscape chart of a stock draws each day of its K-line, and its week, month and minute bars; its
 * header reads the day's low; a held bar reads its own volume.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StockLandscapeTest {

    private AccountFixture app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void landscapeChartDrawsEveryDayOfTheKLine() throws Exception {
        app = new AccountFixture("stock-landscape").newPhone();
        Store.Stock tencent = app.server.store().stock("HKEX", "00700");
        synchronized (app.server.store()) {
            tencent.low = 300; // the day's low, well under the price
        }
        StockQuoteTest.openStock(app, "HKEX", "00700");
        StockInfo stock = new StockInfo();
        stock.setExchange("HKEX");
        stock.setCode("00700");
        OptionalStockBasicInfo info = new OptionalStockBasicInfo();
        info.setStockInfo(stock);
        // as a row of the watchlist's landscape table opens it
        app.open(new Intent(RuntimeEnvironment.getApplication(), StockViewLandscapeActivity.class).putExtra("optionalStockBasicInfo", info));
        app.phone.step("tap Day");
        KlineChartView kline = AccountFixture.find(app.phone.top().getWindow().getDecorView(), KlineChartView.class);
        assertTrue(kline.getCount() + " days", kline.getCount() > 20);
        assertEquals("300.000", ((TextView) app.phone.top().findViewById(R.id.tv_low_value)).getText().toString());
        // the held bar reads its own volume (0 before: it was kept where the panel does not read it)
        app.phone.step("longtap kline_chart");
        kline.draw(new Canvas(Bitmap.createBitmap(1080, 2160, Bitmap.Config.ARGB_8888))); // a frame tells the panel its bar
        TextView open = app.phone.top().findViewById(R.id.tv_kline_open), close = app.phone.top().findViewById(R.id.tv_kline_close);
        assertTrue(AccountFixture.until(close::isShown));
        double[] held = tencent.days.stream().filter(d -> String.format(Locale.ROOT, "%.3f|%.3f", d[1], d[4])
                .equals(open.getText() + "|" + close.getText())).findFirst().get();
        assertEquals(NumberFormatUtils.formatVolume(held[5]) + app.phone.top().getString(R.string.str_stock_amount_unit),
                ((TextView) app.phone.top().findViewById(R.id.tv_kline_vol)).getText().toString());
        // a week bar spans its week's days, a month bar its month's (about a year of days); 5-minute bars today's session
        app.phone.step("tap Week");
        assertTrue(kline.getCount() + " weeks", AccountFixture.until(() -> kline.getCount() >= 45 && kline.getCount() <= 56));
        app.phone.step("tap Month");
        assertTrue(kline.getCount() + " months", AccountFixture.until(() -> kline.getCount() >= 10 && kline.getCount() <= 14));
        int minutes = app.server.store().stock("HKEX", "00700").minutes.size();
        app.phone.step("tap 5 min");
        assertTrue(kline.getCount() + " bars of 5 min, " + minutes + " minutes",
                AccountFixture.until(() -> Math.abs(kline.getCount() - (minutes + 4) / 5) <= 1));
    }
}
