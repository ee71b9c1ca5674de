/*
 * Opens the order screen against a stub account server and checks two cash limits. One case types
 * 100,000 shares of Tencent and confirms, then expects the error dialog to carry the back end's
 * refusal while the account gets no order. The other opens Apple and checks that the
 * shares-buyable figure fits within USD 20,000 alone. Neither case places an order, so the
 * zero-order check holds in either run order.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.module.dialog.ConfirmDialog;
import com.ixsaren.jcstock.trade.pages.BuySellActivity2021;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The order's error path: a buy beyond the cash is refused and the order screen shows the back end's
 * reason; the cash buying power of a US stock is what its own currency's cash buys.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRefusedTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("order-refused");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void buyBeyondCashRefused() throws Exception {
        app.signIn();
        app.unlock();
        MarketBean tencent = new MarketBean();
        tencent.setExchange("HKEX");
        tencent.setCode("00700");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySellActivity2021.class).putExtra("StockBasicInfo", tencent);
        BuySellActivity2021 screen = Robolectric.buildActivity(BuySellActivity2021.class, intent).setup().get();
        // The screen is ready once it has filled an order type and a default amount, so the amount
        // typed below is set after that default.
        assertTrue(AccountFixture.until(() -> !screen.binding.orderTypeText.getText().toString().isEmpty()
                && !screen.binding.orderAmountEdit.getText().isEmpty()));

        // 100,000 shares at about 370 HKD are far beyond the 100,000 HKD cash.
        screen.binding.orderAmountEdit.setText(100000.0);
        // Submits, then taps the confirm view of the popup that opens.
        screen.binding.okText.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(AppResources.ViewResIds.tv_confirm).performClick();
        // A refusal shows as a ConfirmDialog, and the wait lasts until the latest dialog is one.
        assertTrue(AccountFixture.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        // The dialog's text must hold the reason the back end sent.
        assertTrue(AccountFixture.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Not enough available cash"));
        // No order reached the account.
        assertEquals(0, app.user.account.orders.size());
    }

    @Test
    public void usBuyingPowerIsTheDollarCash() throws Exception {
        app.signIn();
        app.unlock();
        MarketBean apple = new MarketBean();
        apple.setExchange("NASDAQ");
        apple.setCode("AAPL");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySellActivity2021.class).putExtra("StockBasicInfo", apple);
        BuySellActivity2021 screen = Robolectric.buildActivity(BuySellActivity2021.class, intent).setup().get();
        // The USD 20,000 buys about 100 shares at some 190 USD; the HKD 100,000 beside it buys none of them.
        assertTrue(AccountFixture.until(() -> {
            // price is the price field and shares is the shares-buyable figure on the first info
            // line. The regexes let only plain numbers through, so the parses cannot throw.
            String price = screen.binding.orderPriceEdit.getText(), shares = screen.binding.line1Value1Text.getText().toString();
            // shares × price must fit in 20000 while (shares + 2) × price must not, so shares is
            // the floor of 20000/price or one below it. At 190 the floor is 105: 105 × 190 = 19950
            // and 107 × 190 = 20330.
            return price.matches("[\\d.]+") && shares.matches("\\d+") && Long.parseLong(shares) * Double.parseDouble(price) <= 20000
                    && (Long.parseLong(shares) + 2) * Double.parseDouble(price) > 20000;
        }));
    }
}
