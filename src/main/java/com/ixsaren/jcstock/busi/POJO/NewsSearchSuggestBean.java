/*
 * Search request holder; only the offset has a default.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 资讯搜索参数：关键字、条数和起始位置（已加载条数）
 */
public class NewsSearchSuggestBean implements Serializable {
	private String key;
	private Integer amount;
	/**
	 * Starts at 0, so a first search needs no setStart; a later page passes the count already
	 * loaded, e.g. 20 after one page of 20.
	 */
	private Integer start = 0;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}
}
