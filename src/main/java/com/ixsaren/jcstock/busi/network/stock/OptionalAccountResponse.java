/*
 * Handles the reply to the account request. Each call to onResponse starts a background AsyncTask
 * that parses the JSON as OptionalAccountList. It sets the inherited message to a TMessage with id
 * 353, holding the header's response code, the parsed data and the header's error message.
 * onPostExecute then runs on the main thread, adds the inherited uuid and delivers the message
 * through listener.onMessage.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.OptionalAccountList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class OptionalAccountResponse extends ErrorMappingListener {
    private String tag = "GetOptionalAccountResponse";
    public OptionalAccountResponse(MessageListener listener) {
        super(listener, 353);
    }

    @Override
    public void onResponse(String json) {
        // The task is started even for a null json; doInBackground returns early in that case
        // without touching message.
        new OptionalAccountParseTask(json).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class OptionalAccountParseTask extends AsyncTask<Void, Void, Void> {
        private String json;

        public OptionalAccountParseTask(String json) {
            this.json = json;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if ((json == null)) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(json, OptionalAccountList.class, Object.class);
                Header head = responseBean.getHeader();
                message = new TMessage(
                        353,
                        head.getResponseCode(),
                        0,
                        responseBean.getResponseData(), head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse error, or a null header hitting getResponseCode, ends here as code
                // 99999 with null data and null error text.
                message = new TMessage(353, 99999, 0, null, null);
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
