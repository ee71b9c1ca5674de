/*
 * Describes one selectable frequency option by id, name and description.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class StockWarningFrequency implements Serializable {
	/**
	 * 频率
	 */
	private static final long serialVersionUID = 1L;
	
	private String frequencyDesc;
	/**
	 * Same name and Integer type as frequencyId in StockWarningInfo and StockWarningSet; nothing
	 * here checks that a stored id exists among the options.
	 */
	private Integer frequencyId;
	private String frequencyName;
	public String getFrequencyDesc() {
		return frequencyDesc;
	}
	public Integer getFrequencyId() {
		return frequencyId;
	}
	public String getFrequencyName() {
		return frequencyName;
	}
	public void setFrequencyDesc(String frequencyDesc) {
		this.frequencyDesc = frequencyDesc;
	}
	public void setFrequencyId(Integer frequencyId) {
		this.frequencyId = frequencyId;
	}
	public void setFrequencyName(String frequencyName) {
		this.frequencyName = frequencyName;
	}
	
	
}
