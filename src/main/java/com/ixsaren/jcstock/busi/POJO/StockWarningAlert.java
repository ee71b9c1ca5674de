/*
 * Represents one alert rule as a type code, a threshold value and a flag; lists of these fill
 * alertlist in StockWarningInfo and StockWarningSet.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class StockWarningAlert implements Serializable {
	/**
	 * 预警子项
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The codes are not checked here; any Integer, including null, is stored as given.
	 */
	private Integer alertType;
	private Double alertData;
	private Integer alertFlag;
	public Double getAlertData() {
		return alertData;
	}
	public Integer getAlertFlag() {
		return alertFlag;
	}
	public Integer getAlertType() {
		return alertType;
	}
	public void setAlertData(Double alertData) {
		this.alertData = alertData;
	}
	public void setAlertFlag(Integer alertFlag) {
		this.alertFlag = alertFlag;
	}
	public void setAlertType(Integer alertType) {
		this.alertType = alertType;
	}
	
	
}
