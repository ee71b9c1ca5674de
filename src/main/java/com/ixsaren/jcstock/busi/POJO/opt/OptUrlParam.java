/*
 * Bundles the common request parameters sent with trading calls: fund account, app version, device
 * IMEI, market and user id. Setters store each value as given, and getters return it unchanged.
 */
package com.ixsaren.jcstock.busi.POJO.opt;

import java.io.Serializable;

/**
 * 交易信息接口
 *
 */
public class OptUrlParam implements Serializable{

	/**
	 * With the UID fixed at 1, serialized forms stay compatible when fields change. Fields absent
	 * from older data deserialize as null.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 资金账号
	 */
	private String account;
	/**
	 * app版本
	 */
	private String appVersion;
	/**
	 * 设备IMEI
	 */
	private String imei;
	/**
	 * 市场
	 */
	private String market;
	/**
	 * 用户ID
	 */
	private Integer userId;
	
	public String getAccount() {
		return account;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public String getImei() {
		return imei;
	}
	public String getMarket() {
		return market;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setMarket(String market) {
		this.market = market;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	
}
