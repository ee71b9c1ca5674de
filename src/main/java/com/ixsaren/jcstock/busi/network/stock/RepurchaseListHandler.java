/*
 * Turns a repurchase list reply into a TMessage of type 135 holding a RepurchaseList, and delivers
 * it to the MessageListener given at construction. onResponse logs the text and starts a
 * RepurchaseListParseTask on the AsyncTask thread pool. The task writes the inherited message
 * field in the background. onPostExecute then adds the inherited uuid and calls callback on the UI
 * thread.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.RepurchaseList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class RepurchaseListHandler extends ErrorMappingListener{

	private String responseName = "GetRepurchaseListResponse";
	public RepurchaseListHandler(MessageListener caller) {
		super(caller, 135);
	}

	@Override
	public void onResponse(String errorCode) {
		// Logs the raw reply under the responseName tag before it is parsed.
		LogUtil.info(responseName, "onResponse" + errorCode);
        // 新建解析线程
        RepurchaseListParseTask stockBaseInfoParse = new RepurchaseListParseTask(errorCode);
        // The errorCode argument is the reply text; parsing runs on the shared pool rather than
        // the serial default executor.
        stockBaseInfoParse.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	   /**
     * 解析回购列表回复
     * 
     */
    @SuppressWarnings("unchecked")
    protected class RepurchaseListParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;

        /**
         * 构造函数，接收返回字串
         * 
         * @param text 报文
         */
        public RepurchaseListParseTask(String text) {
            this.responseText = text;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (responseText == null) {
                    // With a null reply the task builds nothing, so only an already-set message
                    // can be delivered afterwards.
                    return null;
                }
                ResponseBean<RepurchaseList, Object> responseBean = parseResponse(responseText, RepurchaseList.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(135, header.getResponseCode(), 0, responseBean.getResponseData(),
                		header.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // A failed parse or a null header still yields a message: code 99999, no data, no
                // error text.
                message = new TMessage(135, 99999, 0, null, null);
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
