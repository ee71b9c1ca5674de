/*
 * Records one account's option trading consent: whether the risk prompt and the agreement have
 * been handled, and which popup version applies. All values are set and read only through plain
 * accessors.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

public class FundAgreement implements Serializable {
    private static final long serialVersionUID = 1L;
    private String account;
    /**
     * Integer flags that stay null until set; unboxing them to int without a null check throws
     * NullPointerException.
     */
    private Integer is_option_risk_prompt;
    private Integer is_option_agreement;
    private Integer option_popup_version;

    public String getAccount() {
        return account;
    }

    public Integer getIs_option_agreement() {
        return is_option_agreement;
    }

    public Integer getIs_option_risk_prompt() {
        return is_option_risk_prompt;
    }

    public Integer getOption_popup_version() {
        return option_popup_version;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setIs_option_agreement(Integer is_option_agreement) {
        this.is_option_agreement = is_option_agreement;
    }

    public void setIs_option_risk_prompt(Integer is_option_risk_prompt) {
        this.is_option_risk_prompt = is_option_risk_prompt;
    }

    public void setOption_popup_version(Integer option_popup_version) {
        this.option_popup_version = option_popup_version;
    }
}
