/*
 * Parses the favorites reply into a list of KeepNews. It forwards that list to the callback as a
 * TMessage with the header's response code and error message, whatever the code is.
 */
package com.ixsaren.jcstock.busi.network.myfavorite;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import java.util.ArrayList;

import listener.MessageListener;

public class GetMyFavoriteResponse extends ErrorMappingListener {

	private String logTag = "GetMyFavoriteResponse";

	public GetMyFavoriteResponse(MessageListener callback) {
		super(callback, 65);
	}
	
	/**
	 * A named subclass is needed because no Class literal can be written for ArrayList<KeepNews>.
	 * The subclass keeps KeepNews as the type argument of its generic superclass, where reflection
	 * can read it.
	 */
	public static class MyFavoriteList extends ArrayList<KeepNews>{}
	
	@Override
	public void onResponse(String response) {
		LogUtil.info(logTag, "onResponse" + response);
		
		ResponseBean bean = parseResponse(response, MyFavoriteList.class,
				Object.class);
		
		Header header = bean.getHeader();
		
		message = new TMessage(
				66, header.getResponseCode(), 0,
				bean.getResponseData(), header.getErrorMessage());

		if (callback != null) {
			message.uuid = uuid;
			callback.onMessage(message);
		}
	}
}
