/*
 * Collects the values sent to bind a bank card: a funds account, an account-opening type, bank
 * code and number, bank account, card number, account holder name and three extra text slots. All
 * fields are Strings, default to null and are set and read directly without checks.
 */
package com.ixsaren.jcstock.deposit.bean.security;

import java.io.Serializable;

public class BindBankRequestParam implements Serializable{
    private String fundsAccount;
    /**
     * Held as text, whereas BankAccountTypeInfo keeps its open-account code as an Integer.
     */
    private String openAccountType;
    private String bankCode;

    private String bankNum;
    private String bankAccount;
    private String bankCardNum;
    private String accountName;

    /**
     * These three slots have no logic here; whatever is set is returned unchanged by getDom1,
     * getDom2 and getDom3.
     */
    private String dom1;
    private String dom2;
    private String dom3;

    public String getAccountName() {
        return accountName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getDom1() {
        return dom1;
    }

    public String getDom2() {
        return dom2;
    }

    public String getDom3() {
        return dom3;
    }

    public String getFundsAccount() {
        return fundsAccount;
    }

    public String getOpenAccountType() {
        return openAccountType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setDom1(String dom1) {
        this.dom1 = dom1;
    }

    public void setDom2(String dom2) {
        this.dom2 = dom2;
    }

    public void setDom3(String dom3) {
        this.dom3 = dom3;
    }

    public void setFundsAccount(String fundsAccount) {
        this.fundsAccount = fundsAccount;
    }

    public void setOpenAccountType(String openAccountType) {
        this.openAccountType = openAccountType;
    }
}
