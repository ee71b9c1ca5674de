/*
 * A Robolectric test of the message centre. Three messages are stored on the server for the
 * signed-in user, two under `"trade"` and one under `"fund"`. The categories page must show each
 * category with its count, a tapped category must open the pager listing only that category's
 * messages, and a tapped message must start its page. The activities are built directly with
 * Robolectric, so the activities they start are read from their shadows rather than followed.
 */
package com.ixsaren.jcstock;

import static com.ixsaren.jcstock.AccountFixture.laidOut;
import static com.ixsaren.jcstock.AccountFixture.texts;
import static com.ixsaren.jcstock.AccountFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/** The message centre's categories, one category's list, from the back end's messages; a tapped message opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Static: created in `startServer`, stopped in `stopServer`.
     */
    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("messages");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void categoriesShowUnreadCountsAndACategoryListsItsMessages() throws Exception {
        Store.User user = app.signIn().user;
        app.server.store().message(user, "trade", "委托成交", "腾讯控股 100 股已成交");
        // Only this message gets a `page` value; the tap at the end must start AccountInfoActivity
        // for it.
        app.server.store().message(user, "trade", "委托撤销", "苹果 10 股已撤单").page = "1002";
        app.server.store().message(user, "fund", "入金到账", "HKD 1000 已到账");

        Activity kinds = Robolectric.buildActivity(MyMessageClassificationActivity.class).setup().get();
        ListView list = kinds.findViewById(com.ixsaren.jcstock.R.id.listView);
        // The list fills after its answer arrives, so the test waits until the last category text
        // is laid out.
        assertTrue(until(() -> texts(laidOut(list)).contains("Fund updates")));
        // Two trade messages and one fund message give the counts `"2"` and `"1"`; the shown texts
        // are split into lines so that each is matched whole.
        assertTrue(texts(list), Arrays.asList(texts(list).split("\n")).containsAll(List.of("Trade alerts", "2", "Fund updates", "1")));

        // Position 1 opens a list whose later checks expect the trade messages and no fund
        // message.
        shadowOf(list).performItemClick(1);
        Intent opened = shadowOf(kinds).getNextStartedActivity();
        assertEquals(MyMessageListPagerActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the started intent, so the pager gets the category the classification page
        // put in it.
        Activity trade = Robolectric.buildActivity(MyMessageListPagerActivity.class, opened).setup().get();
        // PullToRefreshListView wraps the list; `getRefreshableView` gives the inner ListView that
        // holds the rows.
        ListView messages = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                trade.findViewById(com.ixsaren.jcstock.R.id.listView)).getRefreshableView();
        assertTrue(until(() -> texts(laidOut(messages)).contains("委托成交")));
        List<String> shown = Arrays.asList(texts(messages).split("\n"));
        // The fund message is missing, so the pager lists only the tapped category.
        assertTrue(shown.toString(), shown.contains("委托撤销") && shown.contains("委托成交") && !shown.contains("入金到账"));
        assertTrue(shown.toString(), shown.contains("腾讯控股 100 股已成交"));
        // the row tapped (under the list's header row) opens its own message's page
        for (int i = 0; i < messages.getChildCount(); i++) {
            if (texts(messages.getChildAt(i)).contains("委托撤销")) {
                // `getPositionForView` counts the list's header row, so the position passed is the
                // one the item listener expects for this row.
                messages.performItemClick(messages.getChildAt(i), messages.getPositionForView(messages.getChildAt(i)), 0);
            }
        }
        List<String> started = new ArrayList<>();
        // Drains every start the pager asked for, since the shadow hands them out one at a time;
        // `contains` allows other starts in the queue.
        for (Intent next; (next = shadowOf(trade).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(AccountInfoActivity.class.getName()));
    }
}
