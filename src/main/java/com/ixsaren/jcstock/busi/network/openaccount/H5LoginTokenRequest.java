package com.ixsaren.jcstock.busi.network.openaccount;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.openaccount.VerifyCode;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AesCryptoUtil;
import com.ixsaren.jcstock.network.BaseOaRequest;
import com.ixsaren.jcstock.network.ErrorMappingListener;

import java.util.HashMap;
import java.util.Map;

public class H5LoginTokenRequest extends BaseOaRequest {
	private static final String PATH = "/account/getH5LoginToken";
	private VerifyCode request;
	// The plain phone number, kept from the first build: a retried request builds its body again.
	private String phoneNumber;

	public H5LoginTokenRequest (ErrorMappingListener handler, VerifyCode request, BaseRequestParams requestInfo) {
		super(PATH, handler, requestInfo);
		this.requestInfo = requestInfo;
		this.request = request;
	}

	@Override
	protected String buildPayload() {
		Header header = createHeader();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("header", header);
		try {
			// the header's system time serves as both key and IV for encrypting the phone number
			String pubK = header.getSystemTime() + "";
			pubK = AesCryptoUtil.padKey16(pubK);
			if (phoneNumber == null) {
				phoneNumber = request.getPhoneNumber();
			}
			request.setPhoneNumber(AesCryptoUtil.encryptAesCbcBase64(phoneNumber, pubK, pubK));
		} catch (Exception e) {
			return null;
		}
		map.put("request_data", request);
		return toJson(map);
	}
}
