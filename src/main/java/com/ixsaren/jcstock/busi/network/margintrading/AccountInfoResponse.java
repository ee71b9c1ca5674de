/*
 * Parses the account-info reply into a BrokerAccountInfo payload and reports it to the caller's
 * MessageListener as a TMessage with code 44. onResponse logs the body and starts a background
 * task. That task fills the inherited message field, and its onPostExecute stamps the listener's
 * uuid and calls back on the main thread. The same 44 goes to the superclass and into every
 * message here.
 */
package com.ixsaren.jcstock.busi.network.margintrading;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class AccountInfoResponse extends ErrorMappingListener {

    private String responseName = "getAccountInfoResponse";
    public AccountInfoResponse(MessageListener callback) {
        super(callback, 44);
    }
    @Override
    public void onResponse(String response) {
        LogUtil.info(responseName, "onResponse"+response);
        // Parsing is moved off the calling thread to the shared AsyncTask pool, and the listener
        // is called back later from onPostExecute.
        new AccountInfoTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    protected class AccountInfoTask extends AsyncTask<Void, Void, Void> {
        private Handler handler;
        private String json;
        public AccountInfoTask(String json, Handler handler) {
            this.handler = handler;
            this.json = json;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                if(null== json){
                    return  null;
                }
                // Exceptions from parsing or a null header are caught below and reported.
                ResponseBean<BrokerAccountInfo, Object> bean = parseResponse(json, BrokerAccountInfo.class, Object.class);
                Header header = bean.getHeader();
                // Header response code and error text travel with the BrokerAccountInfo payload in
                // one message.
                message = new TMessage(44, header.getResponseCode(), 0, bean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                // Used whenever the try block throws: code 99999, with no payload and no error
                // text.
                message = new TMessage(44, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A missing listener or an unbuilt message, such as after a null body, means no
            // callback is made.
            if (null != callback && null != message) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
