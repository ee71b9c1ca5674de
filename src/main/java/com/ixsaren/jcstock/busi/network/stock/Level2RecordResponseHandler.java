/*
 * Handles the reply to the level 2 record request and produces a TMessage of type 341 for the
 * callback. The raw text is logged, then parsed off the main thread by ParseResponseTask, which
 * writes the outcome into the message field it shares with the outer handler. onPostExecute reads
 * that field, copies the handler's uuid onto it and calls onMessage.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.Level2RecordList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class Level2RecordResponseHandler extends ErrorMappingListener {
    private String logTag = "GetLevel2RecordResponse";

    public Level2RecordResponseHandler(MessageListener callback) {
        super(callback, 341);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        // Running on the thread pool keeps this parse from waiting behind other AsyncTasks on the
        // serial executor.
        new ParseResponseTask(response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class ParseResponseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;

        public ParseResponseTask(String responseText) {
            this.responseText = responseText;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                if (responseText == null) {
                    return null;
                }
                try {
                    // Level2RecordList is passed as the expected type of the response data.
                    ResponseBean response = parseResponse(responseText, Level2RecordList.class, Object.class);
                    Header header = response.getHeader();
                    message = new TMessage(341, header.getResponseCode(), 0, response.getResponseData(), header.getErrorMessage());
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // On failure the message still goes out, with response code 99999 and null
                    // data and error text.
                    message = new TMessage(341, 99999, 0, null, null);
                }
            } catch (Exception exception) {
                // This outer catch only sees exceptions raised outside the inner try, such as from
                // the fallback branch itself; message then keeps whatever value it already had.
                exception.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            // Delivery is skipped while message is null, for example when the body was null and
            // no message was set.
            if (null != callback && null != message) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }
}
