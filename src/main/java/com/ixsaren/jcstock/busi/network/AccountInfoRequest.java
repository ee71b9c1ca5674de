/*
 * Handles the reply to an account-info request. It parses the JSON into a TotalAccountInfo. On
 * response code 0 it copies the user's name, type and area code into the shared
 * RequestService.requestParams, stores the fund account in AppSession, and then asks the
 * UserService3 to persist settings. Whatever the code, the parsed data and the error text go to
 * the listener as a message of type 409.
 */
package com.ixsaren.jcstock.busi.network;

import android.text.TextUtils;

import com.ixsaren.jcstock.busi.POJO.Header;
import com.ixsaren.jcstock.busi.POJO.TMessage;
import com.ixsaren.jcstock.busi.POJO.User;
import com.ixsaren.jcstock.busi.POJO.auth.TotalAccountInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.FundAccout;
import com.ixsaren.jcstock.busi.service.RequestService;
import com.ixsaren.jcstock.busi.service.UserService3;
import com.ixsaren.jcstock.common.AppSession;
import com.ixsaren.jcstock.network.ErrorMappingListener;
import com.ixsaren.jcstock.network.ResponseBean;

import listener.MessageListener;

public class AccountInfoRequest extends ErrorMappingListener {
	private final UserService3 accountCallback;

	public AccountInfoRequest(UserService3 accountCallback, MessageListener userService) {
		super(userService);
		this.accountCallback = accountCallback;
	}

	@Override
	public void onResponse(String json) {
		// An empty or null reply is dropped, and the listener is not notified.
		if (TextUtils.isEmpty(json)) {
			return;
		}
		try {
			ResponseBean ResponseBean = parseResponse(json, TotalAccountInfo.class, Object.class);
			Header header = ResponseBean.getHeader();
			// Only code 0 writes account state. Any other code still reaches the listener below,
			// with its error text.
			if (header.getResponseCode() == 0) {
				Object accountInfo = ResponseBean.getResponseData();
				if (accountInfo != null) {
					this.saveAccountInfo((TotalAccountInfo) accountInfo);
				}
				// This runs after the save, so the persisted settings see the values just written.
				// It runs even when the response body is null.
				accountCallback.persistUserSettings();
			}
			message = new TMessage(409, header.getResponseCode(), 0, ResponseBean.getResponseData(),
					header.getErrorMessage());
			if (callback != null) {
				message.uuid = uuid;
				callback.onMessage(message);
			}
		} catch (Exception e) {
			// Any exception, including a failed cast, reaches the callback as a failure (99999)
			// unless the reply was already delivered.
			e.printStackTrace();
			if (message == null && callback != null) {
				message = new TMessage(409, 99999, 0, null, null);
				message.uuid = uuid;
				callback.onMessage(message);
			}
		}
	}

	/**
	 * Each part is optional. A null user leaves the request parameters unchanged. A null type or
	 * an empty area code keeps the old value instead of clearing it.
	 */
	private void saveAccountInfo(TotalAccountInfo info) {
		// account
		User account = info.getUserInfo();
		if (account != null) {
			RequestService.requestParams.setUserName(account.getUserName());
			if (account.getUserType() != null) {
				RequestService.requestParams.setUserType(info.getUserInfo().getUserType());
			}
			if (!TextUtils.isEmpty(account.getAreaCountryCode())) {
				RequestService.requestParams.setAreaCountryCode(info.getUserInfo().getAreaCountryCode());
			}
		}

		// account funds
		FundAccout fundsInfo = info.getFundsInfo();
		if (fundsInfo != null) {
			AppSession.getInstance().setFundAccount(fundsInfo);

		}

	}

}
