/*
 * Turns the position-trend reply into a PMSPositioinTrendDetail.PMSPositioinTrendDetailList and
 * reports it as a TMessage with code 83, the code also handed to the base listener. onResponse
 * logs the body and hands it to a parse task on the AsyncTask pool. The task's doInBackground
 * fills the inherited message field, and its onPostExecute tags it with uuid and calls back on the
 * UI thread.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.PMSPositioinTrendDetail;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class PositionTrendResponseHandler extends ErrorMappingListener {
    private String logTag = "getPositionTrendResponse";

    public PositionTrendResponseHandler(MessageListener receiver) {
        super(receiver, 83);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        PositionTrendParseTask positionTrendParserTask = new PositionTrendParseTask(response, handler);
        positionTrendParserTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    protected class PositionTrendParseTask extends AsyncTask<Void, Void, Void> {
        private String responseBody;
        private Handler handler;

        public PositionTrendParseTask(String responseBody, Handler handler) {
            super();
            this.handler = handler;
            this.responseBody = responseBody;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null body returns early and leaves message as it was.
                if (responseBody == null) return null;
                ResponseBean beanResp = parseResponse(responseBody, PMSPositioinTrendDetail.PMSPositioinTrendDetailList.class, Object.class);
                Header header = beanResp.getHeader();
                // An exception in parsing is printed, and onPostExecute then sees a failure
                // message.
                message = new TMessage(83, header.getResponseCode(), 0, beanResp.getResponseData(), header.getErrorMessage());
            } catch (Exception ex) {
            	ex.printStackTrace();
                // The fixed code 99999 stands in for the header's response code, and data and
                // error text are null.
                message = new TMessage(83, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Delivery needs both a callback and a message, and with either one missing the result
            // is dropped.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
