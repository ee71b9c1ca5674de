/*
 * Turns the JSON reply into a TMessage with id 35 for the MessageListener. A null body is dropped
 * at once. Otherwise a background AsyncTask parses it as MyPreTradingDayPrediction into the
 * inherited message field. onPostExecute, on the main thread, copies the inherited uuid onto that
 * message before calling onMessage.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.MyPreTradingDayPrediction;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class MyPredayPredictionResponse extends ErrorMappingListener {
    private String tag = "GetMyPredayPredictionResponse";
    public MyPredayPredictionResponse(MessageListener listener) {
        super(listener, 35);
    }

    @Override
    public void onResponse(String json) {
        // Returning here means no task starts and the listener gets no callback for a null body.
        if (json == null){
            return;
        }
        // THREAD_POOL_EXECUTOR lets this parse run alongside other AsyncTasks instead of waiting
        // in the serial queue.
        new MyPredayPredictionParseTask(json, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class MyPredayPredictionParseTask extends AsyncTask<Void, Void, Void> {
        private Handler handler;
        private String json;

        public MyPredayPredictionParseTask(String json, Handler handler) {
            this.handler = handler;
            this.json = json;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // If parsing throws, nothing is logged and a failure message is set.
            try {
                ResponseBean responseBean = parseResponse(json, MyPreTradingDayPrediction.class, Object.class);
                Header head = responseBean.getHeader();
                message = new TMessage(35,
                        head.getResponseCode(),
                        0,
                        responseBean.getResponseData(), head.getErrorMessage());
            } catch (Exception e) {
                // The failure message uses code 99999 with null data and null error text, so the
                // listener still hears back after a parse error.
                message = new TMessage(35, 99999, 0, null, null);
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
