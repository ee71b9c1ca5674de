/*
 * Turns an issuer list reply into a TMessage of type 342 carrying an IssuerList, then delivers it
 * to the MessageListener given at construction. onResponse logs the text and starts an
 * IssuerListParseTask on the AsyncTask thread pool. The task fills the inherited message field off
 * the UI thread, and onPostExecute adds the inherited uuid and calls callback.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.IssuerList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class IssuerListHandler extends ErrorMappingListener{

	private String responseName = "GetIssuerListResponse";
	public IssuerListHandler(MessageListener caller) {
		super(caller, 342);
	}

	@Override
	public void onResponse(String errorCode) {
		// The raw reply is logged before parsing, which also covers replies that later fail to
		// parse.
		LogUtil.info(responseName, "onResponse" + errorCode);
        // 新建解析线程
        IssuerListParseTask stockBaseInfoParse = new IssuerListParseTask(errorCode);
        // errorCode is the full reply text, not a code, and is handed to the task unchanged.
        stockBaseInfoParse.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	   /**
     * 解析发行人列表回复
     * 
     */
    @SuppressWarnings("unchecked")
    protected class IssuerListParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;

        /**
         * 构造函数，接收返回字串
         * 
         * @param text 报文
         */
        public IssuerListParseTask(String text) {
            this.responseText = text;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (responseText == null) {
                    // A null reply builds no message, and onPostExecute then delivers only a
                    // message already present.
                    return null;
                }
                ResponseBean<IssuerList, Object> responseBean = parseResponse(responseText, IssuerList.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(342, header.getResponseCode(), 0, responseBean.getResponseData(),
                		header.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // Exceptions from parsing or from reading the header are turned into response code
                // 99999 with null data and null error text.
                message = new TMessage(342, 99999, 0, null, null);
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
