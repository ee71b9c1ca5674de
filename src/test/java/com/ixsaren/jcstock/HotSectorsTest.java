package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixsaren.jcstock.module.market.HotSectorActivity2022;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 14: today's hot boards of the HK market with their lead stocks; a board opens its sector page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class HotSectorsTest {

    private AccountFixture app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void hotBoardsShowLeadStocksAndOpenTheSector() throws Exception {
        app = new AccountFixture("hot-sectors").newPhone();
        Phone phone = app.phone;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodayHotActivity2025.class)
                .putExtra("isHotPot", Boolean.TRUE).putExtra("market", "HK");
        app.open(intent);
        phone.settle(1000);
        assertTrue(app.waitFor("HK blue chips"));

        List<String> rows = app.scrolledTexts();
        assertTrue(rows.toString(), rows.contains("HK blue chips") && !rows.contains("US blue chips"));
        assertTrue(rows.toString(), rows.contains("小米集团-W") || rows.contains("阿里巴巴-W") || rows.contains("腾讯控股"));

        phone.step("tap HK blue chips");
        phone.settle(1000);
        assertEquals(HotSectorActivity2022.class, phone.top().getClass());
        assertTrue(app.scrolledTexts().contains("HK blue chips"));
    }
}
