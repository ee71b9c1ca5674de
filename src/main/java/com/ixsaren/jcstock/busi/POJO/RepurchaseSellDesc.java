/*
 * Serializable holder for the details returned when selling a reverse repurchase: fee, sell date,
 * usable date, settlement date and days held. Every field is a plain string with a matching getter
 * and setter, and nothing is validated or converted.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 逆回购：卖出时得到的描述
 *
 */
public class RepurchaseSellDesc implements Serializable {
	private static final long serialVersionUID = 1L;

	private String charge;
	private String sellDate;
	private String usableDate; //可用日期
	private String withdrawDate; //交割日
	/**
	 * Stored as text, so callers must parse it before doing any day arithmetic.
	 */
	private String occupyDays; //天
	
	public String getCharge() {
		return charge;
	}
	public String getOccupyDays() {
		return occupyDays;
	}
	public String getSellDate() {
		return sellDate;
	}
	public String getUsableDate() {
		return usableDate;
	}
	public String getWithdrawDate() {
		return withdrawDate;
	}
	
	public void setCharge(String charge) {
		this.charge = charge;
	}
	public void setOccupyDays(String occupyDays) {
		this.occupyDays = occupyDays;
	}
	public void setSellDate(String sellDate) {
		this.sellDate = sellDate;
	}
	public void setUsableDate(String usableDate) {
		this.usableDate = usableDate;
	}
	public void setWithdrawDate(String withdrawDate) {
		this.withdrawDate = withdrawDate;
	}

}
