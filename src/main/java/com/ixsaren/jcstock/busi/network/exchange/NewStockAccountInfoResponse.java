/*
 * Parses the reply into a FundInformationList off the main thread and delivers it to the callback
 * as a TMessage with id 351. onResponse logs the body and starts a FundInfoParseTask on
 * AsyncTask's thread pool. doInBackground writes the inherited message field. onPostExecute, which
 * AsyncTask runs on the main thread afterwards, reads that field, stamps the uuid and calls the
 * callback.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.FundInformationList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class NewStockAccountInfoResponse extends ErrorMappingListener {
    private String responseName = "GetNewStockAccountInfoResponse";

    public NewStockAccountInfoResponse(MessageListener callback) {
        super(callback, 351);
    }

    @Override
    public void onResponse(String result) {
        LogUtil.info(responseName, "onResponse" + result);
        // Unlike the sibling tasks, this one takes no Handler, so the result reaches the main
        // thread only through onPostExecute.
        new FundInfoParseTask(result).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class FundInfoParseTask extends AsyncTask<Void, Void, Void> {
        private String body;

        public FundInfoParseTask(String body) {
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
                ResponseBean responseBean = parseResponse(body, FundInformationList.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(351, header.getResponseCode().intValue
                        (), 0, responseBean.getResponseData(), header.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // The failure code 99999 comes with null data and null error text, so receivers
                // can tell a failure only by the code.
                message = new TMessage(351, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
