/*
 * Collects summary figures for one instrument's trades and orders in a serializable bean: counts
 * and averages kept as Strings, a Float previous-close price and an array of TrustBeanDetail rows.
 * Accessors pass values straight through with no parsing.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class DealCensus implements Serializable {

	/**
	 * Numeric-looking figures are Strings, so comparing them as text puts "9" after "10".
	 */
	private String averagePrice;// 买卖均价
	private String dealNum;// 成交笔数
	private String orderBuy;// 总买单信息
	private String orderMid;
	private String orderSell;// 总卖单信息
	/**
	 * Float keeps about seven significant digits, so a value like 12345.678 may not read back
	 * exactly.
	 */
	private Float preClosePx;// 参考前收盘
	private String totalOrder;// 总挂单数
	private TrustBeanDetail[] trustBeanDetailList;

	public String getAveragePrice() {
		return averagePrice;
	}

	/**
	 * @return the dealNum
	 */
	public String getDealNum() {
		return dealNum;
	}

	public String getOrderBuy() {
		return orderBuy;
	}

	public String getOrderMid() {
		return orderMid;
	}

	public String getOrderSell() {
		return orderSell;
	}

	/**
	 * @return the preClosePx
	 */
	public Float getPreClosePx() {
		return preClosePx;
	}

	public String getTotalOrder() {
		return totalOrder;
	}

	/**
	 * Returns the stored array itself; writing to its elements changes this object's contents.
	 */
	public TrustBeanDetail[] getTrustBeanDetailList() {
		return trustBeanDetailList;
	}

	public void setAveragePrice(String averagePrice) {
		this.averagePrice = averagePrice;
	}

	/**
	 * @param dealNum
	 *            the dealNum to set
	 */
	public void setDealNum(String dealNum) {
		this.dealNum = dealNum;
	}

	public void setOrderBuy(String orderBuy) {
		this.orderBuy = orderBuy;
	}

	public void setOrderMid(String orderMid) {
		this.orderMid = orderMid;
	}

	public void setOrderSell(String orderSell) {
		this.orderSell = orderSell;
	}

	/**
	 * @param preClosePx
	 *            the preClosePx to set
	 */
	public void setPreClosePx(Float preClosePx) {
		this.preClosePx = preClosePx;
	}

	public void setTotalOrder(String totalOrder) {
		this.totalOrder = totalOrder;
	}

	public void setTrustBeanDetailList(TrustBeanDetail[] trustBeanDetailList) {
		this.trustBeanDetailList = trustBeanDetailList;
	}

}
