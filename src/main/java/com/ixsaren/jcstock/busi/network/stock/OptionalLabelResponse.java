/*
 * Handles the reply that lists labels. onResponse starts an AsyncTask on the shared thread pool,
 * whose doInBackground parses the JSON into a ResponseBean of OptionalLabelList and sets the
 * inherited message to a TMessage with id 352. onPostExecute runs on the main thread, sets the
 * inherited uuid on that message and calls listener.onMessage. It skips the call if either the
 * listener or the message is null.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.OptionalLabelList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class OptionalLabelResponse extends ErrorMappingListener {
    private String tag = "GetOptionalLabelResponse";
    public OptionalLabelResponse(MessageListener listener) {
        super(listener, 352);
    }

    @Override
    public void onResponse(String json) {
        // No null check happens before the task starts; doInBackground returns early for a null
        // json and leaves message as it was.
        new OptionalLabelParseTask(json).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class OptionalLabelParseTask extends AsyncTask<Void, Void, Void> {
        private String json;

        public OptionalLabelParseTask(String json) {
            this.json = json;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if ((json == null)) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(json, OptionalLabelList.class, Object.class);
                Header head = responseBean.getHeader();
                message = new TMessage(
                        352, 
                        head.getResponseCode(),
                        0,
                        responseBean.getResponseData(),head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // After the stack trace is printed, any exception turns the message into code
                // 99999 with null data and a null error message.
                message = new TMessage(352, 99999, 0, null, null);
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
