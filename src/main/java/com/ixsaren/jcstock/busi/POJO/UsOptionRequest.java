/*
 * Collects the parameters of an option query: code, underlying, market, query_num, order_type and
 * the max and min order_seq. query_num defaults to 20, and all the other fields start null.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class UsOptionRequest implements Serializable {
	private String code;
	private String underlying;
	private String market;
	/**
	 * Stays 20 unless the setter is called; the setter takes any int, including 0 or negative
	 * values, without checking it.
	 */
	private int query_num = 20;
	private String order_type;
	/**
	 * The max and min order_seq are strings and start null; this class does not check them against
	 * each other.
	 */
	private String max_order_seq;
	private String min_order_seq;

	public String getCode() {
		return code;
	}

	public String getMarket() {
		return market;
	}

	public String getMax_order_seq() {
		return max_order_seq;
	}

	public String getMin_order_seq() {
		return min_order_seq;
	}

	public String getOrder_type() {
		return order_type;
	}

	public int getQuery_num() {
		return query_num;
	}

	public String getUnderlying() {
		return underlying;
	}

	public void setCode(String code) {
		this.code = code;
	}


	public void setMarket(String market) {
		this.market = market;
	}

	public void setMax_order_seq(String max_order_seq) {
		this.max_order_seq = max_order_seq;
	}

	public void setMin_order_seq(String min_order_seq) {
		this.min_order_seq = min_order_seq;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public void setQuery_num(int query_num) {
		this.query_num = query_num;
	}

	public void setUnderlying(String underlying) {
		this.underlying = underlying;
	}
}
