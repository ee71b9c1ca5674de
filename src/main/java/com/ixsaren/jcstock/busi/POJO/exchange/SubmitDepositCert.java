/*
 * Carries a deposit-certificate submission. It holds the amount and currency code, the depositor's
 * card, bank code, bank name and account name, the receiving bank, the funds account, region,
 * remarks, user type, version and four spare strings, together with availability fields shared
 * with Subaccount. Jackson maps four snake_case keys through JsonProperty and ignores
 * receive_account_code entirely. The other fields bind through their underscore or camelCase
 * accessor names. Every accessor only reads or assigns its field.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public class SubmitDepositCert implements Serializable {
	/**
	 * add_available, available_message and available_url use the same keys and Java names as in
	 * Subaccount, so the same JSON fragment binds to either class.
	 */
	@JsonProperty("add_available")
	private Integer addAvailable;
	@JsonProperty("available_message")
	private String availableMessage;
	@JsonProperty("available_url")
	private String availableUrl;
	private String button_code;
	private Integer currency;
	/**
	 * Bound from the key deposit_id; it is a separate value from the plain id field below.
	 */
	@JsonProperty("deposit_id")
	private String depositId;
	private String deposit_account_name;
	/**
	 * The amount is a boxed Double, so null means not supplied, distinct from 0.0.
	 */
	private Double deposit_amount;
	private String deposit_bank_card;
	private String deposit_bank_code;
	private String deposit_bank_name;
	private String deposit_type;
	// 备用
	private String dom1;
	private String dom2;
	private String dom3;
	private String dom4;
	private String funds_account;
	private String id;
	@JsonProperty("is_atm")
	private String isAtm;
	/**
	 * Held as a String, not a boolean, so its values are compared as text.
	 */
	private String isVerify;
	// 用于显示有没有其他银行入金存款券
	private Integer isOther;
	/**
	 * JsonIgnore on the field makes Jackson skip the whole property, including the getter and
	 * setter below. It is neither written to nor read from JSON and can only be filled by calling
	 * the setter. Java serialization still includes it.
	 */
	@JsonIgnore
	private String receive_account_code;
	private String receive_bank_code;
	private String region;
	private String remarks;
	/**
	 * A boxed Integer, left null when the input omits it.
	 */
	private Integer user_type;
	private String ver;

	public Integer getAddAvailable() {
		return addAvailable;
	}

	public String getAvailableMessage() {
		return availableMessage;
	}

	public String getAvailableUrl() {
		return availableUrl;
	}

	public String getButton_code() {
		return button_code;
	}

	public Integer getCurrency() {
		return currency;
	}

	public String getDepositId() {
		return depositId;
	}

	public String getDeposit_account_name() {
		return deposit_account_name;
	}

	public Double getDeposit_amount() {
		return deposit_amount;
	}

	public String getDeposit_bank_card() {
		return deposit_bank_card;
	}

	public String getDeposit_bank_code() {
		return deposit_bank_code;
	}

	public String getDeposit_bank_name() {
		return deposit_bank_name;
	}

	public String getDeposit_type() {
		return deposit_type;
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

	public String getDom4() {
		return dom4;
	}

	public String getFunds_account() {
		return funds_account;
	}

	public String getId() {
		return id;
	}

	public String getIsAtm() {
		return isAtm;
	}

	public Integer getIsOther() {
		return isOther;
	}

	public String getIsVerify() {
		return isVerify;
	}

	/**
	 * Jackson skips this getter because the field carries JsonIgnore; only code that calls it
	 * directly sees the value.
	 */
	public String getReceive_account_code() {
		return receive_account_code;
	}

	public String getReceive_bank_code() {
		return receive_bank_code;
	}

	public String getRegion() {
		return region;
	}

	public String getRemarks() {
		return remarks;
	}

	public Integer getUser_type() {
		return user_type;
	}

	public String getVer() {
		return ver;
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

	public void setButton_code(String button_code) {
		this.button_code = button_code;
	}

	public void setCurrency(Integer currency) {
		this.currency = currency;
	}

	public void setDepositId(String depositId) {
		this.depositId = depositId;
	}

	public void setDeposit_account_name(String deposit_account_name) {
		this.deposit_account_name = deposit_account_name;
	}

	public void setDeposit_amount(Double deposit_amount) {
		this.deposit_amount = deposit_amount;
	}

	public void setDeposit_bank_card(String deposit_bank_card) {
		this.deposit_bank_card = deposit_bank_card;
	}

	public void setDeposit_bank_code(String deposit_bank_code) {
		this.deposit_bank_code = deposit_bank_code;
	}

	public void setDeposit_bank_name(String deposit_bank_name) {
		this.deposit_bank_name = deposit_bank_name;
	}

	public void setDeposit_type(String deposit_type) {
		this.deposit_type = deposit_type;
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

	public void setDom4(String dom4) {
		this.dom4 = dom4;
	}

	public void setFunds_account(String funds_account) {
		this.funds_account = funds_account;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsAtm(String isAtm) {
		this.isAtm = isAtm;
	}

	public void setIsOther(Integer isOther) {
		this.isOther = isOther;
	}

	public void setIsVerify(String isVerify) {
		this.isVerify = isVerify;
	}

	public void setReceive_account_code(String receive_account_code) {
		this.receive_account_code = receive_account_code;
	}

	public void setReceive_bank_code(String receive_bank_code) {
		this.receive_bank_code = receive_bank_code;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setUser_type(Integer user_type) {
		this.user_type = user_type;
	}

	public void setVer(String ver) {
		this.ver = ver;
	}

}
