/*
 * One selectable option with type, content, mustChecked and id strings plus a boolean check state.
 * SurveyOptions is a named ArrayList subclass that holds several of them.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.ArrayList;

//问答型问题选项
public class SurveyOption implements Serializable {
    private static final long serialVersionUID = 1L;
    private String optionType;
    private String optionContent;
    /**
     * A string, unlike isCheck, so a test for a required option has to compare text.
     */
    private String mustChecked;
    private String optionId;
    /**
     * Primitive, so it starts false; under bean naming, the accessors isCheck and setCheck make
     * the property name check, not isCheck.
     */
    private boolean isCheck;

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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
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

    public static class SurveyOptions extends ArrayList<SurveyOption>{
        private static final long serialVersionUID = 1L;
    }
}
