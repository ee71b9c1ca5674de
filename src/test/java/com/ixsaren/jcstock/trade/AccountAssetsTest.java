package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.trade.pages.AccountDetailActivity;
import com.ixsaren.jcstock.trade.pages.FragmentHKTrade2021;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account detail shows, in HKD, the cash of all currencies and the holding's value the trade tab loaded. */
@RunWith(RobolectricTestRunner.class)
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

    /** The money shown, without its currency sign and grouping. */
    private static double amount(TextView view) {
        return Double.parseDouble(view.getText().toString().replaceAll("[^0-9.\\-]", ""));
    }
}
