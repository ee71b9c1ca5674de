/*
 * Parses the reply into OptionalInfo on AsyncTask's thread pool and delivers it to the callback on
 * the main thread as a TMessage with id 95. onResponse logs the body and starts an
 * OptionalInfoParseTask. doInBackground fills the inherited message field and onPostExecute reads
 * it, so delivery happens only after parsing has finished.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.OptionalInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class OptionalComponentResponse extends ErrorMappingListener {

    private String responseName = "GetOptionalComponetResponse";

    public OptionalComponentResponse(MessageListener callback) {
        super(callback, 95);
    }

    @Override
    public void onResponse(String result) {
        LogUtil.info(responseName, "onResponse" + result);
        new OptionalInfoParseTask(result, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class OptionalInfoParseTask extends AsyncTask<Void, Void, Void> {

        private String body;

        /**
         * The handler argument is not kept, and results leave only through onPostExecute.
         */
        public OptionalInfoParseTask(String body, Handler handler) {
            this.body = body;
        }

        /**
         * Runs on a pool thread. A null body builds no message; any parse exception is printed
         * and builds a failure message.
         */
        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (body == null) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(body, OptionalInfo.class, Object.class);
                Header header = responseBean.getHeader();
                // intValue() throws on a null response code, which lands in the catch below and
                // becomes the 99999 failure message.
                message = new TMessage(95, header.getResponseCode().intValue
                        (), 0, responseBean.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                message = new TMessage(95, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            // A null body leaves message untouched in doInBackground, and this check skips
            // delivery whenever message is null.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
