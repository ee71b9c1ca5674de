/*
 * Holds one candle of a price chart for a period. It carries open, high, low, close and previous
 * close, date, weekday and time, traded value and volume, and the change from the previous close
 * as an amount and as percent text. It also carries avg5 through avg250, a trade count, a BS count
 * with its date window, and a flag with a list of trading records. KLineList names the list type
 * for a series. Every value is stored as given; nothing here computes the averages or the change,
 * or keeps them consistent with the prices.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.util.ArrayList;
import java.util.List;

public class KLineBean {
	/**
	 * bs_count and both BS dates are kept as text and never parsed here.
	 */
	private String bs_count; //bs_count //datatype:String//notify:BS次数
	private String bs_end_date; //bs_end_date //datatype:String//notify:BS期间结束日期
	private String bs_start_date; //bs_start_date //datatype:String//notify:BS期间开始日期
	private Double preClosePx; //preClosePx //datatype:double//notify:前收盘价 

	public String getBs_count() {
		return bs_count;
	}

	public String getBs_end_date() {
		return bs_end_date;
	}

	public String getBs_start_date() {
		return bs_start_date;
	}

	public Double getPreClosePx() {
		return preClosePx;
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

	public void setPreClosePx(Double preClosePx) {
		this.preClosePx = preClosePx;
	}

	/**
	 * Not computed in this class: with closePx 10.50 and preClosePx 10.00 the expected value is
	 * 0.50, and it is not updated if either price is set later.
	 */
	private Double riseAndFallValue; // Object //datatype:Double//notify:涨跌额=本期收盘价-上期收盘价 
	/**
	 * Text, not a number: for the same prices, (10.50 - 10.00) / 10.00 * 100% gives 5%, delivered
	 * in the sender's string format, so it must be parsed before comparing.
	 */
	private String riseAndFallRate; // Object //datatype:String//notify:涨跌幅=（本期收盘价-上期收盘价）/上期收盘价*100%
	/**
	 * Boxed doubles, so any value not supplied stays null, and unboxing one without a null check
	 * throws NullPointerException.
	 */
	private Double avg5;
	private Double avg10;
	private Double avg20;
	private Double avg30;
	private Double avg60;
	private Double avg120;
	private Double avg250;
	/**
	 * A Long leaves room for trade counts above Integer's limit of 2,147,483,647.
	 */
	private  Long numTrades;


	public Long getNumTrades() {
		return numTrades;
	}

	public void setNumTrades(Long numTrades) {
		this.numTrades = numTrades;
	}

	public Double getAvg10() {
		return avg10;
	}

	public Double getAvg120() {
		return avg120;
	}

	public Double getAvg20() {
		return avg20;
	}

	public Double getAvg250() {
		return avg250;
	}

	public Double getAvg30() {
		return avg30;
	}

	public Double getAvg5() {
		return avg5;
	}

	public Double getAvg60() {
		return avg60;
	}

	public void setAvg10(Double avg10) {
		this.avg10 = avg10;
	}

	public void setAvg120(Double avg120) {
		this.avg120 = avg120;
	}

	public void setAvg20(Double avg20) {
		this.avg20 = avg20;
	}

	public void setAvg250(Double avg250) {
		this.avg250 = avg250;
	}

	public void setAvg30(Double avg30) {
		this.avg30 = avg30;
	}

	public void setAvg5(Double avg5) {
		this.avg5 = avg5;
	}

	public void setAvg60(Double avg60) {
		this.avg60 = avg60;
	}

	public Double getRiseAndFallValue() {
		return riseAndFallValue;
	}

	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}

	public void setRiseAndFallValue(Double riseAndFallValue) {
		this.riseAndFallValue = riseAndFallValue;
	}

	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}

	/**
	 * As a concrete subclass, it keeps KLineBean as the element type in its superclass signature
	 * for reflection, unlike an erased ArrayList<KLineBean>.
	 */
	public static class KLineList extends ArrayList<KLineBean> {
		private static final long serialVersionUID = 1L;
		
	}

	public String getDate() {
		return date;
	}

	public String getDateWeek() {
		return dateWeek;
	}

	public Double getHighPx() {
		return highPx;
	}

	public Double getLowPx() {
		return lowPx;
	}

	public Double getOpenPx() {
		return openPx;
	}

	public String getTime() {
		return time;
	}

	public Double getTotalValueTrade() {
		return totalValueTrade;
	}

	public String getTotalVolumeTradeStr() {
		return totalVolumeTradeStr;
	}

	public Double getClosePx() {
		return closePx;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDateWeek(String dateWeek) {
		this.dateWeek = dateWeek;
	}

	public void setHighPx(Double highPx) {
		this.highPx = highPx;
	}

	public void setLowPx(Double lowPx) {
		this.lowPx = lowPx;
	}

	public void setOpenPx(Double openPx) {
		this.openPx = openPx;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTotalValueTrade(Double totalValueTrade) {
		this.totalValueTrade = totalValueTrade;
	}

	/**
	 * The parameter is named totalVolumeTrade, but the value lands in totalVolumeTradeStr, the
	 * volume held as text.
	 */
	public void setTotalVolumeTradeStr(String totalVolumeTrade) {
		this.totalVolumeTradeStr = totalVolumeTrade;
	}

	public void setClosePx(Double closePx) {
		this.closePx = closePx;
	}

	public Integer getStock_trading_flag() {
		return stock_trading_flag;
	}

	/**
	 * Returns the stored list itself, so edits by the caller change this bean.
	 */
	public List<StockTrading> getStock_trading_list() {
		return stock_trading_list;
	}

	public void setStock_trading_flag(Integer stock_trading_flag) {
		this.stock_trading_flag = stock_trading_flag;
	}

	public void setStock_trading_list(List<StockTrading> stock_trading_list) {
		this.stock_trading_list = stock_trading_list;
	}

	/**
	 * date, dateWeek and time are raw strings; nothing in this class parses or validates them.
	 */
	private String date; //datatype:String//notify:日期 
	private String dateWeek; //dateWeek //datatype:String//notify:从今天起近一周的周
	private Double highPx; // //datatype:double//notify:期间最高价 
	private Double lowPx; //lowPx //datatype:double//notify:期间最低价 
	private Double openPx; //openPx //datatype:double//notify:期间开盘价
	private String time; //time //datatype:String//notify:时间 

	/**
	 * Measured in ten-thousands of yuan, so 1234.5 stands for 12,345,000 yuan, while the volume
	 * beside it is in lots and held as a string.
	 */
	private Double totalValueTrade; //totalValueTrade //datatype:Double//notify:期间成交金额（万元） 
	private String totalVolumeTradeStr; //totalVolumeTradeStr //datatype:String//notify:期间成交量（手） 

	private Double closePx;
	/**
	 * Nothing here ties the flag to the list, so either can be set while the other is still null.
	 */
	private Integer stock_trading_flag;
	private List<StockTrading> stock_trading_list;
}
