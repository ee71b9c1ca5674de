/*
 * Groups a list of PMSTradeInfoRecordDetails under one tdates string and one tflag. It also keeps
 * an average price as Float and a sale average price as a String, with no logic tying either price
 * to the details.
 */
package com.ixsaren.jcstock.busi.POJO.pms;

import java.util.List;

public class PMSTradeInfoRecord {
	private Float avgprice;
	private List<PMSTradeInfoRecordDetails> details;
	private String saleAvgprice;
	private String tdates;
	private Integer tflag;
	
	public Float getAvgprice() {
		return avgprice;
	}
	/**
	 * Returns the stored list itself, so changes made to it change this record. It is null until
	 * setDetails is called.
	 */
	public List<PMSTradeInfoRecordDetails> getDetails() {
		return details;
	}
	public String getSaleAvgprice() {
		return saleAvgprice;
	}
	public String getTdates() {
		return tdates;
	}
	public Integer getTflag() {
		return tflag;
	}
	public void setAvgprice(Float avgprice) {
		this.avgprice = avgprice;
	}
	public void setDetails(List<PMSTradeInfoRecordDetails> details) {
		this.details = details;
	}
	public void setSaleAvgprice(String saleAvgprice) {
		this.saleAvgprice = saleAvgprice;
	}
	public void setTdates(String tdates) {
		this.tdates = tdates;
	}
	public void setTflag(Integer tflag) {
		this.tflag = tflag;
	}
}
