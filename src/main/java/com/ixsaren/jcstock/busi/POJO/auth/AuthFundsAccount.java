/*
 * Carries the fields used to verify a funds account: account version, deposit amount, funds
 * account number, verify flag, message id, phone number, public token and type. Every field is a
 * String, so amounts and flags are not parsed or checked here. The class only stores values and
 * exposes them through getters and setters.
 */
package com.ixsaren.jcstock.busi.POJO.auth;

import java.io.Serializable;

/**
 * AuthFundsAccount (验证用户)
 */

public class AuthFundsAccount implements Serializable {
    private String accountVersion;
    /**
     * The deposit amount is text, not a number, so it keeps whatever format it is given; callers
     * must parse it themselves before doing any arithmetic.
     */
    private String depositAmount;
    /**
     * Field and accessor names mix snake_case and camelCase. Renaming any of them changes the
     * property name that field- or bean-based serializers use.
     */
    private String funds_account;
    /**
     * The verify flag is a free-form string with no set of allowed values in this class.
     */
    private String isVerify;
    private String msgId;
    private String phone_number;
    private String publicToken;
    private String type;

    public String getAccountVersion() {
        return accountVersion;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getFunds_account() {
        return funds_account;
    }

    public String getIsVerify() {
        return isVerify;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public String getType() {
        return type;
    }

    public void setAccountVersion(String accountVersion) {
        this.accountVersion = accountVersion;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setFunds_account(String funds_account) {
        this.funds_account = funds_account;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public void setType(String type) {
        this.type = type;
    }
}
