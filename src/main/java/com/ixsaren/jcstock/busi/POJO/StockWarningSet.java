/*
 * Carries the same alert items, reminder flag and frequency id as StockWarningInfo, plus the code
 * and exchange strings that StockWarningInfo lacks.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class StockWarningSet implements Serializable{
	/**
	 * 股票预警设置提交
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Neither code nor exchange is checked for null or format here.
	 */
	private String code;
	private String exchange;
	/**
	 * setAlertlist stores the caller's list reference, so later changes to that list show up here;
	 * null and empty lists are both kept exactly as given.
	 */
	private List<StockWarningAlert> alertlist;
	private Integer breakingNewsIsremind;
	private Integer frequencyId;
	public List<StockWarningAlert> getAlertlist() {
		return alertlist;
	}
	public Integer getBreakingNewsIsremind() {
		return breakingNewsIsremind;
	}
	public String getCode() {
		return code;
	}
	public String getExchange() {
		return exchange;
	}
	public Integer getFrequencyId() {
		return frequencyId;
	}
	public void setAlertlist(List<StockWarningAlert> alertlist) {
		this.alertlist = alertlist;
	}
	public void setBreakingNewsIsremind(Integer breakingNewsIsremind) {
		this.breakingNewsIsremind = breakingNewsIsremind;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	public void setFrequencyId(Integer frequencyId) {
		this.frequencyId = frequencyId;
	}
	
	
	
	
	
}
