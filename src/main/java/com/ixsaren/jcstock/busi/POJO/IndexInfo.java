/*
 * Pairs a refresh interval with the list of index quotes to show, reusing the stock list type from
 * OptionalStockBasicInfo.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class IndexInfo implements Serializable {
	/**
	 * Boxed, so a missing interval is null rather than 0.
	 */
	private Integer interval; // 刷新间隔
	private OptionalStockBasicInfo.StockList item; // 指数信息
	
	public Integer getInterval() {
		return interval;
	}

	public OptionalStockBasicInfo.StockList getItem() {
		return item;
	}

	public void setInterval(Integer interval) {
		this.interval = interval;
	}

	public void setItem(OptionalStockBasicInfo.StockList item) {
		this.item = item;
	}
}
