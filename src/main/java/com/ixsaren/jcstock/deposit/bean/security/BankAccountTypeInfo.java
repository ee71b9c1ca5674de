/*
 * Holds one account-opening option as a serializable bean: a numeric code, a display name, a
 * certificate flag and a card number, each read and written through plain getters and setters with
 * no checks.
 */
package com.ixsaren.jcstock.deposit.bean.security;

import java.io.Serializable;

public class BankAccountTypeInfo implements Serializable{

    /**
     * Kept as a boxed Integer, so it reads as null until set rather than defaulting to zero.
     */
    private Integer openAccountCode;
    private String openAccountName;
    private String certificateFlag;
    private String bankCardNum;

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getCertificateFlag() {
        return certificateFlag;
    }

    public Integer getOpenAccountCode() {
        return openAccountCode;
    }

    public String getOpenAccountName() {
        return openAccountName;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setCertificateFlag(String certificateFlag) {
        this.certificateFlag = certificateFlag;
    }

    public void setOpenAccountCode(Integer openAccountCode) {
        this.openAccountCode = openAccountCode;
    }

    public void setOpenAccountName(String openAccountName) {
        this.openAccountName = openAccountName;
    }
}
