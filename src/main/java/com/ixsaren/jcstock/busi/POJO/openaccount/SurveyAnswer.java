/*
 * Records a question id and an option type string. SurveyAnswers is a named ArrayList subclass
 * that holds several of them.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.ArrayList;

public class SurveyAnswer implements Serializable {
    private static final long serialVersionUID = 1L;
    private String optionType;
    /**
     * Same boxed type as SurveyProblem.questionId; compare the two with equals, because == on
     * Integers outside the small cached range compares references.
     */
    private Integer  questionId;

    public String getOptionType() {
        return optionType;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }
    public static class SurveyAnswers extends ArrayList<SurveyAnswer>{

        private static final long serialVersionUID = 1L;
    }
}
