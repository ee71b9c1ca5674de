/*
 * Opens the news tab from the main screen and follows its drag button to the channel sort screen.
 * It reorders two channels by calling the list's drop listener directly, saves, and checks the new
 * order in the shared AppSession. The channels helper reads the session's channel ids in order
 * both before and after. That before list is the baseline, so the expected order is built from the
 * same session data the screen saved into.
 */
package com.ixsaren.jcstock.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.NewsChannel;
import com.ixsaren.jcstock.common.AppSession;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The news channels reordered on their sort screen keep their new order. */
@RunWith(RobolectricTestRunner.class)
public class NewsChannelJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("news-channel-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void aChannelDraggedUpKeepsItsPlace() throws Exception {
        app.signIn();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountFixture.settle(1500);
        main.findViewById(R.id.rd_bottom_news).performClick();
        AccountFixture.settle(1000);
        // The news fragment is read from MainActivity's private newsFragment field, since the test
        // needs its view to reach the drag button.
        androidx.fragment.app.Fragment news = ReflectionHelpers.getField(main, "newsFragment");
        news.requireView().findViewById(R.id.img_drag).performClick();
        // The drag button only queues the sort screen's intent, which is then built into the
        // sorting activity here.
        Intent sort = shadowOf(main).getNextStartedActivity();
        Activity sorting = Robolectric.buildActivity(NewsChannelSortListActivity.class, sort).setup().get();
        AccountFixture.settle(500);
        // The order is captured after the sort screen has settled, so it is the order the screen
        // started from.
        List<String> before = channels();

        // The user drags the third channel above the second (the first stays locked), then saves.
        DragSortListView list = sorting.findViewById(R.id.drag_listview);
        ((DragSortListView.DropListener) ReflectionHelpers.getField(list, "mDropListener")).drop(2, 1);
        // tv_end saves the new order into the session and closes the sort screen, as the finishing
        // check below confirms.
        sorting.findViewById(R.id.tv_end).performClick();

        // Dropping row 2 onto position 1 swaps the second and third channels, so [a, b, c] becomes
        // [a, c, b].
        assertEquals(List.of(before.get(0), before.get(2), before.get(1)), channels());
        assertTrue(sorting.isFinishing());
    }

    /**
     * Returns the session's channel ids in their stored order, so comparing two calls compares
     * order as well as content.
     */
    private static List<String> channels() {
        List<String> ids = new ArrayList<>();
        for (NewsChannel channel : AppSession.getInstance().getNewsChannels()) {
            ids.add(channel.getChannel());
        }
        return ids;
    }
}
