/*
 * Describes one tradable instrument as a mutable serializable bean: identity strings (symbol,
 * name, type, exchange, currency, and an underlying symbol and exchange), price and size figures
 * as Doubles, and status flags as Integers. All members are direct field accessors with no checks
 * between values, so whoever fills the object is responsible for keeping related fields
 * consistent.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 加密货币基础信息
 * 
 */
public class CryptoInfo implements Serializable {

	/**
	 * 币种
	 */
	private String currency;
	/**
	 * 品种所属交易所
	 */
	private String exchangeId;
	/**
	 * 历史最高成交价
	 */
	private Double historyHigh;
	/**
	 * 历史最低成交价
	 */
	private Double historyLow;
	/**
	 * 是否可交易
	 */
	private Integer isTrading;
	/**
	 * 昨收盘价
	 */
	private Double lclose;
	/**
	 * 品种最小买卖单位
	 */
	private Double lotSize;
	/**
	 * 品种最大交易数量
	 */
	private Double maxTradeQty;
	/**
	 * 品种最小交易数量
	 */
	private Double minTradeQty;
	/**
	 * 品种名简称
	 */
	private String name;
	/**
	 * 关联品种是否可交易标识
	 */
	private Integer relateTrading;
	/**
	 * 品种当前状态
	 */
	private Integer status;
	/**
	 * 有效交易标的
	 */
	private String symbol;
	/**
	 * 最小报价单位
	 */
	private Double tickSize;
	/**
	 * 品种类型
	 */
	private String type;
	/**
	 * 关联标的所在交易所
	 */
	private String underExchange;
	/**
	 * 关联标的代号
	 */
	private String underSymbol;

	public String getCurrency() {
		return currency;
	}

	public String getExchangeId() {
		return exchangeId;
	}

	/**
	 * historyHigh and historyLow are set independently; nothing keeps low at or below high.
	 */
	public Double getHistoryHigh() {
		return historyHigh;
	}

	public Double getHistoryLow() {
		return historyLow;
	}

	/**
	 * isTrading, relateTrading and status are Integers that read null when unset, and unboxing
	 * null to int throws NullPointerException.
	 */
	public Integer getIsTrading() {
		return isTrading;
	}

	public Double getLclose() {
		return lclose;
	}

	/**
	 * lotSize and tickSize are Doubles, so a size such as 0.1 is stored as the nearest binary
	 * value and sums drift; 0.1 added three times gives 0.30000000000000004.
	 */
	public Double getLotSize() {
		return lotSize;
	}

	public Double getMaxTradeQty() {
		return maxTradeQty;
	}

	public Double getMinTradeQty() {
		return minTradeQty;
	}

	public String getName() {
		return name;
	}

	public Integer getRelateTrading() {
		return relateTrading;
	}

	public Integer getStatus() {
		return status;
	}

	public String getSymbol() {
		return symbol;
	}

	public Double getTickSize() {
		return tickSize;
	}

	public String getType() {
		return type;
	}

	/**
	 * underSymbol and underExchange are set and read apart from symbol and exchangeId; nothing
	 * fills them from the main pair.
	 */
	public String getUnderExchange() {
		return underExchange;
	}

	public String getUnderSymbol() {
		return underSymbol;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setExchangeId(String exchangeId) {
		this.exchangeId = exchangeId;
	}

	public void setHistoryHigh(Double historyHigh) {
		this.historyHigh = historyHigh;
	}

	public void setHistoryLow(Double historyLow) {
		this.historyLow = historyLow;
	}

	public void setIsTrading(Integer isTrading) {
		this.isTrading = isTrading;
	}

	public void setLclose(Double lclose) {
		this.lclose = lclose;
	}

	public void setLotSize(Double lotSize) {
		this.lotSize = lotSize;
	}

	/**
	 * No check ties maxTradeQty to minTradeQty; the setter accepts any Double, including null,
	 * zero or a negative value.
	 */
	public void setMaxTradeQty(Double maxTradeQty) {
		this.maxTradeQty = maxTradeQty;
	}

	public void setMinTradeQty(Double minTradeQty) {
		this.minTradeQty = minTradeQty;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRelateTrading(Integer relateTrading) {
		this.relateTrading = relateTrading;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setTickSize(Double tickSize) {
		this.tickSize = tickSize;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUnderExchange(String underExchange) {
		this.underExchange = underExchange;
	}

	public void setUnderSymbol(String underSymbol) {
		this.underSymbol = underSymbol;
	}
}
