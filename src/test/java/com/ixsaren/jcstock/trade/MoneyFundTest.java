package com.ixsaren.jcstock.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.hktrade.moneyfund.MoneyFundActivity;
import com.ixsaren.jcstock.hktrade.moneyfund.MoneyFundRecordActivity;
import com.ixsaren.jcstock.trade.pages.FragmentHKTrade2021;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * Job 36: subscribing 10,000 HKD to the HKD money fund takes the cash and opens the fund records; the units are a
 * holding on the trade tab, from whose menu 4,000 are redeemed back to cash.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyFundTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("money-fund");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void subscribeHkdFund() throws Exception {
        app.signIn();
        app.unlock();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyFundActivity.class).putExtra("isBuy", true);
        MoneyFundActivity screen = Robolectric.buildActivity(MoneyFundActivity.class, intent).setup().get();
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(screen.getWindow().getDecorView()).contains("HKD Money Market Fund")));

        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) page.findViewById(R.id.et_amount)).setText("10000");
        ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);
        page.findViewById(R.id.btn_confirm).performClick();

        Store.Account account = app.user.account;
        assertTrue(AccountFixture.until(() -> account.cash("HKD") == 90000.0));
        assertTrue(AccountFixture.until(screen::isFinishing));
        Intent records = shadowOf(screen).getNextStartedActivity();
        assertEquals(MoneyFundRecordActivity.class.getName(), records.getComponent().getClassName());
        MoneyFundRecordActivity list = Robolectric.buildActivity(MoneyFundRecordActivity.class, records).setup().get();
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(list.getWindow().getDecorView()).contains("HKD Money Market Fund")));

        // the units are a holding on the trade tab, whose menu redeems them
        FragmentActivity host = AccountFixture.host(FragmentHKTrade2021.getInstance());
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(host.getWindow().getDecorView()).contains("HKD Money Market Fund")));
        View row = named(host.getWindow().getDecorView(), "HKD Money Market Fund");
        while (row.findViewById(R.id.ll_item_content) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.ll_item_content).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_pos_list_sell).performClick();
        MoneyFundActivity redeem = Robolectric.buildActivity(MoneyFundActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(AccountFixture.until(() -> AccountFixture.texts(redeem.getWindow().getDecorView()).contains("HKD Money Market Fund")));
        View form = redeem.getSupportFragmentManager().getFragments().get(0).getView();
        ((EditText) form.findViewById(R.id.et_amount)).setText("4000");
        ((CheckBox) form.findViewById(R.id.cb_agree)).setChecked(true);
        form.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AccountFixture.until(() -> account.cash("HKD") == 94000.0));
    }

    private static View named(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = named(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
