package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.hktrade.trade.search.TradeStockSearchActivity;
import com.ixsaren.jcstock.trade.pages.BuySellActivity2021;
import com.ixsaren.jcstock.trade.pages.FragmentCryptoTrade;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * With USD moved into the crypto account, ETH found from the crypto page's Trade is bought there; the order
 * page reads that account (its cash buys 2, its orders list the buy) and the crypto page lists it among today's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoTradeTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("crypto-trade");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void ethBoughtOnTheCryptoPage() throws Exception {
        Store.Account account = app.user.account;
        // the assessment passed, and USD 5,000 moved to the crypto account a minute ago (arrives on the stand-in's next tick)
        account.permissions.put("crypto", 1);
        Store.Transfer moved = new Store.Transfer();
        moved.kind = "internal";
        moved.method = "1";
        moved.currency = "USD";
        moved.amount = 5000;
        moved.time -= 61_000;
        synchronized (app.server.store()) {
            account.freeze("USD", 5000);
            account.transfers.add(moved);
        }
        app.signIn().unlock();
        assertTrue(AccountFixture.until(() -> moved.status == 1));

        FragmentActivity page = AccountFixture.host(FragmentCryptoTrade.newInstance());
        assertTrue(AccountFixture.tap(page.getWindow().getDecorView(), page.getString(R.string.str_trade)));
        Activity search = Robolectric.buildActivity(TradeStockSearchActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        AccountFixture.find(search.getWindow().getDecorView(), EditText.class).setText("ETH");
        assertTrue(AccountFixture.until(() -> AccountFixture.tap(search.getWindow().getDecorView(), "以太坊")));

        BuySellActivity2021 buy = Robolectric.buildActivity(BuySellActivity2021.class, shadowOf(search).getNextStartedActivity()).setup().get();
        // the price and the order type shown (the confirm pop-up reads the type)
        assertTrue(AccountFixture.until(() -> !buy.binding.orderPriceEdit.getText().isEmpty() && buy.binding.orderTypeText.length() > 0));
        String price = buy.binding.orderPriceEdit.getText();
        assertTrue(AccountFixture.until(() -> "2".contentEquals(buy.binding.line1Value1Text.getText())));
        AccountFixture.find(buy.binding.orderAmountEdit, EditText.class).setText("2");
        buy.binding.okText.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(AppResources.ViewResIds.tv_confirm).performClick();
        // listed at once, filled or not yet (the stand-in fills it when the moving price reaches it)
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(buy).matches("(?s).*Today's orders \\([01] cancellable / 1\\).*")));

        // the crypto page lists the order among today's and holds the two ETH; the securities account has no order
        FragmentActivity after = AccountFixture.host(FragmentCryptoTrade.newInstance());
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(after.getWindow().getDecorView()).contains("Today's orders (0 cancellable / 1)")));
        String shown = AccountFixture.texts(after.getWindow().getDecorView());
        assertTrue(shown, shown.contains("ETHUSD\nCC\n以太坊\n2\nBuy\n" + price + "\nFilled"));
        assertTrue(shown, shown.matches("(?s).*以太坊\nCC\nETHUSD\n([^\n]*\n){3}2\n.*"));
        assertTrue(account.orders.isEmpty());
    }
}
