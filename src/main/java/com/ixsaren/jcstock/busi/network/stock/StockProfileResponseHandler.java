/*
 * Parses the stock profile response on a background thread and delivers it as a TMessage of type
 * 128. onResponse queues a ParseTask on AsyncTask's thread pool, and doInBackground maps the JSON
 * to a ResponseBean holding a StockProfile and stores the result in the inherited message field.
 * onPostExecute runs afterwards on the main thread, copies uuid onto the message and passes it to
 * the callback if both exist.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockProfile;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

public class StockProfileResponseHandler extends ErrorMappingListener {
    private String responseName = "GetStockProfileInfoResponse";

    public StockProfileResponseHandler(listener.MessageListener callback) {
        super(callback, 128);
    }

    @Override
    public void onResponse(String response) {
        new ParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                new Void[0]);
    }

    protected class ParseTask extends AsyncTask<Void, Void, Void> {
        private String payload;

        public ParseTask(String payload, Handler handler) {
            this.payload = payload;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // With no payload, message is not reassigned, so any earlier message, or none if
                // it is null, is what onPostExecute sees.
                if (payload == null) {
                    return null;
                }

                ResponseBean<StockProfile, Object> responseBean = parseResponse(payload, StockProfile.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(128, header.getResponseCode(), 0,
                        responseBean.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                // A parse failure or null header is logged, and a failure message is built.
                e.printStackTrace();
                // 99999 stands in the response-code slot for a parse failure, and no data or error
                // text is carried.
                message = new TMessage(128, 99999, 0, null, null);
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
