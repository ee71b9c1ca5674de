/*
 * Describes one stock order: the code, name and exchange of the instrument, price as a number and
 * as text, direction, type, quantity, an order sequence, an open/close flag, an update flag, an
 * extra type, the broker login and a collection of sequences. Every field is boxed or a reference,
 * so any value never set reads null. Setters only assign their values and do not validate or
 * derive anything.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class StockOrder implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String name;
	/**
	 * orderSeq holds a single sequence string, while seqs holds a collection. The two are set
	 * independently.
	 */
	private String orderSeq;
	private Integer open_close_flag;
	/**
	 * This field is package-private, unlike the others, so classes in this package can read or
	 * replace it directly and bypass the accessors.
	 */
	BrokerAccount login;
	/**
	 * price and priceStr are independent fields; setting one does not update the other.
	 */
	private Double price;
	private String priceStr;
	private String exchange;
	private Integer dir;
	private String type;
	/**
	 * An Integer, so only whole quantities fit here; StockOrderNew holds quantity as a Double.
	 */
	private Integer qty;
	/**
	 * Typed through the nested OrderInfoList class of OrderInfo, and returned by reference from
	 * the getter.
	 */
	private OrderInfo.OrderInfoList seqs;
	private Integer isUpdate;
	private String extraType;
	public String getCode() {
		return code;
	}
	public Integer getDir() {
		return dir;
	}
	public String getExchange() {
		return exchange;
	}
	public String getExtraType() {
		return extraType;
	}
	public Integer getIsUpdate() {
		return isUpdate;
	}
	public BrokerAccount getLogin() {
		return login;
	}
	public String getName() {
		return name;
	}
	public Integer getOpen_close_flag() {
		return open_close_flag;
	}
	public String getOrderSeq() {
		return orderSeq;
	}
	public Double getPrice() {
		return price;
	}
	public String getPriceStr() {
		return priceStr;
	}
	public Integer getQty() {
		return qty;
	}
	public OrderInfo.OrderInfoList getSeqs() {
		return seqs;
	}
	public String getType() {
		return type;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setDir(Integer dir) {
		this.dir = dir;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	public void setExtraType(String extraType) {
		this.extraType = extraType;
	}
	public void setIsUpdate(Integer isUpdate) {
		this.isUpdate = isUpdate;
	}
	public void setLogin(BrokerAccount login) {
		this.login = login;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOpen_close_flag(Integer open_close_flag) {
		this.open_close_flag = open_close_flag;
	}
	public void setOrderSeq(String orderSeq) {
		this.orderSeq = orderSeq;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public void setPriceStr(String priceStr) {
		this.priceStr = priceStr;
	}
	public void setQty(Integer qty) {
		this.qty = qty;
	}
	public void setSeqs(OrderInfo.OrderInfoList seqs) {
		this.seqs = seqs;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	
	
}
