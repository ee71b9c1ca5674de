/*
 * Describes a stock order with the same fields as StockOrder, with three differences. Quantity is
 * a Double alongside a text copy, the sequence collection is gone, and condition-order data (a
 * Condition object and its sequence string) and a quick_trade flag are added. Every field is boxed
 * or a reference, so any value never set reads null, and each setter only assigns its value.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import com.ixsaren.jcstock.busi.POJO.Condition;

import java.io.Serializable;

public class StockOrderNew implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String name;
	private String orderSeq;
	private Integer open_close_flag;
	/**
	 * This field is package-private, unlike the others, so classes in this package can reach it
	 * without the accessors.
	 */
	BrokerAccount login;
	private Double price;
	private String priceStr;
	private String exchange;
	private Integer dir;
	private String type;
	/**
	 * A Double allows fractional quantities. qty_str is a separate text value that is never
	 * derived from it, so a caller must set both when both are needed.
	 */
	private Double qty;
	private String qty_str;
	private Integer isUpdate;
	private String extraType;
	/**
	 * The condition's sequence string and the Condition object are set independently; nothing here
	 * checks that they match.
	 */
	private String condition_order_seq;
	private Condition condition;
	private Integer quick_trade; //是否快捷显示
	public void setQuick_trade(Integer quick_trade) {
		this.quick_trade = quick_trade;
	}
	public String getCode() {
		return code;
	}
	public Condition getCondition() {
		return condition;
	}
	public String getCondition_order_seq() {
		return condition_order_seq;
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
	public Double getQty() {
		return qty;
	}
	public String getQty_str() {
		return qty_str;
	}
	public String getType() {
		return type;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCondition(Condition condition) {
		this.condition = condition;
	}
	public void setCondition_order_seq(String condition_order_seq) {
		this.condition_order_seq = condition_order_seq;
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
	public void setQty(Double qty) {
		this.qty = qty;
	}
	public void setQty_str(String qty_str) {
		this.qty_str = qty_str;
	}
	public void setType(String type) {
		this.type = type;
	}

	
}
