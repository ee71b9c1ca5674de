/*
 * Serializable holder for a phone number, an agree value and a funds account, each null until its
 * setter is called.
 */
package com.ixsaren.jcstock.module.dialog.bean;

import java.io.Serializable;

public class SubmitDialogBean implements Serializable{
    private String phone;
    /**
     * Boxed Integer, so a missing agree value stays null, not 0.
     */
    private Integer agree;
    private String fundsAccount;

    public Integer getAgree() {
        return agree;
    }

    public String getFundsAccount() {
        return fundsAccount;
    }

    public String getPhone() {
        return phone;
    }

    public void setAgree(Integer agree) {
        this.agree = agree;
    }

    public void setFundsAccount(String fundsAccount) {
        this.fundsAccount = fundsAccount;
    }

    public void setPhone(String phone) {
        this.phone = phone;

    }
}
