/*
 * One row of transfer history: an id, submitted time, status and type strings, a Double amount and
 * an integer currency code. TransferRecordUSList holds these rows in a list. Every value is boxed
 * or a String and is null until assigned.
 */
package com.ixsaren.jcstock.deposit.bean;

import java.io.Serializable;

public class TransferRecordUSBean implements Serializable {
    /**
     * A boxed Integer, null when absent, so comparing two ids with == checks references rather
     * than values outside -128 to 127.
     */
    private Integer transferId;
    private String submittedTime;
    private String transferStatus;
    private String transferType;
    /**
     * A boxed Double, so reading it as a primitive when unset throws NullPointerException.
     */
    private Double transferAmount;
    /** The record's currency, read by TransferRecordAdapter.getCurrencyName. */
    private Integer accountCurrencyCode;

    /**
     * This class gives accountCurrencyCode a getter but no setter.
     */
    public Integer getAccountCurrencyCode() {
        return accountCurrencyCode;
    }

    public String getSubmittedTime() {
        return submittedTime;
    }

    public Double getTransferAmount() {
        return transferAmount;
    }

    public Integer getTransferId() {
        return transferId;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setSubmittedTime(String submittedTime) {
        this.submittedTime = submittedTime;
    }

    public void setTransferAmount(Double transferAmount) {
        this.transferAmount = transferAmount;
    }

    public void setTransferId(Integer transferId) {
        this.transferId = transferId;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }
}
