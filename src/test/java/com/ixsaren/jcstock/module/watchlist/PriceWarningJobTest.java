package com.ixsaren.jcstock.module.watchlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.StockWarningActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Job 23: a price warning set on a stock's warning screen. */
@RunWith(RobolectricTestRunner.class)
public class PriceWarningJobTest {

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
    public void anUpperPriceAlertIsSavedForTheStock() throws Exception {
        SignedIn user = SignedIn.as(server, "13911114444");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockWarningActivity.class)
                .putExtra("code", "00700").putExtra("exchange", "HKEX").putExtra("type", "1");
        Activity warning = Robolectric.buildActivity(StockWarningActivity.class, intent).setup().get();
        SignedIn.settle(1500);
        ((EditText) warning.findViewById(R.id.et_stock_price_upto)).setText("450");
        warning.findViewById(R.id.iv_stock_price_upto).performClick();
        warning.findViewById(R.id.tv_right_label).performClick();
        SignedIn.settle(1500);

        // Tencent trades near 370: an alert at 450 and above is on; the three other lines are off.
        List<?> alerts = (List<?>) user.user.warnings.get("HKEX:00700").get("alertlist");
        Map<?, ?> up = (Map<?, ?>) alerts.get(0);
        assertEquals(List.of(1, 450.0, 1), List.of(up.get("alertType"), up.get("alertData"), up.get("alertFlag")));
        assertEquals(4, alerts.size());
        assertTrue(warning.isFinishing());
    }
}
