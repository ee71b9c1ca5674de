/*
 * Parses the reply for a Hong Kong new-stock detail into a TMessage with code 331 and hands it to
 * a MessageListener. onResponse logs the raw body and starts a parse task on the AsyncTask thread
 * pool. The task fills the inherited message field with the header's code and error text plus the
 * NewStockBuyInfo data. onPostExecute adds the inherited uuid and calls the listener on the main
 * thread. StockNewStockListRequest's HkNewStockDetailHandler constructor sends the request whose
 * reply lands here.
 */
package com.ixsaren.jcstock.busi.network.ipo;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IPO.NewStockBuyInfo;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 详情港股
 */
public class HkNewStockDetailHandler extends ErrorMappingListener {
    private String tag = "getHKNewStockDetailResponse";

    public HkNewStockDetailHandler(MessageListener callback) {
        // 331 is the code every TMessage of this handler carries, on success and on failure alike.
        super(callback, 331);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(tag, "onResponse" + response);
        // Parsing runs off the main thread, and only onPostExecute touches the listener, so the
        // callback runs on the main thread.
        new HkNewStockDetailParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class HkNewStockDetailParseTask extends AsyncTask<Void, Void, Void> {
        private String body;

        public HkNewStockDetailParseTask(String body, Handler handler) {
            this.body = body;
        }

        protected Void doInBackground(Void... params) {

            try {
                // A null body skips parsing, so this run builds no new message.
                if (body == null) {
                    return null;
                }
                ResponseBean response = parseResponse(body, NewStockBuyInfo.class, Object.class);
                Header header = response.getHeader();
                // The result code comes from the header narrowed to int; the parsed
                // NewStockBuyInfo data and the header's error message ride along unchanged.
                message = new TMessage(331, (int) header.getResponseCode(), 0,
                        response.getResponseData(), header.getErrorMessage());

            } catch (Exception e) {
                // A failure to parse or to read the header is printed, and a failure message is
                // built.
                e.printStackTrace();
                message = new TMessage(331, 99999, 0, null, null);
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            // Both checks must pass before the listener is called; otherwise the result is dropped
            // without notice.
            if ((callback != null) && (message != null)) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }

    }


}
