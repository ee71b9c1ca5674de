/*
 * Parses the warning-frequency response into a StockWarningFrequencyList and delivers it as a
 * TMessage. onResponse drops a null response outright, logs any other, and runs a task on the
 * shared thread pool. doInBackground fills the inherited message field, and onPostExecute adds the
 * uuid and calls the listener on the main thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockWarningFrequencyList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class WarningFrequencyResponseHandler extends ErrorMappingListener {
    private String logTag = "GetWarningFrequencyResponse";

    public WarningFrequencyResponseHandler(MessageListener callback) {
        super(callback, 121);
    }

    @Override
    public void onResponse(String data) {
        // Because null is dropped here, the task never receives one and no callback is made for
        // it.
        if(data == null){
            return;
        }
        LogUtil.info(logTag, "onResponse" + data);
        WarningFrequencyTask warningFrequencyTask = new WarningFrequencyTask(data, this.handler);
        warningFrequencyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class WarningFrequencyTask extends AsyncTask<Void, Void, Void> {

        private String responseText;
        private Handler handler;

        public WarningFrequencyTask(String data, Handler h) {
            this.handler = h;
            responseText = data;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Any parse failure is logged, and a failure message is then delivered.
            try {
                ResponseBean resbean = parseResponse(responseText,
                        StockWarningFrequencyList.class, Object.class);
                Header head = resbean.getHeader();
                // Success and failure both assign message, so once the task runs, the listener
                // gets a message whenever a callback is set.
                message = new TMessage(121,
                        head.getResponseCode(), 0, resbean.getResponseData(),
                        head.getErrorMessage());
            } catch (Exception e) {
                LogUtil.info(logTag, "parse failed: " + e);
                message = new TMessage(121, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
