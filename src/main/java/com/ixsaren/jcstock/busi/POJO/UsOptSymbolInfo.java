/*
 * Describes one option contract symbol: its exchange, code, name, type and sub_type, the
 * underlying and its exchange, lclose, strike, expiration_date, lot_size, open_interest and id. It
 * is a plain Serializable bean with no checks. Numeric fields are boxed, so they read null when
 * absent, and both prices are single-precision floats.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class UsOptSymbolInfo  implements Serializable{
	private String exchange;
	private String code;
	private String name;
	private String type;
	private String sub_type;
	private String underlying;
	/**
	 * Float keeps about seven significant digits, so it is not suited to exact money arithmetic.
	 */
	private Float lclose;
	/**
	 * Float as well; a strike of 123.456789 is stored as roughly 123.45679.
	 */
	private Float strike;
	/**
	 * Kept as a raw Long; this class does no date conversion.
	 */
	private Long expiration_date;
	/**
	 * Boxed Integer; unboxing it when null throws NullPointerException.
	 */
	private Integer lot_size;
	private Integer open_interest;
	/**
	 * Boxed Integer like the other counts, so null means not set.
	 */
	private Integer id;
	private String underlying_exchange;


	public String getCode() {
		return code;
	}

	public String getExchange() {
		return exchange;
	}

	public Long getExpiration_date() {
		return expiration_date;
	}

	public Integer getId() {
		return id;
	}

	public Float getLclose() {
		return lclose;
	}

	public Integer getLot_size() {
		return lot_size;
	}

	public String getName() {
		return name;
	}

	public Integer getOpen_interest() {
		return open_interest;
	}

	public Float getStrike() {
		return strike;
	}

	public String getSub_type() {
		return sub_type;
	}

	public String getType() {
		return type;
	}

	public String getUnderlying() {
		return underlying;
	}

	public String getUnderlying_exchange() {
		return underlying_exchange;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setExpiration_date(Long expiration_date) {
		this.expiration_date = expiration_date;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLclose(Float lclose) {
		this.lclose = lclose;
	}

	public void setLot_size(Integer lot_size) {
		this.lot_size = lot_size;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOpen_interest(Integer open_interest) {
		this.open_interest = open_interest;
	}

	public void setStrike(Float strike) {
		this.strike = strike;
	}

	public void setSub_type(String sub_type) {
		this.sub_type = sub_type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUnderlying(String underlying) {
		this.underlying = underlying;
	}

	public void setUnderlying_exchange(String underlying_exchange) {
		this.underlying_exchange = underlying_exchange;
	}
}
