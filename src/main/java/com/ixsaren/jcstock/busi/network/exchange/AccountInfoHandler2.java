/*
 * Turns a raw account-info response into one chosen account and delivers it to the registered
 * MessageListener as a TMessage of type 44. onResponse logs the text and hands it to an
 * AccountInfoTask on the shared thread pool. doInBackground parses it into a
 * BrokerAccountInfoList, picks one entry with findAccount and stores the result in the inherited
 * message field. onPostExecute then stamps the inherited uuid and calls back on the main thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccountInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class AccountInfoHandler2 extends ErrorMappingListener{
	
	private String responseTag = "getAccountInfoResponse";

    public AccountInfoHandler2(MessageListener listener) {
        // The same id 44 is the type of every TMessage built below, including the failure one.
        super(listener, 44);
    }

    @Override
    public void onResponse(String response) {
		LogUtil.info(responseTag, "onResponse" + response);
		new AccountInfoTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

	protected class AccountInfoTask extends AsyncTask<Void, Void, Void> {
		
		private Handler handler;
		
		private String responseText;
		
		public AccountInfoTask(String response, Handler handler) {
			this.handler = handler;
			responseText = response;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				
				// A null response returns before parsing, so no new message is built.
				if (responseText == null)
					return null;
				
				ResponseBean<BrokerAccountInfo.BrokerAccountInfoList, Object> bean 
				    = parseResponse(responseText, BrokerAccountInfo.BrokerAccountInfoList.class, Object.class);
				Header header = bean.getHeader();
				
				BrokerAccountInfo responseData 
				    = findAccount(bean.getResponseData());
				
				message = new TMessage(44,
				        header.getResponseCode(), 0, responseData, header.getErrorMessage());
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception in parsing or header access ends here: type 44, code 99999, null
				// data and null error text.
				message = new TMessage(44, 99999, 0, null, null);
			}

			return null;
		}

		/**
		 * The loop returns the first non-null entry whose currency is T_CNH or T_HKD, or any
		 * non-null entry when the list has exactly one element; otherwise it returns null.
		 * Example: [T_HKD, T_CNH] returns the T_HKD entry because it comes first, and a
		 * one-element list returns that entry whatever its currency. If that single element is
		 * null, it is skipped and the result is null.
		 */
		BrokerAccountInfo findAccount(BrokerAccountInfo.BrokerAccountInfoList brokerAccountInfoList) {
			if (brokerAccountInfoList == null)
				return null;

			if (brokerAccountInfoList.getAssets() == null)
				return null;

			for (BrokerAccountInfo temp : brokerAccountInfoList.getAssets()) {
				if (temp == null)
					continue;
				else {
					String currencyId = temp.getCurrencyId();
					if (((currencyId != null)
							&& (currencyId.equals("T_CNH")))
							|| (brokerAccountInfoList.getAssets().size() == 1)) {
						return temp;
					}
					else {
						if ((currencyId != null)
								&& (currencyId.equals("T_HKD"))) {
							return temp;
						}
					}
				}
			} // end for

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
