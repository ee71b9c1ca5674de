/*
 * Turns the area-info reply into a TMessage of type 345 off the main thread. onResponse logs the
 * body and starts AreaInfoParseTask on AsyncTask's thread pool. The task parses the body as
 * AreaInfoList in doInBackground and stores the result in the outer message4. onPostExecute then
 * stamps the outer uuid on it and hands it to the listener, with message4 being the only state
 * passed between the two steps.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.AreaInfoList;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class AreaInfoResponse
        extends ErrorMappingListener {
    private String tag = "OAGetAreaInfoResponse";

    public AreaInfoResponse(MessageListener messageListener) {
        super(messageListener, 345);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(this.tag, "onResponse" + response);
        // THREAD_POOL_EXECUTOR lets several parse tasks run at once instead of queuing on
        // AsyncTask's serial executor.
        new AreaInfoParseTask(response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    // Parses the body in the background and hands the message to the listener afterwards.
    protected class AreaInfoParseTask
            extends AsyncTask<Void, Void, Void> {
        private String body;

        public AreaInfoParseTask(String body) {
            this.body = body;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null body returns without touching message4, so onPostExecute then delivers
                // whatever message4 already held, or nothing if it is null.
                if (this.body == null) {
                    return null;
                }
                ResponseBean bean = AreaInfoResponse.this.parseResponse(this.body, AreaInfoList.class, Object.class);
                Header header = bean.getHeader();
                AreaInfoResponse.this.message4 = new TMessage(345, header.getResponseCode().intValue(), 0, bean.getResponseData(), header.getErrorMessage());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure, including a missing header or response code, becomes a
                // message with code 99999 and no data or error text, so the listener still gets a
                // reply.
                AreaInfoResponse.this.message4 = new TMessage(345, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if ((AreaInfoResponse.this.listener != null) && (AreaInfoResponse.this.message4 != null)) {
                AreaInfoResponse.this.message4.uuid = AreaInfoResponse.this.uuid;
                AreaInfoResponse.this.listener.onMessage(AreaInfoResponse.this.message4);
            }
        }
    }
}
