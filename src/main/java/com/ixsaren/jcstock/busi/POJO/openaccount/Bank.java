/*
 * Describes one bank option: its id, logo, name, a card-number prefix and an Integer open flag.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

/**
 * @描述：银行类型
 */
public class Bank implements Serializable {

	private static final long serialVersionUID = 1L;

	private String bankId;
	private String bankLogo;
	private String bankName;

	/**
	 * Stored as text so that leading zeros in the prefix are preserved, which a numeric type would
	 * drop.
	 */
	private String cardPrefix;

	/**
	 * Null until set, which is distinct from 0.
	 */
	private Integer isOpen;

	public String getBankId() {
		return bankId;
	}

	public String getBankLogo() {
		return bankLogo;
	}

	public String getBankName() {
		return bankName;
	}

	public String getCardPrefix() {
		return cardPrefix;
	}

	public Integer getIsOpen() {
		return isOpen;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setBankLogo(String bankLogo) {
		this.bankLogo = bankLogo;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCardPrefix(String cardPrefix) {
		this.cardPrefix = cardPrefix;
	}

	public void setIsOpen(Integer isOpen) {
		this.isOpen = isOpen;
	}

}
