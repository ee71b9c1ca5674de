/*
 * Parses a reply as HostDomain data and sends it to the listener as a TMessage with type code 5
 * and the header's response code and error message.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.auth.HostDomain;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class GetHostDomainResponse extends ErrorMappingListener {

	public GetHostDomainResponse(MessageListener callback) {
		super(callback);

	}

	@Override
	public void onResponse(String response) {
		super.onResponse(response);
		ResponseBean body = parseResponse(response, HostDomain.class,Object.class);

		// The header comes from getHeader2 after super.onResponse, not from the parsed body.
		Header head = this.getHeader2();
		message = new TMessage(5, head.getResponseCode(), 0, body.getResponseData(),
				head.getErrorMessage());
		if(callback!=null)
		{
			message.uuid = uuid;
			callback.onMessage(message) ;
		}
	}
}
