/*
 * Holds one history entry of amounts, bank and account details, dates, status numbers and text,
 * with a plain getter and setter per field and no logic between them. Under Jackson, whose
 * annotation it uses, each property is keyed by its accessor name, and only depositStep is
 * renamed. Most fields are boxed and start null, while code and currency start at 0 and
 * historyDetailButton at false. It declares no serialVersionUID, so Java derives one from the
 * class members, and any member change stops earlier serialized copies from reading.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class DeOutHistoryDetail implements Serializable {

    /**
     * amount, amountReal, depositAmount and transferAmount are separate Doubles; nothing here
     * derives one from another or keeps them consistent, so each holds only what its setter
     * received.
     */
    private Double amount;
    private Double amountReal;
    private String applyDate;
    /**
     * The property name follows the accessor, auditReson, so JSON input must use that exact key to
     * fill it.
     */
    private String auditReson;
    /**
     * A Long, while applyDate, auditorDate, historyTime and insertDate are Strings; no conversion
     * between them happens here.
     */
    private Long auditTime;
    private String auditorDate;
    /**
     * Stored and returned as given; this class does no masking or format check.
     */
    private String bankCardNum;
    private Integer bankId;
    private String bankName;
    private Integer bankTypeId;
    private String bankTypeName;
    private String  certificate;
    /**
     * Primitive int, so when Jackson input omits the key the field stays 0. By default a JSON null
     * is coerced to 0 as well, so 0 cannot be told apart from absent.
     */
    private int code;
    private String comment;
    /**
     * Behaves like code as a primitive and defaults to 0.
     */
    private int currency;
    private String depositAccountName;
    private Double depositAmount;
    private String depositBankCard;
    private String depositBankCode;
    private String depositBankName;
    private String depositFailReason;
    /**
     * Jackson reads and writes this property under the key deposit_step instead of depositStep:
     * {"deposit_step":3} calls setDepositStep(3), and serialization emits deposit_step. Because
     * the annotation renames the whole property, input carrying depositStep does not match it.
     */
    @JsonProperty("deposit_step")
    private Integer depositStep;
    /**
     * depositType and depositStep are Integers, null when unset, unlike code and currency.
     */
    private Integer depositType;
    private String fundsAccount;
    private String historyTime;
    /**
     * Boxed, unlike code, so a missing id stays null and unboxing it to int throws
     * NullPointerException.
     */
    private Integer  id;
    private String insertDate;
    private String payeeName;
    private String receiveBankCode;
    /**
     * receiverAccount, receiverAccountName and payeeName are independent strings, and nothing
     * checks that the name matches the account.
     */
    private String receiverAccount;
    private String receiverAccountName;
    private String region;
    private String remarks;
    private String shortBankTypeName;
    private Double transferAmount;
    private String ver;
    /**
     * Primitive boolean, false until set. Its getter uses the is prefix, isHistoryDetailButton,
     * which bean tools and Jackson accept for boolean, so the property name is
     * historyDetailButton.
     */
    private boolean historyDetailButton;

    public Double getAmount() {
        return amount;
    }

    public Double getAmountReal() {
        return amountReal;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public String getAuditReson() {
        return auditReson;
    }

    public Long getAuditTime() {
        return auditTime;
    }

    public String getAuditorDate() {
        return auditorDate;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public Integer getBankTypeId() {
        return bankTypeId;
    }

    public String getBankTypeName() {
        return bankTypeName;
    }

    public String getCertificate() {
        return certificate;
    }

    public int getCode() {
        return code;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Returns 0 both when the value is 0 and when it was never set.
     */
    public int getCurrency() {
        return currency;
    }

    public String getDepositAccountName() {
        return depositAccountName;
    }

    public Double getDepositAmount() {
        return depositAmount;
    }

    public String getDepositBankCard() {
        return depositBankCard;
    }

    public String getDepositBankCode() {
        return depositBankCode;
    }

    public String getDepositBankName() {
        return depositBankName;
    }

    public String getDepositFailReason() {
        return depositFailReason;
    }

    public Integer getDepositStep() {
        return depositStep;
    }

    public Integer getDepositType() {
        return depositType;
    }

    public String getFundsAccount() {
        return fundsAccount;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public Integer getId() {
        return id;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getReceiveBankCode() {
        return receiveBankCode;
    }

    public String getReceiverAccount() {
        return receiverAccount;
    }

    public String getReceiverAccountName() {
        return receiverAccountName;
    }

    public String getRegion() {
        return region;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShortBankTypeName() {
        return shortBankTypeName;
    }

    public Double getTransferAmount() {
        return transferAmount;
    }

    public String getVer() {
        return ver;
    }

    public boolean isHistoryDetailButton() {
        return historyDetailButton;
    }

    /**
     * Accepts null and any Double, including negatives or NaN, because no range is enforced.
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setAmountReal(Double amountReal) {
        this.amountReal = amountReal;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setAuditReson(String auditReson) {
        this.auditReson = auditReson;
    }

    public void setAuditTime(Long auditTime) {
        this.auditTime = auditTime;
    }

    public void setAuditorDate(String auditorDate) {
        this.auditorDate = auditorDate;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankTypeId(Integer bankTypeId) {
        this.bankTypeId = bankTypeId;
    }

    public void setBankTypeName(String bankTypeName) {
        this.bankTypeName = bankTypeName;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setDepositAccountName(String depositAccountName) {
        this.depositAccountName = depositAccountName;
    }

    public void setDepositAmount(Double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setDepositBankCard(String depositBankCard) {
        this.depositBankCard = depositBankCard;
    }

    public void setDepositBankCode(String depositBankCode) {
        this.depositBankCode = depositBankCode;
    }

    public void setDepositBankName(String depositBankName) {
        this.depositBankName = depositBankName;
    }

    public void setDepositFailReason(String depositFailReason) {
        this.depositFailReason = depositFailReason;
    }

    /**
     * Java callers still use the field name here; only the JSON key differs.
     */
    public void setDepositStep(Integer depositStep) {
        this.depositStep = depositStep;
    }

    public void setDepositType(Integer depositType) {
        this.depositType = depositType;
    }

    public void setFundsAccount(String fundsAccount) {
        this.fundsAccount = fundsAccount;
    }

    public void setHistoryDetailButton(boolean historyDetailButton) {
        this.historyDetailButton = historyDetailButton;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setReceiveBankCode(String receiveBankCode) {
        this.receiveBankCode = receiveBankCode;
    }

    public void setReceiverAccount(String receiverAccount) {
        this.receiverAccount = receiverAccount;
    }

    public void setReceiverAccountName(String receiverAccountName) {
        this.receiverAccountName = receiverAccountName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShortBankTypeName(String shortBankTypeName) {
        this.shortBankTypeName = shortBankTypeName;
    }

    public void setTransferAmount(Double transferAmount) {
        this.transferAmount = transferAmount;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
