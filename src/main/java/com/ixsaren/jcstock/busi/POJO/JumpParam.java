/*
 * Holds four string values, ex, code, page and aid, each set and read back unchanged. None has a
 * default, so any field left unset reads as null.
 */
package com.ixsaren.jcstock.busi.POJO;

import java.io.Serializable;

public class JumpParam implements Serializable {

	private String ex;
	private String code;
	private String page;
	private String aid;
	public String getAid() {
		return aid;
	}
	public void setAid(String aid) {
		this.aid = aid;
	}
	public String getEx() {
		return ex;
	}
	public String getCode() {
		return code;
	}
	public String getPage() {
		return page;
	}
	public void setEx(String ex) {
		this.ex = ex;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setPage(String page) {
		this.page = page;
	}
	
}
