/*
 * Two-field request holder; both fields start null and are set one by one before the request is
 * made.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 行情页指数请求的参数：市场，和可选的指数代码（为空时取该市场全部指数）
 */
public class MarketIndexInfo implements Serializable {
	private String market;
	private String code;

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
