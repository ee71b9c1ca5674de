/*
 * Handles the reply listing stocks under a label. onResponse starts an AsyncTask on the thread
 * pool that parses the JSON as OptionalStockList and stores a TMessage with id 355 in the
 * inherited message field. On the main thread, onPostExecute stamps the inherited uuid and passes
 * the message to the listener.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.OptionalStockList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class OptionalStockListByLabelResponse extends ErrorMappingListener {
    private String tag = "GetOptionalStockListByLabelResponse";
    public OptionalStockListByLabelResponse(MessageListener listener) {
        super(listener, 355);
    }

    @Override
    public void onResponse(String json) {
        new OptionalStockListByLabelParseTask(json, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class OptionalStockListByLabelParseTask extends AsyncTask<Void, Void, Void> {
        private Handler handler;
        private String json;

        public OptionalStockListByLabelParseTask(String json, Handler handler) {
            this.handler = handler;
            this.json = json;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null body exits before message changes. onPostExecute then either sends
                // whatever message already held or, if that is null, does nothing.
                if ((json == null)) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(json, OptionalStockList.class, Object.class);
                Header head = responseBean.getHeader();
                message = new TMessage(
                        355, 
                        head.getResponseCode(),
                        0,
                        responseBean.getResponseData(), head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions from parseResponse, or from reading a null header, land here and
                // become code 99999 with no data and no error text.
                message = new TMessage(355, 99999, 0, null, null);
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
