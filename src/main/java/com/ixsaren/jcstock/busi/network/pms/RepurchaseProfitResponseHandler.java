/*
 * Receives the repurchase-profit reply, logs it, and parses it off the main thread into a
 * RepurchaseProfitValue. The result travels from doInBackground to onPostExecute through the
 * inherited message field, as a TMessage with code 134, the same code given to the base listener.
 * It reaches the callback on the UI thread with uuid attached.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.RepurchaseProfitValue;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

/**
 * <b>处理回购收益的返回</b>
 */
public class RepurchaseProfitResponseHandler extends ErrorMappingListener {
    private String logTag = "GetRepurchaseProfitResponse";

    public RepurchaseProfitResponseHandler(MessageListener receiver) {
        super(receiver, 134);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        // 运行异步线程进行数据Json解析
        RepurchaseProfitParseTask repurchaseProfitParseTask = new RepurchaseProfitParseTask(response, handler);
        // The thread pool executor keeps the parse off the UI thread and lets it run beside other
        // tasks.
        repurchaseProfitParseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    protected class RepurchaseProfitParseTask extends AsyncTask<Void, Void, Void> {
        private String responseBody;
        private Handler handler;

        public RepurchaseProfitParseTask(String responseBody, Handler handler) {
            super();
            this.handler = handler;
            this.responseBody = responseBody;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // For a null body the task ends without building a new message.
                if (responseBody == null) return null;
                ResponseBean beanResp = parseResponse(responseBody, RepurchaseProfitValue.class, Object.class);
                Header header = beanResp.getHeader();
                // A missing header throws, and like any parse failure it is caught, printed and
                // yields a failure message.
                message = new TMessage(134, header.getResponseCode(), 0, beanResp.getResponseData(), header.getErrorMessage());
            } catch (Exception ex) {
            	ex.printStackTrace();
                // Code 99999 replaces the header's code, and both data and error text are null.
                message = new TMessage(134, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (callback != null && message != null) {
                message.uuid = uuid;
                callback.onMessage(message);
            }
        }
    }
}
