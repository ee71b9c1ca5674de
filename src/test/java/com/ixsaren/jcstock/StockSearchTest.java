package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixsaren.jcstock.module.stock.StockViewNewActivity;
import com.ixsaren.jcstock.module.watchlist.SearchActivity2;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 19: a name typed in the search box lists the matching stocks; a result opens its stock page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StockSearchTest {

    private AccountFixture app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void typedNameListsMatchesAndOpensTheStock() throws Exception {
        app = new AccountFixture("stock-search").newPhone();
        Phone phone = app.phone;
        app.open(new Intent(RuntimeEnvironment.getApplication(), SearchActivity2.class));
        phone.settle(1000);
        phone.step("type edt_search 阿里");
        assertTrue(app.waitFor("09988"));

        List<String> rows = app.scrolledTexts();
        // both listings of the name, in Hong Kong and in New York, and nothing else
        assertTrue(rows.toString(), rows.contains("阿里巴巴-W") && rows.contains("BABA"));
        assertTrue(rows.toString(), !rows.contains("腾讯控股"));

        phone.step("tap 阿里巴巴-W");
        phone.settle(2000);
        assertEquals(StockViewNewActivity.class, phone.top().getClass());
        assertEquals("阿里巴巴-W", ((TextView) phone.top().findViewById(R.id.tv_title)).getText().toString());
    }
}
