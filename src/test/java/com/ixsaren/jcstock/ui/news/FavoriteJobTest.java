/*
 * Bookmarks the first report through its article screen, then checks that the favourites screen
 * lists it and that tapping the entry reopens that same article. NewsJobsTest.openFirstReport
 * supplies the open article. The bookmark is read back from the fixture's user, and the article's
 * web view keeps the URL it loaded for comparison at the end.
 */
package com.ixsaren.jcstock.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.MyFavoriteActivity;
import com.ixsaren.jcstock.NewsActivity;
import com.ixsaren.jcstock.R;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** An article bookmarked on its screen is listed among the favourites. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteJobTest {

    private static AccountFixture app;

    @BeforeClass
    public static void startServer() throws Exception {
        app = new AccountFixture("favorite-job");
    }

    @AfterClass
    public static void stopServer() {
        app.stop();
    }

    @Test
    public void aBookmarkedArticleIsListedAmongTheFavourites() throws Exception {
        app.signIn();
        NewsActivity article = NewsJobsTest.openFirstReport();
        article.findViewById(R.id.layout_bookmark).performClick();
        // The settle calls give the bookmark's request and the favourites list time to complete
        // before their results are read.
        AccountFixture.settle(1000);
        // Exactly one kept entry shows that the single click bookmarked the article once.
        assertEquals(1, app.user.kept.size());

        Activity favourites = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        AccountFixture.settle(1500);
        String texts = AccountFixture.texts(favourites);
        // The texts are passed as the assert message, so a failure prints everything the
        // favourites screen shows.
        assertTrue(texts, texts.contains("% today"));

        // the bookmark, the first row under the list's header row, opens its article again
        ListView rows = ((PullToRefreshListView) favourites.findViewById(R.id.lv_my_message)).getRefreshableView();
        // Position 0 is the list's header row, so the bookmark is at position 1.
        shadowOf(rows).performItemClick(1);
        NewsThumbnail opened = (NewsThumbnail) shadowOf(favourites).getNextStartedActivity().getSerializableExtra("newsthumbnail");
        // This URL comes from the article screen opened at the start, not from the screen the tap
        // has just queued.
        String url = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl();
        // A prefix match is used, so the URL the web view loaded may carry more after the entry's
        // details URL.
        assertTrue(url + " / " + opened.getDetails_url(), url.startsWith(opened.getDetails_url()));
    }
}
