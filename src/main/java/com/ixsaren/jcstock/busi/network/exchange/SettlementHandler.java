/*
 * Parses an account settlement statement response into StatementDetailList data and delivers it as
 * a TMessage with code 227. onResponse hands the text to SettlementParseTask on the thread pool.
 * doInBackground sets the inherited message, and onPostExecute passes it to the listener with the
 * uuid.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.StatementDetailList;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 账户结算单接口
 * /exchange/getSettlement
 * GetSettlementResponse
 *
 */
public class SettlementHandler extends ErrorMappingListener {

    /**
     * Unlike the other task-based handlers, this one starts its task without a Handler argument.
     */
    private String responseName = "GetSettlementResponse";

    public SettlementHandler(MessageListener callback ) {
        super(callback, 227);
    }

    @Override
    public void onResponse(String response) {
        new SettlementParseTask(response).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected class SettlementParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;

        public SettlementParseTask(String responseText) {
            this.responseText = responseText;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null body builds no message; delivery then depends on message not being null.
                if (responseText == null) {
                    return null;
                }
                ResponseBean responseBean = parseResponse(responseText, StatementDetailList.class, Object.class);
                Header head = responseBean.getHeader();
                message = new TMessage(227, head.getResponseCode(), 0, responseBean.getResponseData(), head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // A parse failure or missing header becomes code 99999 with no data or error text,
                // so the listener still hears back.
                message = new TMessage(227, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread; skipped when there is no listener or no message.
            if (callback == null || message == null) {
                return;
            } else {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
