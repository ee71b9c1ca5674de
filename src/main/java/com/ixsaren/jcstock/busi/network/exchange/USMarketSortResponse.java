/*
 * Handles the US market sort reply. onResponse logs the reply and starts a USMarketSortParseTask
 * on AsyncTask's thread pool. The task parses MarketSortInfo data into its own result field in the
 * background, and onPostExecute hands that result to the callback. The id 97 given to the
 * superclass is the id of every message built here.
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

public class USMarketSortResponse extends ErrorMappingListener {
    private String logTag = "GetUSMarketSortResponse";

    public USMarketSortResponse(MessageListener callback) {
        super(callback, 97);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        // 解析放到IO线程池运行
        USMarketSortResponse.USMarketSortParseTask task = new USMarketSortParseTask(response, handler);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class USMarketSortParseTask extends
            AsyncTask<Void, Void, Void> {

        private String responseText;
        private Handler handler;
        /**
         * Kept on each task, so replies parsed by overlapping tasks do not overwrite each other.
         */
        private TMessage result;

        public USMarketSortParseTask(String responseText, Handler handler) {
            this.responseText = responseText;
            this.handler = handler;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // A null reply returns before any parsing.
                if (responseText == null)
                    return null;

                ResponseBean<MarketSortInfo, Object> res = parseResponse(
                        responseText, MarketSortInfo.class, Object.class);
                Header header = res.getHeader();
                result = new TMessage(97, header.getResponseCode(), 0,
                        res.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                // A parse failure is only printed, and no fallback message is built.
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread, and nothing is delivered while result is null.
            if (callback != null && result != null) {
                result.uuid = uuid;
                callback.onMessage(result);
            }
        }
    }
}
