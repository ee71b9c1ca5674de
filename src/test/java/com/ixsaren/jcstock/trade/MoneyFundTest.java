package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.hktrade.moneyfund.MoneyFundActivity;
import com.ixsaren.jcstock.hktrade.moneyfund.MoneyFundRecordActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;
import stubserver.StubServer;

/** Job 36: subscribing 10,000 HKD to the HKD money fund takes the cash and opens the fund records. */
@RunWith(RobolectricTestRunner.class)
public class MoneyFundTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TradeSession.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void subscribeHkdFund() throws Exception {
        TradeSession.logIn(server);
        TradeSession.unlock();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyFundActivity.class).putExtra("isBuy", true);
        MoneyFundActivity screen = Robolectric.buildActivity(MoneyFundActivity.class, intent).setup().get();
        assertTrue(TradeSession.until(() -> TradeSession.texts(screen.getWindow().getDecorView()).contains("港元货币市场基金")));

        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) page.findViewById(R.id.et_amount)).setText("10000");
        ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);
        page.findViewById(R.id.btn_confirm).performClick();

        Store.Account account = TradeSession.account(server);
        assertTrue(TradeSession.until(() -> account.cash("HKD") == 490000.0));
        assertTrue(TradeSession.until(screen::isFinishing));
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(MoneyFundRecordActivity.class.getName(), records.getComponent().getClassName());
        MoneyFundRecordActivity list = Robolectric.buildActivity(MoneyFundRecordActivity.class, records).setup().get();
        assertTrue(TradeSession.until(() -> TradeSession.texts(list.getWindow().getDecorView()).contains("港元货币市场基金")));
    }
}
