/*
 * Extends StockOrder for margin trading with a tradeType code and a list of other orders typed as
 * BaseOrderInfo. The list is stored and returned as the same reference, and both fields are null
 * until set.
 */
package com.ixsaren.jcstock.busi.POJO.margintrading;

import com.ixsaren.jcstock.busi.POJO.exchange.BaseOrderInfo;
import com.ixsaren.jcstock.busi.POJO.exchange.StockOrder;

import java.util.List;

/**
 * 两融委托
 */

public class TradingOrder extends StockOrder{

	//其他委托
	private List<BaseOrderInfo> otherOrders;
	//交易类型
	private Integer tradeType;

	public List<BaseOrderInfo> getOtherOrders() {
		return otherOrders;
	}
	public Integer getTradeType() {
		return tradeType;
	}
	public void setOtherOrders(List<BaseOrderInfo> otherOrders) {
		this.otherOrders = otherOrders;
	}
	public void setTradeType(Integer tradeType) {
		this.tradeType = tradeType;
	}
}
