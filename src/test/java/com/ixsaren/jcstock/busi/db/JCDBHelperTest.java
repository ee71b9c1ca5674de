package com.ixsaren.jcstock.busi.db;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** data.db opens through ORMLite and a saved news row, list column included, reads back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JCDBHelperTest {

    @Test
    public void newsThumbnailIsWrittenAndReadBack() {
        JCDBHelper helper = new JCDBHelper(RuntimeEnvironment.getApplication());
        RuntimeExceptionDao<NewsThumbnail, Integer> dao = helper.getNewsThumbnailDataDao();
        NewsThumbnail news = new NewsThumbnail();
        news.setTitle("Quarterly results");
        news.setThumbnail_url_arrays(new ArrayList<>(Arrays.asList("a.png", "b.png")));
        dao.create(news);

        NewsThumbnail read = dao.queryForAll().get(0);
        assertEquals("Quarterly results", read.getTitle());
        assertEquals(Arrays.asList("a.png", "b.png"), read.getThumbnail_url_arrays());
        helper.close();
    }
}
