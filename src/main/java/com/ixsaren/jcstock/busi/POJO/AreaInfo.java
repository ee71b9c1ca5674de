/*
 * Describes one region for selection lists: its country code, ID, local and English names,
 * expected phone-number length, sort order and tax names. As a SimpleAdapter.SelectableItem it
 * supplies display text through getContent and keeps a selected flag that is read and written
 * through isSelect and setSelect.
 */
package com.ixsaren.jcstock.busi.POJO;

import androidx.annotation.NonNull;

import com.ixsaren.jcstock.common.MultiLanguageUtil;
import com.ixsaren.jcstock.common.language.LanguageLocal;
import com.ixsaren.jcstock.module.account.adapter.SimpleAdapter;

import java.io.Serializable;

public class AreaInfo implements Serializable, SimpleAdapter.SelectableItem {

	private static final long serialVersionUID = 1L;
	private String areaCountryCode; // 地区编码
	private String areaId;// 地区id
	private String areaName;// 地区名称
	private String areaNameUs;// 英文地区名称
	private Integer mobileLength;//联系方式位数
	private Integer seq;// 排序字段
	private String taxName;
	private String taxNameUs;
	/**
	 * Starts false, and setSelect only stores primitive booleans, so through this class the flag
	 * never holds null.
	 */
	private Boolean isSelect = false;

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

	@NonNull
	@Override
	public String getContent() {
		// Picks the English name only when the app language equals LANGUAGE_EN_US; every other
		// language gets areaName. For example, with areaName "Area A" and areaNameUs "Area B",
		// English returns "Area B" and any other language returns "Area A".
		return MultiLanguageUtil.getLanguage() == LanguageLocal.LANGUAGE_EN_US ? getAreaNameUs() : getAreaName();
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

	@Override
	public boolean isSelect() {
		// Unboxes the Boolean field; this is safe through this class because it starts false.
		return isSelect;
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

	@Override
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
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
