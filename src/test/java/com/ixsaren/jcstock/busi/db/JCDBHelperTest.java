/*
 * Checks JCDBHelper and its ORMLite DAOs on the Robolectric application. One test writes a
 * NewsThumbnail whose list field holds two URLs and reads it back. The other first creates data.db
 * by hand with raw SQLite, at version 35 and holding one watchlist row; it then opens the helper,
 * so that the helper's upgrade runs, and reads the row through the DAO.
 */
package com.ixsaren.jcstock.busi.db;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.OptionalStockWithFlag;
import com.ixsaren.jcstock.common.FormatUtils;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        // Two items in a set order, so the read-back shows that the list column keeps both its
        // contents and its order.
        news.setThumbnail_url_arrays(new ArrayList<>(Arrays.asList("a.png", "b.png")));
        dao.create(news);

        // Taking the first row works only because this test's database holds this one row alone.
        NewsThumbnail read = dao.queryForAll().get(0);
        assertEquals("Quarterly results", read.getTitle());
        assertEquals(Arrays.asList("a.png", "b.png"), read.getThumbnail_url_arrays());
        helper.close();
    }

    /** A watchlist kept by data.db version 35 is still there after the upgrade to 37. */
    @Test
    public void watchlistOfVersion35SurvivesUpgrade() {
        // Made where the helper looks for data.db and before any helper exists, so the helper
        // finds an existing file instead of creating a new one.
        String path = FormatUtils.getDatabasesDir(RuntimeEnvironment.getApplication()) + "data.db";
        // The databases directory may not exist yet in a fresh sandbox, and the file cannot be
        // created without it.
        new File(path).getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        // Only the watchlist table with the columns given here; the row leaves type, flag and the
        // two listing flags null.
        old.execSQL("CREATE TABLE OptionalStockWithFlag (id INTEGER PRIMARY KEY AUTOINCREMENT, userid INTEGER, code VARCHAR,"
                + " exchange VARCHAR, name VARCHAR, type VARCHAR, flag INTEGER, isNewStock VARCHAR, isDelist VARCHAR)");
        old.execSQL("INSERT INTO OptionalStockWithFlag (userid, code, exchange, name) VALUES (7, '00700', 'HKEX', 'Tencent')");
        // The stored version is what SQLiteOpenHelper compares with the helper's own version to
        // decide that an upgrade is needed.
        old.setVersion(35);
        old.close();

        JCDBHelper helper = new JCDBHelper(RuntimeEnvironment.getApplication());
        // The query opens the database, which runs the upgrade from 35 before any row is read.
        List<OptionalStockWithFlag> rows = helper.getOptionalStockRuntimeDao().queryForAll();
        assertEquals(1, rows.size());
        assertEquals("00700", rows.get(0).getCode());
        helper.close();
    }
}
