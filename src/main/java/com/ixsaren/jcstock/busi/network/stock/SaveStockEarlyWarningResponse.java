/*
 * Handles the reply to saving a stock early warning. onResponse logs the raw JSON under its tag,
 * then an AsyncTask on the thread pool parses it with Object as the data type. The task puts a
 * TMessage with id 123 into the inherited message field. onPostExecute, on the main thread, adds
 * the inherited uuid and hands the message to the listener.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class SaveStockEarlyWarningResponse extends ErrorMappingListener {
    private String tag = "SaveStockEarlyWarningResponse";
    public SaveStockEarlyWarningResponse(MessageListener listener) {
        super(listener, 123);
    }

    @Override
    public void onResponse(String json) {
        LogUtil.info(tag, "onResponse" + json);
        new SaveStockEarlyWarningParseTask(json).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class SaveStockEarlyWarningParseTask extends AsyncTask<Void, Void, Void> {
        private String json;

        public SaveStockEarlyWarningParseTask(String json) {
            this.json = json;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if ((json == null)) {
                    return null;
                }
                // Passing Object.class means the response data is not bound to a specific class
                // here; the listener receives whatever parseResponse returns for it.
                ResponseBean responseBean = parseResponse(json, Object.class, Object.class);
                Header head = responseBean.getHeader();
                message = new TMessage(
                        123,
                        head.getResponseCode(),
                        0,
                        responseBean.getResponseData(), head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // Failures, including a null header, become code 99999 with null data and null
                // error text.
                message = new TMessage(123, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (listener != null) {
                if ((message != null)) {
                    message.uuid = uuid;
                    listener.onMessage(message);
                }
            }
        }
    }
}
