/*
 * Serializable bean carrying extra quote data for a stock: extended info and its code, market
 * session, high, low and last price, change rate and value, time labels and trade totals. The
 * types are mixed: lastPx, riseAndFallValue and totalVolumeTrade are Doubles, while highPx, lowPx,
 * the rate and totalValueTrade are strings that need parsing before numeric use. The fields
 * declared after the first getters still belong to the class and have setters and getters further
 * down.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class StockBasicInfoExt implements Serializable{

	private String extInfo;
	private String extInfoCode;
	private String extMarketSession;
	private String highPx;
	private Double lastPx;
	private String lowPx;
	/**
	 * The rate arrives as text, while the value below is a Double that callers set; nothing here
	 * computes it. For example, a last price of 10.5 with a prior close of 10.0 would be stored as
	 * 0.5.
	 */
	private String riseAndFallRate;
	/** 涨幅=现价-昨收 */
	private Double riseAndFallValue;
	
	public String getExtInfo() {
		return extInfo;
	}

	public String getExtInfoCode() {
		return extInfoCode;
	}

	public String getExtMarketSession() {
		return extMarketSession;
	}

	public String getHighPx() {
		return highPx;
	}

	public Double getLastPx() {
		return lastPx;
	}

	public String getLowPx() {
		return lowPx;
	}

	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}

	public Double getRiseAndFallValue() {
		return riseAndFallValue;
	}
	private String timeInfo;
	private String titleTimeInfo;
	private String totalValueTrade;
	private Double totalVolumeTrade;
	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}
	public void setExtInfoCode(String extInfoCode) {
		this.extInfoCode = extInfoCode;
	}
	public void setExtMarketSession(String extMarketSession) {
		this.extMarketSession = extMarketSession;
	}
	public void setHighPx(String highPx) {
		this.highPx = highPx;
	}
	public void setLastPx(Double lastPx) {
		this.lastPx = lastPx;
	}
	public void setLowPx(String lowPx) {
		this.lowPx = lowPx;
	}
	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}
	public void setRiseAndFallValue(Double riseAndFallValue) {
		this.riseAndFallValue = riseAndFallValue;
	}
	public void setTimeInfo(String timeInfo) {
		this.timeInfo = timeInfo;
	}
	public void setTitleTimeInfo(String titleTimeInfo) {
		this.titleTimeInfo = titleTimeInfo;
	}
	public void setTotalValueTrade(String totalValueTrade) {
		this.totalValueTrade = totalValueTrade;
	}
	public void setTotalVolumeTrade(Double totalVolumeTrade) {
		this.totalVolumeTrade = totalVolumeTrade;
	}
	public String getTimeInfo() {
		return timeInfo;
	}

	public String getTitleTimeInfo() {
		return titleTimeInfo;
	}

	public String getTotalValueTrade() {
		return totalValueTrade;
	}

	public Double getTotalVolumeTrade() {
		return totalVolumeTrade;
	}
}
