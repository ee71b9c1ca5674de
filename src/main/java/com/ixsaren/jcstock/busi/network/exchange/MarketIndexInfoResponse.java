/*
 * Handles the index info reply off the main thread. onResponse starts an IndexInfoParseTask on
 * AsyncTask's thread pool, and the task parses IndexInfo data into taskMessage in the background.
 * onPostExecute hands that message to the callback on the main thread. The id 63 given to the
 * superclass is also used for every message built here.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IndexInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class MarketIndexInfoResponse extends ErrorMappingListener {

    /**
     * Held on the listener, not on the task, so every task this listener starts writes the same
     * field.
     */
    private TMessage taskMessage;

    public MarketIndexInfoResponse(Handler handler) {
        super(handler, 63);
    }

    public MarketIndexInfoResponse(MessageListener callback) {
        super(callback, 63);
    }

    @Override
    public void onResponse(String response) {
        // 解析放到IO线程池运行
        IndexInfoParseTask task = new IndexInfoParseTask(response, handler);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class IndexInfoParseTask extends
            AsyncTask<Void, Void, Void> {

        private String responseText;

        public IndexInfoParseTask(String responseText, Handler handler) {
            this.responseText = responseText;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // A null reply leaves taskMessage unchanged.
                if (responseText == null)
                    return null;
                ResponseBean<IndexInfo, Object> res = parseResponse(
                        responseText, IndexInfo.class, Object.class);
                Header header = res.getHeader();
                taskMessage = new TMessage(63, header.getResponseCode(), 0,
                        res.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // On any parse failure the callback still gets a message with code 99999 and no
                // data or error text.
                taskMessage = new TMessage(63, 99999, 0, null, null);
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (callback != null && taskMessage != null) {
                taskMessage.uuid = uuid;
                callback.onMessage(taskMessage);
            }
        }
    }

}
