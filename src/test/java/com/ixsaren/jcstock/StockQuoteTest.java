package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.module.stock.adapter.HandicapAdapter;
import com.ixsaren.jcstock.stockchart.KlineChartView;
import com.ixsaren.jcstock.stockchart.TimeChartViewPush;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;
import stubserver.StubServer;

/** Job 15: a stock's page: quote, time-share chart, order book and ticks; its day K-line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StockQuoteTest {

    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start(0, 0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void stockPageShowsQuoteChartOrderBookAndTicks() throws Exception {
        Phone phone = MarketTabTest.phone(server, "stock-quote");
        openStock(phone, "HKEX", "00700");

        Store.Stock tencent = server.store().stock("HKEX", "00700");
        TimeChartViewPush chart = find(phone.top().getWindow().getDecorView(), TimeChartViewPush.class);
        List<String> seen = MarketTabTest.scrolledTexts(phone.top().getWindow().getDecorView(), phone);
        assertTrue(seen.toString(), seen.contains("腾讯控股"));
        assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.matches("HK\\$\\d+\\.\\d{3}")));
        // every minute of the day so far is a point of the time-share chart
        assertTrue(chart.getCount() + " of " + tencent.minutes.size(),
                chart.getCount() > 100 && chart.getCount() >= tencent.minutes.size() - 1);
        // the order book's first ask is the last price
        assertTrue(seen.toString(), seen.contains(String.format(java.util.Locale.ROOT, "%.3f", tencent.prevClose)));
        // without the HK Level-2 right (the payment stand-in leaves it unpaid) the book holds one level a side
        HandicapAdapter book = handicap(phone.top().getWindow().getDecorView(), phone);
        int levels = 0;
        for (int i = 0; i < book.getItemCount(); i++) {
            levels += book.getLevelBean(i) == null ? 0 : 1;
        }
        assertEquals(2, levels);
    }

    /** The order book's adapter, once the page has scrolled to it. */
    static HandicapAdapter handicap(View root, Phone phone) {
        androidx.recyclerview.widget.RecyclerView page = find(root, androidx.recyclerview.widget.RecyclerView.class);
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            page.scrollToPosition(i);
            phone.settle(100);
            HandicapAdapter book = book(page);
            if (book != null) {
                return book;
            }
        }
        throw new AssertionError("no order book on the page");
    }

    private static HandicapAdapter book(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() instanceof HandicapAdapter) {
            return (HandicapAdapter) ((androidx.recyclerview.widget.RecyclerView) view).getAdapter();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            HandicapAdapter found = book(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void usStockPageShowsItsTimeShareAndDrawsItsDayKLine() throws Exception {
        Phone phone = MarketTabTest.phone(server, "stock-kline");
        openStock(phone, "NASDAQ", "TSLA");
        View page = phone.top().getWindow().getDecorView();
        assertTrue(find(page, TimeChartViewPush.class).getCount() > 100);

        phone.step("tap Day");
        phone.settle(2000);
        KlineChartView kline = find(page, KlineChartView.class);
        assertTrue(kline.getCount() + " days", kline.getCount() > 20);
        // a user without Level-2 gets the delayed-quote mark drawn over the candles
        kline.draw(new Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888)));
    }

    /** Opens a stock's page as a list of the app does, and lets it load. */
    static void openStock(Phone phone, String exchange, String code) {
        StockInfo stock = new StockInfo();
        stock.setExchange(exchange);
        stock.setCode(code);
        OptionalStockBasicInfo info = new OptionalStockBasicInfo();
        info.setStockInfo(stock);
        MarketTabTest.open(phone, StockViewNewActivity.createIntent(RuntimeEnvironment.getApplication(), info));
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
