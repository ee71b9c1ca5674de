/*
 * Describes one saved bank payee linked to a funds account: payee and bank names, bank code, card
 * number, SWIFT and ABA codes, currency, bank type names, addresses, and numeric ids plus a last
 * update time. It is a plain holder whose getters and setters only read and write the matching
 * fields.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so Java derives one from the class
 * shape. Adding, removing or retyping any field changes that id and breaks reading of copies
 * written before the change.
 */
public class FrenquentlyBank implements Serializable {

    /**
     * Field and accessor names use snake_case, unlike the camelCase in the other classes of this
     * package. Callers must use names such as getBank_card_num exactly as written.
     */
    private String funds_account;
    private String aba;
    private String swift_code;
    private String currency;
    private String bank_address;
    private String bank_name;
    private String bank_code;
    private String payee_name;
    private String bank_card_num;
    private String bank_type_name;
    private String short_bank_type_name;
    private String address;
    /**
     * The numeric ids and the update time are boxed, so each may be null. getLast_update_time
     * returns the Long exactly as stored, with no unit conversion or formatting.
     */
    private Integer id;
    private Long last_update_time;
    private Integer bank_type_id;
    private Integer bank_id;

    public String getFunds_account() {
        return funds_account;
    }

    public String getAba() {
        return aba;
    }

    public String getSwift_code() {
        return swift_code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getBank_address() {
        return bank_address;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getPayee_name() {
        return payee_name;
    }

    public String getBank_card_num() {
        return bank_card_num;
    }

    public String getBank_type_name() {
        return bank_type_name;
    }

    public String getShort_bank_type_name() {
        return short_bank_type_name;
    }

    public String getAddress() {
        return address;
    }

    public Integer getBank_id() {
        return bank_id;
    }

    public Integer getBank_type_id() {
        return bank_type_id;
    }

    public Long getLast_update_time() {
        return last_update_time;
    }

    public Integer getId() {
        return id;
    }

    public void setFunds_account(String funds_account) {
        this.funds_account = funds_account;
    }

    public void setAba(String aba) {
        this.aba = aba;
    }

    public void setSwift_code(String swift_code) {
        this.swift_code = swift_code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setBank_address(String bank_address) {
        this.bank_address = bank_address;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public void setPayee_name(String payee_name) {
        this.payee_name = payee_name;
    }

    public void setBank_card_num(String bank_card_num) {
        this.bank_card_num = bank_card_num;
    }

    public void setBank_type_name(String bank_type_name) {
        this.bank_type_name = bank_type_name;
    }

    public void setShort_bank_type_name(String short_bank_type_name) {
        this.short_bank_type_name = short_bank_type_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBank_id(Integer bank_id) {
        this.bank_id = bank_id;
    }

    public void setBank_type_id(Integer bank_type_id) {
        this.bank_type_id = bank_type_id;
    }

    public void setLast_update_time(Long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
