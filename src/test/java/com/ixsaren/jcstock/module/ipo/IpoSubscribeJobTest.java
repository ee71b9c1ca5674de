package com.ixsaren.jcstock.module.ipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockToBuy;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** An HK IPO from the subscription list is subscribed for one lot in cash; the back end holds the application and its money. */
@RunWith(RobolectricTestRunner.class)
public class IpoSubscribeJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("ipo-subscribe-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void subscribeOneLotInCash() throws Exception {
        app.signIn().unlock();
        Store.Account account = app.user.account;
        BrokerLoginInfo login = new BrokerLoginInfo();
        login.setLogin(AppSession.getInstance().getBrokerAccount());
        TMessage list = AccountFixture.await(l -> RequestService.getInstance(RuntimeEnvironment.getApplication())
                .send(login, NewStockToBuy.class, l, "/exchange/getHKNewStockNewList"));
        NewStockBuyInfo ipo = ((NewStockToBuy) list.obj).getUsableBuyList().get(0);
        assertEquals("02099", ipo.getCode());

        Intent details = new Intent(RuntimeEnvironment.getApplication(), NewStockPurchaseDetailsActivity2.class).putExtra("info", ipo);
        NewStockPurchaseDetailsActivity2 detailScreen =
                Robolectric.buildActivity(NewStockPurchaseDetailsActivity2.class, details).setup().get();
        ListView tiers = detailScreen.findViewById(R.id.lv_purchase_amount);
        assertTrue(AccountFixture.until(() -> tiers.getAdapter() != null && tiers.getAdapter().getCount() > 1));
        // A tier tap is dropped until the account's IPO funds have loaded.
        assertTrue(AccountFixture.until(() -> {
            tiers.getAdapter().getView(1, null, tiers).performClick();
            return shadowOf(detailScreen).peekNextStartedActivity() != null;
        }));
        Intent confirm = shadowOf(detailScreen).getNextStartedActivity();
        assertEquals(HKConfirmationSubscriptionActivity.class.getName(), confirm.getComponent().getClassName());

        HKConfirmationSubscriptionActivity confirmScreen =
                Robolectric.buildActivity(HKConfirmationSubscriptionActivity.class, confirm).setup().get();
        confirmScreen.onDelegateClick();
        assertTrue(AccountFixture.until(confirmScreen::isFinishing));
        Store.IpoApplication application = account.ipos.get(0);
        assertEquals(500.0, application.qty, 0);
        assertEquals(100000.0 - 6464.0 - 100.0, account.available("HKD"), 0.001);
    }
}
