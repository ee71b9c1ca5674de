package com.ixsaren.jcstock.ui.news;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 25: subscribing to a news column on the subscription screen. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("subscribe-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void aSubscribedColumnIsCountedAndCanBeCancelled() throws Exception {
        app.signIn();
        Activity screen = Robolectric.buildActivity(SubscribeManagerActivity.class).setup().get();
        AccountFixture.settle(1500);
        TextView button = screen.findViewById(R.id.tv_manager);
        button.performClick();
        AccountFixture.settle(1500);
        TextView count = screen.findViewById(R.id.tv_subscribed_num);
        assertEquals(screen.getString(R.string.str_subscribed_count_1, 1), count.getText().toString());
        assertEquals(screen.getString(R.string.str_cancel), ((TextView) screen.findViewById(R.id.tv_manager)).getText().toString());
    }
}
