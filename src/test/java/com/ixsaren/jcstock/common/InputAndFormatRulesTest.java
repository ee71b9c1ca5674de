/*
 * Types values into the EditText of a TradePlusMinusEditView for a NASDAQ stock, switching the
 * view's content type in between, and checks one NumberFormatUtils output. Providers are installed
 * before each test.
 */
package com.ixsaren.jcstock.common;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ixsaren.jcstock.Phone;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.view.TradePlusMinusEditView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A rule the order screen rests on: a US odd-lot amount takes at most three decimals, while the
 * board-lot amount field takes what is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class InputAndFormatRulesTest {

    @Before
    public void install() throws Exception {
        // Runs before every test, so the providers are in place before any view is built.
        Phone.installProviders(System.out);
    }

    @Test
    public void usOddLotAmountsTakeAtMostThreeDecimals() {
        MarketBean apple = new MarketBean();
        apple.setExchange("NASDAQ");
        apple.setCode("AAPL");
        TradePlusMinusEditView amount = new TradePlusMinusEditView(RuntimeEnvironment.getApplication());
        amount.setType(TradePlusMinusEditView.ContentType.ODD_AMOUNT, apple);
        EditText field = amount.getEditText();
        field.setText("0.125");
        assertEquals("0.125", field.getText().toString());
        field.setText("0.1255");
        // A rejected value leaves the field empty; it does not keep the earlier "0.125".
        assertEquals("", field.getText().toString());
        field.setText("1.2.3");
        assertEquals("", field.getText().toString());

        // Switching the type on the same view changes which rule the same field applies.
        amount.setType(TradePlusMinusEditView.ContentType.SHARE_AMOUNT, apple);
        field.setText("0.1255");
        assertEquals("0.1255", field.getText().toString());
    }

    @Test
    public void englishAmountJustBelowAMillionMovesToTheNextUnit() {
        // 999,999 is rounded up to "1M" rather than shown as thousands.
        assertEquals("1M", NumberFormatUtils.formatCryptoPrice(999_999.0, null));
    }
}
