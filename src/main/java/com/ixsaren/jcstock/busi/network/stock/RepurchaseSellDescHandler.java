/*
 * Turns a repurchase sell description reply into a TMessage of type 136 holding a
 * RepurchaseSellDesc, delivered to the MessageListener given at construction. onResponse logs the
 * reply and starts a RepurchaseSellDescParseTask on the thread pool. doInBackground stores its
 * result in the inherited message field. onPostExecute, on the UI thread, stamps the inherited
 * uuid and calls callback.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.RepurchaseSellDesc;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class RepurchaseSellDescHandler extends ErrorMappingListener{

	private String responseName = "GetRepurchaseSellDescResponse";
	public RepurchaseSellDescHandler(MessageListener caller) {
		super(caller, 136);
	}

	@Override
	public void onResponse(String errorCode) {
		// The raw reply is logged before parsing, so it is visible even when parsing later fails.
		LogUtil.info(responseName, "onResponse" + errorCode);
        // 新建解析线程
        RepurchaseSellDescParseTask stockBaseInfoParse = new RepurchaseSellDescParseTask(errorCode);
        // errorCode carries the complete reply text, which the task parses off the UI thread.
        stockBaseInfoParse.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	   /**
     * 解析回购卖出说明回复
     * 
     */
    @SuppressWarnings("unchecked")
    protected class RepurchaseSellDescParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;

        /**
         * 构造函数，接收返回字串
         * 
         * @param text 报文
         */
        public RepurchaseSellDescParseTask(String text) {
            this.responseText = text;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (responseText == null) {
                    // No reply text means no new message; onPostExecute will then send only one
                    // left from before, if any.
                    return null;
                }
                ResponseBean<RepurchaseSellDesc, Object> responseBean = parseResponse(responseText, RepurchaseSellDesc.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(136, header.getResponseCode(), 0, responseBean.getResponseData(),
                		header.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception while parsing or reading the header is reported as code 99999 with
                // null data and null message text.
                message = new TMessage(136, 99999, 0, null, null);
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
