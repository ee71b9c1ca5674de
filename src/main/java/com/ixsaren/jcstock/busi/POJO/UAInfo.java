/*
 * Describes the client environment that goes with a request: app version, channel and open
 * channel, device model, OS version, platform, language, screen width and height, province and
 * city, activity, trader and account-opening market. It is a plain Serializable getter and setter
 * bean with no checks, so every field stays null until it is set. Screen size is the only numeric
 * data, and it is held as boxed integers.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class UAInfo implements Serializable{
	private String activity; 
	private String appVersion; 
	/**
	 * Stored apart from channelOpen; this class never fills one from the other.
	 */
	private String channel; 
	private String channelOpen; 
	private String city; 
	/**
	 * Boxed, so an unknown height reads null; check it before unboxing or doing size arithmetic.
	 */
	private Integer height; 
	/**
	 * Taken as given, with no normalization of format or case.
	 */
	private String language; 
	private String model; 
	private String openAccountMarket; 
	private String osVersion; 
	private String platform; 
	private String province; 
	private String trader; 
	/**
	 * Boxed like height, so null means it was not set.
	 */
	private Integer width; 
	
	public String getActivity() {
		return activity;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public String getChannel() {
		return channel;
	}
	public String getChannelOpen() {
		return channelOpen;
	}
	public String getCity() {
		return city;
	}
	public Integer getHeight() {
		return height;
	}
	public String getLanguage() {
		return language;
	}
	public String getModel() {
		return model;
	}
	public String getOpenAccountMarket() {
		return openAccountMarket;
	}
	public String getOsVersion() {
		return osVersion;
	}
	public String getPlatform() {
		return platform;
	}
	public String getProvince() {
		return province;
	}
	public String getTrader() {
		return trader;
	}
	public Integer getWidth() {
		return width;
	}
	public void setActivity(String activity) {
		this.activity = activity;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setChannelOpen(String channelOpen) {
		this.channelOpen = channelOpen;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setHeight(Integer height) {
		this.height = height;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setOpenAccountMarket(String openAccountMarket) {
		this.openAccountMarket = openAccountMarket;
	}
	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setTrader(String trader) {
		this.trader = trader;
	}
	public void setWidth(Integer width) {
		this.width = width;
	}

	
	
	
}
