/*
 * Gathers a bank type id, bank name, funds account, phone area code and number, and transfer_type
 * into one object with plain getters and setters. There is no validation, and unset fields stay
 * null.
 */
package com.ixsaren.jcstock.deposit.bean;

import java.io.Serializable;

public class TransferBankRequestBean implements Serializable {
    private Integer bankTypeId;
    private String bankName;
    private String fundsAccount;
    /**
     * areaCode and phoneNumber are separate Strings, which keeps a leading plus sign or zero that
     * a numeric type would drop.
     */
    private String areaCode;
    private String phoneNumber;
    /**
     * The underscore carries into getTransfer_type and setTransfer_type, so serializers that take
     * names from accessors use transfer_type as the key.
     */
    private String transfer_type;

    public String getAreaCode() {
        return areaCode;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getBankTypeId() {
        return bankTypeId;
    }

    public String getFundsAccount() {
        return fundsAccount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTransfer_type() {
        return transfer_type;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankTypeId(Integer bankTypeId) {
        this.bankTypeId = bankTypeId;
    }

    public void setFundsAccount(String fundsAccount) {
        this.fundsAccount = fundsAccount;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setTransfer_type(String transfer_type) {
        this.transfer_type = transfer_type;
    }
}
