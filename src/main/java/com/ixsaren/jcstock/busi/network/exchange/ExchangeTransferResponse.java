/*
 * Handles the reply to the transfer request. onResponse logs the reply and starts a parse task on
 * AsyncTask's thread pool. The task reads only the header in the background and stores a TMessage
 * with id 94 in the inherited message field. onPostExecute then passes that message to the
 * callback on the main thread. The same 94 is also given to the superclass constructor.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class ExchangeTransferResponse extends ErrorMappingListener {
    private String logTag = "ExchangeTransferResponse";

    public ExchangeTransferResponse(MessageListener callback) {
        super(callback, 94);
    }

    @Override
    public void onResponse(String response) {
        // Only the logging depends on this null check, because the task is started even for a null
        // reply.
        if (response != null) {
            LogUtil.info(logTag, response);
        }
        // 解析放到IO线程池运行
        ExchangeTransferParseTask task = new ExchangeTransferParseTask(response, handler);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class ExchangeTransferParseTask extends
            AsyncTask<Void, Void, Void> {

        private String responseText;
        private Handler handler;

        public ExchangeTransferParseTask(String responseText, Handler handler) {
            this.handler = handler;
            this.responseText = responseText;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // A null reply skips parsing and leaves message as it was.
                if (responseText == null)
                    return null;

                ResponseBean<Object, Object> res = parseResponse(
                        responseText, Object.class, Object.class);
                Header header = res.getHeader();
                // No data is read from the body, and the header's error message fills both the
                // data slot and the text slot.
                message = new TMessage(94, header.getResponseCode(), 0,
                        header.getErrorMessage(), header.getErrorMessage());

            } catch (Exception e) {
                // Parse exceptions are printed, and this task then sets a failure message.
                e.printStackTrace();
                message = new TMessage(94, 99999, 0, null, null);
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
