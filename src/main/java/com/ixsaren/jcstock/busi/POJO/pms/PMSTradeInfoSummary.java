/*
 * Summarises trade info in three nested levels: this summary holds a list of PMSTradeInfoRecord,
 * and each record holds its own list of PMSTradeInfoRecordDetails. Every level is reached through
 * getters that return the stored references, so changes made through any level show in the whole
 * structure. The class does not implement Serializable, so Java serialization cannot write this
 * structure as it stands.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.util.List;

public class PMSTradeInfoSummary {
	/**
	 * The counts are Strings, so callers must parse them, for example with Integer.parseInt("3").
	 * A null or non-numeric value makes parsing throw NumberFormatException.
	 */
	private String bottombuyCount;
	private String buyCount;
	private String escapeCount;
	/**
	 * Despite its name, this field is a list of PMSTradeInfoRecord. It is null until setExchange
	 * is called, and the getter returns the same list.
	 */
	private List<PMSTradeInfoRecord> exchange;
	private String exchangeCount;
	private String positionsDays;
	private String saleCount;
	private String stockType;
	/**
	 * These are Doubles, while each PMSTradeInfoRecord keeps its average price as a Float.
	 * Comparing a total with a record's price therefore mixes the two precisions.
	 */
	private Double totalbuyAvgprice;
	private Double totalsaleAvgprice;

	public String getBottombuyCount() {
		return bottombuyCount;
	}

	public String getBuyCount() {
		return buyCount;
	}

	public String getEscapeCount() {
		return escapeCount;
	}

	public List<PMSTradeInfoRecord> getExchange() {
		return exchange;
	}

	public String getExchangeCount() {
		return exchangeCount;
	}

	public String getPositionsDays() {
		return positionsDays;
	}

	public String getSaleCount() {
		return saleCount;
	}

	public String getStockType() {
		return stockType;
	}

	public Double getTotalbuyAvgprice() {
		return totalbuyAvgprice;
	}

	public Double getTotalsaleAvgprice() {
		return totalsaleAvgprice;
	}

	public void setBottombuyCount(String bottombuyCount) {
		this.bottombuyCount = bottombuyCount;
	}

	public void setBuyCount(String buyCount) {
		this.buyCount = buyCount;
	}

	public void setEscapeCount(String escapeCount) {
		this.escapeCount = escapeCount;
	}

	public void setExchange(List<PMSTradeInfoRecord> exchange) {
		this.exchange = exchange;
	}

	public void setExchangeCount(String exchangeCount) {
		this.exchangeCount = exchangeCount;
	}

	public void setPositionsDays(String positionsDays) {
		this.positionsDays = positionsDays;
	}

	public void setSaleCount(String saleCount) {
		this.saleCount = saleCount;
	}

	public void setStockType(String stockType) {
		this.stockType = stockType;
	}

	public void setTotalbuyAvgprice(Double totalbuyAvgprice) {
		this.totalbuyAvgprice = totalbuyAvgprice;
	}

	public void setTotalsaleAvgprice(Double totalsaleAvgprice) {
		this.totalsaleAvgprice = totalsaleAvgprice;
	}
}
