/*
 * Serializable request for a stock search, holding the code plus filters for new stocks, stock
 * connect, market, tradable-only and priority. It is a plain bean: getters return exactly what the
 * setters stored, and unset fields stay null.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class SearchStockReq implements Serializable {
	private String code;
	private String includeNewStock;
	private String includeStockConnect;
	private String market;
	/**
	 * This flag is an Integer while the include options are strings, so callers must pass each one
	 * in its own form.
	 */
	private Integer onlyTradable;
	private String priority;
	
	public String getCode() {
		return code;
	}
	public String getIncludeNewStock() {
		return includeNewStock;
	}
	public String getIncludeStockConnect() {
		return includeStockConnect;
	}
	public String getMarket() {
		return market;
	}
	public Integer getOnlyTradable() {
		return onlyTradable;
	}
	public String getPriority() {
		return priority;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setIncludeNewStock(String includeNewStock) {
		this.includeNewStock = includeNewStock;
	}
	public void setIncludeStockConnect(String includeStockConnect) {
		this.includeStockConnect = includeStockConnect;
	}
	public void setMarket(String market) {
		this.market = market;
	}
	public void setOnlyTradable(Integer onlyTradable) {
		this.onlyTradable = onlyTradable;
	}
	public void setPriority(String priority) {
		this.priority = priority;
	}

}
