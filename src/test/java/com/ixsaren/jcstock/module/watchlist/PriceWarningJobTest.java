package com.ixsaren.jcstock.module.watchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.StockWarningActivity;
import com.ixsaren.jcstock.WarningFrequencyActivity;
import com.ixsaren.jcstock.busi.POJO.OptionalStockBasicInfo;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.network.RequestManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** A price warning set on a stock's warning screen, reached from the stock page, its alert frequency, and the screen's check of the alert price. */
@RunWith(RobolectricTestRunner.class)
public class PriceWarningJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("price-warning-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void anUpperPriceAlertBelowTheMarketIsRefusedAndOneAboveIsSaved() throws Exception {
        app.signIn();
        // The stock page's Share button opens its bubble, whose price-alert row starts the warning screen.
        StockInfo stock = new StockInfo();
        stock.setExchange("HKEX");
        stock.setCode("00700");
        OptionalStockBasicInfo info = new OptionalStockBasicInfo();
        info.setStockInfo(stock);
        Activity page = Robolectric.buildActivity(StockViewNewActivity.class,
                StockViewNewActivity.createIntent(RuntimeEnvironment.getApplication(), info)).setup().get();
        AccountFixture.settle(2000);
        // The page's push check takes the click throttle when its data comes in, so a tap in the
        // second after drops: a user taps again.
        for (int tap = 0; tap < 3 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null; tap++) {
            page.findViewById(R.id.tv_business_2).performClick();
            AccountFixture.settle(2500);
        }
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_stock_warning).performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals("00700", intent.getStringExtra("code"));
        Activity warning = Robolectric.buildActivity(StockWarningActivity.class, intent).setup().get();
        AccountFixture.settle(1500);
        // Tencent trades near 370: an upper alert at 300 would fire at once, so it is refused on the screen.
        ((EditText) warning.findViewById(R.id.et_stock_price_upto)).setText("300");
        warning.findViewById(R.id.iv_stock_price_upto).performClick();
        warning.findViewById(R.id.tv_right_label).performClick();
        AccountFixture.settle(1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(app.user.warnings.containsKey("HKEX:00700"));

        ShadowDialog.getLatestDialog().dismiss();
        // Alert once a day, picked on the frequency screen.
        warning.findViewById(R.id.ll_warning_frequency).performClick();
        Intent pick = shadowOf(warning).getNextStartedActivity();
        Activity frequency = Robolectric.buildActivity(WarningFrequencyActivity.class, pick).setup().get();
        AccountFixture.settle(1000);
        frequency.findViewById(R.id.ll_frequency_tips_day).performClick();
        frequency.findViewById(R.id.ib_back).performClick();
        shadowOf(warning).receiveResult(pick, shadowOf(frequency).getResultCode(), shadowOf(frequency).getResultIntent());
        // Each tip puts a space between its words and the figure: the rise to 450, the drop to 350, the price a 4% daily drop comes to.
        assertTip(warning, R.id.et_stock_price_upto, "450", "Change \\d+\\.\\d\\d%");
        assertTip(warning, R.id.et_stock_price_downto, "350", "Daily drop reaches \\d+\\.\\d\\d%");
        assertTip(warning, R.id.et_stock_day_downto, "4", "Price reaches \\d+\\.\\d\\d");
        AtomicBoolean watchSaved = new AtomicBoolean();
        RequestManager.getInstance(warning).getRequestQueue().addRequestFinishedListener(
                r -> watchSaved.compareAndSet(false, r.getUrl().endsWith("/stock/saveOptionalStock")));
        warning.findViewById(R.id.tv_right_label).performClick();
        AccountFixture.settle(1500);

        // An alert at 450 and above is on; the three other lines are off.
        Map<String, Object> saved = app.user.warnings.get("HKEX:00700");
        assertEquals(2, saved.get("frequencyId"));
        List<?> alerts = (List<?>) saved.get("alertlist");
        Map<?, ?> up = (Map<?, ?>) alerts.get(0);
        assertEquals(List.of(1, 450.0, 1), List.of(up.get("alertType"), up.get("alertData"), up.get("alertFlag")));
        assertEquals(4, alerts.size());
        assertTrue(warning.isFinishing());
        // 腾讯控股 is watched already: the screen's empty watchlist save changes nothing and the save ends on "Submitted" alone.
        assertTrue(AccountFixture.until(watchSaved::get));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(warning.getString(R.string.str_stock_warn_submit), ShadowToast.getTextOfLatestToast());
    }

    private static void assertTip(Activity warning, int field, String value, String reads) {
        ((EditText) warning.findViewById(field)).setText(value);
        String tip = AccountFixture.texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).trim();
        assertTrue(tip, tip.matches(reads));
    }
}
