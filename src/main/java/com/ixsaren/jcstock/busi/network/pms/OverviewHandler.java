/*
 * Turns the reply of the product overview call into a TMessage for a MessageListener. onResponse
 * passes the text straight to an AsyncTask on the thread pool. The task parses PMSOverview in the
 * background and sets the inherited message field. On the UI thread it adds uuid and calls
 * callback.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.PMSOverview;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class OverviewHandler extends ErrorMappingListener {

    private String logTag = "getPMSOverviewResponse";

    public OverviewHandler(MessageListener callback) {
        // Id 51 passed here is repeated in every TMessage below.
        super(callback, 51);
    }

    @Override
    public void onResponse(String response) {
        //AsyncTask启动线程解析Json
        new OverviewHandler.OverviewTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class OverviewTask extends AsyncTask<Void, Void, Void> {

        private Handler handler;
        private String responseText;

        public OverviewTask(String response, Handler h) {
            handler = h;
            responseText = response;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A null body skips parsing and leaves message as it was.
                if (responseText == null) return null;
                ResponseBean<PMSOverview, Object> responseData = parseResponse(responseText, PMSOverview.class, Object.class);
                Header header = responseData.getHeader();
                // The header's code and error text travel with the parsed overview; the third
                // argument is always 0.
                message = new TMessage(51, header.getResponseCode(), 0, responseData.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                // A parse failure is printed, and a failure message is built for it.
                e.printStackTrace();
                // 99999 replaces the header's code, and neither data nor text is set.
                message = new TMessage(51, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread and sends nothing if either the listener or the message is
            // null.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
