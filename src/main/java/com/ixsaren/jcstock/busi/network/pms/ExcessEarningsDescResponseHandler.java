/*
 * Takes the raw excess-earnings reply, parses it off the main thread into an ExcessEarningsInfo,
 * and hands the result to the callback as a TMessage tagged 130, the same code passed to the base
 * listener. onResponse only logs the text and starts a parse task on the AsyncTask pool.
 * doInBackground fills the inherited message field, and onPostExecute, on the UI thread, stamps it
 * with uuid and delivers it.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.ExcessEarningsInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

/**
 * <b>处理超额收益的说明介绍的返回处理</b>
 */
public class ExcessEarningsDescResponseHandler extends ErrorMappingListener {
    private String logTag = "GetExcessEarningsDescResponse";

    public ExcessEarningsDescResponseHandler(MessageListener receiver) {
        super(receiver, 130);
    }

    @Override
    public void onResponse(String response) {
        LogUtil.info(logTag, "onResponse" + response);
        // 运行异步线程进行数据Json解析
        ExcessEarningsParseTask excessEarningsParseTask = new ExcessEarningsParseTask(response, handler);
        // THREAD_POOL_EXECUTOR lets the parse run alongside other AsyncTasks rather than queueing
        // behind them on the serial executor.
        excessEarningsParseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    protected class ExcessEarningsParseTask extends AsyncTask<Void, Void, Void> {
        private String responseBody;
        private Handler handler;

        public ExcessEarningsParseTask(String responseBody, Handler handler) {
            super();
            this.handler = handler;
            this.responseBody = responseBody;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // A null body returns before message is assigned, so onPostExecute can only send a
                // message the listener already holds.
                if (responseBody == null) return null;
                ResponseBean beanResp = parseResponse(responseBody, ExcessEarningsInfo.class, Object.class);
                Header header = beanResp.getHeader();
                message = new TMessage(130, header.getResponseCode(), 0, beanResp.getResponseData(), header.getErrorMessage());
            } catch (Exception ex) {
            	ex.printStackTrace();
                // Any exception, including a missing header, yields code 99999 with null data and
                // null error text.
                message = new TMessage(130, 99999, 0, null, null);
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
