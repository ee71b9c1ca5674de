/*
 * Handles the depute reply. The body is parsed on a pool thread into an OrderStatus.DeputeList,
 * wrapped in a TMessage with code 99, and given to the listener on the main thread. The task
 * writes its result into the inherited message field, and onPostExecute reads that field and adds
 * the listener's uuid before the callback. Code 99 is shared with the superclass constructor and
 * with the failure message.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class DeputeResponse extends ErrorMappingListener {

    private String responseName = "GetDeputeResponse";
    public DeputeResponse(MessageListener callback) {
        super(callback, 99);
    }
    @Override
    public void onResponse(String response) {
        // No logging here, unlike the account and order handlers; the body goes straight to a
        // pool-thread task.
        new DeputeTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    protected class DeputeTask extends AsyncTask<Void, Void, Void> {
        private Handler handler;
        private String json;
        public DeputeTask(String json, Handler handler) {
            this.handler = handler;
            this.json = json;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if(null== json){
                    return  null;
                }
                // response_data is read as OrderStatus.DeputeList. Parse errors are caught below
                // and reported as a failure.
                ResponseBean<OrderStatus.DeputeList, Object> bean = parseResponse(json, OrderStatus.DeputeList.class, Object.class);
                Header header = bean.getHeader();
                // Carries the header's response code and error text along with the DeputeList
                // payload.
                message = new TMessage(99, header.getResponseCode(), 0, bean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                // Failure message: code 99999, with payload and error text both null.
                message = new TMessage(99, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Called on the main thread. Delivery happens only when both a listener and a message
            // exist.
            if (null != callback && null != message) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
