/*
 * Drives the news tab end to end under Robolectric against one AccountFixture server per class,
 * which is started before the first test and stopped after the last, and every test signs in
 * first. openFirstReport builds MainActivity, switches to the news tab, finds the first text
 * containing "% today", climbs to the view that takes the click, clicks it and builds NewsActivity
 * from the intent that click started. The tests then check the article's loaded address and the
 * like count stored on the server, what the news-list handler hands its listener for an empty JSON
 * reply, and the share data the article returns when it closes.
 */
package com.ixsaren.jcstock.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.MainActivity;
import com.ixsaren.jcstock.NewsActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.network.NewsListResponseHandler;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The news tab lists the day's reports; a report opens as an article that can be liked. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("news-jobs");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void aReportOfTheNewsTabOpensAsAnArticleAndTakesALike() throws Exception {
        app.signIn();
        NewsActivity article = openFirstReport();
        String url = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The address itself is the assertion message, so a failure shows which page was loaded.
        assertTrue(url, url.contains("/h5/news?id="));

        article.findViewById(R.id.layout_bullish).performClick();
        // Gives the like request 1000 ms to reach the fixture's server before its store is read.
        AccountFixture.settle(1000);
        // The article id comes back out of the loaded address: ".../h5/news?id=1" gives key 1 in
        // the store's news map. An address without an id parameter makes Integer.valueOf throw.
        Map<String, Object> counts = app.server.store().news.get(Integer.valueOf(android.net.Uri.parse(url).getQueryParameter("id")));
        assertEquals(1, counts.get("bullish"));
    }

    @Test
    public void aNewsListReplyWithoutAHeaderReachesTheListenerAsAFailure() throws Exception {
        app.signIn();
        // The handler is fed "{}" directly, with no network call; await returns the message its
        // listener receives.
        TMessage reply = AccountFixture.await(listener -> new NewsListResponseHandler(listener).onResponse("{}"));
        assertNotNull(reply);
        assertEquals(99999, reply.arg1);
    }

    @Test
    public void pageShareDataWithoutASummaryTakesTheTitleAndTheRowkey() throws Exception {
        app.signIn();
        NewsActivity article = openFirstReport();
        // JSGetShareData is an inner class of NewsActivity, so it is created through the article
        // instance; the JSON has no summary field.
        article.new JSGetShareData(article).getJSField(
                "{\"title\":\"Page title\",\"url\":\"http://127.0.0.1/h5/news?id=1\",\"rowkey\":\"page-rowkey\",\"info_type\":1,\"time\":\"2024-01-02 10:00:00\"}");
        article.onBackPressed();
        // Closing the article puts the shared thumbnail into the result intent's "newsthumbnail"
        // extra, where the title stands in for the missing summary.
        NewsThumbnail shared = (NewsThumbnail) shadowOf(article).getResultIntent().getSerializableExtra("newsthumbnail");
        assertEquals("page-rowkey", shared.getRowkey());
        assertEquals("Page title", shared.getSummary());
    }

    /** Opens the news tab of the main screen and taps its first report; gives the article screen. */
    static NewsActivity openFirstReport() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AccountFixture.settle(1500);
        main.findViewById(R.id.rd_bottom_news).performClick();
        AccountFixture.settle(2000);
        // If no text contains "% today", find gives null and the loop below fails with a
        // NullPointerException.
        View title = find(main.getWindow().getDecorView(), "% today");
        // Climbs until a view has its own click listener or sits directly in an AdapterView. List
        // rows take item clicks, not view clicks, so they are handled separately below.
        while (!title.hasOnClickListeners() && !(title.getParent() instanceof android.widget.AdapterView)) {
            title = (View) title.getParent();
        }
        if (title.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) title.getParent();
            // The position comes from the list itself; the row id passed is 0.
            list.performItemClick(title, list.getPositionForView(title), 0);
        } else {
            title.performClick();
        }
        // getNextStartedActivity takes the intent the click recorded; its target is checked before
        // the article is built from it.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), started.getComponent().getClassName());
        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, started).setup().get();
        AccountFixture.settle(1500);
        return article;
    }

    /**
     * Depth-first search in child order; it gives the first TextView, or subclass, whose text
     * contains the fragment, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
