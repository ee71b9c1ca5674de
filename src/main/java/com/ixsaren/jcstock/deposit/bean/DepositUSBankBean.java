/*
 * Carries one bound bank account together with its bind status and transfer details.
 * DepositUSBindList keeps a list of these in riaBindBandlist. Every field is a String or a boxed
 * number, and the getters and setters only read and assign it, with no parsing, validation or
 * conversion. Any field left unset stays null.
 */
package com.ixsaren.jcstock.deposit.bean;

import java.io.Serializable;

public class DepositUSBankBean implements Serializable {
    /**
     * Integer rather than int, so a missing value stays null instead of becoming 0, and unboxing
     * it without a null check throws NullPointerException.
     */
    private Integer bindSeq;
    private String bankAccountName;
    private String bankAccountNo;
    private String bankAccountType;
    /**
     * Stored as a String, which keeps any leading zeros that a numeric type would drop.
     */
    private String bankAbaNo;
    /**
     * bindStatus and bindFailReason are independent: setting one does not clear or change the
     * other.
     */
    private String bindStatus;
    private String bindFailReason;
    private String fundsAccount;
    /**
     * Held as text and separate from transferAmount. Setting either one never updates the other,
     * so they can disagree.
     */
    private String amounts;
    /**
     * depositTime and submittedTime keep whatever text format they are given; nothing here parses
     * or compares them.
     */
    private String depositTime;
    private String transferStatus;
    private String submittedTime;
    /**
     * The accessor names follow this spelling (getTransferReponseMsg), so serializers that take
     * names from accessors expect transferReponseMsg as the key.
     */
    private String transferReponseMsg;
    private String transferType;
    /**
     * A boxed Double that is null when absent, so arithmetic on it must check for null first.
     */
    private Double transferAmount;

    public String getAmounts() {
        return amounts;
    }

    public String getBankAbaNo() {
        return bankAbaNo;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public String getBindFailReason() {
        return bindFailReason;
    }

    public Integer getBindSeq() {
        return bindSeq;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public String getDepositTime() {
        return depositTime;
    }

    public String getFundsAccount() {
        return fundsAccount;
    }

    public String getSubmittedTime() {
        return submittedTime;
    }

    public Double getTransferAmount() {
        return transferAmount;
    }

    public String getTransferReponseMsg() {
        return transferReponseMsg;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setAmounts(String amounts) {
        this.amounts = amounts;
    }

    public void setBankAbaNo(String bankAbaNo) {
        this.bankAbaNo = bankAbaNo;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public void setBindFailReason(String bindFailReason) {
        this.bindFailReason = bindFailReason;
    }

    public void setBindSeq(Integer bindSeq) {
        this.bindSeq = bindSeq;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setDepositTime(String depositTime) {
        this.depositTime = depositTime;
    }

    public void setFundsAccount(String fundsAccount) {
        this.fundsAccount = fundsAccount;
    }

    public void setSubmittedTime(String submittedTime) {
        this.submittedTime = submittedTime;
    }

    public void setTransferAmount(Double transferAmount) {
        this.transferAmount = transferAmount;
    }

    public void setTransferReponseMsg(String transferReponseMsg) {
        this.transferReponseMsg = transferReponseMsg;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }
}
