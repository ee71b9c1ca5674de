/*
 * Builds the encrypted collateral-transfer request. The header from buildHeader() goes under
 * "header" and the caller's BrokerLoginInfo under "request_data", and the map is serialized with
 * toJson.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.BrokerLoginInfo;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.EncryptedRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the BrokerLoginInfo to /exchange/collateralTransfer through EncryptedRequest, which also
 * receives the base URL; the reply is tagged 112.
 */
public class CollateralTransferRequest extends EncryptedRequest {

	private final static String path = "/exchange/collateralTransfer";
	/**
	 * Held by reference and read in buildPayload, not copied at construction, so edits made to the
	 * object before the payload is built are what gets sent.
	 */
	BrokerLoginInfo brokerLoginInfo;

	public CollateralTransferRequest(CollateralTransferResponse responseListener, BaseRequestParams userInfo, BrokerLoginInfo brokerLoginInfo, String baseUrl) {
		super(path, responseListener, userInfo, baseUrl);
		this.userInfo = userInfo;
		this.brokerLoginInfo = brokerLoginInfo;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		map.put("request_data", brokerLoginInfo);
		return toJson(map);
	}
}
