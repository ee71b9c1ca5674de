/*
 * Handles the gold-coin day-profit reply. onResponse logs the raw text and starts a
 * GoldcoinDayProfitTask on the shared thread pool. The task parses the JSON in doInBackground into
 * a TMessage holding a GoldcoinDayProfit. onPostExecute then tags it with uuid and hands it to the
 * callback, with the task's message field carrying the result between the two steps.
 */
package com.ixsaren.jcstock.busi.network.user;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.GoldcoinDayProfit;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class GoldcoinDayProfitResponseHandler extends ErrorMappingListener {

    private String TAG = "GetGoldcoinDayProfitResponse";
    public GoldcoinDayProfitResponseHandler(MessageListener callback) {
        // Every message the task builds uses the literal 137 as its first argument, not an
        // inherited request code.
        super(callback, 137);
    }

    @Override
    public void onResponse(String response) {

        LogUtil.info(TAG, "onResponse" + response);

        GoldcoinDayProfitTask task = new GoldcoinDayProfitTask(response);
        // The thread pool executor keeps this parse from waiting behind other AsyncTasks on the
        // default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class GoldcoinDayProfitTask extends AsyncTask<Void, Void, Void> {

        private String json = null;
        private TMessage message = null;

        public GoldcoinDayProfitTask(String json) {
            this.json = json;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Null input leaves message null, so nothing is delivered.
                if (json == null) {
                    return null;
                }

                ResponseBean<GoldcoinDayProfit, Object> responseBean = parseResponse(json, GoldcoinDayProfit.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(137, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                // Any parse exception, including a reply without a header, yields code 99999 with
                // no data and no error text.
                message = new TMessage(137, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Delivery is skipped when there is no callback or no message.
            if (callback == null || message == null) {
                return;
            }
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }
}
