/*
 * Describes one bank as a serializable bean: its code, name, image URL, guide text, service phone
 * numbers, a default id type and a list of numbers. Every accessor reads or writes a field
 * directly, with no validation or defaults.
 */
package com.ixsaren.jcstock.deposit.bean.security;

import java.io.Serializable;
import java.util.List;

public class BankInfo implements Serializable{

    private String bankCode;
    private String bankName;
    private String bankImgUrl;
    private String guideMessage;
    private String customerServiceTelephoneNumbers;
    /**
     * Boxed Integer, so it stays null until set instead of reading as zero.
     */
    private Integer defaultIdType;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through the
     * getter; null is accepted and returned as is.
     */
    private List<String> bankNumList;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankImgUrl() {
        return bankImgUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public List<String> getBankNumList() {
        return bankNumList;
    }

    public String getCustomerServiceTelephoneNumbers() {
        return customerServiceTelephoneNumbers;
    }

    public Integer getDefaultIdType() {
        return defaultIdType;
    }

    public String getGuideMessage() {
        return guideMessage;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankImgUrl(String bankImgUrl) {
        this.bankImgUrl = bankImgUrl;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNumList(List<String> bankNumList) {
        this.bankNumList = bankNumList;
    }

    public void setCustomerServiceTelephoneNumbers(String customerServiceTelephoneNumbers) {
        this.customerServiceTelephoneNumbers = customerServiceTelephoneNumbers;
    }

    public void setDefaultIdType(Integer defaultIdType) {
        this.defaultIdType = defaultIdType;
    }

    public void setGuideMessage(String guideMessage) {
        this.guideMessage = guideMessage;
    }
}
