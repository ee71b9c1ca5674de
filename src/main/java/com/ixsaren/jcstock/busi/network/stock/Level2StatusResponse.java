/*
 * Handles the reply to the Level 2 status request. onResponse logs the raw JSON and hands it to a
 * background AsyncTask. That task parses the JSON into a ResponseBean typed as Level2StatusList
 * and stores a TMessage with id 340 in the inherited message field. onPostExecute then runs on the
 * main thread, stamps the inherited uuid onto that message and passes it to the listener. Any
 * parsing failure becomes a TMessage with code 99999.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.Level2StatusList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class Level2StatusResponse extends ErrorMappingListener {
    private String tag = "GetMyLevel2Response";
    public Level2StatusResponse(MessageListener listener) {
        super(listener, 340);
    }

    @Override
    public void onResponse(String json) {
        LogUtil.info(tag, "onResponse" + json);
        new Level2ParseTask(json).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class Level2ParseTask extends AsyncTask<Void, Void, Void> {
        private String json;

        public Level2ParseTask(String json) {
            this.json = json;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // A null body returns before message is assigned. onPostExecute then sends only a
                // message left from an earlier call, or nothing if message is still null.
                if ((json == null)) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(json, Level2StatusList.class, Object.class);
                Header head = responseBean.getHeader();
                message = new TMessage(
                        340,
                        head.getResponseCode(),
                        0,
                        responseBean.getResponseData(), head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                message = new TMessage(340, 99999, 0, null, null);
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
