/*
 * Turns a warrants market list reply into a TMessage of type 332 holding a WarrantsMarketList,
 * delivered to the MessageListener given at construction. onResponse starts a
 * WarrantsMarketListParseTask on the AsyncTask thread pool. Its doInBackground parses into the
 * inherited message field. onPostExecute then stamps the inherited uuid and calls callback on the
 * UI thread.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.WarrantsMarketList;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class WarrantsMarketListHandler extends ErrorMappingListener{

	private String responseName = "GetWarrantsMarketListResponse";
	public WarrantsMarketListHandler(MessageListener caller) {
		super(caller, 332);
	}

	@Override
	public void onResponse(String errorCode) {
        // 新建解析线程
        WarrantsMarketListParseTask stockBaseInfoParse = new WarrantsMarketListParseTask(errorCode);
        // Despite the name, errorCode is the reply text; parsing runs on the shared pool, not the
        // UI thread.
        stockBaseInfoParse.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	   /**
     * 解析权证行情列表回复
     * 
     */
    @SuppressWarnings("unchecked")
    protected class WarrantsMarketListParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;

        /**
         * 构造函数，接收返回字串
         * 
         * @param text 报文
         */
        public WarrantsMarketListParseTask(String text) {
            this.responseText = text;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (responseText == null) {
                    // A null reply produces no new message, so onPostExecute sends only a message
                    // left from earlier, if one exists.
                    return null;
                }
                ResponseBean<WarrantsMarketList, Object> responseBean = parseResponse(responseText, WarrantsMarketList.class, Object.class);
                Header header = responseBean.getHeader();
                // The header's response code and error text are passed along with the parsed list.
                message = new TMessage(332, header.getResponseCode(), 0, responseBean.getResponseData(),
                		header.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure becomes response code 99999 with null data and null text, so the
                // caller still gets an answer.
                message = new TMessage(332, 99999, 0, null, null);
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
