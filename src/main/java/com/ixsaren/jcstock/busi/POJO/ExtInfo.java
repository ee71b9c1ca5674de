/*
 * Mutable bean holding one string flag, isShowAvg, which stays null until its setter is called.
 */
package com.ixsaren.jcstock.busi.POJO;

public class ExtInfo {
	
	private String isShowAvg;
	
	
	public String getIsShowAvg() {
		return isShowAvg;
	}


	public void setIsShowAvg(String isShowAvg) {
		this.isShowAvg = isShowAvg;
	}


	public ExtInfo() {
	}
}
