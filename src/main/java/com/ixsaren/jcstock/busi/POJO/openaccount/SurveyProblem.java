/*
 * A question with an Integer id, a description and two SurveyOptions lists, the shape that
 * Problems collects. options and returnVisitOptions are separate lists, so filling or ticking one
 * leaves the other unchanged.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

public class SurveyProblem implements Serializable {
    private static final long serialVersionUID = 1L;
    private SurveyOption.SurveyOptions options;//问题答案
    private String questionDesc;
    /**
     * Boxed and nullable; compare ids with equals, not ==.
     */
    private Integer questionId;
    private SurveyOption.SurveyOptions returnVisitOptions;//问题答案

    public SurveyOption.SurveyOptions getOptions() {
        return options;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public SurveyOption.SurveyOptions getReturnVisitOptions() {
        return returnVisitOptions;
    }

    public void setOptions(SurveyOption.SurveyOptions options) {
        this.options = options;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setReturnVisitOptions(SurveyOption.SurveyOptions returnVisitOptions) {
        this.returnVisitOptions = returnVisitOptions;
    }
}
