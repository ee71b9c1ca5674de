/*
 * Turns a reply carrying extended basic information for one stock into a TMessage of type 358
 * holding a StockBasicInfoExt. onResponse starts a StockBasicInfoExtParseTask on the AsyncTask
 * thread pool. doInBackground parses the text, copies the header's system time into the static
 * AppState.userIdB and stores the message in the inherited field. onPostExecute then stamps the
 * inherited uuid and passes the message to callback.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.StockBasicInfoExt;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class StockBasicInfoExtHandler extends ErrorMappingListener{

	private String responseName = "GetStockBasicInfoExtResponse";
	public StockBasicInfoExtHandler(MessageListener caller) {
		super(caller, 358);
	}

	@Override
	public void onResponse(String errorCode) {
        // 新建解析线程
		StockBasicInfoExtParseTask stockBaseInfoParse = new StockBasicInfoExtParseTask(errorCode);
        // The errorCode argument is the raw reply text; the pool executor runs parsing in parallel
        // with other tasks.
        stockBaseInfoParse.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	   /**
     * 解析个股基本信息扩展回复
     * 
     */
    @SuppressWarnings("unchecked")
    protected class StockBasicInfoExtParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;

        /**
         * 构造函数，接收返回字串
         * 
         * @param text 报文
         */
        public StockBasicInfoExtParseTask(String text) {
            this.responseText = text;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (responseText == null) {
                    // A null reply skips both the AppState update and message creation.
                    return null;
                }
				ResponseBean<StockBasicInfoExt, Object> responseBean = parseResponse(responseText, StockBasicInfoExt.class, Object.class);
                Header header = responseBean.getHeader();
                // Written on the worker thread before the message is built, so it changes whatever
                // response code the header carries; a parse failure leaves it untouched.
                AppState.userIdB = header.getSystemTime();
                message = new TMessage(358, header.getResponseCode(), 0, responseBean.getResponseData(),
                		header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                // Failures are reported as code 99999 with no data or text rather than dropped.
                message = new TMessage(358, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread. Nothing is delivered when the body was null and no message
            // existed.
            if (callback != null && message != null){
            	message.uuid = uuid;
				callback.onMessage(message);
			}
        }
    }
}
