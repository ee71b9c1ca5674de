/*
 * Wraps a list of SurveyProblem values; each element carries its own SurveyOptions lists, so the
 * whole question tree hangs off this one field.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.List;

public class Problems implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<SurveyProblem> problems;//问答型

    public List<SurveyProblem> getProblems() {
        return problems;
    }

    public void setProblems(List<SurveyProblem> problems) {
        this.problems = problems;
    }
}
