/*
 * Mutable serializable request for buying Level2 data, carrying market, cycle, quantity, fee,
 * product type, effective date and two coded fields. Version is preset to 1. Callers fill it
 * through setters before it is sent, and no field is checked here.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 请求购买Level2
 *
 */
public class SaveBuyLv2 implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String market;
	private String buyCycle;
	/**
	 * Quantity, fee and the two coded fields below are boxed, so they stay null until set. The
	 * codes are not range-checked, so any integer is accepted.
	 */
	private Integer quantity;
	private Double buyFee;
	private String proType;
	private String effectiveDate;
	private Integer feeType; //0天,1年
	private Integer marketType; //0.沪一;1.沪二,2.深一;3.深二
	/**
	 * Every new instance starts at 1; setVersion can overwrite it with any int.
	 */
	private int version = 1;
	public String getBuyCycle() {
		return buyCycle;
	}
	public Double getBuyFee() {
		return buyFee;
	}
	public String getEffectiveDate() {
		return effectiveDate;
	}
	public Integer getFeeType() {
		return feeType;
	}
	public String getMarket() {
		return market;
	}
	public Integer getMarketType() {
		return marketType;
	}
	public String getProType() {
		return proType;
	}
	public Integer getQuantity() {
		return quantity;
	}
	public int getVersion() {
		return version;
	}
	public void setBuyCycle(String buyCycle) {
		this.buyCycle = buyCycle;
	}
	public void setBuyFee(Double buyFee) {
		this.buyFee = buyFee;
	}
	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public void setFeeType(Integer feeType) {
		this.feeType = feeType;
	}
	public void setMarket(String market) {
		this.market = market;
	}
	public void setMarketType(Integer marketType) {
		this.marketType = marketType;
	}
	public void setProType(String proType) {
		this.proType = proType;
	}
	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
	public void setVersion(int version){
		this.version = version;
	}
}
