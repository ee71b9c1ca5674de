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

import stubserver.StubServer;

/** Job 14: today's hot boards of the HK market with their lead stocks; a board opens its sector page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class HotSectorsTest {

    private StubServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void hotBoardsShowLeadStocksAndOpenTheSector() throws Exception {
        server = StubServer.start(0, 0);
        Phone phone = MarketTabTest.phone(server, "hot-sectors");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TodayHotActivity2025.class)
                .putExtra("isHotPot", Boolean.TRUE).putExtra("market", "HK");
        MarketTabTest.open(phone, intent);
        MarketTabTest.waitFor(phone, "HK 蓝筹");

        List<String> rows = MarketTabTest.scrolledTexts(phone.top().getWindow().getDecorView(), phone);
        assertTrue(rows.toString(), rows.contains("HK 蓝筹") && rows.contains("US 蓝筹"));
        assertTrue(rows.toString(), rows.contains("小米集团-W") || rows.contains("阿里巴巴-W") || rows.contains("腾讯控股"));

        phone.step("tap HK 蓝筹");
        phone.settle(1000);
        assertEquals(HotSectorActivity2022.class, phone.top().getClass());
        assertTrue(MarketTabTest.scrolledTexts(phone.top().getWindow().getDecorView(), phone).contains("HK 蓝筹"));
    }
}
