/*
 * Wraps a list of CommonProblem entries under the property problems, and the getter returns the
 * stored list itself, which is null until set.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

/**
 * @描述：常见问题
 */
public class CommonProblems implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CommonProblem> problems;

	public List<CommonProblem> getProblems() {
		return problems;
	}

	public void setProblems(List<CommonProblem> problems) {
		this.problems = problems;
	}

}
