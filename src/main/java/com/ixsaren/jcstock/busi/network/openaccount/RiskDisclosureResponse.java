/*
 * Turns a raw reply into a TMessage tagged 1237, with the data parsed as RiskDisclosure. The
 * result code and error text come from the parsed header, and the listener gets the message
 * stamped with this handler's uuid.
 */
package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.openaccount.RiskDisclosure;
import com.ixsaren.jcstock.common.LogUtil;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;
import listener.MessageListener;

public class RiskDisclosureResponse extends ErrorMappingListener {
	private String tag = "GetRiskDisclosureResponse";

	public RiskDisclosureResponse(MessageListener listener) {
		super(listener, 1237);
	}

	@Override
	public void onResponse(String response) {
		LogUtil.info(tag,"onResponse"+response);
        // super.onResponse is not called here, so the header is taken from this parsed bean and
        // not from getHeader2.
        ResponseBean responseBean = parseResponse(response, RiskDisclosure.class, Object.class);
        Header header = responseBean.getHeader();
        message = new TMessage(1237, header.getResponseCode(), 0,
                responseBean.getResponseData(), header.getErrorMessage());
        if (listener != null) {
        	 message.uuid = uuid;
             listener.onMessage(message);
         }
	}

}
