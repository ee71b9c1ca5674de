/*
 * Holds one row of an account statement as a serializable bean: the security's code and name, the
 * entry summary, traded quantity, price and amount, fee, cash movement, order date and exchange,
 * each read and written through plain getters and setters with no checks or conversion.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class AccountStatementDetail implements Serializable{
	private String code;//证券代码
	private String name;//证券名称
	private String digestname;//摘要
	private Integer matchqty;//成交数量
	private Double matchprice;//成交价格
	private Double matchamt;//成交金额
	/**
	 * Fee is kept as text while the other money values are numeric, so callers must parse it
	 * before doing arithmetic with it.
	 */
	private String fee;//费用
	/**
	 * Cash movement is a Float, unlike the Double price and amount, so it carries fewer
	 * significant digits.
	 */
	private Float fundeffect;//资金流水
	private String orderdatetime;//委托日期
	private String exchange;//交易所
	public String getCode() {
		return code;
	}
	public String getDigestname() {
		return digestname;
	}
	public String getExchange() {
		return exchange;
	}
	public String getFee() {
		return fee;
	}
	public Float getFundeffect() {
		return fundeffect;
	}
	public Double getMatchamt() {
		return matchamt;
	}
	public Double getMatchprice() {
		return matchprice;
	}
	public Integer getMatchqty() {
		return matchqty;
	}
	public String getName() {
		return name;
	}
	public String getOrderdatetime() {
		return orderdatetime;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDigestname(String digestname) {
		this.digestname = digestname;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public void setFundeffect(Float fundeffect) {
		this.fundeffect = fundeffect;
	}
	public void setMatchamt(Double matchamt) {
		this.matchamt = matchamt;
	}
	public void setMatchprice(Double matchprice) {
		this.matchprice = matchprice;
	}
	public void setMatchqty(Integer matchqty) {
		this.matchqty = matchqty;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrderdatetime(String orderdatetime) {
		this.orderdatetime = orderdatetime;
	}
	
}
