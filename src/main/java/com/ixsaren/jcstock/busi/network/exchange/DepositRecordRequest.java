/*
 * Builds the deposit-record query: a header with the UA added and the caller's DepositRecordHead
 * as request data, answered through DepositRecordResponse.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.DepositRecordHead;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;
import java.util.Map;

public class DepositRecordRequest extends GzipRequest {
	private final static String path = "/deposit/getDepositRecord";
	/**
	 * Kept by reference and serialized only when the payload is built, so changes made to it
	 * before then are included.
	 */
	private DepositRecordHead depositRecordHead;

	public DepositRecordRequest(DepositRecordResponse responseListener, BaseRequestParams userInfo, DepositRecordHead depositRecordHead) {
		super(path, responseListener, userInfo);
		this.depositRecordHead = depositRecordHead;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();
		header.setUa(requestInfo.getUaInfo());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		map.put("request_data", this.depositRecordHead);
		return toJson(map);
	}
}
