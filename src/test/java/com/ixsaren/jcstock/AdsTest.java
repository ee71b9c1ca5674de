package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The server's ads reach their screens. After log-in MainActivity fetches the opening ad
 * (its picture downloaded and checked against its MD5) and shows the watchlist pop-up ad; back from
 * more than an hour in the background the opening ad comes up full screen, and the next start
 * opens on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AdsTest {
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("ads-test");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        String picture = "http://127.0.0.1:" + app.server.httpPort() + "/files/opening.png";
        app.server.store().files.put("/files/opening.png", Base64.getEncoder().encodeToString(png.toByteArray()));
        long now = System.currentTimeMillis();
        app.server.store().ads.put("openingScreen", ad(1, picture, now));
        app.server.store().ads.put("myOptionPopup", ad(2, picture, now));
    }

    private static List<Map<String, Object>> ad(int id, String picture, long now) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", id);
        ad.put("picUrl", picture);
        ad.put("sdate", now - 3_600_000L);
        ad.put("edate", now + 86_400_000L);
        ad.put("displayTime", 3);
        ad.put("type", "03");
        List<Map<String, Object>> ads = new ArrayList<>();
        ads.add(ad);
        return ads;
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void popupAdShowsAndOpeningAdComesBackFullScreen() throws Exception {
        Phone phone = app.newPhone().phone;
        assertEquals("MainActivity", app.launchAndLogIn().getClass().getSimpleName());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.iv_cancel) != null));

        phone.step("home");
        phone.step("wait 7200000"); // two hours in the background
        phone.step("reopen");
        phone.settle(1000);
        assertEquals("AdPageActivity", phone.top().getClass().getSimpleName());
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.ll_skip_ad).getVisibility());

        // the next start of the app opens on the same ad, counting down to the main tabs
        phone.launch();
        phone.settle(500);
        assertEquals("3s", ((TextView) phone.top().findViewById(R.id.tv_skip_time)).getText().toString());
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.ll_skip_ad).getVisibility()); // the ad can be skipped
        phone.settle(4000);
        assertEquals("MainActivity", phone.top().getClass().getSimpleName());
    }
}
