/*
 * Turns a raw ranking reply into a TMessage with id 81 and hands it to the listener. onResponse
 * starts a parse task on the AsyncTask thread pool. doInBackground parses the body into
 * MockRankingInfoList and stores the result in the inherited message field. onPostExecute then
 * runs on the main thread, stamps the message with uuid and calls the listener. A parse error
 * yields a message with 99999 in place of the server's response code.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.MockRankingInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class MockRankingResponse extends ErrorMappingListener {

    private String tag="getMockRankingResponse";

    public MockRankingResponse(MessageListener callback) {
        // The 81 passed here is the same id that each TMessage below is built with.
        super(callback, 81);
    }

    @Override
    public void onResponse(String response) {
        new MockRankingParseTask(response,handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class MockRankingParseTask extends AsyncTask<Void,Void,Void>{
        private String responseText;
        private Handler handler;
        public MockRankingParseTask(String response,Handler handler){
            this.handler = handler;
            this.responseText = response;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The log tag is read from the enclosing listener's tag field through the static
            // getTag helper.
            LogUtil.info(getTag(MockRankingResponse.this),"onResponse" + responseText);
            // There is no null check on the body. Any exception while parsing is printed and
            // builds a failure message.
            try {
                ResponseBean responseBean = parseResponse(responseText, MockRankingInfo.MockRankingInfoList.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(81, header.getResponseCode(), 0, responseBean.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                message = new TMessage(81, 99999, 0, null, null);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Nothing is sent when no listener was given or no message was built.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }
    static String getTag(MockRankingResponse response){
        return response.tag;
    }


    }
