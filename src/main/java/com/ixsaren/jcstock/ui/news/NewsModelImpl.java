/*
 * Fetches news through the NewsService singleton and caches thumbnails in a local ORMLite table.
 * Each service call passes this object as the MessageListener. onMessage then forwards the reply
 * to the MessageCallback given to setListener. setListener must be called before any reply
 * arrives, or onMessage has no callback to call. The cache keeps, per channel, the order in which
 * cacheNews received the items, and queryCachedNews reads them back in that order.
 */
package com.ixsaren.jcstock.ui.news;

import android.text.TextUtils;

import com.j256.ormlite.dao.Dao;
import com.ixsaren.jcstock.busi.POJO.GetNewsParameter;
import com.ixsaren.jcstock.busi.POJO.NewsDeleteRequest;
import com.ixsaren.jcstock.busi.POJO.NewsThumbnail;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.service.NewsService;
import com.ixsaren.jcstock.common.AppSession;

import java.sql.SQLException;
import java.util.List;

import messaging.MessageCallback;
import listener.MessageListener;

public class NewsModelImpl implements NewsContract.NewsModel , MessageListener {

    /**
     * Only one callback is held; each call to setListener replaces the one before.
     */
    private MessageCallback listener;

    @Override
    public void onMessageSuccess(TMessage message) {

    }

    @Override
    public void onMessageFailure(TMessage message) {

    }

    @Override
    public void onMessage(TMessage message) {
        // Only a non-null message with arg1 of 0 counts as success. For example, arg1 of 1 goes to
        // onFailure with the message, and a null message goes to onFailure with null.
        if (message != null&&message.arg1==0)
            listener.onSuccess(message);
        else
            listener.onFailure(message);
    }

    @Override
    public void setListener(MessageCallback listener) {
        this.listener = listener;
    }

    @Override
    public void loadNews() {
        NewsService.getInstance(AppSession.getInstance().getContext()).getCurrentNews(this);
    }

    @Override
    public void deleteNews(NewsDeleteRequest parameter) {
        NewsService.getInstance(AppSession.getInstance().getContext()).deleteNews(parameter, this);
    }

    @Override
    public List<NewsThumbnail> queryCachedNews(String chanellId) {
        Dao<NewsThumbnail, Integer> newsThumbnailDataDao = AppSession.getInstance().getDbHelper().getNewsThumbnailDataDao();
        try {
            // Reads at most 20 rows for the channel, in ascending localSequence, which is the list
            // order cacheNews stored.
            return newsThumbnailDataDao.queryBuilder().
                    limit(20L).orderBy("localSequence", true).where().eq("channel", chanellId).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // A query failure gives null rather than an empty list, so callers have to handle both.
        return null;
    }

    @Override
    public void fetchNews(GetNewsParameter parameter) {
        NewsService.getInstance(AppSession.getInstance().getContext()).
                getNewsListNewest(parameter, this);
    }

    @Override
    public void cacheNews(List<NewsThumbnail> newsThumbnailList, String chanellId) {
        Dao<NewsThumbnail, Integer> newsThumbnailDataDao = AppSession.getInstance().getDbHelper().getNewsThumbnailDataDao();
        try {
            for (int i = 0; i < newsThumbnailList.size(); i++) {
                NewsThumbnail newsThumbnail = newsThumbnailList.get(i);
                // Items with no channel take the given id, so that queryCachedNews can find them
                // under it.
                if (TextUtils.isEmpty(newsThumbnail.getChannel()))
                    newsThumbnail.setChannel(chanellId);
                // The list position becomes the sort key; for example, the third item gets
                // localSequence 2.
                newsThumbnail.setLocalSequence(i);
                // No local_id means the row has not been stored yet, so it is created; otherwise
                // the existing row is updated. An exception partway through leaves earlier rows
                // written and skips the rest.
                if (newsThumbnail.getLocal_id()==null)
                    newsThumbnailDataDao.create(newsThumbnail);
                else
                    newsThumbnailDataDao.update(newsThumbnail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loadMoreNews(GetNewsParameter parameter) {
        // Uses a different service call from fetchNews, but replies come back through the same
        // onMessage path.
        NewsService.getInstance(AppSession.getInstance().getContext()).
                getNewsListByType(parameter, this);
    }
}
