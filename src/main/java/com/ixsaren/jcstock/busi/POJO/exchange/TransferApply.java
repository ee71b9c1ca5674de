/*
 * Gathers the inputs of a fund transfer request: the amount and currency, the funds account with
 * its password and verification code, payee and bank details, routing codes, and the chosen
 * transfer method. Every accessor only stores or returns its field, with no checks or conversion.
 * Unlike most types in this package, it does not implement Serializable, so it cannot go through
 * Java object serialization as it stands.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

public class TransferApply {
    private String aba;
    private String address;
    /**
     * This boxed Double stays null until set, and unboxing it to a double before then throws
     * NullPointerException. As a binary floating value, it does not store decimal amounts such as
     * 0.1 exactly.
     */
    private Double amount;
    private String bank_address;
    private String bank_card_num;
    /**
     * The bank id, bank type id and transfer method id are boxed Integers, each paired with a name
     * field, and nothing here keeps an id matched to its name.
     */
    private Integer bank_id;
    private String bank_name;
    private Integer bank_type_id;
    private String bank_type_name;
    private String comment;
    private String currency;
    private String funds_account;
    /**
     * The password is stored and returned exactly as given; the class neither masks nor clears it.
     */
    private String funds_password;
    private String id;
    /**
     * This is a String, not a boolean, so callers compare its text to read the flag.
     */
    private String isVerify;
    private String payee_name;
    /**
     * This field is kept apart from bank_type_name and is not derived from it here.
     */
    private String short_bank_type_name;
    /**
     * The SWIFT code is stored separately from aba, and neither is checked for format.
     */
    private String swift_code;
    private Integer transfer_method_id;
    private String transfer_method_name;
    /**
     * ver and id are plain strings with no defaults, and both stay null unless set.
     */
    private String ver;
    private String verify_code;
    public String getAba() {
        return this.aba;
    }

    public String getAddress() {
        return this.address;
    }

    public Double getAmount() {
        return this.amount;
    }

    public String getBank_address() {
        return this.bank_address;
    }

    public String getBank_card_num() {
        return this.bank_card_num;
    }

    public Integer getBank_id() {
        return this.bank_id;
    }

    public String getBank_name() {
        return this.bank_name;
    }

    public Integer getBank_type_id() {
        return this.bank_type_id;
    }

    public String getBank_type_name() {
        return this.bank_type_name;
    }

    public String getComment() {
        return this.comment;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getFunds_account() {
        return this.funds_account;
    }

    public String getFunds_password() {
        return this.funds_password;
    }

    public String getId() {
        return this.id;
    }

    public String getIsVerify() {
        return this.isVerify;
    }

    public String getPayee_name() {
        return this.payee_name;
    }

    public String getShort_bank_type_name() {
        return this.short_bank_type_name;
    }

    public String getSwift_code() {
        return this.swift_code;
    }

    public Integer getTransfer_method_id() {
        return this.transfer_method_id;
    }

    public String getTransfer_method_name() {
        return this.transfer_method_name;
    }

    public String getVer() {
        return this.ver;
    }

    public String getVerify_code() {
        return this.verify_code;
    }

    public void setAba(String aba) {
        this.aba = aba;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public void setBank_card_num(String bank_card_num) {
        this.bank_card_num = bank_card_num;
    }

    public void setBank_id(Integer bank_id) {
        this.bank_id = bank_id;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_type_id(Integer bank_type_id) {
        this.bank_type_id = bank_type_id;
    }

    public void setBank_type_name(String bank_type_name) {
        this.bank_type_name = bank_type_name;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFunds_account(String funds_account) {
        this.funds_account = funds_account;
    }

    public void setFunds_password(String funds_password) {
        this.funds_password = funds_password;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    public void setPayee_name(String payee_name) {
        this.payee_name = payee_name;
    }

    public void setShort_bank_type_name(String short_bank_type_name) {
        this.short_bank_type_name = short_bank_type_name;
    }

    public void setSwift_code(String swift_code) {
        this.swift_code = swift_code;
    }

    public void setTransfer_method_id(Integer transfer_method_id) {
        this.transfer_method_id = transfer_method_id;
    }

    public void setTransfer_method_name(String transfer_method_name) {
        this.transfer_method_name = transfer_method_name;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
