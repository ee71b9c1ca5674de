/*
 * Collects the parameters of a debt or exchange-rate request: the funds account, the currencies
 * and amounts going in and out, the rate with a text form of it, a request type, a tip string and
 * an id. Every field has a plain getter and setter, and nothing here checks or links values to
 * each other.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class RequestDebtAndRateParam implements Serializable {
	
	/**
	 * A primitive int, so an instance that never had this set reads 0 rather than null. Unlike the
	 * boxed fields, it cannot show that a value is absent.
	 */
	private int benchmark;
	private String  currencyIn;
	private String  currencyOut;
	private String  fundsAccount;
	private Integer id;
	/**
	 * Amounts are held as text, so any parsing or formatting of moneyIn and moneyOut happens
	 * outside this class.
	 */
	private String  moneyIn;
	private String  moneyOut;
	/**
	 * The numeric rate and rateContent are set separately, and nothing here keeps the two
	 * consistent.
	 */
	private Double  rate;
	private String  rateContent ;
	private String  reqType;
	private String  tipStr;
	public int getBenchmark() {
		return benchmark;
	}
	public String getCurrencyIn() {
		return currencyIn;
	}
	public String getCurrencyOut() {
		return currencyOut;
	}
	public String getFundsAccount() {
		return fundsAccount;
	}
	public Integer getId() {
		return id;
	}
	public String getMoneyIn() {
		return moneyIn;
	}
	public String getMoneyOut() {
		return moneyOut;
	}
	public Double getRate() {
		return rate;
	}
	public String getRateContent() {
		return rateContent;
	}
	public String getReqType() {
		return reqType;
	}
	public String getTipStr() {
		return tipStr;
	}
	public void setBenchmark(int benchmark) {
		this.benchmark = benchmark;
	}
	public void setCurrencyIn(String currencyIn) {
		this.currencyIn = currencyIn;
	}
	public void setCurrencyOut(String currencyOut) {
		this.currencyOut = currencyOut;
	}
	public void setFundsAccount(String fundsAccount) {
		this.fundsAccount = fundsAccount;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setMoneyIn(String moneyIn) {
		this.moneyIn = moneyIn;
	}
	public void setMoneyOut(String moneyOut) {
		this.moneyOut = moneyOut;
	}
	public void setRate(Double rate) {
		this.rate = rate;
	}
	public void setRateContent(String rateContent) {
		this.rateContent = rateContent;
	}
	public void setReqType(String reqType) {
		this.reqType = reqType;
	}
	public void setTipStr(String tipStr) {
		this.tipStr = tipStr;
	}
	
	
	
	
}
