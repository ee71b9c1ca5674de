/*
 * Holds a summary row for one option: its code, name and exchange, the underlying with its
 * exchange and name, last price, total volume and value, a rise-and-fall rate, and cp_ratio as
 * both text and a Double. cp_ratio and cp_ratio_double are set independently, and this class does
 * not keep them in step. Volume is a Long while traded value and last price are Doubles.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class UsOptionInfo implements Serializable{
	private String code;
	private String name;
	private String exchange;
	private String underlying;
	private String underlying_exchange;
	private String underly_name;
	private Double last_px;
	/**
	 * Long, so large volumes fit without the Integer limit of about 2.1 billion.
	 */
	private Long total_volume_trade;
	private Double total_value_trade;
	/**
	 * The text form of the ratio; setting it does not update cp_ratio_double.
	 */
	private String cp_ratio;
	/**
	 * Kept as a string, so it must be parsed before any numeric use.
	 */
	private String rise_and_fall_rate;
	/**
	 * The numeric form, set separately from cp_ratio, which lets callers sort or compare without
	 * parsing.
	 */
	private Double cp_ratio_double;


	public String getCode() {
		return code;
	}

	public String getCp_ratio() {
		return cp_ratio;
	}

	public Double getCp_ratio_double() {
		return cp_ratio_double;
	}

	public String getExchange() {
		return exchange;
	}

	public Double getLast_px() {
		return last_px;
	}

	public String getName() {
		return name;
	}

	public String getRise_and_fall_rate() {
		return rise_and_fall_rate;
	}

	public Double getTotal_value_trade() {
		return total_value_trade;
	}

	public Long getTotal_volume_trade() {
		return total_volume_trade;
	}

	public String getUnderly_name() {
		return underly_name;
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

	public void setCp_ratio(String cp_ratio) {
		this.cp_ratio = cp_ratio;
	}

	public void setCp_ratio_double(Double cp_ratio_double) {
		this.cp_ratio_double = cp_ratio_double;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setLast_px(Double last_px) {
		this.last_px = last_px;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRise_and_fall_rate(String rise_and_fall_rate) {
		this.rise_and_fall_rate = rise_and_fall_rate;
	}

	public void setTotal_value_trade(Double total_value_trade) {
		this.total_value_trade = total_value_trade;
	}

	public void setTotal_volume_trade(Long total_volume_trade) {
		this.total_volume_trade = total_volume_trade;
	}

	public void setUnderly_name(String underly_name) {
		this.underly_name = underly_name;
	}

	public void setUnderlying(String underlying) {
		this.underlying = underlying;
	}

	public void setUnderlying_exchange(String underlying_exchange) {
		this.underlying_exchange = underlying_exchange;
	}
}
