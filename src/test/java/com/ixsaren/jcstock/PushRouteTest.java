package com.ixsaren.jcstock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import com.ixsaren.jcstock.receiver.XGMessageRoute;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A trade fill pushed through TPNS comes up over the current screen, and a tapped message
 * notification's link is routed by XGMessageRoute to the message list of its kind (to the log-in
 * boot page before log-in); a security notice opens the security screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class PushRouteTest {
    private static AccountFixture fixture;

    @BeforeClass
    public static void startServer() throws Exception {
        fixture = new AccountFixture("push-test");
    }

    @AfterClass
    public static void stopServer() {
        fixture.stop();
    }

    @Test
    public void tradePushShowsOnTopAndTappedMessageOpensItsList() throws Exception {
        Phone phone = fixture.newPhone().phone;
        Application app = RuntimeEnvironment.getApplication();
        Intent tap = new Intent(Intent.ACTION_VIEW, Uri.parse("jcstock://push?type=03&msg_type=2"))
                .setClass(app, XGMessageRoute.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Phone.installProviders(System.out);
        app.startActivity(tap);
        phone.settle(2000);
        assertEquals("not logged in", "LoginBootPageActivity2", phone.top().getClass().getSimpleName());

        fixture.launchAndLogIn();
        app.sendBroadcast(new Intent("com.tencent.android.xg.vip.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                .putExtra("content", "成交提醒")
                .putExtra("custom_content", "{\"content\":\"买入100股\",\"stock_code\":\"00700\",\"stock_name\":\"腾讯控股\",\"time\":\"10:30\"}")
                .putExtra("notification_id", 7));
        phone.settle(1000);
        assertEquals("WarnTopDialogActivity", phone.top().getClass().getSimpleName());
        assertTrue(((TextView) phone.top().findViewById(R.id.tv_content)).getText().toString().contains("00700"));
        phone.step("back");

        app.startActivity(tap);
        phone.settle(2000);
        assertEquals("MyMessageListPagerActivity", phone.top().getClass().getSimpleName());

        // a security notice (page 1013) shown to a logged-in holder of a broker account opens the security screen
        app.sendBroadcast(new Intent("com.tencent.android.xg.vip.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                .putExtra("content", "Security notice").putExtra("custom_content", "{\"msgId\":\"9\",\"page\":\"1013\"}")
                .putExtra("notification_id", 8));
        phone.settle(1000);
        assertEquals("AccountSecurityActivity", phone.top().getClass().getSimpleName());
    }
}
