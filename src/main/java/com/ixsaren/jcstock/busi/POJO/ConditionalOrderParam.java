/*
 * Carries the inputs for placing one order, which may be a conditional one, as a mutable
 * serializable bean: an instrument code, name, type and exchange, a direction, quantity and price,
 * an optional nested Condition, and the BrokerAccount it runs under. Every member is a plain field
 * accessor, and nothing validates, derives or links values, so callers decide which fields matter
 * for a given request.
 */
package com.ixsaren.jcstock.busi.POJO;

import com.ixsaren.jcstock.busi.POJO.exchange.BrokerAccount;

import java.io.Serializable;

public class ConditionalOrderParam implements Serializable {

	/**
	 * A fixed version id stops Java serialization from computing one from the class shape, so
	 * adding a field does not by itself reject streams written earlier.
	 */
	private static final long serialVersionUID = 1L;

	private String code;
	private Condition condition;
	private String condition_order_seq;
	private String includingPosi;
	private String priceStr;
	/**
	 * Primitive int, so it reads 0 when never set, unlike the Integer fields here, which read
	 * null.
	 */
	private int force;
	private Integer is_condition;// 是否是条件单 1是，0否
	private Integer dir;
	private BrokerAccount login;
	private Integer qty;// 交易数量
	private Double price;// 交易价格
	private String name;
	private String type;
	private String exchange;
	private String needBasicInfoExt;
	private String tradeTypeContury;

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

	public int getForce() {
		return force;
	}

	public String getIncludingPosi() {
		return includingPosi;
	}

	public Integer getIs_condition() {
		return is_condition;
	}

	public BrokerAccount getLogin() {
		return login;
	}

	public String getName() {
		return name;
	}

	public String getNeedBasicInfoExt() {
		return needBasicInfoExt;
	}

	/**
	 * The numeric price and priceStr are held apart; setting one leaves the other unchanged.
	 */
	public Double getPrice() {
		return price;
	}

	public String getPriceStr() {
		return priceStr;
	}

	public Integer getQty() {
		return qty;
	}

	public String getTradeTypeContury() {
		return tradeTypeContury;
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

	public void setForce(int force) {
		this.force = force;
	}

	public void setIncludingPosi(String includingPosi) {
		this.includingPosi = includingPosi;
	}

	public void setIs_condition(Integer is_condition) {
		this.is_condition = is_condition;
	}

	/**
	 * Stores the caller's BrokerAccount object itself, so later changes to that object show
	 * through this request.
	 */
	public void setLogin(BrokerAccount login) {
		this.login = login;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNeedBasicInfoExt(String needBasicInfoExt) {
		this.needBasicInfoExt = needBasicInfoExt;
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

	public void setTradeTypeContury(String tradeTypeContury) {
		this.tradeTypeContury = tradeTypeContury;
	}

	public void setType(String type) {
		this.type = type;
	}

}
