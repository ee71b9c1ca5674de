package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * Fields with wrapper types read as null until set, and unboxing an unset one into a double or int
 * throws NullPointerException.
 */
public class ConditionExt implements Serializable {

	private Integer allow_sell_bid1_flag;
	private Double base_price;
	private Integer buy_open_close_flag;
	private Double buy_price_offset;
	/**
	 * Quantities are Double, so fractional amounts are kept. ConditionalOrderParam holds qty as
	 * Integer, so converting with intValue drops the fraction: 2.7 becomes 2.
	 */
	private Double buy_qty;
	/**
	 * last_base_price and base_price are independent fields, and setting one never updates the
	 * other.
	 */
	private Double last_base_price;
	/**
	 * Nothing here keeps min_price at or below max_price, or base_price inside that range. Any
	 * such check is up to the caller.
	 */
	private Double max_price;
	private Double min_price;
	private Integer sell_open_close_flag;
	private Double sell_price_offset;
	private Double sell_qty;

	/**
	 * @return the allow_sell_bid1_flag
	 */
	public Integer getAllow_sell_bid1_flag() {
		// Getter names keep the underscore, so a getter-based mapper such as Jackson exposes this
		// property as allow_sell_bid1_flag. Renaming the method renames the property.
		return allow_sell_bid1_flag;
	}

	/**
	 * @return the base_price
	 */
	public Double getBase_price() {
		return base_price;
	}

	/**
	 * @return the buy_open_close_flag
	 */
	public Integer getBuy_open_close_flag() {
		return buy_open_close_flag;
	}

	/**
	 * @return the buy_price_offset
	 */
	public Double getBuy_price_offset() {
		return buy_price_offset;
	}

	/**
	 * @return the buy_qty
	 */
	public Double getBuy_qty() {
		return buy_qty;
	}

	/**
	 * @return the last_base_price
	 */
	public Double getLast_base_price() {
		return last_base_price;
	}

	/**
	 * @return the max_price
	 */
	public Double getMax_price() {
		return max_price;
	}

	/**
	 * @return the min_price
	 */
	public Double getMin_price() {
		return min_price;
	}

	/**
	 * @return the sell_open_close_flag
	 */
	public Integer getSell_open_close_flag() {
		return sell_open_close_flag;
	}

	/**
	 * @return the sell_price_offset
	 */
	public Double getSell_price_offset() {
		return sell_price_offset;
	}

	/**
	 * @return the sell_qty
	 */
	public Double getSell_qty() {
		return sell_qty;
	}

	/**
	 * @param allow_sell_bid1_flag
	 *            the allow_sell_bid1_flag to set
	 */
	public void setAllow_sell_bid1_flag(Integer allow_sell_bid1_flag) {
		this.allow_sell_bid1_flag = allow_sell_bid1_flag;
	}

	/**
	 * @param base_price
	 *            the base_price to set
	 */
	public void setBase_price(Double base_price) {
		this.base_price = base_price;
	}

	/**
	 * @param buy_open_close_flag
	 *            the buy_open_close_flag to set
	 */
	public void setBuy_open_close_flag(Integer buy_open_close_flag) {
		this.buy_open_close_flag = buy_open_close_flag;
	}

	/**
	 * @param buy_price_offset
	 *            the buy_price_offset to set
	 */
	public void setBuy_price_offset(Double buy_price_offset) {
		this.buy_price_offset = buy_price_offset;
	}

	/**
	 * @param buy_qty
	 *            the buy_qty to set
	 */
	public void setBuy_qty(Double buy_qty) {
		this.buy_qty = buy_qty;
	}

	/**
	 * @param last_base_price
	 *            the last_base_price to set
	 */
	public void setLast_base_price(Double last_base_price) {
		this.last_base_price = last_base_price;
	}

	/**
	 * @param max_price
	 *            the max_price to set
	 */
	public void setMax_price(Double max_price) {
		this.max_price = max_price;
	}

	/**
	 * @param min_price
	 *            the min_price to set
	 */
	public void setMin_price(Double min_price) {
		this.min_price = min_price;
	}

	/**
	 * @param sell_open_close_flag
	 *            the sell_open_close_flag to set
	 */
	public void setSell_open_close_flag(Integer sell_open_close_flag) {
		this.sell_open_close_flag = sell_open_close_flag;
	}

	/**
	 * @param sell_price_offset
	 *            the sell_price_offset to set
	 */
	public void setSell_price_offset(Double sell_price_offset) {
		this.sell_price_offset = sell_price_offset;
	}

	/**
	 * @param sell_qty
	 *            the sell_qty to set
	 */
	public void setSell_qty(Double sell_qty) {
		this.sell_qty = sell_qty;
	}

}
