/*
 * Holds one stock position row as plain fields with getters and setters and no logic, plus a list
 * subtype for rows of this kind. Prices and amounts are boxed Float, counts and type codes are
 * boxed Integer, and the rate fields are Strings. Every field starts as null, so a caller that
 * unboxes a field must check it first. The class does not derive any String rate from its matching
 * Float value, so a caller that sets one must set the other.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable but declares no serialVersionUID, so the JVM computes one from the class
 * shape. Adding, removing or retyping a field then changes that id, and data serialized before the
 * change can no longer be read back.
 */
public class PMSPositionStockInfo implements Serializable {

	private String code;
	/**
	 * Float keeps only about seven significant digits, so a price is stored in approximate form.
	 * For example, 0.1f is stored as 0.100000001, and a price such as 12345.678 may come back
	 * slightly changed.
	 */
	private Float cost_price;
	private String dailyRate;
	private Float dailyValue;
	private String exchange;
	private String floatRate;
	private Float floatValue;
	private Float last_price;
	private String name;
	private String positionsRate;  // 仓位或仓位占比
	private Integer positionsType;
	private String riseAndFallRate;
	private Float riseAndFallValue;
	private Integer stkqty;
	private Float tasset;

	/**
	 * Adds no members. Because it is a concrete class, its element type stays in the superclass
	 * signature, where reflection can read it, which a plain ArrayList instance does not keep.
	 */
	public static class PMSPositionStockInfoList extends ArrayList<PMSPositionStockInfo> {

	}

	public String getCode() {
		return code;
	}

	public Float getCost_price() {
		return cost_price;
	}

	public String getDailyRate() {
		return dailyRate;
	}

	public Float getDailyValue() {
		return dailyValue;
	}

	public String getExchange() {
		return exchange;
	}

	public String getFloatRate() {
		return floatRate;
	}

	public Float getFloatValue() {
		return floatValue;
	}

	public Float getLast_price() {
		return last_price;
	}

	public String getName() {
		return name;
	}

	public String getPositionsRate() {
		return positionsRate;
	}

	public Integer getPositionsType() {
		return positionsType;
	}

	public String getRiseAndFallRate() {
		return riseAndFallRate;
	}

	public Float getRiseAndFallValue() {
		return riseAndFallValue;
	}

	public Integer getStkqty() {
		return stkqty;
	}

	public Float getTasset() {
		return tasset;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCost_price(Float cost_price) {
		this.cost_price = cost_price;
	}

	public void setDailyRate(String dailyRate) {
		this.dailyRate = dailyRate;
	}

	public void setDailyValue(Float dailyValue) {
		this.dailyValue = dailyValue;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setFloatRate(String floatRate) {
		this.floatRate = floatRate;
	}

	public void setFloatValue(Float floatValue) {
		this.floatValue = floatValue;
	}

	public void setLast_price(Float last_price) {
		this.last_price = last_price;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPositionsRate(String positionsRate) {
		this.positionsRate = positionsRate;
	}

	public void setPositionsType(Integer positionsType) {
		this.positionsType = positionsType;
	}

	public void setRiseAndFallRate(String riseAndFallRate) {
		this.riseAndFallRate = riseAndFallRate;
	}

	public void setRiseAndFallValue(Float riseAndFallValue) {
		this.riseAndFallValue = riseAndFallValue;
	}

	public void setStkqty(Integer stkqty) {
		this.stkqty = stkqty;
	}

	public void setTasset(Float tasset) {
		this.tasset = tasset;
	}

}
