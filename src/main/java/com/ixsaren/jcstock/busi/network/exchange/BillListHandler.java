/*
 * Handles the /exchange/getBillList response, parsing its data as Bill and passing a TMessage to
 * the listener. It is built without a numeric request code and tags each message with the endpoint
 * path string instead. Parsing happens in BillListParseTask on the thread pool, and onPostExecute
 * delivers the result with the uuid attached.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Bill;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 资金流水
 * /exchange/getBillList
 * GetBillListResponse
 *
 */
public class BillListHandler extends ErrorMappingListener {
    private String responseName = "GetBillListResponse";

    public BillListHandler(MessageListener callback) {
        // The one-argument super constructor is used, so no numeric request code is supplied.
        super(callback);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(responseName, "onResponse" + response);
        new BillListParseTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    protected class BillListParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;

        public BillListParseTask(String responseText, Handler handler) {
            this.responseText = responseText;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (responseText == null) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(responseText, Bill.class, Object.class);
                Header head = responseBean.getHeader();
                // The message is keyed by the path string rather than a number, so a listener has
                // to match on "/exchange/getBillList".
                message = new TMessage("/exchange/getBillList", head.getResponseCode(), 0, responseBean.getResponseData(), head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // Failures report 99999 under the same path key, with no data or error text.
                message = new TMessage("/exchange/getBillList", 99999, 0, null, null);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Nothing is sent when there is no listener or no message was built.
            if (callback == null || message == null) {
                return;
            } else {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }


}
