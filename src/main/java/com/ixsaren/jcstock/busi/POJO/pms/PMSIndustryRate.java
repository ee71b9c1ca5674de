/*
 * Summarises a portfolio's assets: net and stock assets as strings, a count of held stocks, and
 * two per-industry breakdowns built from IndustryBean, one over the whole asset account and one
 * over held stocks.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;
import java.util.List;

/**
 * PMS 资产分析
 * 
 */
public class PMSIndustryRate implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 资产账户行业占比
	 */
	List<IndustryBean> assetValueRate;
	/**
	 * 净资产
	 */
	private String netAssets;
	/**
	 * 股票资产
	 */
	private String stockAssets;
	/**
	 * 持仓
	 */
	private Integer stockCount;
	/**
	 * 持股行业统计
	 */
	List<IndustryBean> stockValueRate;

	/**
	 * Returns the stored list itself rather than a copy, so edits made by a caller are shared with
	 * this object.
	 */
	public List<IndustryBean> getAssetValueRate() {
		return assetValueRate;
	}

	public String getNetAssets() {
		return netAssets;
	}

	public String getStockAssets() {
		return stockAssets;
	}

	public Integer getStockCount() {
		return stockCount;
	}

	public List<IndustryBean> getStockValueRate() {
		return stockValueRate;
	}

	public void setAssetValueRate(List<IndustryBean> assetValueRate) {
		this.assetValueRate = assetValueRate;
	}

	public void setNetAssets(String netAssets) {
		this.netAssets = netAssets;
	}

	public void setStockAssets(String stockAssets) {
		this.stockAssets = stockAssets;
	}

	public void setStockCount(Integer stockCount) {
		this.stockCount = stockCount;
	}

	public void setStockValueRate(List<IndustryBean> stockValueRate) {
		this.stockValueRate = stockValueRate;
	}
}
