/*
 * Holds one summary point, made of a date plus deficit, earnings and net earnings, all kept as
 * strings. PMSAnalysisDetail uses one for its max record and one for its min record.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;

/**
 * 统计摘要
 *
 */
public class PMSAnalysisSummary implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * 时间
	 */
	private String date;
	/**
	 * 亏损
	 */
	private String deficit;
	/**
	 * 盈亏
	 */
	private String earnings;
	/**
	 * 净盈亏
	 */
	private String netEarnings;

	public String getDate() {
		return date;
	}

	public String getDeficit() {
		return deficit;
	}

	public String getEarnings() {
		return earnings;
	}

	public String getNetEarnings() {
		return netEarnings;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDeficit(String deficit) {
		this.deficit = deficit;
	}

	public void setEarnings(String earnings) {
		this.earnings = earnings;
	}

	public void setNetEarnings(String netEarnings) {
		this.netEarnings = netEarnings;
	}

}
