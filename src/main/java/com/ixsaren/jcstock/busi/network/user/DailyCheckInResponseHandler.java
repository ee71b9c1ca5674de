/*
 * Handles the daily check-in reply. onResponse logs the raw text and starts a DailyCheckInTask on
 * the shared thread pool. The task's doInBackground parses the JSON into a TMessage that carries a
 * GoldcoinDayProfit. Its onPostExecute then stamps that message with uuid and passes it to the
 * callback on the main thread. The task's result field is the only state carried from the parse
 * step to the delivery step.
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

public class DailyCheckInResponseHandler extends ErrorMappingListener {

    private String TAG = "GetDailyCheckInResponse";
    public DailyCheckInResponseHandler(MessageListener callback) {
        super(callback, 138);
    }

    @Override
    public void onResponse(String response) {

        LogUtil.info(TAG, "onResponse" + response);

        DailyCheckInTask task = new DailyCheckInTask(response);
        // THREAD_POOL_EXECUTOR lets this parse run alongside other AsyncTasks instead of queueing
        // behind them on the default serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class DailyCheckInTask extends AsyncTask<Void, Void, Void> {

        private String json = null;

        private TMessage result = null;

        public DailyCheckInTask(String json) {
            this.json = json;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null reply leaves result null, so onPostExecute delivers nothing.
                if (json == null) {
                    return null;
                }

                ResponseBean<GoldcoinDayProfit, Object> responseBean = parseResponse(json, GoldcoinDayProfit.class, Object.class);
                Header header = responseBean.getHeader();
                // The response code and error text come from the header, the data slot holds the
                // parsed GoldcoinDayProfit, and the third argument is always 0.
                result = new TMessage(requestCode, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, such as malformed JSON or a reply with no header, becomes code
                // 99999 with no data or error text, so the callback still hears back.
                result = new TMessage(requestCode, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Nothing is sent when no callback is set or the reply was null.
            if (callback == null || result == null) {
                return;
            }
            result.uuid = uuid;
            callback.onMessage(result);
        }
    }
}
