/*
 * Turns the raw reply of the analysis summary call into a TMessage for a MessageListener.
 * onResponse starts an AsyncTask on the thread pool. Its background step parses the JSON into
 * PMSAnalysisSummary and sets the inherited message field. Its UI-thread step stamps that message
 * with uuid and passes it to callback.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.PMSAnalysisSummary;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class AnalysisSummaryHandler extends ErrorMappingListener {

    private String logTag = "GetAnalysisSummaryResponse";

    public AnalysisSummaryHandler(MessageListener callback) {
        // The id 54 passed to the base is reused in both TMessage constructions below, so success
        // and failure report under the same id.
        super(callback, 54);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        //AsyncTask启动线程解析Json
        new AnalysisSummaryHandler.AnalysisSummaryTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class AnalysisSummaryTask extends AsyncTask<Void, Void, Void> {

        private Handler handler;
        private String responseText;

        public AnalysisSummaryTask(String response, Handler h) {
            handler = h;
            responseText = response;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // A null body skips parsing and leaves message unchanged.
                if (responseText == null) return null;
                ResponseBean<PMSAnalysisSummary, Object> responseData = parseResponse(responseText, PMSAnalysisSummary.class, Object.class);
                Header header = responseData.getHeader();
                message = new TMessage(54, header.getResponseCode(), 0, responseData.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                // A parse failure is printed and delivered as a failure, not as an earlier message.
                e.printStackTrace();
                // 99999 stands in for the header's response code, with neither body nor error
                // text.
                message = new TMessage(54, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the UI thread after doInBackground, and delivers only when both a listener
            // and a message exist.
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
