/*
 * Runs an HK IPO subscription end to end under Robolectric against the fixture's server. The
 * subscription list is fetched through RequestService, and its first usable IPO opens on the
 * purchase details screen. A tapped quantity tier starts the confirmation screen, whose delegate
 * click submits the subscription; the test then checks the server store's account. A second test
 * binds the new-stock adapter directly and checks that a holder reused from a grey market row
 * shows the upcoming row's subscribe button and labels. With name-ascending order,
 * subscribeOneLotInCash runs first.
 */
package com.ixsaren.jcstock.module.ipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockToBuy;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.hkusipo.NewStockListFragment;
import com.ixsaren.jcstock.module.ipo.adapter.NewStockAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubserver.Store;

/** An HK IPO from the subscription list is subscribed for one lot in cash; the back end holds the application and its money. */
@RunWith(RobolectricTestRunner.class)
// the job first: the app's singletons keep the first test's context, and with it the stand-in's address
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class IpoSubscribeJobTest {

    /**
     * Shared by both tests: it is created before the first and stopped after the last, so the
     * store's applications and balances carry over from one test to the next.
     */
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
        // Kept so the store side can be read after the UI flow: the IPO applications and the
        // available HKD.
        Store.Account account = app.user.account;
        BrokerLoginInfo login = new BrokerLoginInfo();
        login.setLogin(AppSession.getInstance().getBrokerAccount());
        // await hands the request a listener and returns the TMessage that listener receives; the
        // broker login is the request body.
        TMessage list = AccountFixture.await(l -> RequestService.getInstance(RuntimeEnvironment.getApplication())
                .send(login, NewStockToBuy.class, l, "/exchange/getHKNewStockNewList"));
        // If the server offers no usable IPO, get(0) throws before the code check.
        NewStockBuyInfo ipo = ((NewStockToBuy) list.obj).getUsableBuyList().get(0);
        assertEquals("02099", ipo.getCode());

        Intent details = new Intent(RuntimeEnvironment.getApplication(), NewStockPurchaseDetailsActivity2.class).putExtra("info", ipo);
        NewStockPurchaseDetailsActivity2 detailScreen =
                Robolectric.buildActivity(NewStockPurchaseDetailsActivity2.class, details).setup().get();
        ListView tiers = detailScreen.findViewById(R.id.lv_purchase_amount);
        // A count above 1 guarantees that row 1, tapped below, exists.
        assertTrue(AccountFixture.until(() -> tiers.getAdapter() != null && tiers.getAdapter().getCount() > 1));
        // A tier tap is dropped until the account's IPO funds have loaded.
        assertTrue(AccountFixture.until(() -> {
            // Builds row 1 afresh on each poll and clicks that view directly; peek leaves the
            // started intent recorded for getNextStartedActivity below.
            tiers.getAdapter().getView(1, null, tiers).performClick();
            return shadowOf(detailScreen).peekNextStartedActivity() != null;
        }));
        // Consumes the recorded intent, which then builds the confirmation screen so it gets the
        // extras the details screen put in.
        Intent confirm = shadowOf(detailScreen).getNextStartedActivity();
        assertEquals(HKConfirmationSubscriptionActivity.class.getName(), confirm.getComponent().getClassName());

        HKConfirmationSubscriptionActivity confirmScreen =
                Robolectric.buildActivity(HKConfirmationSubscriptionActivity.class, confirm).setup().get();
        // Success is observed only as the confirmation screen finishing.
        confirmScreen.onDelegateClick();
        assertTrue(AccountFixture.until(confirmScreen::isFinishing));
        // get(0) is this test's application, because it runs first on a fresh fixture.
        Store.IpoApplication application = account.ipos.get(0);
        assertEquals(500.0, application.qty, 0);
        // 100000 − 6464 − 100 = 93436 HKD must remain; the 0.001 delta absorbs floating-point
        // error.
        assertEquals(100000.0 - 6464.0 - 100.0, account.available("HKD"), 0.001);
    }

    @Test
    public void upcomingRowOnAGreyMarketRowsHolderOffersSubscription() {
        NewStockBuyInfo upcoming = new NewStockBuyInfo();
        NewStockBuyInfo grey = new NewStockBuyInfo();
        grey.setIsBuying(1);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewStockAdapter adapter = new NewStockAdapter(activity, new NewStockListFragment(), "HK");
        adapter.setLists(Collections.singletonList(upcoming), Collections.singletonList(grey));
        // Rows: 0 header, 1 the upcoming IPO, 2 header, 3 the grey market one; one holder serves both.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The holder is made for row 1's view type, then bound to row 3 and then to row 1, so
        // binding the upcoming row must undo whatever the grey market bind set.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 3);
        adapter.onBindViewHolder(holder, 1);
        TextView button = holder.itemView.findViewById(R.id.tv_subscribe_now);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(activity.getString(R.string.str_subscribe_now_label), button.getText().toString());
        assertEquals(activity.getString(R.string.str_subscription_end_label),
                ((TextView) holder.itemView.findViewById(R.id.tv_tag_3)).getText().toString());
        // The US list binds the same way over a holder of its listing date row.
        NewStockAdapter us = new NewStockAdapter(activity, new NewStockListFragment(), "US");
        us.setLists(Collections.singletonList(upcoming), Collections.singletonList(grey));
        us.onBindViewHolder(holder, 3);
        us.onBindViewHolder(holder, 1);
        assertEquals(activity.getString(R.string.str_subscription_end_label),
                ((TextView) holder.itemView.findViewById(R.id.tv_tag_3)).getText().toString());
    }
}
