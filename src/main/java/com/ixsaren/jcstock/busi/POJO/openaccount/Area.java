/*
 * Describes one region offered during account opening: its id, names in two forms, tax names, an
 * ordering number and a phone-number count. The nested Areas type gives a concrete list of these.
 */
package com.ixsaren.jcstock.busi.POJO.openaccount;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @描述：开户地区
 */
public class Area implements Serializable {

	/**
	 * Fixing the type argument in the superclass lets Areas.class carry the element type Area at
	 * runtime. It can therefore be passed where a class literal is needed, whereas a class literal
	 * for a generic List<Area> cannot be written.
	 */
	public static class Areas extends ArrayList<Area> {
		private static final long serialVersionUID = 1L;
	}

	private static final long serialVersionUID = 1L;

	private String areaId;

	private String areaName;

	private String areaNameUs;

	private Integer phoneNumberCount;

	private Integer seq;

	private String taxName;

	private String taxNameUs;

	public String getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getAreaNameUs() {
		return areaNameUs;
	}

	public Integer getPhoneNumberCount() {
		return phoneNumberCount;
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

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setAreaNameUs(String areaNameUs) {
		this.areaNameUs = areaNameUs;
	}

	public void setPhoneNumberCount(Integer phoneNumberCount) {
		this.phoneNumberCount = phoneNumberCount;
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
