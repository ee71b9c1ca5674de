/*
 * Holds one price level: the price, order count, overall proportion, buy, middle and sell
 * proportions, and a raise tag. Every value is kept as a string, so any numeric parsing or summing
 * of proportions falls to the caller.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class TrustBeanDetail implements Serializable {
	/**
	 * Kept as a string like the other proportions; parse it before comparing or adding it up.
	 */
	private String buy_proportion;
	private String mid_proportion;
	private String order_num;
	/**
	 * A string price, unlike the Double price in TrustBean, so the two cannot be mixed without a
	 * conversion.
	 */
	private String price;
	private String proportion;
	private String raise_tag;
	private String sell_proportion;
	
	public String getBuy_proportion() {
		return buy_proportion;
	}

	public String getMid_proportion() {
		return mid_proportion;
	}

	public String getOrder_num() {
		return order_num;
	}

	public String getPrice() {
		return price;
	}

	public String getProportion() {
		return proportion;
	}

	public String getRaise_tag() {
		return raise_tag;
	}

	public String getSell_proportion() {
		return sell_proportion;
	}

	public void setBuy_proportion(String buy_proportion) {
		this.buy_proportion = buy_proportion;
	}

	public void setMid_proportion(String mid_proportion) {
		this.mid_proportion = mid_proportion;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProportion(String proportion) {
		this.proportion = proportion;
	}

	public void setRaise_tag(String raise_tag) {
		this.raise_tag = raise_tag;
	}

	public void setSell_proportion(String sell_proportion) {
		this.sell_proportion = sell_proportion;
	}

}
