/*
 * Holds one named series point with two doubles, value and netValue, which PMSPerformance collects
 * per date for comparison.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

/**
 * 比较
 */
public class Compare {
	private String name;
	/**
	 * Both numbers are boxed Doubles, so null marks a missing figure rather than 0.0.
	 */
	private Double netValue;
	private Double value;

	public String getName() {
		return name;
	}

	public Double getNetValue() {
		return netValue;
	}

	public Double getValue() {
		return value;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNetValue(Double netValue) {
		this.netValue = netValue;
	}

	public void setValue(Double value) {
		this.value = value;
	}
}
