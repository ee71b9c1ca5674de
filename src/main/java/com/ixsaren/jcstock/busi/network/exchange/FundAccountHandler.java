/*
 * Parses a fund-account response into a type-400 TMessage and, on success, updates the fund
 * account held by AppSession. setPhone stores the mobile number that is later copied onto the
 * parsed account, so it only takes effect if called before the task runs. onResponse starts a
 * FundAccountTask on the shared thread pool. doInBackground parses, builds the message and updates
 * the session, and onPostExecute stamps the inherited uuid and calls back on the main thread.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.text.TextUtils;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class FundAccountHandler extends ErrorMappingListener {

	private String responseTag = "GetFundAccoutResponse";
	/**
	 * Empty by default. While it stays empty, a successful response clears the session's fund
	 * account instead of storing it.
	 */
	private String mobile = "";

	public FundAccountHandler(MessageListener listener) {
		super(listener, 400);
	}

	@Override
	public void onResponse(String response) {
		new FundAccountTask(response, handler).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void setPhone(String phone) {
		this.mobile = phone;
	}

	protected class FundAccountTask extends AsyncTask<Void, Void, Void> {

		private Handler handler;
		private String responseText;

		public FundAccountTask(String response, Handler handler) {
			this.handler = handler;
			responseText = response;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Any exception is logged and replaces the message with a failure, so no stale result
			// is delivered; the session stays as it was.
			try {
				ResponseBean<FundAccout, Object> bean = parseResponse(responseText, FundAccout.class, Object.class);
				Header header = bean.getHeader();

				// The message is built before the session update, so the listener receives the
				// same account object the session may keep.
				message = new TMessage(400, header.getResponseCode(), 0, bean.getResponseData(),
						header.getErrorMessage());
				// The session is touched only for response code 0. Any other code leaves it
				// unchanged.
				if (header.getResponseCode() == 0) { //成功
					FundAccout account = bean.getResponseData();
					// The account is stored only when it exists, has a non-empty funds account and
					// a phone was set. For example, a valid funds account with mobile "" still
					// results in null being stored.
					if (account != null && !TextUtils.isEmpty(account.getFundsAccount()) && !TextUtils.isEmpty(mobile)) {
						account.setPhone(mobile);
						AppSession.getInstance().setFundAccount(account);
					} else {
						AppSession.getInstance().setFundAccount(null);
					}

				}

			} catch (Exception e) {
				Log.e("FundAccountHandler", "Failed to handle fund account response", e);
				message = new TMessage(400, 99999, 0, null, null);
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
