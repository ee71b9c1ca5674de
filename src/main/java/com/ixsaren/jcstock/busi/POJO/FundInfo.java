/*
 * Serializable bean for a user's fund account: name, email, funds account number and account
 * version string. Each value is stored and returned exactly as given, with no checks.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

/**
 * 用户的资金账户信息
 */
public class FundInfo implements Serializable{
	/**
	 * Fixed explicitly so Java serialization does not derive a UID from the class shape, which
	 * would change whenever members are edited.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 名称
	 */
	private String name;
	/**
	 * 邮件
	 */
	private String email;
	/**
	 * 资金账号
	 */
	private String fundsAccount;
	/**
	 * 版本号
	 */
	private String accountVersion;
	
	
	public String getAccountVersion() {
		return accountVersion;
	}
	public String getEmail() {
		return email;
	}
	public String getFundsAccount() {
		return fundsAccount;
	}
	public String getName() {
		return name;
	}
	public void setAccountVersion(String accountVersion) {
		this.accountVersion = accountVersion;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setFundsAccount(String fundsAccount) {
		this.fundsAccount = fundsAccount;
	}
	public void setName(String name) {
		this.name = name;
	}

	
	
}
