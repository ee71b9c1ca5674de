/*
 * Turns the /exchangeOMS/getAccountInfo response into a TMessage with request code 357 and hands
 * it to the listener. onResponse logs the text and starts AccountInfoParseTask. The task parses in
 * the background into the inherited message field, and onPostExecute delivers that message with
 * the handler's uuid. When the test intercept is on for this path, the data parsed from the local
 * asset replaces the server's data. The server's header still supplies the response code and error
 * text.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;
import app.test.json.TestResponseIntercept;

/**
 * /exchangeOMS/getAccountInfo
 * 基本信息接口
 * AccountInfoHandler
 *
 */
public class AccountInfoHandler extends ErrorMappingListener {
    private String responseName = "getAccountInfoResponse";

    public AccountInfoHandler(MessageListener callback ) {
        super(callback, 357);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(responseName, "onResponse" + response);
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets parse tasks run in parallel instead of
        // on AsyncTask's serial default executor.
        new AccountInfoParseTask(response,handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    protected class AccountInfoParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;
        private Handler handler;

        public AccountInfoParseTask(String responseText,Handler handler) {
            this.handler = handler;
            this.responseText = responseText;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null body returns without building a message, and onPostExecute skips delivery
                // when message is null.
                if (responseText == null) {
                    return null;
                }

                ResponseBean responseBean = parseResponse(responseText, BrokerAccountInfo.BrokerAccountInfoList.class, Object.class);
                Header head = responseBean.getHeader();
                Object responseData = responseBean.getResponseData();

                // 客户端模拟数据
                if (TestResponseIntercept.isEnabled()
                        && TestResponseIntercept.shouldIntercept("/exchangeOMS/getAccountInfo")) {
                    String fakeBody = TestResponseIntercept.readAsset("/exchangeOMS/getAccountInfo");
                    ResponseBean fakeBean = parseResponse(fakeBody, BrokerAccountInfo.BrokerAccountInfoList.class, Object.class);
                    // The fake data is used only when it parsed to non-null data; otherwise the
                    // real data stands, and the header is never taken from the fake body.
                    if (fakeBean.getResponseData() != null) {
                        responseData = fakeBean.getResponseData();
                    }
                }

                message = new TMessage(357, head.getResponseCode(), 0, responseData, head.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, such as a failed parse or a missing header, is reported as
                // response code 99999 with no data or error text, so the listener still gets a
                // reply.
                message = new TMessage(357, 99999, 0, null, null);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // This runs on the UI thread after doInBackground; the handler's uuid is copied onto
            // the message just before delivery.
            if (callback == null || message == null) {
                return;
            } else {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }


}
