/*
 * Runs the borrow-application and financing-list screens against a stub account server. The first
 * case grants the account margin, loads Apple's basic info from the quote service, opens the apply
 * screen with it, applies for 100 shares and confirms. It then waits for the located status in the
 * application list. The second case only signs in and checks that a Hong Kong financing-list row
 * shows 70% after code 03690.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.StockParameter;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.hktrade.trade.shortstock.ApplyForShortActivity;
import com.ixsaren.jcstock.margintrading.FinancingStockListActivity;
import com.ixsaren.jcstock.view.TradePlusMinusEditView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A margin account applies to borrow 100 Apple shares and sees the located application listed. */
@RunWith(RobolectricTestRunner.class)
public class ShortSellingTest {

    /**
     * Shared by both cases: it holds the stub server and the signed-in user.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("short-selling");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void borrowApplicationListed() throws Exception {
        // Margin is granted on the stub account before signing in.
        app.user.account.permissions.put("MARGIN", 1);
        app.signIn();
        app.unlock();
        // The quote page hands over the stock as it loaded it.
        StockParameter param = new StockParameter();
        param.setExchange("NASDAQ");
        param.setCode("AAPL");
        // Fetched through the same request service the app uses, so the bean carries what the
        // basic-info endpoint returns.
        MarketBean apple = (MarketBean) AccountFixture.await(l -> RequestService.getInstance(RuntimeEnvironment.getApplication())
                .requestMarket(param, MarketBean.class, l, "/stock/getStockBasicInfo")).obj;
        // This screen reads its stock from the lowercase stockbasicinfo extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyForShortActivity.class).putExtra("stockbasicinfo", apple);
        ApplyForShortActivity screen = Robolectric.buildActivity(ApplyForShortActivity.class, intent).setup().get();
        TextView canBuy = screen.findViewById(R.id.tv_amount);
        TextView offered = screen.findViewById(R.id.tv_available);
        // The screen is ready once the buyable figure starts with a digit and the offered figure
        // holds one.
        assertTrue(AccountFixture.until(() -> canBuy.getText().toString().matches("\\d+.*") && offered.getText().toString().matches(".*\\d.*")));

        ((TradePlusMinusEditView) screen.findViewById(R.id.et_amount)).setText(100.0);
        // tv_lock_view submits the amount and opens the confirmation dialog.
        screen.findViewById(R.id.tv_lock_view).performClick();
        // the confirmation's title reads as its confirm button does: the button (tv_top) is tapped
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.tv_top);
        assertEquals(screen.getString(AppResources.StringRes.str_confirm_application), confirm.getText().toString());
        confirm.performClick();
        // The status text the list must show for a located application.
        String located = screen.getString(AppResources.StringRes.str_short_status_8);
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(screen.findViewById(R.id.recyclerView)).contains(located)));
        String row = AccountFixture.texts(screen.findViewById(R.id.recyclerView));
        // The stock name must end a line and 100 must stand alone on one, so a longer number does
        // not match.
        assertTrue(row, row.contains("苹果\n") && row.contains("\n100\n"));
    }

    /** The margin-financing stock list: each row shows the stock's financing ratio. */
    @Test
    public void financingListShowsRatios() throws Exception {
        app.signIn();
        // No trading unlock is done for this list, and the market extra HK asks for the Hong Kong
        // stocks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinancingStockListActivity.class).putExtra("market", "HK");
        FinancingStockListActivity screen = Robolectric.buildActivity(FinancingStockListActivity.class, intent).setup().get();
        // The stock code and its ratio must sit on consecutive lines.
        boolean shown = AccountFixture.until(() -> AccountFixture.texts(screen.getWindow().getDecorView()).contains("\n03690\n70%\n"));
        // The failure message shows every text on the screen.
        assertTrue(AccountFixture.texts(screen.getWindow().getDecorView()), shown);
    }
}
