/*
 * Names one issuer by its short name and serial number. IssuerList holds these in a list.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class IssuerInfo implements Serializable{
	private String issuerAbbr; //issuerAbbr //datatype:String//notify:发行商的简称 
	/**
	 * Boxed, so an unset number is null.
	 */
	private Integer issuerSn; //issuerSn //datatype:Integer//notify:发行商的编号 
	public String getIssuerAbbr() {
		return issuerAbbr;
	}
	public Integer getIssuerSn() {
		return issuerSn;
	}
	public void setIssuerAbbr(String issuerAbbr) {
		this.issuerAbbr = issuerAbbr;
	}
	public void setIssuerSn(Integer issuerSn) {
		this.issuerSn = issuerSn;
	}
	
	
}
