/*
 * Covers the subscription flow under Robolectric against one AccountFixture server per class, with
 * a sign-in before each test. The first test walks from the news tab through a featured column to
 * SubscribeManagerActivity, subscribes and checks the count and the button's new label. The second
 * waits for AddSubscriptionActivity's channel list and checks that its spinner is gone. The third
 * drives the first NewsListFragment2 page of the manager screen through its loading and retry
 * panels.
 */
package com.ixsaren.jcstock.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.AddSubscriptionActivity;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.view.loading.BaseLoadingView;
import com.ixsaren.jcstock.view.loading.LoadingViewManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news tab's featured columns open their pages and lead to the subscription screen, where a column is subscribed to; the channel screen lists its channels. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeJobTest {

    /**
     * Shared by all tests; it is started before the first and stopped after the last.
     */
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
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountFixture.settle(1500);
        main.findViewById(R.id.rd_bottom_news).performClick();
        AccountFixture.settle(2000);
        // a column's row opens its page on the data host, whose address ends in "/": no doubled slash, which no server path matches
        AccountFixture.tap(main.getWindow().getDecorView(), "HK stocks column");
        NewsThumbnail column = (NewsThumbnail) shadowOf(main).getNextStartedActivity().getSerializableExtra("newsthumbnail");
        // Uri.getPath keeps a doubled slash, so "//columnDetail" would not match.
        assertEquals("/columnDetail", Uri.parse(column.getDetails_url()).getPath());
        main.findViewById(R.id.tv_show_more).performClick(); // "More" of the "for you" channel's featured columns
        // Started intents are taken in order, and the column page's intent was already taken
        // above; otherwise this would return that one.
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(SubscribeManagerActivity.class.getName(), more.getComponent().getClassName());
        // Built from the intent, so any extras the "More" click set reach the screen.
        Activity screen = Robolectric.buildActivity(SubscribeManagerActivity.class, more).setup().get();
        AccountFixture.settle(1500);
        // the strip's tab titles read on the white screen
        SlidingTabLayout tabs = screen.findViewById(R.id.sliding_tab_layout);
        assertEquals(screen.getColor(R.color.c0), tabs.getTitleView(tabs.getCurrentTab()).getCurrentTextColor());
        TextView button = screen.findViewById(R.id.tv_manager);
        button.performClick();
        // Gives the subscribe request time to finish before the count and label are read.
        AccountFixture.settle(1500);
        TextView count = screen.findViewById(R.id.tv_subscribed_num);
        // After one subscription, the count must read the formatted string for 1 and the manager
        // button must now offer cancelling.
        assertEquals(screen.getString(R.string.str_subscribed_count_1, 1), count.getText().toString());
        assertEquals(screen.getString(R.string.str_cancel), ((TextView) screen.findViewById(R.id.tv_manager)).getText().toString());
    }

    @Test
    public void subscriptionChannelsShownLeaveNoSpinner() throws Exception {
        app.signIn();
        Activity channels = Robolectric.buildActivity(AddSubscriptionActivity.class).setup().get();
        // until polls the condition; a non-empty list means the channels arrived, and only then is
        // the spinner checked.
        assertTrue(AccountFixture.until(() -> ((ListView) channels.findViewById(R.id.lv_result_1)).getCount() > 0));
        assertEquals(View.GONE, channels.findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void aPageShowsTheLoadingPanelWhileItLoadsAndTheRetryPanelWhenItFails() throws Exception {
        app.signIn();
        // Built without an intent, so the screen opens with its defaults.
        FragmentActivity screen = Robolectric.buildActivity(SubscribeManagerActivity.class).setup().get();
        AccountFixture.settle(1500);
        // The first fragment is assumed to be the first NewsListFragment2 page.
        NewsListFragment2 page = (NewsListFragment2) screen.getSupportFragmentManager().getFragments().get(0);
        ViewGroup content = page.getView().findViewById(R.id.content_view);
        page.showProgress();
        // The short settle lets LoadingViewManager apply the panel before its type is read; the
        // same applies after showRetry.
        AccountFixture.settle(100);
        assertEquals(BaseLoadingView.LoadingType.Loading, LoadingViewManager.getInstance().getLoadingType(content));
        page.showRetry();
        AccountFixture.settle(100);
        assertEquals(BaseLoadingView.LoadingType.ErrorView, LoadingViewManager.getInstance().getLoadingType(content));
    }
}
