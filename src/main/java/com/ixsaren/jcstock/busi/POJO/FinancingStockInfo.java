/*
 * One entry of the margin-trading recommendation list, pairing a StockInfo with last price, change
 * rate, pledge rate and an optional FinanceInfo. Several getters reach into the nested objects
 * instead of returning fields of their own, so code, exchange and name come from stockInfo and the
 * impawn rate comes from financeInfo.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 两融推荐列表返回
 */
public class FinancingStockInfo implements Serializable{

	/**
	 * 股票信息
	 */
	private StockInfo stockInfo;
	/**
	 * 最新价
	 */
	private Float lastPx;
	/**
	 * 涨跌幅
	 */
	private String riseAndFallRate;
	/**
	 * 质押率
	 */
	private String mortRate;
	
	
	private FinanceInfo financeInfo;
	/**
	 * Delegates straight to stockInfo, so it requires stockInfo to be set; the same holds for
	 * getExchange below.
	 */
	public String getCode() {
		return this.stockInfo.getCode();
	}
	public String getExchange() {
		return this.stockInfo.getExchange();
	}
	public FinanceInfo getFinanceInfo() {
		return financeInfo;
	}
	/**
	 * With no FinanceInfo attached this returns an empty string, not null.
	 */
	public String getImpawnRate() {
		if(this.financeInfo!=null) {
			return this.financeInfo.getImpawnRate();
		}else {
			return "";
		}
	}
	public Float getLastPx() {
		return lastPx;
	}

	public String getMortRate() {
		return mortRate;
	}
	/**
	 * Returns null while stockInfo is unset, and otherwise returns the wrapped stock's name.
	 */
	public String getName() {
		if(this.stockInfo==null) {
			return null;
		}
		return this.stockInfo.getName();
	}

	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}

	public StockInfo getStockInfo() {
		return stockInfo;
	}

	public void setFinanceInfo(FinanceInfo financeInfo) {
		this.financeInfo = financeInfo;
	}

	public void setLastPx(Float lastPx) {
		this.lastPx = lastPx;
	}

	public void setMortRate(String mortRate) {
		this.mortRate = mortRate;
	}


	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}

	public void setStockInfo(StockInfo stockInfo) {
		this.stockInfo = stockInfo;
	}






	
	
}
