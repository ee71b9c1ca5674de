/*
 * Groups a list of OrderStatus entries, a list of TradeType entries and a poststr string into one
 * serializable bean. Both lists start as null and are stored and returned by reference, so callers
 * share them.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.ixsaren.jcstock.busi.POJO.exchange.OrderStatus;

import java.io.Serializable;
import java.util.List;

public class ConditionalRecordDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<OrderStatus> details;
	private String poststr;
	private List<TradeType> trade_types;

	public List<OrderStatus> getDetails() {
		return details;
	}

	public String getPoststr() {
		return poststr;
	}

	public List<TradeType> getTrade_types() {
		return trade_types;
	}

	public void setDetails(List<OrderStatus> details) {
		this.details = details;
	}

	public void setPoststr(String poststr) {
		this.poststr = poststr;
	}

	public void setTrade_types(List<TradeType> trade_types) {
		this.trade_types = trade_types;
	}
}
