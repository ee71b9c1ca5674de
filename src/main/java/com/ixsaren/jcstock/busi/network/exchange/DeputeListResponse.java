/*
 * Parses a reply body into an OrderStatus.DeputeList payload on AsyncTask's shared thread pool and
 * hands the resulting TMessage to the callback on the main thread. onResponse only starts the
 * task. doInBackground writes the inherited message field and onPostExecute reads it, so the
 * result moves between threads through that field; the task itself returns null.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class DeputeListResponse extends ErrorMappingListener {
    private String responseName = "GetDeputeResponse";

    public DeputeListResponse(MessageListener callback) {
        // 99 is the id given to the base listener, and every TMessage built below repeats it, so
        // the two must change together.
        super(callback, 99);
    }

    @Override
    public void onResponse(String result) {
        // Returns at once, so the callback fires later from onPostExecute and never inside this
        // call.
        new DeputeListParseTask(result, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class DeputeListParseTask extends AsyncTask<Void, Void, Void> {

        private Handler responseHandler;
        private String body;

        public DeputeListParseTask(String body, Handler handler) {
            this.responseHandler = handler;
            this.body = body;
        }

        /**
         * Runs on a pool thread. A null body builds no new message; any exception while parsing
         * is printed and builds a failure message.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (body == null) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(body, OrderStatus.DeputeList.class, Object.class);
                Header header = responseBean.getHeader();
                // intValue() throws on a null response code, and the catch below turns that into
                // the 99999 failure message.
                message = new TMessage(99, header.getResponseCode().intValue
                        (), 0, responseBean.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                message = new TMessage(99, 99999, 0, null, null);
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            // A skipped parse leaves message untouched. The uuid is stamped just before delivery
            // so the receiver can pair this reply with its request.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
