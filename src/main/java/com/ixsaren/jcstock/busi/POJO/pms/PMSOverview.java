/*
 * Gives a snapshot of an account overview: total assets, net assets, debt, available funds, stock
 * market value and floating and holding profit or loss. Each amount is a Double, and most amounts
 * are paired with a percentage kept as a String.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;

/**
 * 概览信息
 * 
 */
public class PMSOverview implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 浮动盈亏比
	 */
	private String floatRate;
	/**
	 * 浮动盈亏
	 */
	private Double floatValue;
	/**
	 * 净资产
	 */
	private Double netAssets;
	/**
	 * 仓位比
	 */
	private String positionsRate;
	/**
	 * 持仓盈亏比
	 */
	private String riseAndFallRate;
	/**
	 * 持仓盈亏
	 */
	private Double riseAndFallValue;
	/**
	 * 股票市值
	 */
	private Double stockPositions;
	/**
	 * 总资产
	 */
	private Double tassets;
	/**
	 * 负债
	 */
	private Double tdebt;
	/**
	 * 负债比例
	 */
	private String tdebtRate;
	/**
	 * 可用
	 */
	private Double usable;
	/**
	 * 可用比例
	 */
	private String usableRate;

	public String getFloatRate() {
		return floatRate;
	}

	public Double getFloatValue() {
		return floatValue;
	}

	public Double getNetAssets() {
		return netAssets;
	}

	public String getPositionsRate() {
		return positionsRate;
	}

	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}

	public Double getRiseAndFallValue() {
		return riseAndFallValue;
	}

	/**
	 * stockPositions is the market value that positionsRate describes, but the two values are set
	 * separately and are never derived from each other.
	 */
	public Double getStockPositions() {
		return stockPositions;
	}

	public Double getTassets() {
		return tassets;
	}

	public Double getTdebt() {
		return tdebt;
	}

	public String getTdebtRate() {
		return tdebtRate;
	}

	public Double getUsable() {
		return usable;
	}

	public String getUsableRate() {
		return usableRate;
	}

	public void setFloatRate(String floatRate) {
		this.floatRate = floatRate;
	}

	public void setFloatValue(Double floatValue) {
		this.floatValue = floatValue;
	}

	public void setNetAssets(Double netAssets) {
		this.netAssets = netAssets;
	}

	public void setPositionsRate(String positionsRate) {
		this.positionsRate = positionsRate;
	}

	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}

	public void setRiseAndFallValue(Double riseAndFallValue) {
		this.riseAndFallValue = riseAndFallValue;
	}

	public void setStockPositions(Double stockPositions) {
		this.stockPositions = stockPositions;
	}

	public void setTassets(Double tassets) {
		this.tassets = tassets;
	}

	public void setTdebt(Double tdebt) {
		this.tdebt = tdebt;
	}

	public void setTdebtRate(String tdebtRate) {
		this.tdebtRate = tdebtRate;
	}

	public void setUsable(Double usable) {
		this.usable = usable;
	}

	public void setUsableRate(String usableRate) {
		this.usableRate = usableRate;
	}

}
