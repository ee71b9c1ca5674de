/*
 * Turns a gold coin Q&A reply into a TMessage of type 119 whose data is a Level2QAList, and
 * delivers it to the MessageListener given at construction. onResponse logs the reply and starts a
 * GoldCoinQAParseTask on the thread pool. doInBackground parses into the inherited message field,
 * and onPostExecute stamps the inherited uuid on it and calls callback on the UI thread.
 */
package com.ixsaren.jcstock.busi.network.stock;

import android.os.AsyncTask;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.Level2QAList;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class GoldCoinQAHandler extends ErrorMappingListener{

	private String responseName = "GetGoldCoinQAResponse";
	public GoldCoinQAHandler(MessageListener caller) {
		super(caller, 119);
	}

	@Override
	public void onResponse(String errorCode) {
		// Logs the raw reply text under the responseName tag before any parsing starts.
		LogUtil.info(responseName, "onResponse" + errorCode);
        // 新建解析线程
        GoldCoinQAParseTask stockBaseInfoParse = new GoldCoinQAParseTask(errorCode);
        stockBaseInfoParse.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
	
	   /**
     * 解析金币问答回复
     * 
     */
    @SuppressWarnings("unchecked")
    protected class GoldCoinQAParseTask extends AsyncTask<Void, Void, Void> {
        private String responseText;

        /**
         * 构造函数，接收返回字串
         * 
         * @param text 报文
         */
        public GoldCoinQAParseTask(String text) {
            this.responseText = text;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                if (responseText == null) {
                    // With no reply text nothing new is built, so onPostExecute sends only a
                    // message left from an earlier reply, if any.
                    return null;
                }
                ResponseBean<Level2QAList, Object> responseBean = parseResponse(responseText, Level2QAList.class, Object.class);
                Header header = responseBean.getHeader();
                message = new TMessage(119, header.getResponseCode(), 0, responseBean.getResponseData(),
                		header.getErrorMessage());
            } catch (Exception e) {
                e.printStackTrace();
                // Every failure becomes code 99999 with null data and text, including a malformed
                // body or a missing header that makes getHeader's result null.
                message = new TMessage(119, 99999, 0, null, null);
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
