package com.ixsaren.jcstock.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixsaren.jcstock.AccountFixture;
import com.ixsaren.jcstock.MyFavoriteActivity;
import com.ixsaren.jcstock.NewsActivity;
import com.ixsaren.jcstock.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 26: an article bookmarked on its screen is listed among the favourites. */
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
        AccountFixture.settle(1000);
        assertEquals(1, app.user.kept.size());

        Activity favourites = Robolectric.buildActivity(MyFavoriteActivity.class).setup().get();
        AccountFixture.settle(1500);
        String texts = AccountFixture.texts(favourites);
        assertTrue(texts, texts.contains("今日"));
    }
}
