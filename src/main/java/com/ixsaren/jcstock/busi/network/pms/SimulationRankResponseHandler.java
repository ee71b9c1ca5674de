/*
 * Parses the simulation ranking reply into a PMSSimulationRanking on an AsyncTask pool thread and
 * passes it on as a TMessage with code 114, the code also given to the base listener. onResponse
 * only starts the task. doInBackground logs the body, parses it and sets the inherited message
 * field, and onPostExecute adds uuid and delivers it on the UI thread.
 */
package com.ixsaren.jcstock.busi.network.pms;

import android.os.AsyncTask;
import android.os.Handler;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.pms.PMSSimulationRanking;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class SimulationRankResponseHandler extends ErrorMappingListener {
	
	private String logTag = "GetSimulaitonRankResponse";
	
	public SimulationRankResponseHandler(MessageListener receiver) {
		super(receiver, 114);
	}


	@Override
	public void onResponse(String response) {
		// 运行异步线程进行数据Json解析
		SimulationRankParseTask parseTask = new SimulationRankParseTask(response, handler);
		parseTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}
	
	/** <b>异步解析Json请求返回的异步任务类</b> */
	protected class SimulationRankParseTask extends AsyncTask<Void, Void, Void> {
		private String responseBody;
		private Handler handler;

		public SimulationRankParseTask(String responseBody, Handler handler) {
			super();
			this.handler = handler;
			this.responseBody = responseBody;
		}

		@Override
		protected Void doInBackground(Void... params) {
			LogUtil.info(logTag, "onResponse" + responseBody);
			// Without a null check, a null body goes straight to parseResponse, and any exception
			// it throws becomes a failure message.
			try {
				// 解析Json业务对象
				ResponseBean beanResp = parseResponse(responseBody, PMSSimulationRanking.class, Object.class);
				Header header = beanResp.getHeader();
				message = new TMessage(114, header.getResponseCode(),
						0, beanResp.getResponseData(), header.getErrorMessage());
			} catch (Exception ex) {
				// A parse failure is printed, and the callback then gets a failure
				// message.
				ex.printStackTrace();
				message = new TMessage(114, 99999, 0, null, null);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Without a callback, or while message is null, nothing is delivered.
			if (callback != null && message != null) {
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}
	}
}
