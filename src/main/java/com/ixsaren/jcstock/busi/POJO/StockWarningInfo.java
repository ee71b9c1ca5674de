/*
 * Holds alert settings: the alert items, the breaking-news reminder flag and the chosen frequency
 * id. It has the same three fields as StockWarningSet but no code or exchange, and no conversion
 * between the two classes exists here.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;
import java.util.List;

public class StockWarningInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	//预警子项
	private List<StockWarningAlert> alertlist;
	//突发消息是否提醒
	private Integer breakingNewsIsremind;
	//频率ID
	private Integer frequencyId;
	public List<StockWarningAlert> getAlertlist() {
		return alertlist;
	}
	public Integer getBreakingNewsIsremind() {
		return breakingNewsIsremind;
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
	public void setFrequencyId(Integer frequencyId) {
		this.frequencyId = frequencyId;
	}

	

}
