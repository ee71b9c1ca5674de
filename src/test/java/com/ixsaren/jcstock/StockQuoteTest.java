package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.view.HandicapView2;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.module.stock.adapter.DelayTipAdapter;
import com.ixsaren.jcstock.stockchart.KlineChartView;
import com.ixsaren.jcstock.stockchart.TimeChartViewPush;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.Store;

/** A stock's page: quote, time-share chart, order book and ticks; its day and week K-lines. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StockQuoteTest {

    private static AccountFixture app;

    @BeforeClass
    public static void start() throws Exception {
        app = new AccountFixture("stock-quote");
    }

    @AfterClass
    public static void stop() {
        app.stop();
    }

    @Test
    public void stockPageShowsQuoteChartOrderBookAndTicks() throws Exception {
        Phone phone = app.newPhone().phone;
        openStock(app, "HKEX", "00700");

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
        // without the HK Level-2 right (the payment stand-in leaves it unpaid) the book holds one level a side:
        // unfolded, as its fold button does, it still shows one row
        HandicapView2 book = handicap(phone.top().getWindow().getDecorView(), phone);
        book.setShowAllSize(true);
        assertEquals(1, AccountFixture.find(book, RecyclerView.class).getAdapter().getItemCount());
    }

    /** The page's order book, once the page has scrolled to it. */
    static HandicapView2 handicap(View root, Phone phone) {
        RecyclerView page = AccountFixture.find(root, RecyclerView.class);
        for (int i = 0; i < page.getAdapter().getItemCount(); i++) {
            page.scrollToPosition(i);
            phone.settle(100);
            HandicapView2 book = AccountFixture.find(page, HandicapView2.class);
            if (book != null) {
                return book;
            }
        }
        throw new AssertionError("no order book on the page");
    }

    @Test
    public void usStockPageShowsItsTimeShareAndDrawsItsDayAndWeekKLines() throws Exception {
        Phone phone = app.newPhone().phone;
        openStock(app, "NASDAQ", "TSLA");
        View page = phone.top().getWindow().getDecorView();
        assertTrue(AccountFixture.find(page, TimeChartViewPush.class).getCount() > 100);

        phone.step("tap Day");
        phone.settle(2000);
        KlineChartView kline = AccountFixture.find(page, KlineChartView.class);
        assertTrue(kline.getCount() + " days", kline.getCount() > 20);
        // week bars, fewer than the days, are drawn from the newest: the day chart's window does not start past them
        phone.step("tap Week");
        assertTrue(kline.getStartDataIndex() + " of " + kline.getCount() + " weeks", AccountFixture.until(() ->
                kline.getCount() >= 45 && kline.getCount() <= 56 && kline.getStartDataIndex() < kline.getCount()));
        // a user without Level-2 gets the delayed-quote mark drawn over the candles
        kline.draw(new Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void heldKLineBarShowsItsFiguresOverThePriceHeader() throws Exception {
        Phone phone = app.newPhone().phone;
        openStock(app, "HKEX", "00700");
        phone.step("tap Day");
        phone.step("longtap kline_chart");
        // the chart reports the bar under the finger as it draws its crosshair
        View page = phone.top().getWindow().getDecorView();
        KlineChartView kline = AccountFixture.find(page, KlineChartView.class);
        kline.draw(new Canvas(Bitmap.createBitmap(kline.getWidth(), kline.getHeight(), Bitmap.Config.ARGB_8888)));
        phone.settle(300);
        View held = page.findViewById(R.id.layout_stock_detail);
        for (int[] cell : new int[][] {{R.id.tv_close, R.id.tv_close_value}, {R.id.tv_amount, R.id.tv_amount_value}}) {
            TextView label = held.findViewById(cell[0]), value = held.findViewById(cell[1]);
            assertTrue(label.getText() + " " + label.getWidth() + " / " + value.getText() + " " + value.getWidth(),
                    label.isShown() && label.getWidth() > 0 && value.getWidth() > 0 && value.getText().length() > 0);
        }
        assertEquals("Close", ((TextView) held.findViewById(R.id.tv_close)).getText().toString());
        assertEquals("Turnover", ((TextView) held.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void stockPageOpenedWithoutAStockClosesQuietly() throws Exception {
        app.newPhone();
        Activity page = Robolectric.buildActivity(StockViewNewActivity.class, new Intent()).setup().get();
        assertTrue(page.isFinishing());
    }

    @Test
    public void delayTipShownIsReportedAsAnInsertedRow() throws Exception {
        // the stock page's delayed-quote tip, shown once the market is closed (the stand-in's stays open)
        app.newPhone();
        Phone.installProviders(System.out);
        DelayTipAdapter tip = new DelayTipAdapter(RuntimeEnvironment.getApplication(), new DelayTipAdapter.DelayTipListener() {
            @Override public void onUpdateClick() { }
            @Override public void onRenewClick() { }
        });
        List<String> told = new ArrayList<>();
        tip.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int from, int count) { told.add("inserted " + from); }
            @Override public void onItemRangeChanged(int from, int count) { told.add("changed " + from); }
        });
        tip.setTipVisible(true);
        assertEquals(List.of("inserted 0"), told);
    }

    /** Opens a stock's page as a list of the app does, and lets it load. */
    static void openStock(AccountFixture app, String exchange, String code) throws Exception {
        StockInfo stock = new StockInfo();
        stock.setExchange(exchange);
        stock.setCode(code);
        OptionalStockBasicInfo info = new OptionalStockBasicInfo();
        info.setStockInfo(stock);
        Phone.installProviders(System.out);
        RuntimeEnvironment.getApplication().startActivity(StockViewNewActivity.createIntent(RuntimeEnvironment.getApplication(), info)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        app.phone.settle(2000);
    }
}
