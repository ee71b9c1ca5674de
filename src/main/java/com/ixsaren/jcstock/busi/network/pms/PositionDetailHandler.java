/*
 * Turns the reply of the position detail call into a TMessage for a MessageListener. onResponse
 * logs the text and starts an AsyncTask on the thread pool. The task parses PMSPositionDetail in
 * the background and stores it in the inherited message field. It then stamps uuid and calls
 * callback on the UI thread.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.PMSPositionDetail;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class PositionDetailHandler extends ErrorMappingListener {

    private String logTag = "getPositionResponse";

    public PositionDetailHandler(MessageListener callback) {
        // Id 82 passed here is written into each TMessage this handler builds.
        super(callback, 82);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        //AsyncTask启动线程解析Json
        new PositionDetailHandler.PositionDetailTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class PositionDetailTask extends AsyncTask<Void, Void, Void> {

        private Handler handler;
        private String responseText;

        public PositionDetailTask(String response, Handler h) {
            handler = h;
            responseText = response;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A null body skips parsing and leaves message as it was.
                if (responseText == null) return null;
                ResponseBean<PMSPositionDetail, Object> responseData = parseResponse(responseText, PMSPositionDetail.class, Object.class);
                Header header = responseData.getHeader();
                // The parsed header supplies the response code and error text, and the positions
                // become the data.
                message = new TMessage(82, header.getResponseCode(), 0, responseData.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                // A parse failure is printed, and a failure message is built for it.
                e.printStackTrace();
                // 99999 replaces the header's code, with null data and error text.
                message = new TMessage(82, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after parsing; nothing is sent without a listener or a
            // message.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }

}
