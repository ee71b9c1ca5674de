/*
 * Describes one profit-and-loss analysis entry for a stock, with its code, name, exchange,
 * industry, share and holding period. It links two PMSAnalysisSummary records, max and min, that
 * give the best and worst points. The nested list type groups entries.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * PMS 业绩评估 盈亏模块
 * 
 */
public class PMSAnalysisDetail implements Serializable {

	/**
	 * A plain ArrayList subclass with its own fixed UID. It adds no behaviour and only gives the
	 * collection a concrete class name.
	 */
	public static class PMSAnalysisDetailList extends ArrayList<PMSAnalysisDetail> {
		private static final long serialVersionUID = 1L;
	}

	private static final long serialVersionUID = 1L;

	/**
	 * 股票代码
	 */
	private String code;
	/**
	 * 盈亏维度
	 */
	private String dimension;
	/**
	 * 盈亏
	 */
	private String earnings;
	/**
	 * 交易市场
	 */
	private String exchange;
	/**
	 * 所属行业
	 */
	private String industry;
	/**
	 * 最高纪录
	 */
	private PMSAnalysisSummary max;
	/**
	 * 最低纪录
	 */
	private PMSAnalysisSummary min;
	/**
	 * 股票名称
	 */
	private String name;
	/**
	 * 占比
	 */
	private String percent;
	/**
	 * 持股时间
	 */
	private String period;

	public String getCode() {
		return code;
	}

	public String getDimension() {
		return dimension;
	}

	public String getEarnings() {
		return earnings;
	}

	public String getExchange() {
		return exchange;
	}

	public String getIndustry() {
		return industry;
	}

	/**
	 * Returns the stored summary reference, so a caller that modifies it changes this entry's max
	 * record.
	 */
	public PMSAnalysisSummary getMax() {
		return max;
	}

	public PMSAnalysisSummary getMin() {
		return min;
	}

	public String getName() {
		return name;
	}

	public String getPercent() {
		return percent;
	}

	public String getPeriod() {
		return period;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public void setEarnings(String earnings) {
		this.earnings = earnings;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public void setMax(PMSAnalysisSummary max) {
		this.max = max;
	}

	public void setMin(PMSAnalysisSummary min) {
		this.min = min;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

}
