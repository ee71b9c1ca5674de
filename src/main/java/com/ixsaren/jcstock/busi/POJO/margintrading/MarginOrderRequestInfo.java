package com.ixsaren.jcstock.busi.POJO.margintrading;

import com.ixsaren.jcstock.busi.POJO.exchange.OrderRequest;

/**
 * Extends OrderRequest with an Integer tradeType, null until set, so a margin order request
 * carries its trade type.
 */
public class MarginOrderRequestInfo extends OrderRequest{

	private Integer tradeType;

	public Integer getTradeType() {
		return tradeType;
	}

	public void setTradeType(Integer tradeType) {
		this.tradeType = tradeType;
	}
}
