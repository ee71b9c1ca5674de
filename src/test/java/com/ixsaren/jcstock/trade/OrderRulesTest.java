/*
 * Checks the order rules directly on the views and helpers, with no server. A step view is built
 * by hand and clicked to test lot and tick stepping. TradeFormatUtils is called for price ticks
 * and lot checks, ServiceChargeCalculator for cash buying power, and OrderDisplayUtils for status
 * colours. The buying-power case writes static account state into AppState, which is cleared after
 * each case so none leaks into the next.
 */
package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.base.develop.utils.other.ResourceUtils;
import com.ixsaren.jcstock.Phone;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.StockInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.common.ServiceChargeCalculator;
import com.ixsaren.jcstock.common.TradeFormatUtils;
import com.ixsaren.jcstock.view.TradePlusMinusEditView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import orderdisplay.OrderDisplayUtils;

/** The rules an order rests on: lot and tick steps, whole lots, buying power, status colours. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /**
     * Builds a Tencent bean with the given board lot set on both the bean and its StockInfo, so
     * whichever one the code under test reads gives the same lot.
     */
    private static MarketBean hkStock(int lot) {
        StockInfo info = new StockInfo();
        info.setExchange("HKEX");
        info.setTradingUnit(lot);
        MarketBean bean = new MarketBean();
        bean.setCode("00700");
        bean.setStockInfo(info);
        bean.setExchange("HKEX");
        bean.setTradingUnit(lot);
        return bean;
    }

    @Before
    public void install() throws Exception {
        Phone.installProviders(System.out);
    }

    @After
    public void clearAccount() {
        // Resets the static account state that the buying-power case sets.
        AppState.stockAccountList = null;
        AppState.primaryBrokerAccount = null;
    }

    @Test
    public void amountStepsByTheBoardLotAndStopsAtZero() {
        TradePlusMinusEditView amount = new TradePlusMinusEditView(RuntimeEnvironment.getApplication());
        amount.setType(TradePlusMinusEditView.ContentType.SHARE_AMOUNT, hkStock(500));
        // 1000 is two lots of 500, so plus makes it 1500.
        amount.setText(1000.0);
        amount.findViewById(R.id.tv_plus).performClick();
        assertEquals("1500", amount.getText());
        // Four minus clicks step 1500 to 1000, 500 and 0, and the fourth leaves it at 0 rather
        // than going negative.
        for (int i = 0; i < 4; i++) {
            amount.findViewById(R.id.tv_minus).performClick();
        }
        assertEquals("0", amount.getText());
    }

    @Test
    public void aTenDigitAmountAndABarePointPriceStepWithoutACrash() {
        TradePlusMinusEditView amount = new TradePlusMinusEditView(RuntimeEnvironment.getApplication());
        amount.setType(TradePlusMinusEditView.ContentType.SHARE_AMOUNT, hkStock(500));
        // 9,999,999,000 is beyond the int range, so the step must not be taken in int arithmetic.
        // Plus adds one lot of 500.
        amount.setText(9999999000.0);
        amount.findViewById(R.id.tv_plus).performClick();
        assertEquals("9999999500", amount.getText());

        TradePlusMinusEditView price = new TradePlusMinusEditView(RuntimeEnvironment.getApplication());
        price.setType(TradePlusMinusEditView.ContentType.PRICE, null);
        // A lone point holds no digits. Plus treats it as zero and steps up by one 0.01 tick, here
        // with no stock given.
        price.getEditText().setText(".");
        price.findViewById(R.id.tv_plus).performClick();
        assertEquals("0.01", price.getText());
    }

    @Test
    public void priceTickFollowsTheDirectionAtABandEdge() {
        // At 20.00 a buy steps by the band above (0.02), a sell by the band below (0.01).
        assertEquals("0.02", TradeFormatUtils.formatPrice(true, hkStock(100), 20.0));
        assertEquals("0.01", TradeFormatUtils.formatPrice(false, hkStock(100), 20.0));
    }

    @Test
    public void quantityMustBeWholeLots() {
        // 150 is one and a half lots of 100, so it is invalid, while 300 is three whole lots.
        assertTrue(TradeFormatUtils.isInvalidLot("150", "100"));
        assertFalse(TradeFormatUtils.isInvalidLot("300", "100"));
        // Fractional lots are checked too: 0.123 is 123 lots of 0.001.
        assertFalse(TradeFormatUtils.isInvalidLot("0.123", "0.001"));
    }

    @Test
    public void cashBuysWholeLotsAfterTheFeeRate() {
        BrokerAccountInfo.ServiceCharge fees = new BrokerAccountInfo.ServiceCharge();
        fees.setHkFeeRate("0.001");
        BrokerAccountInfo.BrokerAccountInfoList account = new BrokerAccountInfo.BrokerAccountInfoList();
        account.setServiceCharge(fees);
        BrokerAccountInfo hkd = new BrokerAccountInfo();
        hkd.setAvailablefund("10000");
        AppState.stockAccountList = account;
        AppState.primaryBrokerAccount = hkd;
        // 10000 / (10 x 1.001) = 999 shares, so 9 whole lots of 100.
        Double qty = ServiceChargeCalculator.getInstance().calcBuyAmount(false, 10.0, hkStock(100), BigDecimal.valueOf(100), null);
        // The 999 shares are rounded down to whole lots, which gives 900.
        assertEquals(900.0, qty, 0.0);
    }

    @Test
    public void orderStatusColours() {
        OrderStatus filled = new OrderStatus();
        filled.setOrderstatusval("8");
        OrderStatus cancelled = new OrderStatus();
        cancelled.setOrderstatusval("6");
        // Status value 8 maps to the green status colour and 6 to the gray one.
        assertEquals(ResourceUtils.getColor2(R.color.cor_order_status_green), OrderDisplayUtils.getStatusColor(filled));
        assertEquals(ResourceUtils.getColor2(R.color.cor_order_status_gray), OrderDisplayUtils.getStatusColor(cancelled));
    }
}
