/*
 * Wraps the list of SurveyProblem entries under the property assess, and the getter returns the
 * stored list itself, which is null until set.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

/**
 * @描述：评估
 */
public class Assess implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SurveyProblem> assess;

	public List<SurveyProblem> getAssess() {
		return assess;
	}

	public void setAssess(List<SurveyProblem> assess) {
		this.assess = assess;
	}

}
