/*
 * Takes both routes to a new trade password against the fixture's store, reading the result from
 * the store account's MD5 field. In the first, InputCapitalAccountActivity checks the current
 * password and, when it matches, starts EditTradePwdActivity; the test catches that intent, builds
 * the edit screen from it and sets the new password. In the second, PageNavigator starts the
 * forgot-password screen and a reset goes through only with the code the store last sent. The
 * server fixture is created once and shared by both tests.
 */
package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.AccountFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixsaren.jcstock.account.EditTradePwdActivity;
import com.ixsaren.jcstock.account.InputCapitalAccountActivity;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.common.PageNavigator;
import com.base.view.EyeEdittextLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Change the trade password: the current one checked first, then the new one set; or reset, when forgotten, with a code. */
@RunWith(RobolectricTestRunner.class)
public class TradePasswordTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("trade-password");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void wrongCurrentPasswordIsToldThenRightOneLeadsToSettingANewOne() throws Exception {
        Store.User user = app.signIn().user;
        // The store keeps only the MD5, so setting it from a known password fixes what the verify
        // screen must match.
        user.account.tradePasswordMd5 = AccountFixture.md5("old24680x");
        // The session's user and fund account are given the store account's funds number, so the
        // screens work on the same account whose password was just set.
        AppSession.getInstance().getUser().setFundsAccount(user.account.fundsAccount);
        FundAccout fund = new FundAccout();
        fund.setFundsAccount(user.account.fundsAccount);
        AppSession.getInstance().setFundAccount(fund);

        Activity verify = Robolectric.buildActivity(InputCapitalAccountActivity.class).setup().get();
        EyeEdittextLayout current = verify.findViewById(R.id.layout_password);
        // A different password first: the tip must then read as the wrong-password message.
        current.getEditText().setText("old13579x");
        verify.findViewById(R.id.btn_ok).performClick();
        // Polled with until because the check's reply arrives after the click returns.
        assertTrue(until(() -> verify.getString(R.string.str_input_cur_trade_password_tip_wrong)
                .equals(((android.widget.TextView) verify.findViewById(R.id.tv_tip)).getText().toString())));

        current.getEditText().setText("old24680x");
        verify.findViewById(R.id.btn_ok).performClick();
        // Under Robolectric the started activity is recorded, not launched, so the test takes the
        // intent and builds the edit screen from it, keeping whatever extras the verify screen
        // added.
        assertTrue(until(() -> shadowOf(verify).peekNextStartedActivity() != null));
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(EditTradePwdActivity.class.getName(), next.getComponent().getClassName());

        Activity edit = Robolectric.buildActivity(EditTradePwdActivity.class, next).setup().get();
        ((EyeEdittextLayout) edit.findViewById(R.id.layout_password)).getEditText().setText("new97531y");
        ((EyeEdittextLayout) edit.findViewById(R.id.layout_confirm_password)).getEditText().setText("new97531y");
        edit.findViewById(R.id.bt_finish).performClick();
        String fresh = AccountFixture.md5("new97531y");
        // Compared ignoring case so the hex letter case of either digest does not matter.
        assertTrue(until(() -> fresh.equalsIgnoreCase(user.account.tradePasswordMd5)));
        assertTrue(until(edit::isFinishing));
    }

    @Test
    public void forgottenTradePasswordIsSetAnewWithTheCodeSentToThePhone() throws Exception {
        Store.User user = app.signIn().user;
        // A bare activity serves as the screen that starts the reset page; its recorded intent is
        // then opened on the fixture's phone.
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.openForgetPassword(menu, AccountFixture.PHONE, "86"); // the trade menu's "Forgot password"
        app.open(shadowOf(menu).getNextStartedActivity());
        app.phone.step("tap Send code");
        String before = user.account.tradePasswordMd5;
        // The array is built after Send code was tapped, so lastCode returns the code just sent;
        // "000000" goes first and must leave the stored digest as it was.
        for (String code : new String[]{"000000", app.server.store().lastCode(AccountFixture.PHONE)}) {
            app.phone.step("type code " + code);
            app.phone.step("type password 135790");
            app.phone.step("type confirm 135790");
            app.phone.step("tap Reset password");
            // a wrong code changes nothing; the code sent does
            assertEquals(code.equals("000000") ? before : AccountFixture.md5("135790"), user.account.tradePasswordMd5);
        }
    }
}
