/*
 * Parses a reply into MarketSortInfo on AsyncTask's thread pool and hands the result, tagged with
 * id 97, to the callback on the main thread. Each onResponse logs the body and starts one
 * MarketSortParseTask. The task's doInBackground builds the message and its onPostExecute delivers
 * it.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.MarketSortInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class MarketSortResponse extends ErrorMappingListener {
    private String responseName = "GetMarketSortResponse";

    public MarketSortResponse(MessageListener callback) {
        super(callback, 97);
    }

    @Override
    public void onResponse(String result) {
        LogUtil.info(responseName, "onResponse" + result);
        new MarketSortParseTask(result, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class MarketSortParseTask extends AsyncTask<Void, Void, Void> {

        private Handler responseHandler;
        private String body;
        /**
         * This task keeps its own message field, which hides the listener's field of the same
         * name. Each task therefore delivers only what it parsed itself.
         */
        private TMessage message;

        public MarketSortParseTask(String body, Handler handler) {
            this.responseHandler = handler;
            this.body = body;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (body == null) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(body, MarketSortInfo.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(97, header.getResponseCode().intValue
                        (), 0, responseBean.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
