/*
 * Describes a region in the same shape as Area, but adds a country code and a mobile-number length
 * in place of Area's phone-number count. AreaInfoList wraps a list of these.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;

public class AreaInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Kept as text, so leading zeros or symbols in the code survive as written.
	 */
	private String areaCountryCode;
	private String areaId;
	private String areaName;
	private String areaNameUs;
	/**
	 * Boxed, so null means the value was not supplied, and unboxing it to an int in that state
	 * throws NullPointerException.
	 */
	private Integer mobileLength;
	private Integer seq;
	private String taxName;
	private String taxNameUs;

	public String getAreaCountryCode() {
		return areaCountryCode;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getAreaNameUs() {
		return areaNameUs;
	}

	public Integer getMobileLength() {
		return mobileLength;
	}

	public Integer getSeq() {
		return seq;
	}

	public String getTaxName() {
		return taxName;
	}

	public String getTaxNameUs() {
		return taxNameUs;
	}

	public void setAreaCountryCode(String areaCountryCode) {
		this.areaCountryCode = areaCountryCode;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setAreaNameUs(String areaNameUs) {
		this.areaNameUs = areaNameUs;
	}

	public void setMobileLength(Integer mobileLength) {
		this.mobileLength = mobileLength;
	}

	public void setSeq(Integer seq) {
		this.seq = seq;
	}

	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	public void setTaxNameUs(String taxNameUs) {
		this.taxNameUs = taxNameUs;
	}
}
