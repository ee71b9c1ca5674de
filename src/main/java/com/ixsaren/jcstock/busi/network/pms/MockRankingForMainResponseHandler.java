/*
 * Parses the mock ranking reply into a TalentPersonInfo.TalentPersonInfoList on a pool thread and
 * reports it as a TMessage with code 81, the code given to the base listener. onResponse starts
 * the task at once, and the body is logged inside doInBackground, off the main thread. The
 * inherited message field carries the result from doInBackground to onPostExecute, which adds uuid
 * before calling back.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.TalentPersonInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class MockRankingForMainResponseHandler extends ErrorMappingListener {
	
	private String logTag = "GetMockRankingForMainResponse";
	
	public MockRankingForMainResponseHandler(MessageListener receiver) {
		super(receiver, 81);
	}


	@Override
	public void onResponse(String response) {
		// 运行异步线程进行数据Json解析
		MockRankingParseTask parseTask = new MockRankingParseTask(response, handler);
		// Each reply gets its own task on the shared AsyncTask pool.
		parseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}
	
	/** <b>异步解析Json请求返回的异步任务类</b> */
	protected class MockRankingParseTask extends AsyncTask<Void, Void, Void> {
		private String responseBody;
		private Handler handler;

		public MockRankingParseTask(String responseBody, Handler handler) {
			super();
			this.handler = handler;
			this.responseBody = responseBody;
		}

		@Override
		protected Void doInBackground(Void... params) {
			LogUtil.info(logTag, "onResponse" + responseBody);
			// There is no null check on the body, so a null body reaches parseResponse and any
			// exception is printed and reported as a failure.
			try {
				// 解析Json业务对象
				ResponseBean beanResp = parseResponse(responseBody, TalentPersonInfo.TalentPersonInfoList.class, Object.class);
				Header header = beanResp.getHeader();
				message = new TMessage(81, header.getResponseCode(),
						0, beanResp.getResponseData(), header.getErrorMessage());
			} catch (Exception ex) {
				ex.printStackTrace();
				// Failures carry code 99999 in place of the header's response code, with null data
				// and null error text.
				message = new TMessage(81, 99999, 0, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Nothing is delivered when no callback is registered.
			if (callback != null && message != null) {
				// uuid is copied onto the message just before delivery, tying it to this listener.
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}
	}
}
