/*
 * Turns a financing stock list reply into a TMessage of type 344 and delivers it to the
 * MessageListener passed in. onResponse hands the reply text to a FinancingStockParseTask on the
 * AsyncTask thread pool. Its doInBackground parses the text into the inherited message field. Its
 * onPostExecute then tags that message with the inherited uuid and passes it to callback on the UI
 * thread.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.FinancingStockList;
import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class FinancingStockListHandler extends ErrorMappingListener{

	private String responseName = "GetFinancingStockInfoResponse";
	public FinancingStockListHandler(MessageListener caller) {
		super(caller, 344);
	}

	@Override
	public void onResponse(String errorCode) {
        // 新建解析线程
        FinancingStockParseTask stockBaseInfoParse = new FinancingStockParseTask(errorCode);
        // Despite its name, errorCode holds the whole reply text. The thread pool executor keeps
        // parsing off the UI thread and lets it overlap other tasks.
        stockBaseInfoParse.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	   /**
     * 解析融资股票列表回复
     * 
     */
    @SuppressWarnings("unchecked")
    protected class FinancingStockParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;

        /**
         * 构造函数，接收返回字串
         * 
         * @param text 报文
         */
        public FinancingStockParseTask(String text) {
            this.responseText = text;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (responseText == null) {
                    return null;
                }
                ResponseBean<FinancingStockList, Object> responseBean = parseResponse(responseText, FinancingStockList.class, Object.class);
                Header header = responseBean.getHeader();
                // The header's response code and error message travel with the parsed data, so the
                // listener can tell success from failure.
                message = new TMessage(344, header.getResponseCode(), 0, responseBean.getResponseData(),
                		header.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure still reaches the caller, as response code 99999 with no data
                // and no text.
                message = new TMessage(344, 99999, 0, null, null);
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
