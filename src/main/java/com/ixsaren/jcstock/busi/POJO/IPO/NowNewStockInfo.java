/*
 * Holds one stock entry's code, name, exchange, issue type, price, quantity limits, buy unit and
 * detail link, plus an edit-count text and a boolean beside it, as plain mutable fields.
 */
package com.ixsaren.jcstock.busi.POJO.IPO;

import java.io.Serializable;

public class NowNewStockInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String code;
	private String name;
	private String exchange;
	private String issue_type;
	/**
	 * fix_price is a boxed Double and reads null when absent, unlike the int quantities below.
	 */
	private Double fix_price;
	/**
	 * minqty, maxqty and buy_unit are primitive ints that read 0 when unset. The setters store any
	 * value, so any relation among the three is left to callers.
	 */
	private int minqty;
	private int maxqty;
	private int buy_unit;
	private String detailUrl;
	private boolean editCountIsOk;
	private String editCount;
	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	public String getExchange() {
		return exchange;
	}
	public String getIssue_type() {
		return issue_type;
	}
	public Double getFix_price() {
		return fix_price;
	}
	public int getMinqty() {
		return minqty;
	}
	public int getMaxqty() {
		return maxqty;
	}
	public int getBuy_unit() {
		return buy_unit;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	public void setIssue_type(String issue_type) {
		this.issue_type = issue_type;
	}
	public void setFix_price(Double fix_price) {
		this.fix_price = fix_price;
	}
	public void setMinqty(int minqty) {
		this.minqty = minqty;
	}
	public void setMaxqty(int maxqty) {
		this.maxqty = maxqty;
	}
	public void setBuy_unit(int buy_unit) {
		this.buy_unit = buy_unit;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	/**
	 * The boolean getter is named isEditCountIsOk, so Jackson exposes the property as
	 * editCountIsOk. It defaults to false and is kept apart from the editCount string.
	 */
	public boolean isEditCountIsOk() {
		return editCountIsOk;
	}
	public void setEditCountIsOk(boolean editCountIsOk) {
		this.editCountIsOk = editCountIsOk;
	}
	public String getEditCount() {
		return editCount;
	}
	public void setEditCount(String editCount) {
		this.editCount = editCount;
	}

}
