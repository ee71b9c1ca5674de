/*
 * Holds three share values, rate, profit and currency, as ready-made strings behind plain
 * accessors.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class PmsShareParam implements Serializable {
	/*pms 分享的参数类*/
	private String rate;//收益率
	/**
	 * Text like rate, so any number formatting happens before it is set.
	 */
	private String profit;
	private String currency;
	public String getRate(){
		return this.rate;
	}
	public String getProfit(){
		return this.profit;
	}
	public String getCurrency(){
		return this.currency;
	}
	public void setRate(String rate){
		this.rate=rate;
	}
	public void setProfit(String profit){
		this.profit=profit;
	}
	public void setCurrency(String currency){
		this.currency = currency;
	}
}
