package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.widget.TextView;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The version check at start finds a newer build on the server, offers it in the update
 * dialog, and "update" hands its download to the system download manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AppUpdateTest {
    private static AccountFixture app;
    private static String apk;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("update-test");
        apk = "http://127.0.0.1:" + app.server.httpPort() + "/files/jcstock.apk";
        Map<String, Object> release = app.server.store().release;
        release.put("internalVersion", 2);
        release.put("verionName", "2.0.0");
        release.put("isUpdate", 1);
        release.put("forceUpdateversion", 1);
        release.put("upgradeDocuments", "新增功能\r\n修复问题");
        release.put("downloadUrl", apk);
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void newerBuildIsOfferedAndDownloaded() throws Exception {
        Phone phone = app.newPhone().phone;
        app.activateCertificate(); // else the mainland customer's certificate notice, which stays until done, covers the rest
        assertEquals("MainActivity", app.launchAndLogIn().getClass().getSimpleName());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.tv_version_code) != null
                && "V2.0.0".equals(((TextView) d.findViewById(R.id.tv_version_code)).getText().toString())));

        app.answerDialogs("Agree", "iv_cancel"); // the customer agreement and the pop-up ad, where they lie over the offer
        phone.step("tap tv_update_immediately_choose");
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(apk, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
