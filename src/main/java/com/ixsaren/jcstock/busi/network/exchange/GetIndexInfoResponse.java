/*
 * Parses the index-info reply off the main thread. onResponse starts an IndexInfoParseTask on
 * AsyncTask's shared thread pool, and doInBackground builds a TMessage with id 63 and the parsed
 * IndexInfo. onPostExecute, which AsyncTask runs on the main thread, then hands that message to
 * the listener with the request uuid.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IndexInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class GetIndexInfoResponse extends ErrorMappingListener {
    private TMessage indexInfoMessage;
    private String logTag = "GetIndexInfoResponse";

    public GetIndexInfoResponse(Handler handler) {
        super(handler, 63);
    }

    @Override
    public void onResponse(String responseText) {
        IndexInfoParseTask parseTask = new IndexInfoParseTask(responseText, handler);
        parseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public GetIndexInfoResponse(MessageListener messageListener) {
        super(messageListener, 63);
    }

    protected class IndexInfoParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;
        /**
         * The task's own message, which shadows the inherited message field. It stays null when
         * the reply is null or parsing throws.
         */
        private TMessage message;

        public IndexInfoParseTask(String responseText, Handler handler) {
            this.responseText = responseText;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Returning early leaves message null, so onPostExecute sends nothing.
                if (responseText == null) {
                    return null;
                }

                ResponseBean<IndexInfo, Object> responseBean = parseResponse(responseText, IndexInfo.class, Object.class);

                Header header = responseBean.getHeader();

                message = new TMessage(63, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());


            } catch (Exception e) {
                // A parse failure is only printed; message stays null and no message reaches the
                // listener.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void Result) {

            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }

}
