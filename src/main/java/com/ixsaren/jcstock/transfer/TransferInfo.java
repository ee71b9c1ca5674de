/*
 * Holds a transfer's amount, currency and code as plain strings. Each stays null until its setter
 * is called, and no value is checked or parsed.
 */
package com.ixsaren.jcstock.transfer;

public class TransferInfo {

	private String amount;
	private String currency;
	private String code;

	public String getAmount() {
		return amount;
	}

	public String getCurrency() {
		return currency;
	}

	public String getCode() {
		return code;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setCode(String code) {
		this.code = code;
	}

	
}
