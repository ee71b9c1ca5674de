/*
 * Holds a risk-assessment outcome: a grade name and description plus two Integer values, result
 * and total.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * @描述：风险测评评估结果
 */
public class AssessmentResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String gradeDesc;

	private String gradeName;

	/**
	 * Both Integer fields are boxed and start as null, so arithmetic or comparison on them needs a
	 * null check first to avoid an unboxing NullPointerException.
	 */
	private Integer result;

	private Integer total;

	public String getGradeDesc() {
		return gradeDesc;
	}

	public String getGradeName() {
		return gradeName;
	}

	public Integer getResult() {
		return result;
	}

	public Integer getTotal() {
		return total;
	}

	public void setGradeDesc(String gradeDesc) {
		this.gradeDesc = gradeDesc;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public void setResult(Integer result) {
		this.result = result;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

}
