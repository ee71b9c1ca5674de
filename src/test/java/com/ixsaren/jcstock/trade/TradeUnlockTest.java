/*
 * Exercises trade unlocking in two ways. The first test drives the locked order screen through its
 * password dialog: a wrong password shows an error and leaves trading locked, and the right one
 * connects, closes the dialog and turns the button into a buy confirmation. The second test builds
 * a broker login request directly and checks that building its body a second time leaves the
 * account's password as the first build left it. Both tests sign in through the shared fixture
 * first.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.AppResources;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.busi.network.auth.AccountInfoResponseHandler;
import com.ixsaren.jcstock.busi.network.auth.BrokerLoginAuthRequest;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.trade.pages.BuySellActivity2021;
import com.base.view.EyeEdittextLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** The locked order screen asks for the trade password; a wrong one is refused, the right one unlocks. */
@RunWith(RobolectricTestRunner.class)
public class TradeUnlockTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("trade-unlock");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void tradePasswordUnlocksTheOrderScreen() throws Exception {
        app.signIn();
        MarketBean tencent = new MarketBean();
        tencent.setExchange("HKEX");
        tencent.setCode("00700");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuySellActivity2021.class)
                .putExtra("StockBasicInfo", tencent);
        BuySellActivity2021 screen = Robolectric.buildActivity(BuySellActivity2021.class, intent).setup().get();
        // While trading is locked, the order button carries the unlock title instead of a buy
        // label. Its click therefore opens the password dialog rather than sending an order.
        assertEquals(screen.getString(AppResources.StringRes.str_unlock_trade_title), screen.binding.okText.getText().toString());

        screen.binding.okText.performClick();
        // The dialog is found as the latest one Robolectric recorded. Its password field, tips
        // view and commit button are all looked up on that dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EyeEdittextLayout password = dialog.findViewById(R.id.et_password);
        TextView tips = dialog.findViewById(R.id.tv_tips_view);
        Store.Account account = app.user.account;

        password.getEditText().setText("wrong999");
        dialog.findViewById(R.id.layout_commit).performClick();
        // The error text is set only after the login attempt is answered, so the test waits for
        // any text before comparing the exact message.
        assertTrue(AccountFixture.until(() -> tips.getText().length() > 0));
        assertEquals("Wrong trade password", tips.getText().toString());
        // A refused password must leave the session disconnected. If it did not, the correct
        // attempt below would prove nothing.
        assertFalse(AppSession.getInstance().isTradeConnected());

        password.getEditText().setText(AccountFixture.PASSWORD);
        dialog.findViewById(R.id.layout_commit).performClick();
        // The same dialog is reused for the second attempt, which shows that a refusal leaves it
        // open and usable.
        assertTrue(AccountFixture.until(() -> AppSession.getInstance().isTradeConnected()));
        assertFalse(dialog.isShowing());
        // Exactly one trade session in the store means that only the correct password opened a
        // session; the wrong one created none.
        assertEquals(1, account.tradeSessions.size());
        assertEquals(screen.getString(AppResources.StringRes.str_confirm_buy), screen.binding.okText.getText().toString());
    }

    @Test
    public void unlockBuiltAgainForARetrySendsThePasswordEncryptedOnce() throws Exception {
        app.signIn();
        BrokerAccount account = new BrokerAccount();
        account.setAccount("80001234");
        account.setTradeAdapter("HK");
        account.setPassword(AccountFixture.PASSWORD);
        BrokerLoginInfo info = new BrokerLoginInfo();
        info.setLogin(account);
        // The request gets an empty params object and a handler that ignores every message. Only
        // getBody is called, so nothing is sent.
        BrokerLoginAuthRequest request = new BrokerLoginAuthRequest(
                new AccountInfoResponseHandler(message -> { }), new BaseRequestParams(), info);
        request.getBody();
        // getBody may rewrite the password held on the BrokerAccount. What it holds after the
        // first build is taken as the value that was sent.
        String sent = account.getPassword();
        request.getBody(); // Volley builds the body again when it retries after a timeout
        // If each build encoded the stored password again, a retry would send a doubly encoded
        // password. This equality proves the second build left it untouched.
        assertEquals(sent, account.getPassword());
    }
}
