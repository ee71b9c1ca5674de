/*
 * Holds three rankings, by week, month and quarter, as boxed Integers with plain getters and
 * setters. Each ranking stays null until it is set, and nothing checks its range or order.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;

public class PMSSimulationRanking implements Serializable{

	/**
	 * Stays fixed at 1, so adding a field keeps older serialized data readable.
	 */
	private static final long serialVersionUID = 1L;
	private Integer monthRanking;
	private Integer quarterRanking;
	private Integer weekRanking;
	public Integer getMonthRanking() {
		return monthRanking;
	}
	public Integer getQuarterRanking() {
		return quarterRanking;
	}
	public Integer getWeekRanking() {
		return weekRanking;
	}
	public void setMonthRanking(Integer monthRanking) {
		this.monthRanking = monthRanking;
	}
	public void setQuarterRanking(Integer quarterRanking) {
		this.quarterRanking = quarterRanking;
	}
	public void setWeekRanking(Integer weekRanking) {
		this.weekRanking = weekRanking;
	}
	
}
