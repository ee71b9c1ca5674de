/*
 * Holds one point of a stock time series: the time, traded value and volume, last price, average
 * prices, previous close, change figures, a flag and an optional list of StockTrading entries. It
 * is a plain getter and setter bean except for getAvgPirce, which prefers avgPxForChart when that
 * is set and falls back to avgPirce otherwise. StockTimeList is a concrete ArrayList subclass
 * whose superclass carries the element type TimeBean, which reflection-based code can read at
 * runtime.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.util.ArrayList;
import java.util.List;

public class TimeBean {
	private String currTime;
	private Double totalValueTrade;
	private Double lastVolumeTrade;
	private Double lastPx;
	private Double avgPirce;
	private Double preClosePx;
	private String bs_end_date;
	private String bs_start_date;
	private String dataTimeStamp;
	private String bs_count;
	/**
	 * When non-null, this value hides avgPirce from getAvgPirce.
	 */
	private Double avgPxForChart;
	private String iexMark;
	
	/**
	 * Stored as a string while chgValue is a Double, so callers must parse it before doing
	 * arithmetic.
	 */
	private String riseAndFallRate;//涨跌幅
	private Double chgValue;//涨跌额
	/**
	 * Boxed Integer, so it reads null when never set; unboxing it without a check throws
	 * NullPointerException.
	 */
	private Integer stock_trading_flag;
	
	/**
	 * Null until set; this bean neither creates nor copies the list, so it shares the caller's
	 * instance.
	 */
	private List<StockTrading> stock_trading_list;

	/**
	 * With avgPxForChart 12.5 and avgPirce 12.3 this returns 12.5; with avgPxForChart null it
	 * returns 12.3. Any code that reads this getter sees the chart value, not the stored field.
	 */
	public Double getAvgPirce() {
		if( getAvgPxForChart() != null){
			return getAvgPxForChart();
		}else{
			return avgPirce;
		}
	}
	public Double getAvgPxForChart() {
		return avgPxForChart;
	}
	public String getBs_count() {
		return bs_count;
	}
	
	public String getBs_end_date() {
		return bs_end_date;
	}
	public String getBs_start_date() {
		return bs_start_date;
	}
	public Double getChgValue() {
		return chgValue;
	}
	public String getCurrTime() {
		return currTime;
	}
	public String getDataTimeStamp() {
		return dataTimeStamp;
	}
	public String getIexMark() {
		return iexMark;
	}
	public Double getLastPx() {
		return lastPx;
	}
	public Double getLastVolumeTrade() {
		return lastVolumeTrade;
	}
	public Double getPreClosePx() {
		return preClosePx;
	}
	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}
	public Integer getStock_trading_flag() {
		return stock_trading_flag;
	}
	public List<StockTrading> getStock_trading_list() {
		return stock_trading_list;
	}
	public Double getTotalValueTrade() {
		return totalValueTrade;
	}
	public void setAvgPirce(Double avgPirce) {
		this.avgPirce = avgPirce;
	}
	/**
	 * Setting null here brings back the fallback to avgPirce.
	 */
	public void setAvgPxForChart(Double avgPxForChart) {
			this.avgPxForChart = avgPxForChart;
	}
	public void setBs_count(String bs_count) {
		this.bs_count = bs_count;
	}
	
	public void setBs_end_date(String bs_end_date) {
		this.bs_end_date = bs_end_date;
	}
	public void setBs_start_date(String bs_start_date) {
		this.bs_start_date = bs_start_date;
	}
	public void setChgValue(Double chgValue) {
		this.chgValue = chgValue;
	}
	public void setCurrTime(String currTime) {
		this.currTime = currTime;
	}
	public void setDataTimeStamp(String dataTimeStamp) {
		this.dataTimeStamp = dataTimeStamp;
	}
	public void setIexMark(String iexMark) {
		this.iexMark = iexMark;
	}
	public void setLastPx(Double lastPx) {
		this.lastPx = lastPx;
	}
	public void setLastVolumeTrade(Double lastVolumeTrade) {
		this.lastVolumeTrade = lastVolumeTrade;
	}
	public void setPreClosePx(Double preClosePx) {
		this.preClosePx = preClosePx;
	}
	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}
	
	public void setStock_trading_flag(Integer stock_trading_flag) {
		this.stock_trading_flag = stock_trading_flag;
	}
	public void setStock_trading_list(List<StockTrading> stock_trading_list) {
		this.stock_trading_list = stock_trading_list;
	}
	public void setTotalValueTrade(Double totalValueTrade) {
		this.totalValueTrade = totalValueTrade;
	}
	/**
	 * Named list type with no members of its own; it behaves exactly like ArrayList<TimeBean>.
	 */
	public static class StockTimeList extends ArrayList<TimeBean>{
		private static final long serialVersionUID = 1L;
		
	}

}
