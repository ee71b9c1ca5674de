/*
 * A question with a string id, a description and two separate OAOptions lists. options and
 * returnVisitOptions are stored independently, so setting one never changes the other, and either
 * may be null.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

//问答型问题
public class OAProblem implements Serializable {
    private static final long serialVersionUID = 1L;
    private OAOption.OAOptions options;//问题答案
    private String questionDesc;
    /**
     * A String here, whereas SurveyProblem keeps its questionId as an Integer; nothing converts
     * values between the two.
     */
    private String questionId;
    private OAOption.OAOptions returnVisitOptions;//问题答案

    public OAOption.OAOptions getOptions() {
        return options;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public String getQuestionId() {
        return questionId;
    }

    public OAOption.OAOptions getReturnVisitOptions() {
        return returnVisitOptions;
    }

    public void setOptions(OAOption.OAOptions options) {
        this.options = options;
    }

    public void setQuestionDesc(String questionDesc) {
        this.questionDesc = questionDesc;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setReturnVisitOptions(OAOption.OAOptions returnVisitOptions) {
        this.returnVisitOptions = returnVisitOptions;
    }
}
