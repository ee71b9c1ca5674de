/*
 * Builds the encrypted request for the BOS abstract path. The payload is a JSON object with the
 * common header under "header" and the given BosParam under "request_data". Replies go to the
 * BosAbstractResponseHandler passed in.
 */
package com.ixsaren.jcstock.busi.network;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.network.EncryptedRequest;
import com.ixsaren.jcstock.trade.accountdetail.BosParam;

import java.util.HashMap;
import java.util.Map;

public class BosAbstractRequest extends EncryptedRequest {
	private static final String PATH = "/exchange/getBosAbstract";
	private BosParam bosParam;

	public BosAbstractRequest(BosAbstractResponseHandler listener, BaseRequestParams userInfo, BosParam bosParam) {
		super(PATH, listener, userInfo);
		this.userInfo = userInfo;
		this.bosParam = bosParam;
	}

	@Override
	protected String buildPayload() {
		Header header = buildHeader();

		Map<String, Object> body = new HashMap<>();
		body.put("header", header);
		body.put("request_data", this.bosParam);
		return toJson(body);
	}

}
