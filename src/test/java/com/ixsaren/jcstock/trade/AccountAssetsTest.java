package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.trade.accountdetail.BaseListAdapter;
import com.ixsaren.jcstock.trade.accountdetail.BaseViewHolder;
import com.ixsaren.jcstock.trade.accountdetail.ListItem;
import com.ixsaren.jcstock.trade.pages.AccountDetailActivity;
import com.ixsaren.jcstock.trade.pages.FragmentHKTrade2021;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The account detail shows, in HKD, the cash of all currencies and the holding's value the trade tab loaded. */
@RunWith(RobolectricTestRunner.class)
// the job first: the app's singletons keep the first test's context, and with it the stand-in's address
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AccountAssetsTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("account-assets");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void accountDetailShowsNetAssets() throws Exception {
        app.signIn();
        app.unlock();
        FragmentActivity tab = AccountFixture.host(FragmentHKTrade2021.getInstance());
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(tab.getWindow().getDecorView()).contains("腾讯控股")));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountDetailActivity.class).putExtra("moneyType", "T_HKD");
        AccountDetailActivity detail = Robolectric.buildActivity(AccountDetailActivity.class, intent).setup().get();
        // Cash of all currencies in HKD: 100,000 + 20,000 USD at 7.8; the holding at its moving price.
        assertEquals("HK$256,000.00", ((TextView) detail.findViewById(R.id.tv_max_credit_value)).getText().toString());
        double stocks = amount(detail.findViewById(R.id.tv_market_value));
        assertTrue(String.valueOf(stocks), stocks > 500 * 300 && stocks < 500 * 450);
    }

    @Test
    public void forcedRefreshCountsTheSameRowsEveryTime() {
        List<ListItem<String>> rows = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            rows.add(new ListItem<>("row " + i, BaseListAdapter.TYPE_ITEM, null));
        }
        BaseListAdapter<String, ListItem<String>> list = new BaseListAdapter<String, ListItem<String>>(rows) {
            @Override public int getLayoutId(int viewType) { return 0; }
            @Override public void onBindItem(BaseViewHolder holder, int layoutType, int position, String item) { }
        };
        list.setForceRefresh(true);
        // A layout asks for the count several times; the footer stays off for all of them.
        assertEquals(30, list.getItemCount());
        assertEquals(30, list.getItemCount());
    }

    /** The money shown, without its currency sign and grouping. */
    private static double amount(TextView view) {
        return Double.parseDouble(view.getText().toString().replaceAll("[^0-9.\\-]", ""));
    }
}
