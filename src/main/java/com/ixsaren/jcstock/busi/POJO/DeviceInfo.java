/*
 * Describes a client device as a serializable bean: vendor, model, OS code and version,
 * identifiers and screen metrics. It can be built empty and filled through setters, or built with
 * either constructor, each of which fills a fixed subset of fields and leaves the rest null.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

	/**
	 * Must be declared explicitly because the class declares other constructors; without it there
	 * would be no no-argument constructor for reflective creation.
	 */
	public DeviceInfo() {
	}

	/**
	 * 设备id
	 */
	private Integer deviceId;
	/**
	 * 品牌名称
	 */
	private String product;
	/**
	 * 版本号
	 */
	private String versionName;
	/**
	 * 供应商
	 */
	private String vender;
	/**
	 * 设备型号
	 */
	private String model;
	/**
	 * 操作系统
	 */
	private Integer os;
	/**
	 * 操作系统版本
	 */
	private String osVersion;
	/**
	 * 设备的唯一标识
	 */
	private String imei;
	/**
	 * 用户的唯一标识
	 */
	private String imsi;
	/**
	 * 设备像素密度
	 */
	private Integer screenDensity;
	/**
	 * 设备屏幕像素宽度
	 */
	private Integer screenWidth;
	/**
	 * 设备屏幕像素高度
	 */
	private Integer screenHeight;

	public Integer getDeviceId() {
		return deviceId;
	}

	public String getImei() {
		return imei;
	}

	public String getImsi() {
		return imsi;
	}

	public String getModel() {
		return model;
	}

	public Integer getOs() {
		return os;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getProduct() {
		return product;
	}

	/**
	 * @return the screenDensity
	 */
	public Integer getScreenDensity() {
		return screenDensity;
	}

	public Integer getScreenHeight() {
		return screenHeight;
	}

	public Integer getScreenWidth() {
		return screenWidth;
	}

	public String getVender() {
		return vender;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setDeviceId(Integer deviceId) {
		this.deviceId = deviceId;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setModel(String model) {
		this.model = model;
	}

	/**
	 * The setter takes an Integer, so os can become null this way even though both constructors
	 * require an int.
	 */
	public void setOs(Integer os) {
		this.os = os;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	/**
	 * @param screenDensity
	 *            the screenDensity to set
	 */
	public void setScreenDensity(Integer screenDensity) {
		this.screenDensity = screenDensity;
	}

	public void setScreenHeight(Integer screenHeight) {
		this.screenHeight = screenHeight;
	}

	public void setScreenWidth(Integer screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setVender(String vender) {
		this.vender = vender;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	/**
	 * Sets only vender, model, os, osVersion and imei; deviceId, product, versionName, imsi and
	 * the three screen fields stay null. os is a primitive int here, so it is never null after
	 * this constructor.
	 */
	public DeviceInfo(String vender, String model, int os, String osVersion, String imei) {
		this.vender = vender;
		this.model = model;
		this.os = os;
		this.osVersion = osVersion;
		this.imei = imei;
	}

	/**
	 * Sets every field except deviceId, product and versionName, which stay null; the screen
	 * values are Integers and may be passed as null.
	 */
	public DeviceInfo(String vender, String model, int os, String osVersion, String imei,
			String imsi, Integer screenDensity, Integer screenWidth, Integer screenHeight) {
		this.vender = vender;
		this.model = model;
		this.os = os;
		this.osVersion = osVersion;
		this.imei = imei;
		this.imsi = imsi;
		this.screenDensity = screenDensity;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}
}
