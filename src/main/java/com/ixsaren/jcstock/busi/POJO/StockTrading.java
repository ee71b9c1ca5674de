/*
 * Describes one executed trade as a side flag, a quantity, a price and a timestamp, each boxed and
 * null until set.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class StockTrading implements Serializable{

	private Integer bs_flag;//标记 1买 2卖
	/**
	 * A Double, so fractional quantities can be represented and whole counts read back in the form
	 * 100.0.
	 */
	private Double curr_exec_qty;//成交数量
	/**
	 * The numeric time and order_date_time_str are independent fields; setting one never updates
	 * the other, so callers must keep them in step.
	 */
	private Long order_date_time;//成交时间
	private String order_date_time_str;
	private Double price;//价格
	public Integer getBs_flag() {
		return bs_flag;
	}
	public Double getCurr_exec_qty() {
		return curr_exec_qty;
	}
	public Long getOrder_date_time() {
		return order_date_time;
	}
	public String getOrder_date_time_str() {
		return order_date_time_str;
	}
	public Double getPrice() {
		return price;
	}
	public void setBs_flag(Integer bs_flag) {
		this.bs_flag = bs_flag;
	}
	public void setCurr_exec_qty(Double curr_exec_qty) {
		this.curr_exec_qty = curr_exec_qty;
	}
	public void setOrder_date_time(Long order_date_time) {
		this.order_date_time = order_date_time;
	}
	public void setOrder_date_time_str(String order_date_time_str) {
		this.order_date_time_str = order_date_time_str;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	
	
}
