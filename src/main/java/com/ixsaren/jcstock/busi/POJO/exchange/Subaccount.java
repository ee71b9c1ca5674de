/*
 * Holds the details of a deposit sub-account and the bank that receives money for it. These
 * include account codes, effective and expiry dates, bank codes and names, receiver details,
 * remittance guides, status flags, and several messages and URLs. Jackson binds it in two styles.
 * Fields with JsonProperty map snake_case keys onto camelCase Java names. The remaining fields
 * take their property names from accessors such as getAccount_code, which Jackson turns into
 * account_code. Renaming an accessor or an annotation value changes the JSON key that is bound.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Subaccount implements Serializable {
	private String subaccount;
	private String account_code;
	/**
	 * Dates are kept as raw strings, and no parsing or format check happens in this class.
	 */
	private String expire_date;
	private String effect_date;
	private String bank_code;
	/**
	 * Primitive int flags such as this one, validate_day, is_subaccount, is_open_account and
	 * cn_info default to 0. When a key is missing from the input, it cannot be told apart from an
	 * explicit 0.
	 */
	private int is_effective;
	private String bank_name;
	private String bank_namecn;
	private String receiver_bank_addr;
	private String receiver_account_name;
	private String receiver_address;
	private String tip_info;
	private int validate_day;
	private int is_subaccount;
	private int is_open_account;
	private String bar_remit_guide;
	private String net_remit_guide;
	private String past_due_str;
	/**
	 * Binds the JSON key deposit_message to this camelCase field. Jackson joins the annotation
	 * with getDepositMessage and setDepositMessage into one property, so the key is used both
	 * ways.
	 */
	@JsonProperty("deposit_message")
	private String depositMessage;
	/**
	 * A boxed Integer, unlike the int flags, so it stays null when add_available is absent.
	 */
	@JsonProperty("add_available")
	private Integer addAvailable;
	/**
	 * The status is free text; this class defines no set of allowed values.
	 */
	private String account_status;
	@JsonProperty("available_url")
	private String availableUrl;
	@JsonProperty("available_message")
	private String availableMessage;
	private int cn_info;
	@JsonProperty("receive_message")
	private String receiveMessage;
	private String bank_branch_code;
	private String swift_code;
	@JsonProperty("hk_bank_url")
	private String hkBankUrl;
	/**
	 * Held as a String rather than a number, so any comparison against it must be textual.
	 */
	@JsonProperty("is_automat_cash")
	private String isAutomatCash;
	private String message;

	/**
	 * Accessor names with underscores, such as this one, give Jackson property names identical to
	 * the field names, so account_code binds without an annotation.
	 */
	public String getAccount_code() {
		return account_code;
	}

	public String getAccount_status() {
		return account_status;
	}

	public Integer getAddAvailable() {
		return addAvailable;
	}

	public String getAvailableMessage() {
		return availableMessage;
	}

	public String getAvailableUrl() {
		return availableUrl;
	}

	public String getBank_branch_code() {
		return bank_branch_code;
	}

	public String getBank_code() {
		return bank_code;
	}

	public String getBank_name() {
		return bank_name;
	}

	public String getBank_namecn() {
		return bank_namecn;
	}

	public String getBar_remit_guide() {
		return bar_remit_guide;
	}

	public int getCn_info() {
		return cn_info;
	}

	public String getDepositMessage() {
		return depositMessage;
	}

	public String getEffect_date() {
		return effect_date;
	}

	public String getExpire_date() {
		return expire_date;
	}

	public String getHkBankUrl() {
		return hkBankUrl;
	}

	public String getIsAutomatCash() {
		return isAutomatCash;
	}

	public int getIs_effective() {
		return is_effective;
	}

	public int getIs_open_account() {
		return is_open_account;
	}

	public int getIs_subaccount() {
		return is_subaccount;
	}

	public String getMessage() {
		return message;
	}

	public String getNet_remit_guide() {
		return net_remit_guide;
	}

	public String getPast_due_str() {
		return past_due_str;
	}

	public String getReceiveMessage() {
		return receiveMessage;
	}

	public String getReceiver_account_name() {
		return receiver_account_name;
	}

	public String getReceiver_address() {
		return receiver_address;
	}

	public String getReceiver_bank_addr() {
		return receiver_bank_addr;
	}

	public String getSubaccount() {
		return subaccount;
	}

	public String getSwift_code() {
		return swift_code;
	}

	public String getTip_info() {
		return tip_info;
	}

	public int getValidate_day() {
		return validate_day;
	}

	public void setAccount_code(String account_code) {
		this.account_code = account_code;
	}

	public void setAccount_status(String account_status) {
		this.account_status = account_status;
	}

	public void setAddAvailable(Integer addAvailable) {
		this.addAvailable = addAvailable;
	}

	public void setAvailableMessage(String availableMessage) {
		this.availableMessage = availableMessage;
	}

	public void setAvailableUrl(String availableUrl) {
		this.availableUrl = availableUrl;
	}

	public void setBank_branch_code(String bank_branch_code) {
		this.bank_branch_code = bank_branch_code;
	}

	public void setBank_code(String bank_code) {
		this.bank_code = bank_code;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public void setBank_namecn(String bank_namecn) {
		this.bank_namecn = bank_namecn;
	}

	public void setBar_remit_guide(String bar_remit_guide) {
		this.bar_remit_guide = bar_remit_guide;
	}

	public void setCn_info(int cn_info) {
		this.cn_info = cn_info;
	}

	public void setDepositMessage(String depositMessage) {
		this.depositMessage = depositMessage;
	}

	public void setEffect_date(String effect_date) {
		this.effect_date = effect_date;
	}

	public void setExpire_date(String expire_date) {
		this.expire_date = expire_date;
	}

	public void setHkBankUrl(String hkBankUrl) {
		this.hkBankUrl = hkBankUrl;
	}

	public void setIsAutomatCash(String isAutomatCash) {
		this.isAutomatCash = isAutomatCash;
	}

	public void setIs_effective(int is_effective) {
		this.is_effective = is_effective;
	}

	public void setIs_open_account(int is_open_account) {
		this.is_open_account = is_open_account;
	}

	public void setIs_subaccount(int is_subaccount) {
		this.is_subaccount = is_subaccount;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNet_remit_guide(String net_remit_guide) {
		this.net_remit_guide = net_remit_guide;
	}

	public void setPast_due_str(String past_due_str) {
		this.past_due_str = past_due_str;
	}

	public void setReceiveMessage(String receiveMessage) {
		this.receiveMessage = receiveMessage;
	}

	public void setReceiver_account_name(String receiver_account_name) {
		this.receiver_account_name = receiver_account_name;
	}

	public void setReceiver_address(String receiver_address) {
		this.receiver_address = receiver_address;
	}

	public void setReceiver_bank_addr(String receiver_bank_addr) {
		this.receiver_bank_addr = receiver_bank_addr;
	}

	public void setSubaccount(String subaccount) {
		this.subaccount = subaccount;
	}

	public void setSwift_code(String swift_code) {
		this.swift_code = swift_code;
	}

	public void setTip_info(String tip_info) {
		this.tip_info = tip_info;
	}

	public void setValidate_day(int validate_day) {
		this.validate_day = validate_day;
	}

}
