/*
 * Describes one industry bucket: its name, its share as text, the member stocks, a total value and
 * a type code. PMSIndustryRate keeps two lists of these.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import com.ixsaren.jcstock.busi.POJO.StockInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 行业统计
 * 
 */
public class IndustryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String industry;

	/**
	 * The share is kept as a String exactly as supplied, with no numeric form.
	 */
	private String industry_rate;

	private List<StockInfo> part;
	
	private Double tvalue;
	
	/**
	 * Unlike the boxed fields around it, type is a primitive int, so an unset type reads as 0
	 * rather than null.
	 */
	private int type;
	
	public String getIndustry() {
		return industry;
	}

	public String getIndustry_rate() {
		return industry_rate;
	}

	public List<StockInfo> getPart() {
		return part;
	}
	
	public Double getTvalue() {
		return tvalue;
	}

	public int getType() {
		return type;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public void setIndustry_rate(String industry_rate) {
		this.industry_rate = industry_rate;
	}

	public void setPart(List<StockInfo> part) {
		this.part = part;
	}
	
	public void setTvalue(Double tvalue) {
		this.tvalue = tvalue;
	}

	public void setType(int type) {
		this.type = type;
	}
}
