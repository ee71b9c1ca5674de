/*
 * Turns the broker login response into a TMessage with request code 43. onResponse first runs the
 * superclass handling. It then parses the body as BrokerLoginInfo in LoginParseTask on the thread
 * pool, and onPostExecute delivers the message. A network error is reported at once, without a
 * task.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.android.jcvolley.VolleyError;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 券商登录
 *
 */
public class LoginHandler extends ErrorMappingListener {
    public LoginHandler(MessageListener callback ) {
        super(callback, 43);
    }

    @Override
    public void onResponse(String response) {
        // The superclass handling runs on the calling thread before parsing is queued.
        super.onResponse(response);
        new LoginParseTask(response,handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The argument order differs from the success path: requestCode comes first, and 43 and
        // 10026 fill the second and third slots.
        message = new TMessage(requestCode, 43, 10026, null, null);
        // Without a listener the message is built but not sent.
        if(callback != null){
            message.uuid = uuid;
            callback.onMessage(message);
        }
    }

    protected class LoginParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;
        private Handler handler;

        public LoginParseTask(String responseText, Handler handler) {
            this.handler = handler;
            this.responseText = responseText;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (responseText == null) {
                    return null;
                }
                // Response data is parsed as BrokerLoginInfo; the header's code and error message
                // go into the message.
                ResponseBean responseBean = parseResponse(responseText, BrokerLoginInfo.class, Object.class);
                Header head = responseBean.getHeader();
                message = new TMessage(43, head.getResponseCode(), 0, responseBean.getResponseData(), head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Delivery happens on the UI thread and is skipped when there is no listener or no
            // message.
            if (callback == null || message == null) {
                return;
            } else {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
