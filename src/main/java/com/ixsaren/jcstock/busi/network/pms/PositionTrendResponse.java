/*
 * Parses a position trend reply off the main thread and delivers it to the listener as a TMessage
 * with id 83. onResponse logs the raw text and starts a task on the AsyncTask thread pool.
 * doInBackground parses the text into PMSPositioinTrendDetailList and sets the inherited message
 * field. onPostExecute sends that message on the main thread with the listener's uuid. Parse
 * failures become a message with 99999 as the response code.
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

public class PositionTrendResponse extends ErrorMappingListener {

    private String tag = "getPositionTrendResponse";

    public PositionTrendResponse(MessageListener callback) {
        super(callback, 83);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag,"onResponse" + response );
        new PositionTrendParseTask(response,handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class PositionTrendParseTask extends AsyncTask<Void,Void,Void>{
        private String responseText;
        private Handler handler;
        public PositionTrendParseTask(String response,Handler handler){
            this.handler = handler;
            this.responseText = response;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null body leaves message untouched, so onPostExecute sends whatever the
                // inherited field already holds, or nothing if it is null.
                if (responseText == null) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(responseText, PMSPositioinTrendDetail.PMSPositioinTrendDetailList.class, Object.class);
                Header header = responseBean.getHeader();
                // The header's code and error text go into the message alongside the parsed list.
                message = new TMessage(83, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                message = new TMessage(83, 99999, 0, null, null);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
