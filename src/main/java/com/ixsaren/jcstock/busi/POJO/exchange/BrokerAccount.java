/*
 * Holds the credentials and settings used to log a securities account into trading, serializable
 * and cloneable so an account can be stored or duplicated. Identity is the account string alone:
 * equals and hashCode ignore every other field, so two objects with the same account but different
 * passwords count as the same entry in sets, maps and list lookups. BrokerAccountList is an
 * ArrayList subtype for a batch of accounts.
 */
package com.ixsaren.jcstock.busi.POJO.exchange;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 证券账户，用户交易账户登录交易使用
 */
public class BrokerAccount implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	/**	版本号*/
	private String accountVersion;
	/**	刷新用的密码*/
	private String freshPassword;
	/**	图标的url*/
	private String iconUrl;
	/**	证件信息*/
	private String idInfo;
	/**	交易的名称*/
	private String tradeName;
	/**	交易端类型*/
	private String type;
	/**	验证码*/
	private String verifyCode;
	/** 账户 */
	private String account;
	/** 密码 */
	private String password;
	/** 适配器 */
	private String tradeAdapter;
	/** 日期 */
	private String date;

	public BrokerAccount() {
	}

	/**
	 * Compares only the account values via TextUtils.equals, which treats two null accounts as
	 * equal; any non-BrokerAccount argument falls back to Object identity and so yields false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof BrokerAccount) {
			return TextUtils.equals(((BrokerAccount) o).getAccount(), getAccount());
		}
		return super.equals(o);
	}

	/**
	 * Hashes the same account value that equals compares, so equal objects land in the same hash
	 * bucket; a null account hashes to 0.
	 */
	@Override
	public int hashCode() {
		return account == null ? 0 : account.hashCode();
	}

	public String getAccount() {
		return account;
	}

	public String getAccountVersion() {
		return accountVersion;
	}

	public String getDate() {
		return date;
	}

	public String getFreshPassword() {
		return freshPassword;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getIdInfo() {
		return idInfo;
	}

	public String getPassword() {
		return password;
	}

	public String getTradeAdapter() {
		return tradeAdapter;
	}

	public String getTradeName() {
		return tradeName;
	}

	public String getType() {
		return type;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setAccountVersion(String accountVersion) {
		this.accountVersion = accountVersion;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFreshPassword(String freshPassword) {
		this.freshPassword = freshPassword;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setIdInfo(String idInfo) {
		this.idInfo = idInfo;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setTradeAdapter(String tradeAdapter) {
		this.tradeAdapter = tradeAdapter;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	/**
	 * Sets the four fields needed to log in; every other field stays null until its setter runs.
	 */
	public BrokerAccount(String account, String password, String tradeAdapter, String date) {
		this.account = account;
		this.password = password;
		this.tradeAdapter = tradeAdapter;
		this.date = date;
	}

	/**
	 * Uses Object.clone, a field-by-field shallow copy; since every field is a String, setting a
	 * field on the copy leaves the original unchanged. The class implements Cloneable, so the
	 * catch path returning null is not reached.
	 */
	@Override
	public BrokerAccount clone() {
		try {
			return (BrokerAccount) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static class BrokerAccountList extends ArrayList<BrokerAccount> {
		private static final long serialVersionUID = 1L;
	}

}
