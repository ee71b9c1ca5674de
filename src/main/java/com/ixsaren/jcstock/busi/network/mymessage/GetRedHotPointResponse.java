/*
 * Parses the reply to MyMessageRequest's redhot path into a RedHotPointInfo. It forwards that
 * object in a TMessage with the header's response code and error message.
 */
package com.ixsaren.jcstock.busi.network.mymessage;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.mymessage.RedHotPointInfo;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

/**
 * 解析MyMessageRequest的返回
 *
 */
public class GetRedHotPointResponse extends ErrorMappingListener {

	private String logTag = "GetRedHotPointResponse";

	public GetRedHotPointResponse(MessageListener callback) {
		super(callback, 348);
	}


	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		
		ResponseBean dataList = parseResponse(response,RedHotPointInfo.class, Object.class);        
        
    	Header header = dataList.getHeader();
    	message = new TMessage(348, header.getResponseCode(), 0,
    			dataList.getResponseData(), header.getErrorMessage());

    	// A message is built for every response code, error codes included, so the callback must
    	// check the code itself. uuid is set before the callback check.
    	message.uuid = uuid;
		if (callback != null) {
			callback.onMessage(message);
		}
	}

}
