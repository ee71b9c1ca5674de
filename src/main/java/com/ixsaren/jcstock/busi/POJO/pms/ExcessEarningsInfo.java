/*
 * Carries an excess-return analysis: text descriptions, three rate strings for allocation, stock
 * selection and timing, plus a list of diagnosed problems. The rates are kept as preformatted
 * strings, so no arithmetic happens here.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.io.Serializable;
import java.util.List;

/**
 * 收益率分析
 *
 */
public class ExcessEarningsInfo implements Serializable{
	/**
	 * The fixed UID lets older serialized data load after the field set changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 基本分析
	 */
	private String compriseDesc;
	/**
	 * 配置率
	 */
	private String configureRate;
    /**
     * 超额收益总利润
     */
	private String earningsDesc;
	/**
	 * 综合诊断
	 */
	private List<ExcessEarningsProblems> problems;
	/**
	 * 选股率
	 */
	private String selectstockRate;
	/**
	 * 择时率
	 */
	private String selecttimeRate;

	public String getCompriseDesc() {
		return compriseDesc;
	}

	public String getConfigureRate() {
		return configureRate;
	}

	public String getEarningsDesc() {
		return earningsDesc;
	}

	/**
	 * Returns the stored list reference itself, so changes a caller makes to it show up in this
	 * object. The value is null when the list was never set.
	 */
	public List<ExcessEarningsProblems> getProblems() {
		return problems;
	}

	public String getSelectstockRate() {
		return selectstockRate;
	}

	public String getSelecttimeRate() {
		return selecttimeRate;
	}

	public void setCompriseDesc(String compriseDesc) {
		this.compriseDesc = compriseDesc;
	}

	public void setConfigureRate(String configureRate) {
		this.configureRate = configureRate;
	}

	public void setEarningsDesc(String earningsDesc) {
		this.earningsDesc = earningsDesc;
	}

	public void setProblems(List<ExcessEarningsProblems> problems) {
		this.problems = problems;
	}

	public void setSelectstockRate(String selectstockRate) {
		this.selectstockRate = selectstockRate;
	}

	public void setSelecttimeRate(String selecttimeRate) {
		this.selecttimeRate = selecttimeRate;
	}

}
