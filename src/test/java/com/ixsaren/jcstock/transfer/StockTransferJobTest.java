/*
 * Drives the stock transfer-in flow from its shared TransferState. The first test fills the state
 * by hand, places step three in the activity's frame, confirms it, and expects step four plus a
 * larger position in the store. The second test works through the add-stock fragment: a stock
 * picked from the suggestions and then overwritten by typed text must not be saved under the
 * picked code. TransferState.getInstance(screen) hands back the state the screens read from, so
 * setting it here stands in for the earlier steps.
 */
package com.ixsaren.jcstock.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.StockItem;
import com.ixsaren.jcstock.transfer.newui.AddStockFragment;
import com.ixsaren.jcstock.transfer.newui.TransferStep3Fragment;
import com.ixsaren.jcstock.transfer.newui.TransferStep4Fragment;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** HK shares listed for transfer in from another broker are submitted on the last step and arrive in the account. */
@RunWith(RobolectricTestRunner.class)
public class StockTransferJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("stock-transfer-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void sharesSubmittedOnStepThreeArriveAsAPosition() throws Exception {
        app.signIn().unlock();
        Store.Account account = app.user.account;
        StockTransferAcitivity screen = Robolectric.buildActivity(StockTransferAcitivity.class).setup().get();
        // The values below are written into the fields as they stand. Step three reads them back
        // when it submits.
        TransferState state = TransferState.getInstance(screen);
        state.setStockCode("client@mail.example");
        state.setMarket("B01234");
        state.setCurrencyValue("其他券商");
        state.setAccountNo("A-778899");
        state.setMarketCode("HK");
        StockItem tencent = new StockItem();
        tencent.setExchange("HKEX");
        tencent.setCode("00700");
        tencent.setName("腾讯控股");
        tencent.setAmount("1000");
        state.addStock(tencent);
        TransferStep3Fragment step3 = new TransferStep3Fragment();
        // commitNow attaches step three at once, so requireView is ready on the next line.
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, step3).commitNow();

        // Confirming step three submits the listed stocks. The move to step four only happens
        // after that submission has been answered.
        step3.requireView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AccountFixture.until(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof TransferStep4Fragment));
        // The account already held 500 shares of HKEX:00700. Adding the 1,000 listed for transfer
        // gives a position of 1,500.
        assertEquals(500 + 1000.0, account.positions.get("HKEX:00700").qty, 0);
    }

    @Test
    public void codeTypedOverAPickedStockIsNotAddedAsIt() throws Exception {
        app.signIn().unlock();
        StockTransferAcitivity screen = Robolectric.buildActivity(StockTransferAcitivity.class).setup().get();
        AddStockFragment add = AddStockFragment.newInstance("HK");
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, add).commitNow();
        AutoCompleteTextView code = add.requireView().findViewById(R.id.et_stock_code);
        code.setText("03690");
        // The suggestion list fills after the typed text has been searched, so the test waits for
        // at least one entry before picking.
        assertTrue(AccountFixture.until(() -> code.getAdapter().getCount() > 0));
        // The item click is invoked on the listener directly, with null views and position 0, to
        // pick the first suggestion.
        code.getOnItemClickListener().onItemClick(null, null, 0, 0); // picks 03690
        // Typing a different code after the pick must replace the picked stock. Otherwise the item
        // could still carry 03690 under the new text.
        code.setText("01810");
        ((EditText) add.requireView().findViewById(R.id.et_stock_amount)).setText("200");
        add.requireView().findViewById(R.id.tv_confirm).performClick();
        // Whatever gets added, or even if nothing is, no saved stock may carry the code that was
        // picked and then overwritten.
        for (StockItem item : TransferState.getInstance(screen).getStocks()) {
            assertTrue(item.getCode(), !"03690".equals(item.getCode()));
        }
    }
}
