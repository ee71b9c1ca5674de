/*
 * Holds one entry of a trade record with plain accessors: the dir code, the match price, quantity,
 * time and amount, and two dates. The tdate date is an Integer and the exchangeDate date is a
 * String.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

public class PMSTradeInfoRecordDetails {
	private Integer dir;
	private String exchangeDate;
	/**
	 * The matchamt value is not computed from matchPrice and matchQty. For example, a price of
	 * 10.5 and a quantity of 200 imply 2100.0, but the stored amount is only whatever was set.
	 */
	private Double matchPrice;
	private Integer matchQty;
	private Integer matchTime;
	private Double matchamt;
	private Integer tdate;
	
	public Integer getDir() {
		return dir;
	}
	public String getExchangeDate() {
		return exchangeDate;
	}
	public Double getMatchPrice() {
		return matchPrice;
	}
	public Integer getMatchQty() {
		return matchQty;
	}
	public Integer getMatchTime() {
		return matchTime;
	}
	public Double getMatchamt() {
		return matchamt;
	}
	public Integer getTdate() {
		return tdate;
	}
	public void setDir(Integer dir) {
		this.dir = dir;
	}
	public void setExchangeDate(String exchangeDate) {
		this.exchangeDate = exchangeDate;
	}
	public void setMatchPrice(Double matchPrice) {
		this.matchPrice = matchPrice;
	}
	public void setMatchQty(Integer matchQty) {
		this.matchQty = matchQty;
	}
	public void setMatchTime(Integer matchTime) {
		this.matchTime = matchTime;
	}
	public void setMatchamt(Double matchamt) {
		this.matchamt = matchamt;
	}
	public void setTdate(Integer tdate) {
		this.tdate = tdate;
	}

}
