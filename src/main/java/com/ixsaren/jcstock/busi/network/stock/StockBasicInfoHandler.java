/*
 * Turns a stock basic information reply into a TMessage of type 30 whose data is a MarketBean,
 * delivered to the MessageListener given at construction. onResponse starts a
 * StockBasicInfoParseTask on the AsyncTask thread pool. Its doInBackground parses the text,
 * updates AppState.userIdB and fills the inherited message field. onPostExecute then stamps the
 * inherited uuid and calls callback on the UI thread.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.MarketBean;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.AppState;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 个股基本信息回复，只处理正确情况<br>
 * 
 */
public class StockBasicInfoHandler extends ErrorMappingListener{

	/**
	 * Besides building the TMessage, this handler records the server time from the reply header in
	 * AppState.userIdB.
	 */
	private String responseName = "GetStockBasicInfoResponse";
	public StockBasicInfoHandler(MessageListener caller) {
		// 30 is the message type placed in every TMessage this handler builds.
		super(caller, 30);
	}

	@Override
	public void onResponse(String errorCode) {
        // 新建解析线程
        StockBasicInfoParseTask stockBaseInfoParse = new StockBasicInfoParseTask(errorCode, handler);
        // errorCode holds the full reply text that the task parses.
        stockBaseInfoParse.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	   /**
     * 解析个股基本信息回复
     * 
     */
    @SuppressWarnings("unchecked")
    protected class StockBasicInfoParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;

        /**
         * 构造函数，接收返回字串和Handler对象
         * 
         * @param text 报文
         * @param caller
         */
        public StockBasicInfoParseTask(String text, Handler caller) {
            this.responseText = text;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (responseText == null) {
                    // With no reply text, neither AppState nor message is touched, so only a
                    // message already set can be delivered.
                    return null;
                }
                // The reply body is read as a MarketBean; the header supplies code, error text and
                // system time.
                ResponseBean<MarketBean, Object> responseBean = parseResponse(responseText, MarketBean.class, Object.class);
                Header header = responseBean.getHeader();
                // This runs before the TMessage exists, so the value is updated even when the
                // response code reports an error, and kept unchanged if parsing throws.
                AppState.userIdB = header.getSystemTime();
                message = new TMessage(30, header.getResponseCode(), 0, responseBean.getResponseData(),
                		header.getErrorMessage());

            } catch (Exception e) {
                e.printStackTrace();
                // An exception in parsing or header access becomes a message with code 99999 and
                // null data and text.
                message = new TMessage(30, 99999, 0, null, null);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (callback != null && message != null){
            	message.uuid = uuid;
				callback.onMessage(message);
			}
        }
    }

}
