/*
 * Gathers what is needed to choose a bank: the supported banks, account-opening types, an account
 * list and help and prompt texts. The class is a serializable bean whose setters store the given
 * lists and strings directly and whose getters return them unchanged, null included.
 */
package com.ixsaren.jcstock.deposit.bean.security;

import java.io.Serializable;
import java.util.List;

public class SupportBankList implements Serializable {

    /**
     * Each BankInfo in this list carries its own code, name and default id type.
     */
    private List<BankInfo> bankListInfo;
    private String questionAnswer;
    private String warmPrompt;
    private String accountPromptMessage;
    private List<String> accountList;
    /**
     * Elements are BankAccountTypeInfo options, each with an Integer code that may be null.
     */
    private List<BankAccountTypeInfo> bankOpenAccountType;

    public List<String> getAccountList() {
        return accountList;
    }

    public String getAccountPromptMessage() {
        return accountPromptMessage;
    }

    public List<BankInfo> getBankListInfo() {
        return bankListInfo;
    }

    public List<BankAccountTypeInfo> getBankOpenAccountType() {
        return bankOpenAccountType;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getWarmPrompt() {
        return warmPrompt;
    }

    public void setAccountList(List<String> accountList) {
        this.accountList = accountList;
    }

    public void setAccountPromptMessage(String accountPromptMessage) {
        this.accountPromptMessage = accountPromptMessage;
    }

    public void setBankListInfo(List<BankInfo> bankListInfo) {
        this.bankListInfo = bankListInfo;
    }

    public void setBankOpenAccountType(List<BankAccountTypeInfo> bankOpenAccountType) {
        this.bankOpenAccountType = bankOpenAccountType;
    }

    public void setQuestionAnswer(String questionAnswer) {
        this.questionAnswer = questionAnswer;
    }

    public void setWarmPrompt(String warmPrompt) {
        this.warmPrompt = warmPrompt;
    }
}
