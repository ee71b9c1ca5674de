/*
 * Serializable holder that pairs a text label with a StockInfo.StockInfoList. Both fields start
 * null and are set only through the setters.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class EditStockListInfo implements Serializable{
	private String label;
	private StockInfo.StockInfoList stockInfo;
	public String getLabel() {
		return label;
	}
	public StockInfo.StockInfoList getStockInfo() {
		return stockInfo;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setStockInfo(StockInfo.StockInfoList stockInfo) {
		this.stockInfo = stockInfo;
	}

	
}
