/*
 * Cancels a deposit record by posting a GzipRequest to /deposit/cancelDeOut, with the record as
 * request_data.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.stocktransfer.DepositRecordHead;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class CancelDepositRequest extends GzipRequest {

	private DepositRecordHead depositRecord;
	private static final String path = "/deposit/cancelDeOut";

	public CancelDepositRequest(CancelDepositRecordResponse responseHandler,
			BaseRequestParams session, DepositRecordHead depositRecord) {
		super(path, responseHandler, session);

		this.depositRecord = depositRecord;
	}


	@Override
	protected String buildPayload() {
		
		Header header = buildHeader();
		// Unlike the other requests here, the header also carries the user-agent info taken from
		// the inherited requestInfo, which must be set by the time the payload is built.
		header.setUa(requestInfo.getUaInfo());
		HashMap<String, Object> loginMap = new HashMap<String, Object>();
		loginMap.put("header", header);
		loginMap.put("request_data", depositRecord);
		
		return toJson(loginMap);
	}
}
