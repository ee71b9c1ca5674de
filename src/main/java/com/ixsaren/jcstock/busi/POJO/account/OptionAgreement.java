/*
 * Holds two display flags, one for an agreement and one for a risk prompt, plus a message to go
 * with them.
 */
package com.ixsaren.jcstock.busi.POJO.account;

import java.io.Serializable;

/**
 * OptionAgreement(是否弹出风险协议或风险申明)
 */

public class OptionAgreement implements Serializable {
    /**
     * The flags are boxed Integers, so null (never set) is a separate state from 0; compare them
     * with equals or check for null before unboxing.
     */
    private Integer is_show_agreement;
    private Integer is_show_risk_prompt;
    private String message;

    public Integer getIs_show_agreement() {
        return is_show_agreement;
    }

    public Integer getIs_show_risk_prompt() {
        return is_show_risk_prompt;
    }

    public String getMessage() {
        return message;
    }

    public void setIs_show_agreement(Integer is_show_agreement) {
        this.is_show_agreement = is_show_agreement;
    }

    public void setIs_show_risk_prompt(Integer is_show_risk_prompt) {
        this.is_show_risk_prompt = is_show_risk_prompt;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
