/*
 * Posts a GzipRequest to /account/resetTypeChange. Its request_data is a FundAccout holding only
 * the session's funds account number, sent beside the standard header.
 */
package com.ixsaren.jcstock.busi.network.exchange;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.network.BaseRequestParams;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.GzipRequest;

import java.util.HashMap;

public class AccountResetTypeRequest extends GzipRequest {
	private final FundAccout fundAccount;
	private static final String path = "/account/resetTypeChange";

	public AccountResetTypeRequest(ResetTypeChangeResponse responseHandler,
								   BaseRequestParams session) {
		super(path, responseHandler, session);
		// The account number is read from the AppSession singleton when the request object is
		// built, so a number changed later in the session does not reach this request.
		fundAccount = new FundAccout();
		fundAccount.setFundsAccount(AppSession.getInstance().getFundsAccountNo());
	}


	@Override
	protected String buildPayload() {

		Header header = buildHeader();

		HashMap<String, Object> loginMap = new HashMap<String, Object>();
		loginMap.put("header", header);
		loginMap.put("request_data", fundAccount);
		
		return toJson(loginMap);
	}
}
