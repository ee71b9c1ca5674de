/*
 * One index quote inside a GlobalIndexGroup, made of the index's StockInfo, a picture URL, the
 * last price, the change value and the change rate as a string. The last price is held twice, as a
 * Float and as a preformatted string. The two are independent fields, so setting one leaves the
 * other unchanged.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class GlobalIndexContent implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private StockInfo stockInfo;
	private String picUrl;
	private Float lastPx;
	private Float riseAndFallValue;
    /**
     * The text form of lastPx, kept apart from the Float so the number and its display can differ.
     */
    private String lastPxStr;
	private String riseAndFallRate;
	
	public Float getLastPx() {
		return lastPx;
	}
	public String getLastPxStr() {
		return lastPxStr;
	}
	public String getPicUrl() {
		return picUrl;
	}
	
	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}
	public Float getRiseAndFallValue() {
		return riseAndFallValue;
	}
	public StockInfo getStockInfo() {
		return stockInfo;
	}
	public void setLastPx(Float lastPx) {
		this.lastPx = lastPx;
	}
	public void setLastPxStr(String lastPxStr) {
		this.lastPxStr = lastPxStr;
	}
	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
	
	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}
	public void setRiseAndFallValue(Float riseAndFallValue) {
		this.riseAndFallValue = riseAndFallValue;
	}
	public void setStockInfo(StockInfo stockInfo) {
		this.stockInfo = stockInfo;
	}
	
	

}
