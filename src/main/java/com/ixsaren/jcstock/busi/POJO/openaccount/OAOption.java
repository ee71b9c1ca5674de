/*
 * A single choice under a question, held as six strings that include the questionId it belongs to.
 * OAOptions is a named ArrayList subclass that holds several of them.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.ArrayList;

//问答型问题选项
public class OAOption implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * mustChecked and selected are strings, not booleans, so any test on them has to compare text
     * and handle null as a separate case.
     */
    private String mustChecked;
    private String optionContent;
    private String optionId;
    private String optionType;
    private String questionId;
    private String selected;

    public String getMustChecked() {
        return mustChecked;
    }

    public String getOptionContent() {
        return optionContent;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getOptionType() {
        return optionType;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getSelected() {
        return selected;
    }

    public void setMustChecked(String mustChecked) {
        this.mustChecked = mustChecked;
    }

    public void setOptionContent(String optionContent) {
        this.optionContent = optionContent;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * This non-generic subclass keeps OAOption readable through reflection as its superclass's
     * type argument.
     */
    public static class OAOptions extends ArrayList<OAOption>{
        private static final long serialVersionUID = 1L;
    }
}
