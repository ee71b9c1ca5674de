/*
 * Builds the transfer-bank list request: a header with the UA added and, when given, a
 * TransferBankRequestBean as request data. TransferBankResponse parses the reply.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.deposit.bean.TransferBankRequestBean;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class TransferBankRequest extends GzipRequest {
	private final static String path = "/transfer/getTransferBank";
	private final TransferBankRequestBean bankRequest;

	public TransferBankRequest(TransferBankResponse responseListener, BaseRequestParams userInfo, TransferBankRequestBean bankRequest) {
		super(path, responseListener, userInfo);
		this.bankRequest = bankRequest;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();
		header.setUa(requestInfo.getUaInfo());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
        // A null bankRequest leaves the "request_data" key out of the map entirely instead of
        // putting a null value in it.
        if (bankRequest != null){
            map.put("request_data", bankRequest);
        }
		return toJson(map);
	}
}
